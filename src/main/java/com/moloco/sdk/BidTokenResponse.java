/*
 * Protobuf-lite message holding one string field, bidTokenUrl_, which starts empty. The library
 * calls dynamicMethod for schema info, new instances, builders, the default instance and a parser
 * that is created lazily. The static block builds and registers the shared default instance when
 * the class loads.
 */
package com.moloco.sdk;

public final class BidTokenResponse extends com.google.protobuf.GeneratedMessageLite {
    public static final int BID_TOKEN_URL_FIELD_NUMBER = 2;
    private static final BidTokenResponse DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private String bidTokenUrl_ = "";

    // Dispatches the protobuf-lite message operations by their unboxed index.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            // Ordinal 0 asks whether the message is initialized, and returning 1 answers yes for
            // every instance.
            case 0:
                return (byte) 1;
            // Ordinal 1 would store that answer, but nothing is memoized here, so null is
            // returned.
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bidTokenUrl_"});
            case 3:
                return new BidTokenResponse();
            case 4:
                return new BidTokenResponseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read, then checked again under the class lock, so threads
                // that race here end up sharing one parser.
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BidTokenResponse.class) {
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
        BidTokenResponse bidTokenResponse = new BidTokenResponse();
        // The field is assigned before registering, so the library sees the same instance that
        // dynamicMethod returns.
        DEFAULT_INSTANCE = bidTokenResponse;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(BidTokenResponse.class, bidTokenResponse);
    }
}
