/*
 * Gathers several small callbacks in one class, and kind records which constructor built it: 6 for
 * the no-argument one, and 2 or 5 for the two builder constructors, whose arguments are ignored.
 * Static helpers turn 1-based integer codes into action keys, parameter keys and action display
 * names, and write log lines. As a parsing function, it turns a serialized RSA SSA PKCS1 key
 * template into parameters. As a bundle creator, it rebuilds a boolean value from a Bundle.
 */
package ad.layout;

import android.os.Bundle;

import builders.BuildScope;
import conditions.ApplyIfScope;
import conversion.RsaSsaPkcs1Converters;
import analyticsutil.ListenerList;
import crypto.Parameters;
import media.BooleanBundleValue;
import media.BundleValue;
import playback.ListenerSet;
import playback.LogUtil;
import proto.KeyTemplate;
import proto.RsaSsaPkcs1KeyFormat;
import scopes.ScopeContext;
import serialization.BigIntegerEncoding;
import serialization.ParametersParser;
import serialization.ProtoParametersSerialization;
import signature.RsaSsaPkcs1Parameters;

import java.security.GeneralSecurityException;

public final class AdTrackingEvents implements BundleValue.Creator, ListenerList.Event, ListenerSet.Event, ParametersParser.ParsingFunction {
    public final int kind;

    public AdTrackingEvents() {
        this.kind = 6;
    }

    public AdTrackingEvents(BuildScope.Builder builder, ScopeContext context) {
        this.kind = 2;
    }

    public AdTrackingEvents(ApplyIfScope.Builder builder, int flags) {
        this.kind = 5;
    }

    /**
     * Maps codes 1 to 22 to snake-case action keys; for example, 13 gives "start". Any other code,
     * including 0, throws a NullPointerException because the default branch throws null.
     */
    public static String actionKey(int i) {
        switch (i) {
            case 1:
                return "track";
            case 2:
                return "open";
            case 3:
                return "notify_open";
            case 4:
                return "skip";
            case 5:
                return "close";
            case 6:
                return "mute";
            case 7:
                return "unmute";
            case 8:
                return "repeat";
            case 9:
                return "show";
            case 10:
                return "hide";
            case 11:
                return "progress";
            case 12:
                return "schedule";
            case 13:
                return "start";
            case 14:
                return "lock_visibility";
            case 15:
                return "unlock_visibility";
            case 16:
                return "simulate_click";
            case 17:
                return "open_privacy_sheet";
            case 18:
                return "toggle_state_groups";
            case 19:
                return "expand";
            case 20:
                return "collapse";
            case 21:
                return "request_permission";
            case 22:
                return "report_click";
            default:
                throw null;
        }
    }

    /**
     * Maps codes 1 to 17 to snake-case parameter keys; for example, 6 gives "ud". Codes outside
     * that range throw NullPointerException through throw null.
     */
    public static String parameterKey(int i) {
        switch (i) {
            case 1:
                return "anon_id";
            case 2:
                return "fb_login_id";
            case 3:
                return "madid";
            case 4:
                return "page_id";
            case 5:
                return "page_scoped_user_id";
            case 6:
                return "ud";
            case 7:
                return "advertiser_tracking_enabled";
            case 8:
                return "application_tracking_enabled";
            case 9:
                return "consider_views";
            case 10:
                return "device_token";
            case 11:
                return "extInfo";
            case 12:
                return "include_dwell_data";
            case 13:
                return "include_video_data";
            case 14:
                return "install_referrer";
            case 15:
                return "installer_package";
            case 16:
                return "receipt_data";
            case 17:
                return "url_schemes";
            default:
                throw null;
        }
    }

    /**
     * Uses the same codes as actionKey but returns camel-case names; for example, 7 gives
     * "UnMute". Unlike actionKey, an unknown code returns the text "null" instead of throwing.
     */
    public static String actionName(int i) {
        switch (i) {
            case 1:
                return "Track";
            case 2:
                return "Open";
            case 3:
                return "NotifyOpen";
            case 4:
                return "Skip";
            case 5:
                return "Close";
            case 6:
                return "Mute";
            case 7:
                return "UnMute";
            case 8:
                return "Repeat";
            case 9:
                return "Show";
            case 10:
                return "Hide";
            case 11:
                return "Progress";
            case 12:
                return "Schedule";
            case 13:
                return "Start";
            case 14:
                return "LockVisibility";
            case 15:
                return "UnlockVisibility";
            case 16:
                return "SimulateClick";
            case 17:
                return "OpenPrivacySheet";
            case 18:
                return "ToggleStateGroups";
            case 19:
                return "Expand";
            case 20:
                return "Collapse";
            case 21:
                return "RequestPermission";
            case 22:
                return "ReportClick";
            default:
                return "null";
        }
    }

    /**
     * Joins prefix and suffix with no separator and passes the result to LogUtil under tag; for
     * "a" and "b" the message is "ab".
     */
    public static void log(String prefix, String suffix, String tag) {
        LogUtil.log(tag, prefix + suffix);
    }

    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        KeyTemplate keyTemplate = serialization.keyTemplate;
        // Only the RSA SSA PKCS1 private key type URL is accepted; any other URL throws
        // IllegalArgumentException rather than GeneralSecurityException.
        if (keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey")) {
            RsaSsaPkcs1KeyFormat format;
            try {
                // A malformed template value raises the protobuf parse exception, which is
                // rewrapped below as GeneralSecurityException with the cause kept.
                format = RsaSsaPkcs1KeyFormat.parseFrom(keyTemplate.getValue(), com.google.crypto.tink.shaded.protobuf.p_2.a());
            } catch (com.google.crypto.tink.shaded.protobuf.a0_2 parseError) {
                throw new GeneralSecurityException("Parsing RsaSsaPkcs1Parameters failed: ", parseError);
            }
            RsaSsaPkcs1Parameters.Builder builder = RsaSsaPkcs1Parameters.builder();
            // The hash type is converted from its proto enum, the exponent from its byte form to a
            // BigInteger, and the modulus size is copied; build then creates the parameters.
            builder.hashType = RsaSsaPkcs1Converters.HASH_TYPE.fromProto(format.getParams().getHashType());
            builder.publicExponent = BigIntegerEncoding.fromBytes(format.getPublicExponent().toByteArray());
            builder.modulusSizeBits = format.getModulusSizeInBits();
            // The variant comes from the template's output prefix type, not from the key format.
            builder.variant = RsaSsaPkcs1Converters.VARIANT.fromProto(keyTemplate.getOutputPrefixType());
            return builder.build();
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to RsaSsaPkcs1ProtoSerialization.parseParameters: " + keyTemplate.getTypeUrl());
        }
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        boolean isExpectedType = true;
        // Integer.toString(n, 36) gives "0", "1" and "2" for n = 0, 1 and 2, so these short
        // strings are the keys. The flag stays true only when key "0" holds 3; a missing key reads
        // as -1.
        if (bundle.getInt(Integer.toString(0, 36), -1) != 3) {
            isExpectedType = false;
        }
        // The flag is handed to a helper before the values below are read.
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0_2.q(isExpectedType);
        // When key "1" is true, the value is built from key "2", which defaults to false.
        // Otherwise the no-argument BooleanBundleValue is returned, so an unset value and a stored
        // false give different objects.
        if (bundle.getBoolean(Integer.toString(1, 36), false)) {
            return new BooleanBundleValue(bundle.getBoolean(Integer.toString(2, 36), false));
        }
        return new BooleanBundleValue();
    }

    @Override
    public void invoke(Object receiver) {
        // The lambdas merged here (kind 2 and kind 5) have empty bodies.
    }
}
