package app.util2;

/** Where an SDK adapter component comes from. */
public interface AdapterSource {
}
