/*
 * Declares five View callbacks whose parameters carry a child and a target view, scroll axes,
 * deltas, a consumed array and an input source.
 */
package j3;

import android.view.View;

public interface y_2
{
	boolean o(View child, View target, int nestedScrollAxis, int source);

	void j(View child, View target, int nestedScrollAxis, int source);

	void n(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int source);

	void k(View target, int dx, int dy, int[] consumed, int source);

	void i(int source, View target);

}
