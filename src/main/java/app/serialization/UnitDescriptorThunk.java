/*
 * Deferred computation selected by kind. Kind 0 creates the descriptor for kotlin.Unit as an
 * object kind with no child descriptors. Other kinds call static helpers on target.
 */
package app.serialization;

import app.descriptors.SerialDescriptors;
import app.descriptors.Structure;
import kotlin.jvm.functions.Function0;

import com.inmobi.media.gj_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UnitDescriptorThunk implements Function0 {
   public final int kind;
   public final Object target;

   public UnitDescriptorThunk(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // For this kind, target must be a UnitSerializer; it is wrapped in the
            // UnitDescriptorBuilder passed to createWith, and a target of any other type fails
            // with ClassCastException.
            return SerialDescriptors.createWith(
               "kotlin.Unit",
               Structure.OBJECT.INSTANCE,
               new SerialDescriptor[0],
               new UnitDescriptorBuilder((UnitSerializer)this.target)
            );
         case 1:
            return ServiceProvider.E2((ServicesRegistry)this.target);
         default:
            return gj_2.s((gj_2)this.target);
      }
   }
}
