/*
 * Callbacks for a client's state changes and failures, the latter with or without a text reason.
 */
package app.callbacks3;

public interface StateListener {

    void onStateChanged(com.bykv.vk.openvk.kgy.kgy.kgy.rz.c_2 client, int s);

    void onFailed(com.bykv.vk.openvk.kgy.kgy.kgy.rz.c_2 client, int error);
    void onFailedWithReason(com.bykv.vk.openvk.kgy.kgy.kgy.rz.c_2 client, int code, String reason);
}
