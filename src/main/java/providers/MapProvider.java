package providers;

import maps.HolderMap;

/** Dagger's InstanceFactory for a built map: get() returns the same map each time. */
public final class MapProvider implements InstanceProvider {
    public final HolderMap map;

    public MapProvider(HolderMap map) {
        this.map = map;
    }

    @Override
    public Object get() {
        return map;
    }
}
