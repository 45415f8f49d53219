/*
 * Subclasses decide how handle reacts to an InputEventCallback.
 */
package app.task;

import db.config.InputEventCallback;

public abstract class ResultHandler {
    public abstract void handle(InputEventCallback callback);
}
