// Stands in for Compose Material's Surface content lambda (SurfaceKt$Surface$1, package-private in
// material 1.7.6) under the R8 name app.util.Helpers.surface uses: builds the real one (no border)
// by reflection and delegates to it.
package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.reflect.Constructor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class c0_2 implements Function2<Composer, Integer, Unit> {
    private final Function2 delegate;

    public c0_2(Modifier modifier, Shape shape, long color, float absoluteElevation, int dirty, float elevation, Object content) {
        try {
            Class<?> type = Class.forName("androidx.compose.material.SurfaceKt$Surface$1");
            Constructor<?> constructor = type.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            delegate = (Function2) constructor.newInstance(modifier, shape, color, absoluteElevation, null, elevation, content);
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
