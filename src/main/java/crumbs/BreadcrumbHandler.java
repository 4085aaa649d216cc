package crumbs;

/** Takes one breadcrumb (a short line that tells what the app just did) for the crash report. */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
