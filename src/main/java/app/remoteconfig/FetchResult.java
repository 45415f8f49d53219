/*
 * Outcome of a fetch: success, an unhealthy source, or an unavailable blob.
 */
package app.remoteconfig;

public enum FetchResult {
    SUCCESS,
    SOURCE_UNHEALTHY,
    BLOB_UNAVAILABLE
}
