/*
 * One class serves four unrelated callback interfaces. It parses a serialized ECDSA key template
 * into EcdsaSettings parameters, rebuilds a FlagValue from a Bundle, hands activity results to
 * FullScreenWebViewDisplay, and casts event receivers. Two static helpers add an int32 size to a
 * running total and log a verbose message. None of the methods share state.
 */
package com.ralrero.protobuf;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import activityresult.ResultCallback;
import bundles.BundleValue;
import bundles.FlagValue;
import conversion.EcdsaEnums;
import eventlisteners.EventReceiver;
import events.Listeners;
import keyparams.KeyParameters;
import protos.EcdsaKeyFormatProto;
import protos.KeyTemplateProto;
import serialization.ParametersParsers;
import serialization.SerializedParameters;
import signature.EcdsaSettings;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.ironsource.mediationsdk.logger.IronLog;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Checks;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.security.GeneralSecurityException;

public final class CompositeAdapter
    implements ResultCallback,
               BundleValue.Creator,
               Listeners.Action,
               ParametersParsers.Parser {

    /**
     * Returns the running total plus whatever ProtoUtil.computeInt32Size reports for value.
     */
    public static int addSerializedSize(int size, Integer value) {
        return ProtoUtil.computeInt32Size(value) + size;
    }

    /**
     * Tag and message are joined with no separator, so tag "A:" and message "b" log as "A:b".
     */
    public static void logVerbose(String tag, String message, IronLog logger) {
        logger.verbose(new StringBuilder(tag).append(message).toString());
    }

    @Override
    public KeyParameters parseParameters(SerializedParameters serialized) throws GeneralSecurityException {
        KeyTemplateProto template = serialized.template;
        // Only the ECDSA private-key type URL is accepted; any other URL throws
        // IllegalArgumentException, not GeneralSecurityException.
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to EcdsaProtoSerialization.parseParameters: " + template.getTypeUrl());
        }
        EcdsaKeyFormatProto format;
        try {
            // The template's value bytes hold an EcdsaKeyFormatProto; malformed bytes surface as
            // GeneralSecurityException with the parse error kept as its cause.
            format = EcdsaKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing EcdsaParameters failed: ", e);
        }
        // Curve, hash and encoding come from the format's params, while the variant comes from the
        // template's output prefix type; EcdsaEnums does each conversion.
        EcdsaSettings.Builder builder = EcdsaSettings.builder();
        builder.curveType = EcdsaEnums.toCurveType(format.getParams().getCurve());
        builder.hashType = EcdsaEnums.toHashType(format.getParams().getHashType());
        builder.signatureEncoding = EcdsaEnums.toSignatureEncoding(format.getParams().getEncoding());
        builder.variant = EcdsaEnums.toVariant(template.getOutputPrefixType());
        return builder.build();
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        // Integer.toString(n, 36) yields the keys "0", "1" and "2"; key "0" must hold 0, so a
        // bundle that lacks it (default -1) fails the check.
        Checks.check(bundle.getInt(Integer.toString(0, 36), -1) == 0);
        // If key "1" is absent or false, the flag is treated as unset and the no-argument
        // FlagValue is returned; otherwise key "2" supplies the value, defaulting to false.
        if (!bundle.getBoolean(Integer.toString(1, 36), false)) {
            return new FlagValue();
        }
        return new FlagValue(bundle.getBoolean(Integer.toString(2, 36), false));
    }

    /**
     * Casts to EventReceiver and calls getClass, so null or another type throws; nothing else
     * happens.
     */
    @Override
    public void invoke(Object obj) {
        ((EventReceiver) obj).getClass();
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast requires an ActivityResult and throws ClassCastException for anything else.
        FullScreenWebViewDisplay.handleActivityResult((ActivityResult) result);
    }
}
