package app.util2;

/**
 * Marks a developer screen's row handler: the rows report their clicks through
 * listitem.DeveloperItem.ResultListener, and the handler acts on the row id.
 */
public interface ActionCallback {
}
