/*
 * Two levels declared LOW then HIGH, so HIGH has the larger ordinal.
 */
package app.remoteconfig;

public enum Priority {
    LOW,
    HIGH
}
