// Stand-in for a suspended coroutine of the coroutine library (shrunk name) that a posted task resumes.
package s00;

public interface f_2 {
    /** Resumes the coroutine with value, right here on the given dispatcher's thread. */
    void d(b_2 dispatcher, Object value);
}
