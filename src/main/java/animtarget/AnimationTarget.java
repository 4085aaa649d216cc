package animtarget;

/** The part of an ad view host whose state changed (named by its id), as a host reports it to its callback. */
public final class AnimationTarget {
    public final String id;

    public AnimationTarget(String id) {
        this.id = id;
    }
}
