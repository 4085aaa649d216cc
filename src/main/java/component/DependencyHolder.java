package component;

/** Wraps a Dependency so that it can be given out by a provider. */
public final class DependencyHolder {
    public final Dependency dependency;

    public DependencyHolder(Dependency dependency) {
        this.dependency = dependency;
    }
}
