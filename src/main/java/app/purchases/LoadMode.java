/*
 * Enumerates three load modes; their ordinals follow the declaration order.
 */
package app.purchases;

public enum LoadMode {
    MAIN,
    LOAD_SHEDDER,
    FALLBACK,
}
