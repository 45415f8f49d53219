/*
 * R8 names of Tink's shaded protobuf-lite decoding internals (ArrayDecoders and its Registers, Schema,
 * MessageSchema, IntArrayList, ProtobufList), as app.cache.sync.AppUtils calls them. The real ones are
 * package-private, so they cannot be named from the app; these carry the called members and hand
 * off to the real public/package classes (ByteString, UnknownFieldSetLite,
 * InvalidProtocolBufferException) where there is one.
 */
package com.google.crypto.tink.shaded.protobuf;

/** Schema: d() = newInstance(), b(message) = makeImmutable(message), h(...) = mergeFrom(message, data, position, limit, registers). */
public interface x0_2<T> {
    T d();
    void b(T message);
    void h(T message, byte[] data, int position, int limit, d_2 registers) throws java.io.IOException;
}
