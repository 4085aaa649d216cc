/*
 * Turns one CardItemData into a card with an icon, a title, a description, an action button and an
 * optional progress bar. The constructor inflates the layout and looks up its views. bind() copies
 * the current data into those views and sets one click handler on the button and on the whole
 * card. That handler picks the card's listener only when a click happens.
 */
package cardviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import cards.CardItemData;

/** The view of a CardItemData: icon, title, description, optional progress and action button. */
public class CardItemView extends CardView<CardItemData> {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ProgressBar progressBar;
    public final Button actionButton;
    public final View bottomLine;

    public CardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_task_result_card_item, this, true);
        iconView = findViewById(R.id.iv_card_icon);
        titleView = findViewById(R.id.tv_card_title);
        descriptionView = findViewById(R.id.tv_card_desc);
        progressBar = findViewById(R.id.pb_card_progress);
        actionButton = findViewById(R.id.btn_card_action);
        bottomLine = findViewById(R.id.v_card_bottom_line);
    }

    public void setBottomLineVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden line takes up no space.
        bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind() {
        CardItemData card = data;
        // With no data, bind() leaves the views as they were.
        if (card == null) {
            return;
        }
        if (card.backgroundColor != 0) {
            setBackgroundColor(card.backgroundColor);
        }
        // An icon id of 0 leaves whatever image the view already shows.
        if (card.iconResId != 0) {
            iconView.setImageResource(card.iconResId);
        }
        titleView.setText(card.title);
        descriptionView.setText(card.description);
        actionButton.setText(card.buttonText);
        // Both tints are set only when the bar is shown; otherwise the bar is removed from the
        // layout.
        if (card.showProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(card.progress);
            progressBar.setProgressTintList(ColorStateList.valueOf(card.progressColor));
            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(card.progressBackgroundColor));
        } else {
            progressBar.setVisibility(View.GONE);
        }
        View.OnClickListener onClick = v -> {
            // The listener is read when the card is clicked, not when it is bound, and
            // clickListener wins over listener. Any other type does nothing.
            Object listener = card.clickListener != null ? card.clickListener : card.listener;
            if (listener instanceof View.OnClickListener) {
                ((View.OnClickListener) listener).onClick(v);
            } else if (listener instanceof home.ClickListener) {
                ((home.ClickListener) listener).onClick(v);
            }
        };
        // The same handler is set on the button and on the card, so either tap runs the listener
        // once.
        actionButton.setOnClickListener(onClick);
        setOnClickListener(onClick);
    }
}
