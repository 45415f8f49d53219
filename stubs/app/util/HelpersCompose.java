// Maps R8 names of Compose calls in app.util.Helpers to the real library calls by their JVM
// signatures (Kotlin without the Compose compiler plugin cannot call @Composable functions):
// j0.g_2.b = Material's contentColorFor (mangled name, so by reflection), m0.d_2.a = Runtime's
// CompositionLocalProvider(vararg values, content).
package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HelpersCompose {
    private HelpersCompose() {}

    public static long contentColorFor(long backgroundColor, Composer composer, int changed) {
        try {
            Method method = Class.forName("androidx.compose.material.ColorsKt")
                    .getMethod("contentColorFor-ek8zF_U", long.class, Composer.class, int.class);
            return (Long) method.invoke(null, backgroundColor, composer, changed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void compositionLocalProvider(ProvidedValue<?>[] values, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }
}
