package fj;

/** A mapping step: turns one value into another (used to map a failure into its result). */
public interface e_2 {
    Object apply(Object obj);
}
