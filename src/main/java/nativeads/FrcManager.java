package nativeads;

/** The native ad a mediation adapter hands over once it is ready to be rendered. */
public interface FrcManager {
}
