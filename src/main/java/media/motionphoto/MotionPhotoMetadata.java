/*
 * Immutable value holding where a motion photo's still image and its video sit, as start positions
 * and sizes, plus the photo's presentation timestamp in microseconds. Equality, hashing and the
 * text form all use the same five fields, so instances with equal values behave alike as map keys.
 */
package media.motionphoto;

import hashing.LongHashes;

import source.ConfigSource;

public final class MotionPhotoMetadata implements ConfigSource.Entry {

    public final long photoStartPosition;

    public final long photoSize;

    public final long photoPresentationTimestampUs;

    public final long videoStartPosition;

    public final long videoSize;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        // Every one of the five fields must match, and the exact-class check rejects any other
        // Entry type.
        if (this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 527 (17 times 31) and folds in each field's hash, multiplying by 31 between
        // them, so field order affects the result.
        return ((((((((527 + LongHashes.hashCode(this.photoStartPosition)) * 31) + LongHashes.hashCode(this.photoSize)) * 31) + LongHashes.hashCode(this.photoPresentationTimestampUs)) * 31) + LongHashes.hashCode(this.videoStartPosition)) * 31) + LongHashes.hashCode(this.videoSize);
    }

    @Override
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
