package com.ralrero.protobuf;

/**
 * Place of the full map schema, which the lite runtime of this app does not ship: it cannot be
 * created, so MapSchemas keeps its map schema null.
 */
final class AppParamsSource {
    private AppParamsSource() {
        throw new UnsupportedOperationException("full map schema not available");
    }
}
