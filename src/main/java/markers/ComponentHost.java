package markers;

/** Holder of a generated component (Hilt's GeneratedComponentManager). */
public interface ComponentHost {
    Object getComponent();
}
