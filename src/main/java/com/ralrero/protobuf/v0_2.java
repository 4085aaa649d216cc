package com.ralrero.protobuf;

/** A repeated string field: the raw text of each element. */
public interface v0_2 {
    String getRaw(int index);
}
