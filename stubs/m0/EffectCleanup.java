// Stand-in for Jetpack Compose's DisposableEffectResult (shrunk name): the clean-up an effect runs when it leaves.
package m0;

public interface EffectCleanup {
    void dispose();
}
