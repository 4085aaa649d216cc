// Stand-in for the Moloco SDK's OrtbResponse: the decoded OpenRTB response, with its serializer.
package com.moloco.sdk.internal.ortb.model;

public class OrtbResponse {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The deserializer of OrtbResponse (the class itself, for the stand-in Json). */
        public Object serializer() {
            return OrtbResponse.class;
        }
    }
}
