package app.task;

import db.config.Delegate;

/**
 * Implemented by types that can hand out a Delegate on request.
 */
public interface DelegateProvider {
    Delegate getDelegate();
}
