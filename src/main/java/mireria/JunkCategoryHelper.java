package mireria;

/** Junk cleaner (mireria): junk categories. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class JunkCategoryHelper {
}
