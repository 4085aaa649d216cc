/*
 * Lists the IAB consent and privacy preference keys, for GDPR, TCF, US Privacy and GPP, as one
 * shared string array.
 */
package io.bidmachine;

public interface z1_2 {
    String[] a = {"IABConsent_SubjectToGDPR", "IABTCF_gdprApplies", "IABConsent_ConsentString", "IABTCF_TCString", "IABUSPrivacy_String", "IABGPP_HDR_GppString", "IABGPP_GppSID"};
}
