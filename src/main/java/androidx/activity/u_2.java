package androidx.activity;

/** A back-press callback whose handling is a plain action (what a lambda given to addCallback becomes). */
public final class u_2 extends OnBackPressedCallback {
    private final Runnable onBack;

    public u_2(boolean enabled, Runnable onBack) {
        super(enabled);
        this.onBack = onBack;
    }

    @Override
    public void handleOnBackPressed() {
        onBack.run();
    }
}
