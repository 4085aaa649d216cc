/*
 * Deferred computation selected by kind. Kind 0 returns an enum's class descriptor, reusing one
 * stored on the EnumInfo or else building one with an element for each constant. Any other kind
 * passes owner and name to a static helper.
 */
package app.serialization;

import kotlin.jvm.functions.Function0;

import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;

public final class EnumDescriptorThunk implements Function0 {
   public final int kind;
   public final Object owner;
   public final String name;

   public EnumDescriptorThunk(final int kind, final Object owner, final String name) {
      this.kind = kind;
      this.owner = owner;
      this.name = name;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            EnumInfo info = (EnumInfo)this.owner;
            ClassDescriptor descriptor = info.descriptor;
            // When no descriptor is stored, a fresh one is built on each call; it is not written
            // back to info, so repeated invocations create new instances.
            if (descriptor == null) {
               Enum[] values = info.values;
               int length = values.length;
               String name = this.name;
               descriptor = new PluginClassDescriptor(name, length);
               for (Enum value : values) {
                  // Elements follow the order of values and each is added with false. For
                  // constants RED and GREEN, the descriptor gets elements "RED" then "GREEN".
                  descriptor.addElement(value.name(), false);
               }
            }

            return descriptor;
         }
         default:
            return LegacyShowUseCase.d((Listeners)this.owner, this.name);
      }
   }
}
