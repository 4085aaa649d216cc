package com.google.crypto.tink.shaded.protobuf;

/** Thrown when stored key bytes do not parse as the expected proto message. */
public class a0_2 extends InvalidProtocolBufferException {
    public a0_2(String description) {
        super(description);
    }
}
