package x2;

/** FileProvider (content:// URIs for the app's files) under the app's short name. */
public class b_2 extends androidx.core.content.FileProvider {
}
