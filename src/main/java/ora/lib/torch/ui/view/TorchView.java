/*
 * Inflates the torch layout into this frame and keeps handles to its light and button images. A
 * tap on the button goes to an ActionClickListener built with this view and 0, and a
 * TorchListener, which declares no methods, can be stored through setListener.
 */
package ora.lib.torch.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.click.ActionClickListener;

public class TorchView extends FrameLayout
{
    public final ImageView buttonView;
    public final ImageView lightView;
    public TorchListener listener;

    public TorchView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);

        // With this frame as the root, inflate attaches the layout's children to it and returns
        // this frame, so the lookups below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_torch, this);

        lightView = view.findViewById(R.id.iv_torch_light);
        buttonView = view.findViewById(R.id.iv_torch_button);
        buttonView.setOnClickListener(new ActionClickListener(this, 0));
    }

    public void setListener(TorchListener listener)
    {
        this.listener = listener;
    }


    public interface TorchListener
    {
    }
}
