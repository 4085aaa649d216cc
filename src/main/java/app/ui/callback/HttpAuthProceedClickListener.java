/*
 * Submits the credentials typed into a WebView HTTP authentication dialog: on click it reads the
 * username and password fields and passes them to the handler's proceed call.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

public final class HttpAuthProceedClickListener implements DialogInterface.OnClickListener {

    public final HttpAuthHandler handler;
    public final EditText usernameField;
    public final EditText passwordField;

    public HttpAuthProceedClickListener(HttpAuthHandler handler, EditText usernameField, EditText passwordField) {
        this.handler = handler;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Text is read at click time rather than at construction, so it reflects what the user
        // typed; empty fields are sent as empty strings.
        String username = this.usernameField.getText().toString();
        String password = this.passwordField.getText().toString();
        this.handler.proceed(username, password);
    }
}
