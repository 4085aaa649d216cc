// Event posted when newly installed games are found (the app's own class, in the package its callers import).
package kotlin.jvm.internal;

public final class NewGamesEvent {
}
