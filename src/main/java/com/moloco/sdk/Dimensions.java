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
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Proto3 schema: float w = 1, float h = 2 (field numbers above, fields w_/h_).
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002\u0001", new Object[]{"w_", "h_"});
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
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
