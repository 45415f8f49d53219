/*
 * Each config category carries a snake_case string form, such as checkpoint_rules for
 * CheckpointRules, read through getWireName; ordinals follow declaration order from Workflows to
 * SdkSettings.
 */
package app.remoteconfig;

import org.jetbrains.annotations.NotNull;

public enum RemoteConfigType {
    Workflows("workflows"),
    UiConfig("ui_config"),
    Sources("sources"),
    CheckpointRules("checkpoint_rules"),
    Audiences("audiences"),
    SdkSettings("sdk_settings");

    @NotNull
    private final String wireName;

    RemoteConfigType(String wireName) {
        this.wireName = wireName;
    }

    public final String getWireName() {
        return this.wireName;
    }
}
