/*
 * Abstract StateListener with an empty onStateChanged; subclasses still implement both failure
 * callbacks.
 */
package app.callbacks3;

///Default callback implementation.
    public abstract class ListenerAdapter implements StateListener {
        @Override
        public void onStateChanged(com.bykv.vk.openvk.kgy.kgy.kgy.rz.c_2 client, int s) {
        }
}
