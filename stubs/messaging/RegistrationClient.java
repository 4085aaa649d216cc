// Stand-in for Firebase Messaging's registration RPC client: the push stand-in makes its token on the device and never calls it.
package messaging;

public final class RegistrationClient {
}
