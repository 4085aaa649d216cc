package mireria;

/** Junk cleaner (mireria): its feature switches. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class FeatureToggleHolder {
}
