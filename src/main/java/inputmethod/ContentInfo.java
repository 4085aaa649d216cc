/*
 * Wraps content from an input method behind ContentInfoImpl, which exposes the content URI, its
 * description, an optional link URI, a permission request and the platform object. From API 25 the
 * platform InputContentInfo backs it. Below that, a plain holder keeps the three values, requests
 * no permission and has no platform object. ContentCommitHandler reads everything through impl.
 */
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class ContentInfo {

    /**
     * Chosen once at construction and never replaced.
     */
    public final ContentInfoImpl impl;

    /**
     * Used below API 25; keeps the values exactly as given.
     */
    public static final class LegacyContentInfo implements ContentInfoImpl {

        public final Uri contentUri;

        public final ClipDescription description;

        public final Uri linkUri;

        public LegacyContentInfo(@NonNull Uri contentUri, @NonNull ClipDescription description,
                                 @Nullable Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @NonNull
        public Uri getContentUri() {
            return contentUri;
        }

        @NonNull
        public ClipDescription getDescription() {
            return description;
        }

        @Nullable
        public Uri getLinkUri() {
            return linkUri;
        }

        public void requestPermission() {
            // No-op
        }

        /**
         * Returns null because there is no platform object below API 25.
         */
        @Nullable
        public Object getInfo() {
            return null;
        }
    }

    /**
     * Every call goes straight to the wrapped platform object.
     */
    @RequiresApi(25)
    public static final class PlatformContentInfo implements ContentInfoImpl {

        public final InputContentInfo info;


        /**
         * Casts its argument, so anything other than an InputContentInfo throws
         * ClassCastException. ContentInputConnection passes the object it received from the input
         * method.
         */
        public PlatformContentInfo(@NonNull Object inputContentInfo) {
            this.info = (InputContentInfo) inputContentInfo;
        }

        public PlatformContentInfo(@NonNull Uri contentUri, @NonNull ClipDescription description,
                                   @Nullable Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }

        /**
         * @inheritDoc
         */
        @Override
        @NonNull
        public Uri getContentUri() {
            return info.getContentUri();
        }

        /**
         * @inheritDoc
         */
        @Override
        @NonNull
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        /**
         * @inheritDoc
         */
        @Override
        @Nullable
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        /**
         * @inheritDoc
         */
        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        /**
         * @inheritDoc
         */
        @Override
        public Object getInfo() {
            return info;
        }
    }

    /**
     * Common view of both forms, so callers need not check the API level.
     */
    public interface ContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        void requestPermission();

        Object getInfo();
    }


    public ContentInfo(@NonNull Uri contentUri, @NonNull ClipDescription description,
                       @Nullable Uri linkUri) {
        // The API level picks the implementation; both keep the same three values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            impl = new PlatformContentInfo(contentUri, description, linkUri);
        } else {
            impl = new LegacyContentInfo(contentUri, description, linkUri);
        }
    }

    /**
     * Skips the API check, so the caller must already be on API 25 or later;
     * ContentInputConnection checks this before calling.
     */
    public ContentInfo(@NonNull PlatformContentInfo impl) {
        this.impl = impl;
    }
}
