/*
 * Helpers that put text around the cursor into an EditorInfo. setSurroundingText stores a copy of
 * the text and two positions in the extras under androidx keys. SurroundingTextApi hands text
 * straight to the platform on API 30 and later.
 */
package inputmethod;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoUtils {
    public static final String[] EMPTY_ARRAY = new String[0];

    @RequiresApi(30)
    public static final class SurroundingTextApi {

        @DoNotInline
        public static void applySurroundingText(@NonNull EditorInfo editorInfo,
                                                @Nullable CharSequence text) {
            // Passing 0 treats the given text as beginning at offset 0 of the editor's text.
            editorInfo.setInitialSurroundingSubText(text, 0 /* subTextStart */);
        }
    }

    /**
     * Set some text around the current cursor position and selection.
     */
    public static void setSurroundingText(@NonNull EditorInfo editorInfo,
                                          @Nullable CharSequence text, int cursorPosition, int anchorPosition) {
        // Creates the extras Bundle on first use, so the puts below never hit null.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // Copies the full text into a SpannableStringBuilder, so later changes to a mutable source
        // do not reach the stored value; null stays null.
        final CharSequence truncatedText =
                (text == null) ? null : new SpannableStringBuilder(text);
        editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                truncatedText);
        // The cursor is stored as the selection head and the anchor as the end, with no check that
        // either lies inside the text.
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                cursorPosition);
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                anchorPosition);
    }
}
