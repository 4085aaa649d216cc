package yk;

/** Shortens a stack trace before it is reported. */
public interface b_2 {
    StackTraceElement[] a(StackTraceElement[] elements);
}
