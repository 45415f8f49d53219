// Maps R8 names of kotlinx-coroutines top-level helpers (merged by R8 into one class) to the real calls:
//   A(scope, context, start, block, mask)  BuildersKt.launch (mask bits 1/2: default context/start, as launch$default)
//   c(context)                             CoroutineScopeKt.CoroutineScope(context)
//   e()                                    SupervisorKt.SupervisorJob(null)
//   h(scope, cause)                        CoroutineScopeKt.cancel(scope, cause)
//   x(scope)                               CoroutineScopeKt.isActive(scope)
//   M(context, block, continuation)        BuildersKt.withContext
//   l(millis, continuation)                DelayKt.delay
//   a(message, cause)                      kotlinx.coroutines.ExceptionsKt.CancellationException(message, cause)
//   i(job, message, cause)                 JobKt.cancel(job, message, cause)
package zr;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public final class d0_2 {
    private d0_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job A(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if ((mask & 2) != 0) start = CoroutineStart.DEFAULT;
        return BuildersKt.launch(scope, context, start, block);
    }

    public static CoroutineScope c(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CompletableJob e() {
        return SupervisorKt.SupervisorJob((Job) null);
    }

    public static void h(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static boolean x(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object M(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object l(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }

    public static CancellationException a(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }

    public static void i(Job job, String message, Throwable cause) {
        JobKt.cancel(job, message, cause);
    }
}
