package app.util2;

/** Settings an SDK adapter is created with. */
public class AdSettings {
}
