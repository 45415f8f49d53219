// Stand-in for the box of Kotlin's Result (R8 name yq.Result), which Java code cannot construct:
// the Moloco native ad continuations wrap a finished step's output in it.
package yq;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
