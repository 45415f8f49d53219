/*
 * Protobuf-lite message holding two strings, name and value, which are read through getters. The
 * static block builds and registers one default instance. The protobuf runtime calls
 * dynamicMethod, which answers from that instance: the schema, fresh instances, builders and a
 * lazily created shared parser.
 */
package com.moloco.sdk;

public final class NameValueMessage extends com.google.protobuf.GeneratedMessageLite {
    public static final int NAME_FIELD_NUMBER = 1;
    private static final NameValueMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * Both fields start empty, so a message without them reads as empty strings rather than null.
     */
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
        registerDefaultInstance(NameValueMessage.class, nameValueMessage);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            // Ordinals follow protobuf-lite's MethodToInvoke order, and returning 1 reports the
            // message as always initialized.
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // These strings must match the Java field names exactly, because the runtime looks
                // the fields up by name.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"name_", "value_"});
            case 3:
                return new NameValueMessage();
            case 4:
                return new ObjectBuilderC(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips locking once the parser exists, and the re-read under
                // the lock stops racing threads from creating two parsers.
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NameValueMessage.class) {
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
}
