package com.moloco.sdk;

public final class UrlMessage extends com.google.protobuf.w_2 {
    public static final int URL_FIELD_NUMBER = 1;
    private static final UrlMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.a1_2 PARSER;
    private String url_ = "";

    static {
        UrlMessage urlMessage = new UrlMessage();
        DEFAULT_INSTANCE = urlMessage;
        com.google.protobuf.w_2.p(UrlMessage.class, urlMessage);
    }

    @Override
    public final Object f(int method) {
        switch (ads_mobile_sdk.MethodKinds.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.e1_2(DEFAULT_INSTANCE, "", new Object[]{"url_"});
            case 3:
                return new UrlMessage();
            case 4:
                return new ColorPickerAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.a1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (UrlMessage.class) {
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
