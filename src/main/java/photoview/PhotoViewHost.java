package photoview;

/**
 * The screen that opens a PhotoViewFragment; run() is called when the photo view closes (its
 * "photoView://request" result arrives), so the screen can refresh what the viewer changed.
 */
public interface PhotoViewHost extends Runnable {
}
