/*
 * Models a threat found in one installed app, identified by its package name alone. Equality, the
 * hash and the digest input all ignore app name and version, so two entries for the same package
 * compare equal.
 */
package ora.lib.antivirus.model;

import android.os.Parcel;

import g50.DigestUpdater;

import java.security.MessageDigest;
import java.util.Objects;

import charset.CharsetConstants;

public class AppVirusRiskThreatData extends VirusRiskThreatData implements DigestUpdater {

    public final String extraInfo;

    public AppVirusRiskThreatData(String packageName, String appName, String version) {
        super(0, packageName, appName, 2, version);
        this.extraInfo = version;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(this.packageName.getBytes(CharsetConstants.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.packageName, ((AppVirusRiskThreatData) obj).packageName);
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final int hashCode() {
        // The constant tag mixes into the hash, so it differs from a plain hash of the package
        // name. It still agrees with equals, which compares only packageName.
        return Objects.hash("app_virus_risk_threat_data", this.packageName);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // extraInfo is written after every field the parent writes, so code reading this parcel
        // must read it last.
        parcel.writeString(this.extraInfo);
    }
}
