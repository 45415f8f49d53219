/*
 * R8 names of Tink's shaded protobuf-lite decoding internals (ArrayDecoders and its Registers, Schema,
 * MessageSchema, IntArrayList, ProtobufList), as app.cache.sync.AppUtils calls them. The real ones are
 * package-private, so they cannot be named from the app; these carry the called members and hand
 * off to the real public/package classes (ByteString, UnknownFieldSetLite,
 * InvalidProtocolBufferException) where there is one.
 */
package com.google.crypto.tink.shaded.protobuf;

/** UnknownFieldSetLite: c() = newInstance(), d(tag, value) = storeField(tag, value). */
public final class a1_2 {
    public final UnknownFieldSetLite set = UnknownFieldSetLite.newInstance();
    public static a1_2 c() { return new a1_2(); }
    public void d(int tag, Object value) { set.storeField(tag, value instanceof a1_2 ? ((a1_2) value).set : value); }
}
