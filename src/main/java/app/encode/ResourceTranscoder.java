/*
 * Contract for converting a resource of one type into a resource of another type, given load
 * options.
 */
package app.encode;

import app.engine.ConfigArray;

import app.load.Options;

public interface ResourceTranscoder<Z, ANY> {

    ConfigArray<ANY> transcode(ConfigArray<Z> toTranscode, Options options);
}
