package app.ads.command;

import ad.layout.ErrorMessage;

/**
 * Handles commands from a CommandHost, either detaching one or dispatching it with an error
 * message.
 */
public interface CommandHandler {
    void detach(CommandHost command);

    void dispatch(CommandHost command, ErrorMessage errorMessage);
}
