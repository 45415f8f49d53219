/*
 * Callback told whether a given version number was accepted or rejected.
 */
package app.remoteconfig;

public interface FetchListener {
    void onAccepted(int version);

    void onRejected(int version);
}
