/*
 * Lazily builds one object-kind descriptor for each element, naming each one by prefixing the
 * element name with the owning serial name.
 */
package app.serialization;

import app.descriptors.SerialDescriptors;
import app.descriptors.Structure;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementDescriptorsThunk implements Function0 {
   public final int count;
   public final String serialName;
   public final PluginClassDescriptor elementsInfo;

   public ElementDescriptorsThunk(final int count, final String serialName, final PluginClassDescriptor elementsInfo) {
      this.count = count;
      this.serialName = serialName;
      this.elementsInfo = elementsInfo;
   }

   @Override
   public final Object invoke() {
      // count must not exceed elementNames.length, or the indexing fails. With serial name "A" and
      // elements "x" and "y", the results are named "A.x" and "A.y", each with no child
      // descriptors.
      int count = this.count;
      SerialDescriptor[] descriptors = new SerialDescriptor[count];

      for(int i = 0; i < count; ++i) {
         descriptors[i] = SerialDescriptors.create(this.serialName + "." + this.elementsInfo.elementNames[i], Structure.OBJECT.INSTANCE, new SerialDescriptor[0]);
      }

      return descriptors;
   }
}
