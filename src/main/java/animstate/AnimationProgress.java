package animstate;

/** How far an ad view host's creative has played: position and length in milliseconds. */
public final class AnimationProgress {
    public final long positionMs;
    public final long durationMs;

    public AnimationProgress(long positionMs, long durationMs) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }
}
