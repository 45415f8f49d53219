/*
 * Returns the shared ConfigSerializer.INSTANCE on every call, so all callers use one serializer
 * object.
 */
package app.purchases;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
