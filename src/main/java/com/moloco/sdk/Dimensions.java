package com.moloco.sdk;

public final class Dimensions extends com.google.protobuf.GeneratedMessageLite {
    private static final Dimensions DEFAULT_INSTANCE;
    public static final int H_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int W_FIELD_NUMBER = 1;
    private float h_;
    private float w_;

    public static void setWidth(Dimensions dimensions, float value) {
        dimensions.w_ = value;
    }

    public static void setHeight(Dimensions dimensions, float value) {
        dimensions.h_ = value;
    }

    // Dispatches the protobuf-lite message operations by their unboxed index.
    @Override
    public final Object f(int i) {
        switch (ads_mobile_sdk.EnumOrdinals.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Dimensions();
            case 4:
                return new DimensionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Dimensions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.v_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Dimensions dimensions = new Dimensions();
        DEFAULT_INSTANCE = dimensions;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Dimensions.class, dimensions);
    }

    public static DimensionsBuilder newBuilder() {
        return (DimensionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
