package app.verification;

/** The Open Measurement session of an HTML ad shown in a WebView (started by HtmlSessionStarter). */
public class HtmlAdSessionHolder extends AdSessionHolder {
}
