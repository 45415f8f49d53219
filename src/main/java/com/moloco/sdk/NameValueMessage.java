package com.moloco.sdk;

public final class NameValueMessage extends com.google.protobuf.w_2 {
    public static final int NAME_FIELD_NUMBER = 1;
    private static final NameValueMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.a1_2 PARSER;
    public static final int VALUE_FIELD_NUMBER = 2;
    private String name_ = "";
    private String value_ = "";

    public final String getName() {
        return this.name_;
    }

    public final String getValue() {
        return this.value_;
    }

    static {
        NameValueMessage nameValueMessage = new NameValueMessage();
        DEFAULT_INSTANCE = nameValueMessage;
        com.google.protobuf.w_2.p(NameValueMessage.class, nameValueMessage);
    }

    @Override
    public final Object f(int method) {
        switch (ads_mobile_sdk.MethodKinds.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.e1_2(DEFAULT_INSTANCE, "", new Object[]{"name_", "value_"});
            case 3:
                return new NameValueMessage();
            case 4:
                return new ColorPickerAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.a1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (NameValueMessage.class) {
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
