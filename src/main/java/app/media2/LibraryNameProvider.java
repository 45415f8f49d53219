/*
 * Declares a single method that returns a library name for a given Context.
 */
package app.media2;

import android.content.Context;

public interface LibraryNameProvider {

    String getLibraryName(Context context);

}
