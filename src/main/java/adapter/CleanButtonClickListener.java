/*
 * Forwards a tap on the clean button of a MessageAdapter junk-files row to the host activity's
 * presenter. The category comes from the adapter's messages list at the holder's current binding
 * position. Nothing happens while the adapter has no listener or the holder is unbound.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import junkmodel.JunkCategory;
import contract.WhatsAppJunkPresenter;

public final class CleanButtonClickListener implements View.OnClickListener {

    public final MessageAdapter.JunkMessageViewHolder holder;

    public CleanButtonClickListener(MessageAdapter.JunkMessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MessageAdapter adapter = (MessageAdapter) holder.getBindingAdapter();
        if (adapter.listener == null) {
            return;
        }

        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        JunkCategory messageInfo = adapter.messages.get(position);
        if (messageInfo != null) {
            WhatsAppJunkPresenter presenter = adapter.activity.getPresenter();
            presenter.onCleanClicked(messageInfo);
        }
    }
}
