// Stand-in for Play Core in-app updates (shrunk AppUpdateOptions): the update kind, 1 immediate, 0 flexible.
package aj;

public final class d_2 {
    public final int type;

    private d_2(int type) {
        this.type = type;
    }

    public static d_2 c(int type) {
        return new d_2(type);
    }
}
