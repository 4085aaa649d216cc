/*
 * Immutable pair of a capture frame rate and an SVC temporal layer count, with equality, hashing
 * and text form all based on both fields.
 */
package media.motionphoto;

import app.permission.PermissionIntentUtils;

import source.ConfigSource;

public final class SmtaMetadata implements ConfigSource.Entry {

    public final float captureFrameRate;

    public final int svcTemporalLayerCount;

    /**
     * Takes the layer count first and the rate second, the reverse of the field declaration order,
     * so arguments must be passed in that order.
     */
    public SmtaMetadata(int svcTemporalLayerCount, float captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SmtaMetadata.class != obj.getClass()) {
            return false;
        }
        SmtaMetadata smtaMetadata = (SmtaMetadata) obj;
        if (this.captureFrameRate == smtaMetadata.captureFrameRate && this.svcTemporalLayerCount == smtaMetadata.svcTemporalLayerCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds 527 to the rate's hash, multiplies by 31, then adds the count.
        return ((PermissionIntentUtils.hashFloat(this.captureFrameRate) + 527) * 31) + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }
}
