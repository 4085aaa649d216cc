package cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cards.CardData;

/** A card of the task result screen showing its data: bind() fills the views, update() refreshes. */
public abstract class CardView<T extends CardData> extends FrameLayout {
    public T data;

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public abstract void bind();

    /** Shows the data again (the default binds it anew). */
    public void update() {
        bind();
    }
}
