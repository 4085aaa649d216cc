/*
 * Appends an int to a message and logs it under the tag; invoke only checks the event's type.
 */
package app.util2;

public final class LogHelper implements LogComponent, r4.l.a_2 {
    public static void log(int i, String str, String tag) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        ms.p_2.f(tag, sb.toString());
    }

    @Override
    public void invoke(Object event) {
        ((y4.b_2) event).getClass();
    }
}
