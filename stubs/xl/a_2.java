// Stand-in for the Firebase Performance logger (shrunk name): one shared instance; nothing here logs through it.
package xl;

public final class a_2 {
    private static a_2 instance;

    private a_2() {
    }

    public static synchronized a_2 d() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }
}
