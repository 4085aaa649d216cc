package com.welvelix.common.ui.view.dialpad;

import android.content.Context;
import android.util.AttributeSet;

import lockwidget.DialTheme;
import ora.lib.applock.ui.view.DialView;

/**
 * The dial pad of the full-screen locking screen: the same 4 x 3 key grid as {@link DialView},
 * with keys described by {@link KeyInfo}.
 */
public class DialPadView extends DialView {

    /** One key: its code, an optional icon and whether it is an action key (no digit). */
    public static class KeyInfo {
        public int code;
        public int iconResId;
        public boolean actionKey;

        DialView.DialKey toDialKey() {
            DialView.DialKey key = new DialView.DialKey();
            key.code = code;
            key.iconResId = iconResId;
            return key;
        }
    }

    /** Told of each key press with the key's code. */
    public interface OnDialPadListener extends DialView.OnDialPadListener {
        @Override
        default void onDialKey(int code) {
        }
    }

    public DialPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupKeys(DialTheme theme, KeyInfo leftButton, KeyInfo rightButton, boolean randomPosition) {
        super.setupKeys(theme, leftButton.toDialKey(), rightButton.toDialKey(), randomPosition);
    }

    public void setOnDialPadListener(OnDialPadListener listener) {
        super.setOnDialPadListener(listener);
    }
}
