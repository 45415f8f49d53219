// Maps the R8 name of kotlinx-serialization's AbstractPolymorphicSerializerKt to the real call:
//   l(subClassName, baseClass)   throwSubtypeNotRegistered(subClassName, baseClass)
package rs;

import kotlin.reflect.KClass;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;

public final class b1_2 {
    private b1_2() {}

    public static Void l(String subClassName, KClass<?> baseClass) {
        return AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(subClassName, baseClass);
    }
}
