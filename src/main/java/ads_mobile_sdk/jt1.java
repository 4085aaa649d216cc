package ads_mobile_sdk;

/** A posted step of the ads SDK part: a(step) runs the action it holds, once. */
public class jt1 {
    public Runnable action;

    public jt1(Runnable action) {
        this.action = action;
    }

    public static void a(jt1 step) {
        Runnable action = step.action;
        step.action = null;
        if (action != null) {
            action.run();
        }
    }
}
