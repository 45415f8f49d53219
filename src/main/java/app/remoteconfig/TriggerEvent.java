/*
 * Four trigger events, each paired with a snake_case string returned by getWireName, for example
 * IdentityChange with identity_change.
 */
package app.remoteconfig;

import org.jetbrains.annotations.NotNull;

public enum TriggerEvent {
    AppStart("app_start"),
    Foreground("foreground"),
    IdentityChange("identity_change"),
    Read("read");

    @NotNull
    private final String wireName;

    TriggerEvent(String wireName) {
        this.wireName = wireName;
    }

    public final String getWireName() {
        return this.wireName;
    }
}
