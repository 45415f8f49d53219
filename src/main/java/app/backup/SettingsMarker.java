/*
 * Declares an empty marker interface: implementing it adds no members and only tags a type.
 */
package app.backup;

public interface SettingsMarker {
}
