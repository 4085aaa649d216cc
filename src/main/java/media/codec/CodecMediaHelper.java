/*
 * Gathers four unrelated callbacks behind one class. getScore ranks decoders by name, serialize
 * turns AES-CMAC parameters into a key template, parse reads a build-id record from JSON, and
 * invoke does nothing. currentTimeMillis is a separate static helper. Each interface method casts
 * its Object argument to the type it expects.
 */
package media.codec;

import android.util.JsonReader;

import app.keys.AesCmacKeyFormat;
import app.keys.AesCmacParams;
import app.keys.KeyTemplate;
import app.util2.TextBuilderUtil;

import conversion.OutputPrefixConverter;
import crypto.Parameters;
import events.Listeners;
import mac.AesCmacParameters;
import platform.AdConstants;
import report.BuildIdInfo;
import reportjson.ReportJsonTransform;
import serialization.ParametersSerializer;
import serialization.TrackingManager;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Date;

public final class CodecMediaHelper implements Listeners.Callback, CodecUtil.ScoreProvider, ReportJsonTransform.ObjectParser, ParametersSerializer.SerializeFunction {

    /**
     * Wall-clock milliseconds since the epoch, read through a new Date rather than
     * System.currentTimeMillis.
     */
    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    // Software decoders rank first; the raw MTK audio decoder is avoided before API 26.
    @Override
    public int getScore(Object o) {
        String name = ((CodecInfo) o).name;
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            // A score of -1 places this decoder below every other decoder, including those scoring
            // 0.
            if (AdConstants.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    @Override
    public TrackingManager serialize(Parameters parameters) throws GeneralSecurityException {
        AesCmacParameters cmacParameters = (AesCmacParameters) parameters;
        KeyTemplate.Builder templateBuilder = KeyTemplate.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
        com.google.crypto.tink.shaded.protobuf.x_2.a_2 formatBuilder = AesCmacKeyFormat.newBuilder();
        com.google.crypto.tink.shaded.protobuf.x_2.a_2 paramsBuilder = AesCmacParams.newBuilder();
        int tagSize = cmacParameters.tagSizeBytes;
        paramsBuilder.f();
        AesCmacParams.setTagSize((AesCmacParams) paramsBuilder.b, tagSize);
        AesCmacParams params = (AesCmacParams) paramsBuilder.b();
        formatBuilder.f();
        AesCmacKeyFormat.setParams((AesCmacKeyFormat) formatBuilder.b, params);
        int keySize = cmacParameters.keySizeBytes;
        formatBuilder.f();
        AesCmacKeyFormat.setKeySize((AesCmacKeyFormat) formatBuilder.b, keySize);
        // The key format is built only after both its params and key size are set, so the value
        // carries both.
        templateBuilder.setValue(((AesCmacKeyFormat) formatBuilder.b()).g());
        templateBuilder.setOutputPrefixType(OutputPrefixConverter.toProtoPrefix(cmacParameters.variant));
        return TrackingManager.create(templateBuilder.b());
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        reader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "libraryName":
                    libraryName = reader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    // continue returns to the hasNext loop, so each name's value is consumed
                    // exactly once.
                    continue;
                case "arch":
                    arch = reader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    continue;
                case "buildId":
                    buildId = reader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // All three fields are required, and a repeated field keeps its last value.
        if (arch != null && libraryName != null && buildId != null) {
            return new BuildIdInfo(arch, libraryName, buildId);
        }
        // Missing names are appended in the fixed order arch, libraryName, buildId, each after a
        // space. For example, an object holding only arch yields " libraryName buildId" after the
        // prefix.
        StringBuilder builder = new StringBuilder();
        if (arch == null) {
            builder.append(" arch");
        }
        if (libraryName == null) {
            builder.append(" libraryName");
        }
        if (buildId == null) {
            builder.append(" buildId");
        }
        throw new IllegalStateException(TextBuilderUtil.prefixed(builder, "Missing required properties:"));
    }

    @Override
    public void invoke(Object o) {
        // The listener needs no notification for this event.
    }
}
