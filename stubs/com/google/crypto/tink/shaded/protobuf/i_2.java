/*
 * R8 names of Tink's shaded protobuf-lite decoding internals (ArrayDecoders and its Registers, Schema,
 * MessageSchema, IntArrayList, ProtobufList), as app.cache.sync.AppUtils calls them. The real ones are
 * package-private, so they cannot be named from the app; these carry the called members and hand
 * off to the real public/package classes (ByteString, UnknownFieldSetLite,
 * InvalidProtocolBufferException) where there is one.
 */
package com.google.crypto.tink.shaded.protobuf;

/** ByteString.EMPTY and ByteString.copyFrom(bytes, offset, size). */
public final class i_2 {
    public static final ByteString b = ByteString.EMPTY;
    public static ByteString d(int offset, int size, byte[] bytes) { return ByteString.copyFrom(bytes, offset, size); }
}
