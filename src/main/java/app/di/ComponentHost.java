package app.di;

/** A view that holds its own component (Hilt's GeneratedComponentManager on a view). */
public interface ComponentHost {
    Object getComponent();
}
