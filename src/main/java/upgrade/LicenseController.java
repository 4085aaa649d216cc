package upgrade;

/**
 * What the licence upgrade screen's presenter offers its title bar: re-read the licence state
 * (from the store, and from the billing client when {@code fromServer} is true) and show it. It
 * only reads and shows the state; it never grants a licence.
 */
public interface LicenseController {
    void refresh(boolean fromServer);
}
