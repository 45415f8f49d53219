/*
 * Hands out the shared serializer from SerializerHolder; every call returns the same instance.
 */
package serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
