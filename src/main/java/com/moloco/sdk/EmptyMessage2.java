package com.moloco.sdk;

public final class EmptyMessage2 extends com.google.protobuf.w_2 {
    private static final EmptyMessage2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.a1_2 PARSER;

    public static EmptyMessageBuilder2 newBuilder() {
        return (EmptyMessageBuilder2) DEFAULT_INSTANCE.e();
    }

    static {
        EmptyMessage2 emptyMessage2 = new EmptyMessage2();
        DEFAULT_INSTANCE = emptyMessage2;
        com.google.protobuf.w_2.p(EmptyMessage2.class, emptyMessage2);
    }

    @Override
    public final Object f(int method) {
        switch (ads_mobile_sdk.MethodKinds.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.e1_2(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new EmptyMessage2();
            case 4:
                return new EmptyMessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.a1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage2.class) {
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
}
