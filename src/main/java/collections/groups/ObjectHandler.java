/*
 * Base for handlers that receive an object together with a coroutine continuation.
 */
package collections.groups;

import kotlin.coroutines.Continuation;

public abstract class ObjectHandler {

    public abstract void handle(Object obj, Continuation continuation);
}
