// Maps R8 names of Compose calls in app.util.Helpers to the real library calls by their JVM
// signatures (Kotlin without the Compose compiler plugin cannot call @Composable functions):
// j0.g_2.b = Material's contentColorFor (mangled name, so by reflection), m0.d_2.a = Runtime's
// CompositionLocalProvider(vararg values, content), d0.o_2.c = Foundation's rememberBoxMeasurePolicy,
// xi.b_2.w = UI's painterResource, w_2.P = UI's modifierMaterializerOf.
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

    public static androidx.compose.ui.layout.MeasurePolicy rememberBoxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, Composer composer) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, 0);
    }

    public static kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> modifierMaterializerOf(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifier);
    }
}
