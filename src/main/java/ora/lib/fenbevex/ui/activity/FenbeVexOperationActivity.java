package ora.lib.fenbevex.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import antivirus.security.clean.master.battery.ora.R;
import contract.SwipeCleanOperationContract;
import contract.SwipeCleanOperationView;
import fenbevex.model.AlbumPhoto;
import fenbevex.model.PhotoAlbum;
import listeners3.ActivityClickListener;
import mvp.RequiresPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.fenbevex.ui.presenter.FenbeVexOperationPresenter;

/**
 * The swipe screen: the photos of one album (intent extra "album_id") are shown one at a time on a
 * card. A swipe right or the keep button keeps the photo, a swipe left or the delete button marks
 * it for deletion, and undo takes the last decision back. When every photo has been decided the
 * album goes to its recycle bin (photos were marked) or to the completed screen (none were).
 */
@RequiresPresenter(FenbeVexOperationPresenter.class)
public class FenbeVexOperationActivity extends AppBaseActivity<SwipeCleanOperationContract>
        implements SwipeCleanOperationView {

    /** What a finished card animation stands for. */
    public enum Operation {
        Keep, Delete, Cancel
    }

    /** The direction a card was swiped out to. */
    public enum SwipeAction {
        Keep, Delete
    }

    /** Set while a card animation runs; taps and swipes are ignored then. */
    public boolean animating;
    /** Set while the first-use guidance plays. */
    public boolean isGuideShowing;
    /** How far (px) a card flies out sideways when it is decided. */
    public float cardFlyOutDistance;

    /** The front card, which shows the current photo and is swiped. */
    public View cardView;
    public ImageView frontPhotoView;
    /** The card behind, which shows the next photo at 90% size. */
    public ImageView backCardImageView;
    /** The same back card, under the names the animation listeners read. */
    public View contentView;
    public View swipeCardView;
    /** The "keep" and "delete" marks drawn on the front card while it moves. */
    public View keepIconView;
    public View deleteIconView;
    public View keepIndicator;
    public View deleteIndicator;
    public View keepButton;
    public View deleteButton;
    public View undoButton;
    public TextView titleView;
    public TextView progressView;

    private float downX;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_clean_operation);
        titleView = findViewById(R.id.tv_title);
        progressView = findViewById(R.id.tv_progress);
        findViewById(R.id.iv_back).setOnClickListener(v -> handleBackClick());
        cardView = findViewById(R.id.v_card);
        frontPhotoView = findViewById(R.id.iv_photo);
        backCardImageView = findViewById(R.id.iv_back_card);
        contentView = backCardImageView;
        swipeCardView = backCardImageView;
        keepIconView = findViewById(R.id.iv_keep_mark);
        deleteIconView = findViewById(R.id.iv_delete_mark);
        keepIndicator = keepIconView;
        deleteIndicator = deleteIconView;
        keepButton = findViewById(R.id.btn_keep);
        deleteButton = findViewById(R.id.btn_delete);
        undoButton = findViewById(R.id.btn_undo);
        cardFlyOutDistance = getResources().getDisplayMetrics().widthPixels;

        keepButton.setOnClickListener(new ActivityClickListener(this, 0));
        deleteButton.setOnClickListener(v -> onDeleteClicked());
        undoButton.setOnClickListener(v -> onUndoClicked());
        cardView.setOnTouchListener(this::onCardTouch);

        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackClick();
            }
        });

        long albumId = getIntent().getLongExtra("album_id", 0L);
        getPresenter().getAlbum(albumId);
    }

    @Override
    public void showAlbum(PhotoAlbum album) {
        // The album list may have been reloaded without this album (its photos are gone).
        if (album == null || album.photos.isEmpty()) {
            finish();
            return;
        }
        titleView.setText(album.formatDate);
        if (getPresenter().isAlbumOperated()) {
            completeOperation();
            return;
        }
        refreshCards();
    }

    @Override
    public void onPhotoOperated(AlbumPhoto photo) {
        if (isFinishing()) {
            return;
        }
        if (getPresenter().isAlbumOperated()) {
            completeOperation();
        }
    }

    /** Shows the current photo on the front card and the next one behind it. */
    public void refreshCards() {
        SwipeCleanOperationContract presenter = getPresenter();
        int operated = presenter.getOperatedPhotoCount();
        int total = presenter.getTotalPhotoCount();
        progressView.setText(String.format(Locale.getDefault(), "%d/%d", Math.min(operated + 1, total), total));
        undoButton.setEnabled(operated > 0);
        undoButton.setAlpha(operated > 0 ? 1.0f : 0.4f);
        if (operated >= total) {
            return;
        }
        resetCard();
        bindPhoto(frontPhotoView, presenter.getCurrentPhoto());
        AlbumPhoto next = presenter.getNextPhoto();
        if (next == null) {
            backCardImageView.setVisibility(View.INVISIBLE);
        } else {
            backCardImageView.setVisibility(View.VISIBLE);
            bindPhoto(backCardImageView, next);
        }
    }

    public void bindPhoto(ImageView imageView, AlbumPhoto photo) {
        imageView.setTag(photo.path);
        Glide.with(this).load(photo.path).into(imageView);
    }

    /** Puts the front card back in place, upright and without marks. */
    private void resetCard() {
        cardView.setTranslationX(0f);
        cardView.setTranslationY(0f);
        cardView.setRotation(0f);
        cardView.setAlpha(1f);
        keepIconView.setAlpha(0f);
        deleteIconView.setAlpha(0f);
        backCardImageView.setScaleX(0.9f);
        backCardImageView.setScaleY(0.9f);
    }

    /** The delete button: the card flies out to the left, then the photo is marked. */
    private void onDeleteClicked() {
        if (animating || getPresenter().isAlbumOperated()) {
            return;
        }
        deleteIconView.setAlpha(1.0f);
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(deleteButton, View.SCALE_X, 1.0f, 1.1f, 1.0f));
        animators.add(ObjectAnimator.ofFloat(deleteButton, View.SCALE_Y, 1.0f, 1.1f, 1.0f));
        animators.add(ObjectAnimator.ofFloat(cardView, View.TRANSLATION_X, -cardFlyOutDistance));
        animators.add(ObjectAnimator.ofFloat(cardView, View.TRANSLATION_Y, 200.0f));
        animators.add(ObjectAnimator.ofFloat(cardView, View.ALPHA, 0.0f));
        animators.add(ObjectAnimator.ofFloat(cardView, View.ROTATION, -20.0f));
        animators.add(ObjectAnimator.ofFloat(backCardImageView, View.SCALE_X, 0.9f, 1.0f));
        animators.add(ObjectAnimator.ofFloat(backCardImageView, View.SCALE_Y, 0.9f, 1.0f));
        set.playTogether(animators);
        set.setDuration(300);
        set.addListener(new DeleteAnimatorListener(this));
        set.start();
    }

    /** Undo: the last decided photo comes back onto the front card and its decision is cleared. */
    private void onUndoClicked() {
        SwipeCleanOperationContract presenter = getPresenter();
        if (animating || presenter.getOperatedPhotoCount() == 0) {
            return;
        }
        AlbumPhoto last = presenter.getLastPhoto();
        backCardImageView.setVisibility(View.VISIBLE);
        bindPhoto(backCardImageView, presenter.isAlbumOperated() ? last : presenter.getCurrentPhoto());
        bindPhoto(frontPhotoView, last);
        int side = last.swipedRight ? 1 : -1;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(cardView, View.TRANSLATION_X, cardFlyOutDistance * side, 0.0f),
                ObjectAnimator.ofFloat(cardView, View.TRANSLATION_Y, 200.0f, 0.0f),
                ObjectAnimator.ofFloat(cardView, View.ALPHA, 0.0f, 1.0f),
                ObjectAnimator.ofFloat(cardView, View.ROTATION, side * 20.0f, 0.0f),
                ObjectAnimator.ofFloat(backCardImageView, View.SCALE_X, 1.0f, 0.9f),
                ObjectAnimator.ofFloat(backCardImageView, View.SCALE_Y, 1.0f, 0.9f));
        set.setDuration(300L);
        set.addListener(new CancelAnimatorListener(this));
        set.start();
    }

    /** Drags the front card with the finger; let go far enough to one side, it is decided. */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onCardTouch(View view, MotionEvent event) {
        if (animating || getPresenter().isAlbumOperated()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downX;
                cardView.setTranslationX(dx);
                cardView.setRotation(dx / cardView.getWidth() * 20.0f);
                float fraction = Math.min(1.0f, Math.abs(dx) / (cardView.getWidth() / 3.0f));
                keepIconView.setAlpha(dx > 0 ? fraction : 0f);
                deleteIconView.setAlpha(dx < 0 ? fraction : 0f);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float dx = event.getRawX() - downX;
                if (Math.abs(dx) > cardView.getWidth() / 3.0f) {
                    flyOut(dx > 0);
                } else {
                    resetCard();
                }
                return true;
            }
            default:
                return false;
        }
    }

    /** Finishes a swipe: the card leaves on its side and the back card grows into place. */
    private void flyOut(boolean keep) {
        int side = keep ? 1 : -1;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(cardView, View.TRANSLATION_X, cardFlyOutDistance * side),
                ObjectAnimator.ofFloat(cardView, View.ALPHA, 0.0f),
                ObjectAnimator.ofFloat(cardView, View.ROTATION, side * 20.0f),
                ObjectAnimator.ofFloat(backCardImageView, View.SCALE_X, 0.9f, 1.0f),
                ObjectAnimator.ofFloat(backCardImageView, View.SCALE_Y, 0.9f, 1.0f));
        set.setDuration(200L);
        set.addListener(new FenbeVexOperationAnimatorListener(this, keep));
        set.start();
    }

    /** A swipe ended: the same as the button of its side. */
    public static void handleSwipeAction(FenbeVexOperationActivity activity, SwipeAction action) {
        onOperationFinished(activity, action == SwipeAction.Keep ? Operation.Keep : Operation.Delete);
    }

    /** A card animation ended: its decision goes to the presenter and the next photo is shown. */
    public static void onOperationFinished(FenbeVexOperationActivity activity, Operation operation) {
        SwipeCleanOperationContract presenter = activity.getPresenter();
        switch (operation) {
            case Keep: {
                if (presenter.isAlbumOperated()) {
                    return;
                }
                AlbumPhoto photo = presenter.getCurrentPhoto();
                photo.swipedRight = true;
                presenter.keepPhoto(photo);
                break;
            }
            case Delete: {
                if (presenter.isAlbumOperated()) {
                    return;
                }
                AlbumPhoto photo = presenter.getCurrentPhoto();
                photo.swipedRight = false;
                presenter.deletePhoto(photo);
                break;
            }
            default: {
                if (presenter.getOperatedPhotoCount() == 0) {
                    return;
                }
                presenter.cancelPhoto(presenter.getLastPhoto());
                break;
            }
        }
        // The decision is set on the photo at once; the next card can be shown before it is
        // stored. Once every photo is decided, onPhotoOperated moves on.
        activity.refreshCards();
    }

    /**
     * Every photo of the album is decided: photos marked for deletion are confirmed in the album's
     * recycle bin; an album with none goes to the completed screen.
     */
    public void completeOperation() {
        if (isFinishing()) {
            return;
        }
        SwipeCleanOperationContract presenter = getPresenter();
        if (presenter.getDeletedPhotoCount() > 0) {
            Intent intent = new Intent(this, FenbeVexRecycleBinActivity.class);
            intent.putExtra("album_id", presenter.getAlbumId());
            startActivity(intent);
        } else {
            FenbeVexCompletedActivity.start(this, presenter.getAlbumFormatDate());
        }
        finish();
    }

    /** Back leaves the album; the decisions made so far are kept and shown on the album list. */
    public void handleBackClick() {
        finish();
    }
}
