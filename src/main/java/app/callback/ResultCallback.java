/*
 * Declares a one-method callback that receives an ActivityHost as its result.
 */
package app.callback;

import firebase.installations.ActivityHost;

public interface ResultCallback {
    void onResult(ActivityHost result);
}
