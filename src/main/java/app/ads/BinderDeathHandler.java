/*
 * Reacts to a remote binder dying, and kind decides what the target is: 0 treats it as a
 * ServiceConnectionHolder, and any other value treats it as a ServiceClient. For a holder, it logs
 * at INFO level, clears the holder's queued tasks and schedules a ConnectionTask with argument 1.
 * For a client, it fails each pending request's completion source with a RemoteException that
 * names the client. It then empties the pending list and resets the client's state while holding
 * the client's lock.
 */
package app.ads;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import lh.PendingRequest;
import lh.ServiceClient;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

/** Handles binder death; {@code kind} selects which kind of target is cleaned up. */
public final class BinderDeathHandler implements IBinder.DeathRecipient {
  public final int kind;
  public final Object target;

  /**
   * The caller must pass a target whose type matches kind, because binderDied casts it without
   * checking.
   */
  public BinderDeathHandler(Object objectToClean, int kind) {
    this.kind = kind;
    this.target = objectToClean;
  }

  @Override
  public final void binderDied() {
    switch (this.kind) {
      case 0:
        ServiceConnectionHolder serviceConnectionHolder = (ServiceConnectionHolder) this.target;
        if (Log.isLoggable("ServiceConnMgrImpl", Log.INFO)) {
          Log.i(
              "ServiceConnMgrImpl",
              "Binder has died: ".concat(serviceConnectionHolder.name));
        }
        ArrayList arrayList = serviceConnectionHolder.tasks;
        // The tasks are cleared while holding the list's monitor, before the reconnect task is
        // scheduled, so stale queued tasks are dropped first.
        synchronized (arrayList) {
          arrayList.clear();
        }
        serviceConnectionHolder.schedule(new ConnectionTask(serviceConnectionHolder, 1));
        return;
      default:
        ServiceClient serviceClient = (ServiceClient) this.target;
        serviceClient.logger.log("reportBinderDeath");
        if (serviceClient.binderRef.get() != null) {
          throw new ClassCastException();
        }
        serviceClient.logger.log(
            "%s : Binder has died.",
            serviceClient.name);
        // Fail every pending request with a RemoteException.
        ArrayList pendingRequests = serviceClient.pendingRequests;
        int size = pendingRequests.size();
        for (int i = 0; i < size; i++) {
          PendingRequest pendingRequest = (PendingRequest) pendingRequests.get(i);
          String valueOf = String.valueOf(serviceClient.name);
          RemoteException throwable =
              new RemoteException(valueOf.concat(" : Binder has died."));
          TaskCompletionSource taskCompletionSource = pendingRequest.completionSource;
          // Requests without a completion source are skipped here but are still removed by the
          // clear below.
          if (taskCompletionSource != null) {
            taskCompletionSource.trySetException(throwable);
          }
        }
        serviceClient.pendingRequests.clear();
        synchronized (serviceClient.lock) {
          serviceClient.resetState();
        }
        return;
    }
  }
}
