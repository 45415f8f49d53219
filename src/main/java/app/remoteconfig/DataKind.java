/*
 * Two kinds of data source, API and BLOB, with no extra state.
 */
package app.remoteconfig;

public enum DataKind {
    API,
    BLOB
}
