// Maps the R8 name of the Kotlin stdlib's Unit instance to the real one: yq.z_2.a is kotlin.Unit.INSTANCE.
package yq;

import kotlin.Unit;

public final class z_2 {
    private z_2() {}

    public static final Unit a = Unit.INSTANCE;
}
