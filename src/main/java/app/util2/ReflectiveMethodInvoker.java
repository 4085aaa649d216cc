/*
 * Fills three fields of the id_2 message inside a MessageBuilder from a reflective call. It first
 * writes fixed values, then invokes the method and overwrites those fields with the three results.
 * Both groups of writes hold the builder's lock, and the reflective call runs between them without
 * the lock.
 */
package app.util2;

import ads_mobile_sdk.i43;
import ads_mobile_sdk.id_2;
import ads_mobile_sdk.qc3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker extends i43 {
    @Override // ads_mobile_sdk.i43
    public final void a(Method method, MessageBuilder builder) throws IllegalAccessException, InvocationTargetException {
        // Placeholder values recorded before the reflective call.
        synchronized (builder) {
            // copyOnWrite runs before each setter batch so that edits land on the instance the
            // builder holds, and builder.instance is read again after every call.
            builder.copyOnWrite();
            id_2 message = (id_2) builder.instance;
            message.getClass();
            // Each setter ORs a presence bit into its bit field: 1 for the first string, 32 for
            // the long and 1024 for the second string.
            id_2.D(message, id_2.o(message) | 1);
            id_2.Z(message, "E");
            builder.copyOnWrite();
            id_2 message2 = (id_2) builder.instance;
            id_2.E(message2, id_2.p(message2) | 32);
            id_2.L(message2, 0L);
            builder.copyOnWrite();
            id_2 message3 = (id_2) builder.instance;
            message3.getClass();
            id_2.F(message3, id_2.q(message3) | 1024);
            id_2.N(message3, "D");
        }
        // Calls the method with a "" receiver and null arguments. It must return an Object[]
        // holding a String, a Long and a String at indexes 0 to 2.
        Object[] results = (Object[]) method.invoke("", null);
        // A null result throws NullPointerException here, before the second lock is taken. The
        // fixed values then stay in the message.
        results.getClass();
        synchronized (builder) {
            String first = (String) results[0];
            builder.copyOnWrite();
            id_2 message4 = (id_2) builder.instance;
            message4.getClass();
            // A null string throws at getClass, before it reaches the setters.
            first.getClass();
            id_2.D(message4, 1 | id_2.o(message4));
            id_2.Z(message4, first);
            // A null results[1] throws NullPointerException on unboxing, and a value that is not a
            // Long fails the cast.
            long longValue = (Long) results[1];
            builder.copyOnWrite();
            id_2 message5 = (id_2) builder.instance;
            id_2.E(message5, id_2.p(message5) | 32);
            id_2.L(message5, longValue);
            String third = (String) results[2];
            builder.copyOnWrite();
            id_2 message6 = (id_2) builder.instance;
            message6.getClass();
            third.getClass();
            id_2.F(message6, id_2.q(message6) | 1024);
            id_2.N(message6, third);
        }
    }

    public ReflectiveMethodInvoker(String className, String methodName, MessageBuilder builder, ReflectionConfig config, qc3 qc) {
        super(className, methodName, builder, config, qc);
    }
}
