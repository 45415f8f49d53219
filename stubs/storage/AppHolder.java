// Stand-in for the Five ad SDK's bundled video player (not served): the asset cache directory.
package storage;

public class AppHolder {
    public Object baseDir;
}
