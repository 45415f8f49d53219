package app.ads;

import android.os.IBinder;

/** Converts an IBinder into another object. */
public interface BinderConverter {
  /**
   * Implementations decide the type of the returned object.
   */
  Object convert(IBinder binder);
}
