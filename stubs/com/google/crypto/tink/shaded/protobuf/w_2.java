/*
 * R8 names of Tink's shaded protobuf-lite decoding internals (ArrayDecoders and its Registers, Schema,
 * MessageSchema, IntArrayList, ProtobufList), as app.cache.sync.AppUtils calls them. The real ones are
 * package-private, so they cannot be named from the app; these carry the called members and hand
 * off to the real public/package classes (ByteString, UnknownFieldSetLite,
 * InvalidProtocolBufferException) where there is one.
 */
package com.google.crypto.tink.shaded.protobuf;

/** IntArrayList: b(value) = addInt(value). */
public interface w_2 extends y_2<Integer> {
    void b(int value);
}
