/*
 * Protobuf-lite message with a single string field, url_, whose number URL_FIELD_NUMBER gives as
 * 1. The static block builds and registers the default instance. dynamicMethod then serves the
 * runtime from it: the schema, fresh instances, a UrlRequestBuilder wrapping the default, and one
 * lazily created parser shared by all callers.
 */
package com.moloco.sdk;

public final class UrlMessage extends com.google.protobuf.GeneratedMessageLite {
    public static final int URL_FIELD_NUMBER = 1;
    private static final UrlMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    /**
     * Starts as an empty string, so an unset URL reads as empty, not null.
     */
    private String url_ = "";

    static {
        UrlMessage urlMessage = new UrlMessage();
        DEFAULT_INSTANCE = urlMessage;
        registerDefaultInstance(UrlMessage.class, urlMessage);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // Reports the message as always initialized, and case 1 returns null because no
                // memoized state is kept.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The name in the array must equal the Java field name, since the runtime binds it
                // by name.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"url_"});
            case 3:
                return new UrlMessage();
            case 4:
                return new UrlRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                // Checked once without the lock and again inside it, so concurrent first calls
                // share a single parser.
                if (parser == null) {
                    synchronized (UrlMessage.class) {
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
