package providers;

/** Dagger's DoubleCheck: wraps a provider so that its instance is made once, on the first get(). */
public final class ProviderDelegate implements InstanceProvider {
    private final InstanceProvider delegate;
    private volatile Object instance;

    private ProviderDelegate(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    public static InstanceProvider of(InstanceProvider delegate) {
        return delegate instanceof ProviderDelegate ? delegate : new ProviderDelegate(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = delegate.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
