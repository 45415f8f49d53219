/*
 * R8 names of Tink's shaded protobuf-lite decoding internals (ArrayDecoders and its Registers, Schema,
 * MessageSchema, IntArrayList, ProtobufList), as app.cache.sync.AppUtils calls them. The real ones are
 * package-private, so they cannot be named from the app; these carry the called members and hand
 * off to the real public/package classes (ByteString, UnknownFieldSetLite,
 * InvalidProtocolBufferException) where there is one.
 */
package com.google.crypto.tink.shaded.protobuf;

/** ArrayDecoders.Registers: a = long1, b = int1, c = recursionDepth, d = object1. */
public final class d_2 {
    public long a;
    public int b;
    public int c;
    public Object d;
}
