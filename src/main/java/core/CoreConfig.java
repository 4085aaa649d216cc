package core;

/** The common library's configuration. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class CoreConfig {
}
