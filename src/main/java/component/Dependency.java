package component;

/** A component that another one is built on; handed around wrapped in a DependencyHolder. */
public class Dependency {
}
