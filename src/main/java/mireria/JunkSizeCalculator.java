package mireria;

/** Junk cleaner (mireria): sums junk sizes. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class JunkSizeCalculator {
}
