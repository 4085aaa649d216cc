package com.google.crypto.tink.shaded.protobuf;

/**
 * Base of the app's key proto messages. Each message class hands out an {@link a_2} builder over
 * a fresh instance of itself; fields are set on the builder's instance b after f(), and b()
 * finishes the message.
 */
public abstract class x_2 implements Cloneable {

    /** A copy whose fields can be changed without touching this message. */
    public x_2 mutableCopy() {
        try {
            return (x_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class a_2 {
        /** The message being built. */
        public x_2 b;
        public boolean isBuilt;

        public a_2(x_2 instance) {
            this.b = instance;
        }

        /** Makes b safe to change: once a message has been built from it, b becomes a copy. */
        public void f() {
            if (isBuilt) {
                b = b.mutableCopy();
                isBuilt = false;
            }
        }

        /** The finished message. */
        public x_2 b() {
            isBuilt = true;
            return b;
        }
    }
}
