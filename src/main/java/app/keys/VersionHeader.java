/*
 * Defines a protobuf-lite message with a single int version field (number 1) that the methods here
 * can read but not set. parseFrom hands DEFAULT_INSTANCE to the runtime, which calls back into
 * dynamicMethod for new instances, builders, the field layout and the lazily created parser. The
 * static block registers DEFAULT_INSTANCE with the runtime when the class loads.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class VersionHeader extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<app.keys.VersionHeader, app.keys.VersionHeader.Builder> implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * No setter writes this field, so it stays 0 unless parsing fills it.
     */
    private int version_;
    public final int getVersion() {
        return version_;
    }

    public static app.keys.VersionHeader parseFrom(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        // Uses DEFAULT_INSTANCE as the prototype for the new message; bad input throws
        // InvalidProtocolBufferException.
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static app.keys.VersionHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final java.lang.Object dynamicMethod(
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports every instance as initialized without inspecting version_.
                return (byte) 1;
            }
            case BUILD_MESSAGE_INFO: {
                // The single entry names the private field version_; renaming the field means
                // updating this string.
                java.lang.Object[] objects = new java.lang.Object[] {
                    "version_",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new app.keys.VersionHeader();
            }
            case NEW_BUILDER: {
                // The builder receives DEFAULT_INSTANCE directly instead of looking it up itself.
                return new app.keys.VersionHeader.Builder(DEFAULT_INSTANCE);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily creates the shared parser (double-checked locking).
                com.google.crypto.tink.shaded.protobuf.Parser<VersionHeader> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionHeader.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.b_2<>();
                            // PARSER is written only after the parser is constructed, and because
                            // it is volatile, other threads that read it see the finished object.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<app.keys.VersionHeader, app.keys.VersionHeader.Builder>
            implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
        public Builder(app.keys.VersionHeader defaultInstance) {
            super(defaultInstance);
        }
    }

    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<VersionHeader> PARSER;
    /**
     * Static initializers run in textual order, so this is assigned before the block below
     * registers it, and registration never sees null.
     */
    private static final VersionHeader DEFAULT_INSTANCE = new VersionHeader();
    static {
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionHeader.class, DEFAULT_INSTANCE);
    }
}
