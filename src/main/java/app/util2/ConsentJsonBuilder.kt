/*
 * Builds two JSON arrays that describe consent-related keys. Each array is serialized and passed
 * with a config key and configFlag to the inherited resolve, and the result is cast to String.
 * buildConsentJson uses the companion's buildConsentEntry to describe eighteen stored keys with
 * their value types. buildFullConsentCheckMap describes two key-and-value checks. Neither method
 * keeps state between calls, and each builds a fresh array.
 */
package app.util2

import ads_mobile_sdk.BaseConsentParam
import ads_mobile_sdk.DataType
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The resolver is handed to BaseConsentParam, and the resolve and configFlag used below come from
 * that base.
 */
class ConsentJsonBuilder(paramResolver: ParameterResolver) : BaseConsentParam(paramResolver) {

    companion object {
        /**
         * Makes one entry whose bk and sk carry the same key. For gad_rdp with DataType.NUMBER it
         * yields {"bk":"gad_rdp","sk":"gad_rdp","type":<NUMBER's typeId>}.
         */
        fun buildConsentEntry(key: String, type: DataType): JsonObject {
            val entry = JsonObject()
            entry.addProperty("bk", key)
            entry.addProperty("sk", key)
            entry.addProperty("type", type.typeId)
            return entry
        }
    }

    fun buildConsentJson(): String {
        // Entries appear in the serialized string in the order they are added here. JsonArray does
        // not deduplicate, so a repeated key would appear twice.
        val consentParamKeys = JsonArray()
        consentParamKeys.add(buildConsentEntry("IABTCF_AddtlConsent", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("IABConsent_CMPPresent", DataType.BOOLEAN))
        consentParamKeys.add(buildConsentEntry("IABTCF_CmpSdkID", DataType.NUMBER))
        consentParamKeys.add(buildConsentEntry("IABConsent_ConsentString", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("IABTCF_gdprApplies", DataType.NUMBER))
        consentParamKeys.add(buildConsentEntry("IABGPP_HDR_GppString", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("IABGPP_GppSID", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("gad_has_consent_for_cookies", DataType.NUMBER))
        consentParamKeys.add(buildConsentEntry("IABConsent_ParsedPurposeConsents", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("personalized_ad_status", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("IABTCF_PolicyVersion", DataType.NUMBER))
        consentParamKeys.add(buildConsentEntry("IABUSPrivacy_String", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("IABTCF_PurposeConsents", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("gad_rdp", DataType.NUMBER))
        consentParamKeys.add(buildConsentEntry("IABConsent_SubjectToGDPR", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("IABTCF_TCString", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("IABConsent_ParsedVendorConsents", DataType.STRING))
        consentParamKeys.add(buildConsentEntry("UMP_eids", DataType.STRING))
        // If resolve returns anything other than a String, this cast throws ClassCastException.
        return resolve("gads:sp:json_string", consentParamKeys.toString(), configFlag) as String
    }

    fun buildFullConsentCheckMap(): String {
        val checksMap = JsonArray()

        // Each check pairs a consent_key with the string it is compared against. The match values
        // are stored as the strings "0" and "1", even though buildConsentJson types both keys as
        // NUMBER.
        val purposeConsentCheck = JsonObject()
        purposeConsentCheck.addProperty("consent_key", "gad_has_consent_for_cookies")
        purposeConsentCheck.addProperty("consent_value_match", "0")
        purposeConsentCheck.addProperty("consent_value_type", 1)
        checksMap.add(purposeConsentCheck)

        val applicabilityConsentCheck = JsonObject()
        applicabilityConsentCheck.addProperty("consent_key", "IABTCF_gdprApplies")
        applicabilityConsentCheck.addProperty("consent_value_match", "1")
        applicabilityConsentCheck.addProperty("consent_value_type", 1)
        checksMap.add(applicabilityConsentCheck)

        return resolve("gads:full_consent_check_map", checksMap.toString(), configFlag) as String
    }
}
