// Stand-in for the Five ad SDK's bundled video player (not served): its shaded copy of a media item's clipping properties.
package mediaitem;

import playerops.SourceOptions;

public class DataSourceHolder {
    public DataSourceHolder(SourceOptions options) {
    }
}
