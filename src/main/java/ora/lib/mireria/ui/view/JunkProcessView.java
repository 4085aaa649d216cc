/*
 * Row of three scan stages for CPU, trash and system, inflated from a layout. It finds a plain
 * icon and a TripleView for each stage and gives each TripleView's inner icon its vector. The
 * TripleViews must therefore already exist from inflation when they are looked up.
 */
package ora.lib.mireria.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public class JunkProcessView extends FrameLayout {

	public final ImageView cpuIcon;
	public final ImageView trashcanIcon;
	public final ImageView osIcon;

	public final TripleView cpuView;
	public final TripleView trashView;
	public final TripleView osView;

	public JunkProcessView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With this as root, the layout is attached here and this view is returned, so rootView
		// and this search the same tree.
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_junk_process, this);

		cpuIcon = rootView.findViewById(R.id.iv_cpu);
		trashcanIcon = rootView.findViewById(R.id.iv_trashcan);
		osIcon = rootView.findViewById(R.id.iv_os);

		cpuView = rootView.findViewById(R.id.isv_cpu);
		cpuView.iconView.setImageResource(R.drawable.ic_vector_cpu);
		osView = rootView.findViewById(R.id.isv_os);
		osView.iconView.setImageResource(R.drawable.ic_vector_android);
		trashView = rootView.findViewById(R.id.isv_trash);
		trashView.iconView.setImageResource(R.drawable.ic_vector_trashcan);
	}
}
