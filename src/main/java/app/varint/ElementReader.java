/*
 * Holds element-reader state over a k5.o_2 input: a stack of id and size headers, a varint
 * decoder, the current callback and counters. readBigEndianLong folds size bytes big-endian into a
 * long, so bytes 0x01 0x02 give 258; size must fit the 8-byte buffer.
 */
package app.varint;

import java.io.IOException;
import java.util.ArrayDeque;

import k5.o_2;

public final class ElementReader {

  public static final class ElementHeader {
    public final int elementId;
    public final long elementSize;

    public ElementHeader(int elementId, long elementSize) {
      this.elementId = elementId;
      this.elementSize = elementSize;
    }
  }

  public final byte[] buffer = new byte[8];
  public final ArrayDeque<ElementHeader> stack = new ArrayDeque<>();
  public final VarintDecoder varintReader = new VarintDecoder();

  public ElementParser.Callback current;
  public long position;
  public int pending;
  public int remaining;

  public final long readBigEndianLong(o_2 input, int size) throws IOException {
    input.readFully(buffer, 0, size);
    long number = 0;
    for (int i = 0; i < size; i++) {
      number = (number << 8) | (buffer[i] & 0xFF);
    }
    return number;
  }
}
