/*
 * Receives a credentials request's result: a username and password, or a failure reason.
 */
package auth.callback;

public interface CredentialsRequestCallback {
    void onCredentialsRequestSuccess(String username, String password);

    void onCredentialsRequestFailed(String reason);
}
