package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls of Compose library @Composable functions with an explicit composer, for the lowered
 * (R8-merged) Compose code in Helpers: no Compose compiler plugin runs here, so these go by the
 * functions' JVM signatures (reflection where the JVM name is mangled).
 */
public final class ComposeCalls {
    private ComposeCalls() {}

    /** CompositionLocalProvider(values, content) (R8 name m0.d_2.a). */
    public static void compositionLocalProvider(ProvidedValue<?>[] values,
            Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        @SuppressWarnings("unchecked")
        Function2<? super Composer, ? super Integer, Unit> body = (Function2<? super Composer, ? super Integer, Unit>) content;
        CompositionLocalKt.CompositionLocalProvider(values, body, composer, changed);
    }

    /** Material contentColorFor(backgroundColor) (R8 name j0.g_2.b). */
    public static long contentColorFor(long backgroundColor, Composer composer) {
        try {
            return (Long) Class.forName("androidx.compose.material.ColorsKt")
                    .getMethod("contentColorFor-ek8zF_U", long.class, Composer.class, int.class)
                    .invoke(null, backgroundColor, composer, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
