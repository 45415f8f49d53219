package holders;

/**
 * A pair the generated activity component builds: kind 14 holds the view-model key map's provider
 * and the view-model component builder (Hilt's InternalFactoryFactory); kind 15 holds the app
 * component and the retained component (Hilt's ViewModelCBuilder).
 */
public final class AppHolder {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int kind;

    public AppHolder(Object first, Object second, boolean flag, int kind) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.kind = kind;
    }
}
