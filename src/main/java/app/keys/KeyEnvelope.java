/*
 * Holds a protobuf-lite message on Tink's shaded runtime with an int version (field 1), a
 * byte-string key value (field 2) and a nested keys.PublicKey (field 3). parseFrom and parser()
 * hand DEFAULT_INSTANCE to the runtime, which calls back into dynamicMethod for new instances,
 * builders, the field layout and the shared parser. Values are written by static setters that
 * change the given message in place, and read back through the getters. DEFAULT_INSTANCE is
 * registered with the runtime when the class initializes.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class KeyEnvelope extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<app.keys.KeyEnvelope, app.keys.KeyEnvelope.Builder>
    implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
  /**
   * Starts as ByteString.EMPTY, so a fresh or default instance returns an empty value rather than
   * null.
   */
  private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;

  public final com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
    return keyValue_;
  }

  public static KeyEnvelope parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    // DEFAULT_INSTANCE is the prototype the runtime uses to create and fill a new message;
    // malformed input surfaces as InvalidProtocolBufferException.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }


  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.h();
  }

  public static final class Builder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
        app.keys.KeyEnvelope, Builder> implements
      com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    // Construct using app.keys.KeyEnvelope.newBuilder()
    public Builder() {
      super(app.keys.KeyEnvelope.getDefaultInstance());
    }
  }



  public static com.google.crypto.tink.shaded.protobuf.Parser<app.keys.KeyEnvelope> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Presence bits; bit value 1 is set by setPublicKey to record that publicKey_ was assigned.
   */
  private int bitField0_;
  private keys.PublicKey publicKey_;
  private int version_;
  public static final int PUBLIC_KEY_FIELD_NUMBER = 3;
  public static final int VERSION_FIELD_NUMBER = 1;
  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private static volatile com.google.crypto.tink.shaded.protobuf.Parser<KeyEnvelope> PARSER;

  public static app.keys.KeyEnvelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setKeyValue(app.keys.KeyEnvelope msg, com.google.crypto.tink.shaded.protobuf.ByteString.f_2 value) {
    msg.keyValue_ = value;
  }

  /**
   * Also ORs 1 into bitField0_ so the public key counts as present.
   */
  public static void setPublicKey(app.keys.KeyEnvelope msg, keys.PublicKey value) {
    msg.publicKey_ = value;
    msg.bitField0_ |= 1;
  }

  public final keys.PublicKey getPublicKey() {
    keys.PublicKey result = publicKey_;
    // An unset field reads as keys.PublicKey's default instance, so callers get a non-null value.
    return result == null ? keys.PublicKey.getDefaultInstance() : result;
  }

  public final int getVersion() {
    return version_;
  }

  @Override
  public final java.lang.Object dynamicMethod(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        // Returns 1 without checking any field, so every instance reports itself initialized.
        return (byte) 1;
      case NEW_MUTABLE_INSTANCE:
        return new KeyEnvelope();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        // Names this class's private fields: bitField0_ first, then the fields in field-number
        // order 1, 2, 3. Renaming a field means changing its string here too.
        java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "version_",
            "keyValue_",
            "publicKey_",
        };
        java.lang.String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazily creates the shared parser (double-checked locking).
        com.google.crypto.tink.shaded.protobuf.Parser<KeyEnvelope> parser = PARSER;
        if (parser == null) {
          synchronized (KeyEnvelope.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.b_2<>();
            }
          }
        }
        return parser;
      }
      default:
        throw null;
    }
  }


  private static final KeyEnvelope DEFAULT_INSTANCE;
  static {
    // Built in the static initializer, so it exists before any parse, builder or parser() call
    // that relies on it.
    KeyEnvelope defaultInstance = new KeyEnvelope();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyEnvelope.class, DEFAULT_INSTANCE);
  }
}
