package com.google.crypto.tink.shaded.protobuf;

/** The extension registry that key protos are parsed with: the empty one. */
public final class p_2 {
    private p_2() {
    }

    public static ExtensionRegistryLite a() {
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
