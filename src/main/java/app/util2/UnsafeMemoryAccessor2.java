/*
 * Extends hh3 with float, double and boolean reads and writes built on its int and long accessors.
 * Floats and doubles are stored as their IEEE bit patterns. Each boolean is a single byte inside
 * the aligned 4-byte word that contains it, so every boolean access reads, or reads and rewrites,
 * that whole word.
 */
package app.util2;

import ads_mobile_sdk.hh3;
import ads_mobile_sdk.ih3;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends hh3 {
   public UnsafeMemoryAccessor2(Unsafe unsafe) {
      super(unsafe);
   }

   @Override
   public final void a(Object target, long offset, double value) {
      hh3 accessor = this;
      // The double is stored as its raw 64-bit pattern, so NaN payloads and negative zero keep
      // their exact bits.
      long encoded = Double.doubleToLongBits(value);
      accessor.a(target, offset, encoded);
   }

   @Override
   public final float c(Object target, long offset) {
      int bits = this.d(target, offset);
      return Float.intBitsToFloat(bits);
   }

   @Override
   public final boolean a(Object target, long offset) {
      hh3 accessor = ih3.c;
      // The byte's place in the word depends on ih3.e. With offset 6, the word starts at 4, and
      // the shift is (~6 & 3) * 8 = 8 on one branch and (6 & 3) * 8 = 16 on the other.
      if (ih3.e) {
         int word = accessor.d(target, -4L & offset);
         byte b = (byte)(word >>> (int)((~offset & 3L) << 3));
         return b != 0;
      } else {
         int word = accessor.d(target, -4L & offset);
         byte b = (byte)(word >>> (int)((offset & 3L) << 3));
         return b != 0;
      }
   }

   @Override
   public final void a(Object target, long offset, boolean value) {
      hh3 accessor = ih3.c;
      if (ih3.e) {
         int word = accessor.d(target, -4L & offset);
         int shift = (~((int)offset) & 3) << 3;
         int bit = (value ? 1 : 0) & 255;
         int shifted = bit << shift;
         // ~mask clears only the target byte, so true writes 1 and false writes 0 there, and the
         // other three bytes of the word are written back unchanged.
         int mask = 255 << shift;
         accessor.a(shifted | ~mask & word, -4L & offset, target);
      } else {
         int word = accessor.d(target, -4L & offset);
         int shift = ((int)offset & 3) << 3;
         int bit = (value ? 1 : 0) & 255;
         int shifted = bit << shift;
         int mask = 255 << shift;
         accessor.a(shifted | ~mask & word, -4L & offset, target);
      }
   }

   @Override
   public final double b(Object target, long offset) {
      long bits = this.e(target, offset);
      return Double.longBitsToDouble(bits);
   }

   @Override
   public final void a(Object target, long offset, float value) {
      // The float goes to the int writer as its raw 32-bit pattern.
      int bits = Float.floatToIntBits(value);
      this.a(bits, offset, target);
   }
}
