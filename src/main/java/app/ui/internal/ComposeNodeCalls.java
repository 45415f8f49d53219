// Calls the Compose library functions that R8 merged into the surface lambdas of app.ui.internal,
// by their JVM signatures (Kotlin without the Compose compiler plugin cannot call @Composable or
// mangled functions): a.a_2.d / a.a_2.c = Material's clickable / plain Surface, a.a_2.m / a.a_2.n = Material's
// Modifier.surface and surfaceColorAtElevation, l0.m_2.a = rememberRipple, d0.o_2.c =
// rememberBoxMeasurePolicy, d0.h0_2.a = rowMeasurePolicy (also in app.util.Helpers, with j0.g_2.b = contentColorFor,
// m0.d_2.a = CompositionLocalProvider, xi.b_2.w = painterResource, w_2.P = materializerOf), j0.h0_2.a = ProvideTextStyle,
// u0.e_2.b = composableLambda, qr.a_2.a = Button, jh.w_2.P = materializerOf, m0.d_2.M = Updater.set, q2.e_2.k = the
// node's last Updater.set before reusing is enabled again, u0_2.r = the modifier materializer run
// before the content group, q2.e_2.n = the group and node ends after the content.
package app.ui.internal;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.ElevationOverlay;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeNodeCalls {
    private ComposeNodeCalls() {}

    private static Object call(String className, String name, Class<?>[] types, Object... args) {
        try {
            Method method = Class.forName(className).getMethod(name, types);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Private/protected library members that R8 made reachable from merged code (AndroidComposeView's
    // hover-exit state in app.calendar.dispatch.ViewFinder, CompositeMediaSource's child mappings and Tink's
    // SerializationRegistry maps and index keys in ads.loader.ResourceHolder), by their JVM names, looked up along the superclasses.
    private static java.lang.reflect.Field field(Object target, String name) throws NoSuchFieldException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object getField(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setField(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object construct(String className, Class<?>[] types, Object... args) {
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // A package-private static library method (Media3's AudioCapabilities.getCapabilitiesInternal in app.network.EventReceiver).
    public static Object invokeStatic(String className, String name, Class<?>[] types, Object... args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object invoke(Object target, String name, Class<?>[] types, Object... args) {
        try {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod(name, types);
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (NoSuchMethodException ignored) {
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Runtime composables that app.cache.sync.AppUtils.countdownButton calls under R8 names: a.a_2.v =
    // collectAsState (of a StateFlow, empty context), m0.d_2.I = rememberUpdatedState, m0.d_2.f =
    // LaunchedEffect(key, block).
    public static androidx.compose.runtime.State collectAsState(kotlinx.coroutines.flow.StateFlow flow, Composer composer, int changed) {
        return (androidx.compose.runtime.State) call("androidx.compose.runtime.SnapshotStateKt", "collectAsState",
                new Class<?>[] {kotlinx.coroutines.flow.StateFlow.class, kotlin.coroutines.CoroutineContext.class, Composer.class, int.class, int.class},
                flow, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, changed, 0);
    }

    public static androidx.compose.runtime.State rememberUpdatedState(Object value, Composer composer, int changed) {
        return (androidx.compose.runtime.State) call("androidx.compose.runtime.SnapshotStateKt", "rememberUpdatedState",
                new Class<?>[] {Object.class, Composer.class, int.class}, value, composer, changed);
    }

    public static void launchedEffect(Object key, Function2 block, Composer composer, int changed) {
        call("androidx.compose.runtime.EffectsKt", "LaunchedEffect",
                new Class<?>[] {Object.class, Function2.class, Composer.class, int.class}, key, block, composer, changed);
    }

    public static void surface(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, long color,
            long contentColor, BorderStroke border, float elevation, MutableInteractionSource interactionSource,
            Object content, Composer composer, int changed) {
        call("androidx.compose.material.SurfaceKt", "Surface-LPr_se0",
                new Class<?>[] {Function0.class, Modifier.class, boolean.class, Shape.class, long.class, long.class,
                    BorderStroke.class, float.class, MutableInteractionSource.class, Function2.class, Composer.class,
                    int.class, int.class},
                onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content,
                composer, changed, 0);
    }

    /**
     * a.a_2.c: the non-clickable Surface without a border. The border slot (changed bits 13 to 15)
     * is left uncertain, so the elevation and content slots move up by three bits.
     */
    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float elevation,
            Object content, Composer composer, int changed) {
        int realChanged = (changed & 0x1fff) | ((changed & ~0x1fff) << 3);
        call("androidx.compose.material.SurfaceKt", "Surface-F-jzlyU",
                new Class<?>[] {Modifier.class, Shape.class, long.class, long.class, BorderStroke.class, float.class,
                    Function2.class, Composer.class, int.class, int.class},
                modifier, shape, color, contentColor, null, elevation, content, composer, realChanged, 0);
    }

    public static long surfaceColorAtElevation(long color, ElevationOverlay overlay, float elevation, Composer composer, int changed) {
        return (Long) call("androidx.compose.material.SurfaceKt", "access$surfaceColorAtElevation-cq6XJ1M",
                new Class<?>[] {long.class, ElevationOverlay.class, float.class, Composer.class, int.class},
                color, overlay, elevation, composer, changed);
    }

    public static Modifier surface(Modifier modifier, Shape shape, long color, BorderStroke border, float elevation) {
        return (Modifier) call("androidx.compose.material.SurfaceKt", "access$surface-8ww4TTg",
                new Class<?>[] {Modifier.class, Shape.class, long.class, BorderStroke.class, float.class},
                modifier, shape, color, border, elevation);
    }

    /** defaults is the default-argument mask: 7 takes bounded = true, radius and colour unspecified. */
    public static Indication rememberRipple(Composer composer, int changed, int defaults) {
        return (Indication) call("androidx.compose.material.ripple.RippleKt", "rememberRipple-9IZ8Weo",
                new Class<?>[] {boolean.class, float.class, long.class, Composer.class, int.class, int.class},
                true, Float.NaN, 16L, composer, changed, defaults);
    }

    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    /** qr.a_2.a: Material's Button. */
    public static void button(Function0<Unit> onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            ButtonElevation elevation, Shape shape, BorderStroke border, ButtonColors colors, PaddingValues contentPadding,
            Object content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding,
                (Function3) content, composer, changed, defaults);
    }

    /** d0.h0_2.a: the Row measure policy of a button's content, centred vertically. */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Composer composer) {
        return RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composer, 0);
    }

    /** j0.h0_2.a: Material's ProvideTextStyle. */
    public static void provideTextStyle(TextStyle style, Object content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }

    /** u0.e_2.b: a tracked composable lambda remembered under key. */
    public static ComposableLambda composableLambda(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }

    public static <V> void set(V value, Composer composer, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Sets the last value, enables reusing again and returns the boxed SkippableUpdater for the materializer. */
    public static <V> Object setLast(Composer composer, V value, Function2 block, Composer updaterComposer) {
        set(value, composer, block);
        composer.enableReusing();
        return call("androidx.compose.runtime.SkippableUpdater", "box-impl", new Class<?>[] {Composer.class}, updaterComposer);
    }

    public static void materialize(int changed, Function3 materializer, Object updater, Composer composer, int groupKey) {
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(groupKey);
    }

    /** Closes one group per flag: a node where the flag is true, a replaceable group otherwise. */
    public static void end(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        for (boolean isNode : new boolean[] {first, second, third, fourth}) {
            if (isNode) composer.endNode(); else composer.endReplaceableGroup();
        }
    }

    /** j0.g_2.b: Material's contentColorFor (mangled name). */
    public static long contentColorFor(long backgroundColor, Composer composer, int changed) {
        return (Long) call("androidx.compose.material.ColorsKt", "contentColorFor-ek8zF_U",
                new Class<?>[] {long.class, Composer.class, int.class}, backgroundColor, composer, changed);
    }

    /** m0.d_2.a: Runtime's CompositionLocalProvider(vararg values, content). */
    public static void compositionLocalProvider(androidx.compose.runtime.ProvidedValue<?>[] values, Object content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(values, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }

    /** xi.b_2.w: UI's painterResource. */
    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, Composer composer) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
