package cardtask;

import android.app.Activity;
import android.content.Context;

import cards.NativeAdCardData;
import cardviews.NativeAdCardView;

/**
 * A task result card's step run later on the main thread, chosen by kind. Kind 1: the card's
 * loaded native ad is shown, unless the screen is finishing by then.
 */
public final class DelayedShowTask implements Runnable {
    public final NativeAdCardView cardView;
    public final Context context;
    public final NativeAdCardData cardData;
    public final int kind;

    public DelayedShowTask(NativeAdCardView cardView, Context context, NativeAdCardData cardData, int kind) {
        this.cardView = cardView;
        this.context = context;
        this.cardData = cardData;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            cardView.showNativeAd(cardData.scene);
        }
    }
}
