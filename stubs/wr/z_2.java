// Maps R8 names of the Kotlin stdlib's kotlin.ResultKt to the real calls:
//   e(result)    ResultKt.throwOnFailure(result)
//   a(exception) ResultKt.createFailure(exception)
package wr;

import kotlin.ResultKt;

public final class z_2 {
    private z_2() {}

    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
