/*
 * Holds one PFXThreadUtil, built with null at class load and shared by all users.
 */
package threading2;

import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common.utils.PFXThreadUtil;

public abstract class ThreadUtilHolder {

    public static final PFXThreadUtil threadUtil = new PFXThreadUtil(null);
}
