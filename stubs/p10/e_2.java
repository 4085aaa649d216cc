// Stand-in for OkHttp's Call (shrunk name p10.e_2): a request that can be run once in the background or cancelled.
package p10;

public interface e_2 {
    void enqueue(f_2 callback);

    void cancel();

    boolean isCanceled();
}
