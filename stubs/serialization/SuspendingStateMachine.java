// Stand-in for an unidentified R8-merged class (no served class matches) whose suspended collect and
// transform steps CollectContinuation and TransformContinuation resume into. Nothing calls those
// steps; each finishes at once with nothing.
package serialization;

import kotlin.coroutines.Continuation;

public class SuspendingStateMachine {
    public Object collect(int mode, Continuation<?> continuation) {
        return null;
    }

    public Object transform(int mode, Continuation<?> continuation) {
        return null;
    }
}
