// Stands in for Compose Material's Surface restart lambda (SurfaceKt$Surface$2, package-private in
// material 1.7.6) under the R8 name app.util.Helpers.surface uses: builds the real one (no border,
// no defaults) by reflection and delegates to it, so a recomposition re-runs Surface.
package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.reflect.Constructor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class d0_2 implements Function2<Composer, Integer, Unit> {
    private final Function2 delegate;

    public d0_2(Modifier modifier, Shape shape, long color, long contentColor, float elevation, Object content, int changed) {
        try {
            Class<?> type = Class.forName("androidx.compose.material.SurfaceKt$Surface$2");
            Constructor<?> constructor = type.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            delegate = (Function2) constructor.newInstance(modifier, shape, color, contentColor, null, elevation, content, changed, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        delegate.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
