/*
 * Carries one package's scan result (malicious flag, package name, MD5, score, state, virus name,
 * label and summary) and moves it through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, so a field added to one must go in at the same
 * position in the other. Only summary is non-final; it stays null unless it is assigned or read
 * from a parcel.
 */
package ora.lib.common.avengine.model;

import android.os.Parcel;
import android.os.Parcelable;

import util.StringHelper;

public class ScanResult implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array of
     * the requested size.
     */
    public static final Parcelable.Creator<ScanResult> CREATOR = new Parcelable.Creator<ScanResult>() {
        @Override
        public final ScanResult createFromParcel(Parcel parcel) {
            return new ScanResult(parcel);
        }

        @Override
        public final ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };
    public final boolean isMalicious;
    public final String md5;
    public final String packageName;
    public final int score;
    public final int scanState;
    public final String virusName;
    public String summary;
    public final String label;

    /**
     * Always marks the result malicious and leaves the label null; score comes first here, so
     * create(80, p, m, v) becomes ScanResult(true, p, m, 80, v, null) with scanState 2.
     */
    public static ScanResult create(int score, String packageName, String md5, String virusName) {
        return new ScanResult(true, packageName, md5, score, virusName, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScanResult{mPackageName='");
        sb.append(this.packageName);
        sb.append("', mMd5='");
        sb.append(this.md5);
        sb.append("', mScore=");
        sb.append(this.score);
        sb.append(", mScanState=");
        sb.append(this.scanState);
        sb.append(", mVirusName='");
        sb.append(this.virusName);
        sb.append("', mSummary='");
        return StringHelper.concat(sb, this.summary, "'}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The boolean travels as an int; the reading constructor treats only 1 as true.
        parcel.writeInt(this.isMalicious ? 1 : 0);
        parcel.writeString(this.packageName);
        parcel.writeString(this.md5);
        parcel.writeInt(this.score);
        parcel.writeInt(this.scanState);
        parcel.writeString(this.virusName);
        parcel.writeString(this.label);
        parcel.writeString(this.summary);
    }

    public ScanResult(boolean isMalicious, String packageName, String md5, int score, String virusName, String label) {
        this.isMalicious = isMalicious;
        this.packageName = packageName;
        this.md5 = md5;
        this.score = score;
        this.virusName = virusName;
        this.label = label;
        // This constructor always sets scanState to 2; only the Parcel constructor can carry a
        // different value.
        this.scanState = 2;
    }

    public ScanResult(Parcel parcel) {
        boolean malicious;
        if (parcel.readInt() == 1) {
            malicious = true;
        } else {
            malicious = false;
        }
        this.isMalicious = malicious;
        this.packageName = parcel.readString();
        this.md5 = parcel.readString();
        this.score = parcel.readInt();
        this.scanState = parcel.readInt();
        this.virusName = parcel.readString();
        this.label = parcel.readString();
        this.summary = parcel.readString();
    }
}
