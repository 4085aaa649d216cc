/*
 * Deferred computation selected by kind. Kind 0 builds a class descriptor from its lazily computed
 * element descriptors. Every other kind passes target to a static helper and returns the helper's
 * result.
 */
package app.serialization;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

import com.inmobi.media.gj_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorThunk implements Function0 {
   public final int kind;
   public final Object target;

   public DescriptorThunk(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ClassDescriptor descriptor = (ClassDescriptor)this.target;
            // getValue computes the lazy element descriptor array on first use and reuses it on
            // later calls.
            return ClassDescriptorFactory.create(descriptor, (SerialDescriptor[])((Lazy)descriptor.descriptorsLazy).getValue());
         default:
            return gj_2.i((gj_2)this.target);
      }
   }
}
