/*
 * Shows a checked or unchecked icon that follows its checked state, so it can stand in wherever a
 * Checkable view is expected.
 */
package ora.lib.whatsappcleaner.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import antivirus.security.clean.master.battery.ora.R;

public class CheckableImageView extends AppCompatImageView implements Checkable
{
	public boolean checked = false;

	public CheckableImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public final boolean isChecked()
	{
		return checked;
	}

	@Override
	public void setChecked(boolean checked)
	{
		// The field is stored before the drawable is swapped; writing the public field directly
		// skips the icon change.
		this.checked = checked;
		if (checked)
			setImageResource(R.drawable.ic_menu_checked);
		else
			setImageResource(R.drawable.ic_similar_photo_unchecked);
	}

	@Override
	public final void toggle()
	{
		// Goes through setChecked so the icon flips together with the flag.
		setChecked(!checked);
	}
}
