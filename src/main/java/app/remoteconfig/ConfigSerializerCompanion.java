/*
 * Returns the serializer held in ConfigSerializer.serializer through an instance method.
 */
package app.remoteconfig;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ConfigSerializer.serializer;
    }
}
