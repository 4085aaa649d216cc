package androidx.activity;

/** String building shared by several callers: the prefix followed by the number ("data_" + 3). */
public final class b_2 {
    private b_2() {
    }

    public static String a(int value, String prefix) {
        return prefix + value;
    }
}
