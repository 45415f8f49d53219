package providers;

/** Dagger's Provider as the generated component sees it: get() yields an instance. */
public interface InstanceProvider extends javax.inject.Provider<Object> {
    @Override
    Object get();
}
