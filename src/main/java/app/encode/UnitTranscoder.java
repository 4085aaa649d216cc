/*
 * Identity transcoder for resources whose source and target types are the same: it hands back the
 * given resource unchanged, and one shared instance is kept.
 */
package app.encode;

import app.engine.ConfigArray;

import app.load.Options;

public final class UnitTranscoder<Z> implements ResourceTranscoder<Z,Z> {

  public static final UnitTranscoder<?> IDENTITY = new UnitTranscoder<>();

  @Override
  public ConfigArray<Z> transcode(ConfigArray<Z> toTranscode, Options options) {
    return toTranscode;
  }
}
