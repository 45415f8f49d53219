package inject;

/** Hilt's ActivityRetainedLifecycle (RetainedLifecycleImpl) that the retained component provides; no members used yet. */
public final class ViewInjector {
}
