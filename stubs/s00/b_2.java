// Stand-in for the coroutine dispatcher of the coroutine library (shrunk name) that a delayed resume runs on.
package s00;

public class b_2 {
}
