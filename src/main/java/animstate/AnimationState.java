package animstate;

/** The state that a part of an ad view host moved to (named), as a host reports it to its callback. */
public final class AnimationState {
    public final String name;

    public AnimationState(String name) {
        this.name = name;
    }
}
