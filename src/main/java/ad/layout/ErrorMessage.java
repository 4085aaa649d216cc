package ad.layout;

import org.jetbrains.annotations.NotNull;

/**
 * Why an ad or an image it needs could not be loaded, as readable text.
 */
public final class ErrorMessage {
    @NotNull
    public final String message;

    public ErrorMessage(@NotNull String message) {
        this.message = message;
    }

    @NotNull
    public final String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorMessage(message=" + message + ")";
    }
}
