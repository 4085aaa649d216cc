package fenbevex;

/** Swipe photo cleaner (fenbevex): its settings. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class FenbeVexConfig {
}
