package app.ui.util;

/** Why a URL could not be opened (carried by an OpenResult; the shared outcomes carry none). */
public final class ConfigKey {
    public final String message;

    public ConfigKey(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
