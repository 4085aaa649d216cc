package components;

/** Handed each component in turn. */
public interface ComponentVisitor {
    void visit(Component component);
}
