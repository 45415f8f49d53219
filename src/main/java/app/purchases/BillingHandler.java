/*
 * Serves as the base for a billing backend. Subclasses supply disconnecting, customer lookup,
 * login, receipt posting, purchasing, code redemption, product queries and retry scheduling. This
 * class holds the shared state provider and two result listeners. reset clears the restore
 * listener first and then calls the subclass's disconnect.
 */
package app.purchases;

import android.app.Activity;

import app.util3.SharedUtils;

import com.revenuecat.purchases.PostReceiptInitiationSource;

import java.util.List;
import java.util.Set;

import com.revenuecat.purchases.models.StoreTransaction;
import com.revenuecat.purchases.models.PurchasingData;

import kotlin.jvm.functions.Function1;

import com.revenuecat.purchases.PurchasesStateProvider;
import kotlin.jvm.functions.Function0;
import com.revenuecat.purchases.PresentedOfferingContext;
import com.revenuecat.purchases.ProductType;
import billing.ResultListener;

public abstract class BillingHandler {
    public final PurchasesStateProvider connection;
    /**
     * Both listeners start null and are assigned later; volatile makes each assignment visible to
     * other threads.
     */
    public volatile ResultListener purchaseCallback = null;
    public volatile ResultListener restoreCallback = null;

    public BillingHandler(PurchasesStateProvider connection) {
        this.connection = connection;
    }

    public abstract void disconnect();

    public abstract void fetchCustomerInfo(String appUserId, Function1 onSuccess, Function1 onError);

    public abstract void logInUser(String appUserId, Function1 onSuccess, Function1 onError);

    public abstract void postReceipt(boolean restored, StoreTransaction presentedOffering, boolean isPersonalizedPrice, PostReceiptInitiationSource initiationSource);

    public abstract void presentCodeRedemption(Activity activity, List<String> cachedProducts, Function0 callback);

    public abstract void purchase(Activity activity, String appUserID, PurchasingData purchaseParams, SharedUtils sharedUtils, PresentedOfferingContext purchaseCallback);

    public abstract void purchaseProducts(ProductType callback, Set<String> productIDs, Function1 onSuccess, Function1 onError);

    public abstract void queryProductDetails(Function1 onSuccess, Function1 onError);

    public abstract void scheduleRetry(long duration);

    public void reset() {
        // Only the restore listener is cleared; purchaseCallback keeps its value across reset.
        this.restoreCallback = null;

        disconnect();
    }

    /**
     * Returns the current restore listener, which is null before one is assigned and after reset.
     */
    public final synchronized ResultListener getRestoreCallback() {
        return this.restoreCallback;
    }
}
