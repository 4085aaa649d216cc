package app.serialization;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementLabelFunction implements Function1 {
   public final Object descriptor;

   public ElementLabelFunction(final SerialDescriptor serialDescriptor) {
      this.descriptor = serialDescriptor;
   }

   @Override
   public final Object invoke(Object value) {
      // value must be an Integer; anything else throws ClassCastException.
      int index = (Integer) value;
      Object descriptor = this.descriptor;
      // The result has the form "<element name>: <element serial name>" for the element at index.
      return ((SerialDescriptor)descriptor).getElementName(index) + ": " + ((SerialDescriptor)descriptor).getElementDescriptor(index).getSerialName();
   }
}
