/*
 * Three-state checkbox image that keeps checkState and redraws its icon and alpha on every change
 * of state or enabled flag.
 */
package ora.lib.mireria.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import antivirus.security.clean.master.battery.ora.R;

@SuppressWarnings("unused")
public class MireRiaPartialCheckBox extends AppCompatImageView implements Checkable{

	// 1 = checked, 2 = unchecked, 3 = partially checked
	public int checkState = 2;


    public MireRiaPartialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public int getCheckState() {
		return checkState;
	}

	@Override
	public final boolean isChecked() {
		// Only state 1 counts as checked, so toggling from the partial state 3 leads to checked.
		return getCheckState() == 1;
	}

	public void setCheckState(int checkState) {
		this.checkState = checkState;

		if (isEnabled()) {
			setAlpha(1.0f);
			// Values other than 1, 2 and 3 are stored but leave the current image unchanged.
			switch (checkState) {
				case 1:
					setImageResource(R.drawable.th_ic_vector_checked);
					break;
				case 2:
					setImageResource(R.drawable.th_ic_vector_unchecked);
					break;
				case 3:
					setImageResource(R.drawable.th_ic_vector_partial_checked);
					break;
			}
		} else {
			// When disabled, a checked box shows its icon at 25% alpha, and every other state,
			// partial included, shows the disabled unselected icon.
			if (checkState == 1) {
				setAlpha(0.25f);
				setImageResource(R.drawable.th_ic_vector_checked);
			} else {
				setAlpha(1.0f);
				setImageResource(R.drawable.ic_vector_junk_unselected_disable);
			}
		}

	}


	@Override
	public void setChecked(boolean checked) {
		if (checked) {
			setCheckState(1);
		} else {
			setCheckState(2);
		}
	}

	@Override
	public final void toggle() {
		setChecked(!isChecked());
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Reapplies the current state so the icon follows the new enabled flag.
		setCheckState(this.checkState);
	}
}
