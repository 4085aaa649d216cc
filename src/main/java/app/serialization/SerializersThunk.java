/*
 * Deferred computation selected by kind. Kind 0 returns the child serializers of a class
 * descriptor's generated serializer. Kinds 1 and 2 run an action on target and return Unit, and
 * the remaining kinds call static helpers on target.
 */
package app.serialization;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.inmobi.media.gj_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlinx.serialization.KSerializer;

public final class SerializersThunk implements Function0 {
   public final int kind;
   public final Object target;

   public SerializersThunk(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            GeneratedSerializer serializer = ((ClassDescriptor)this.target).serializer;
            KSerializer[] serializers;
            // A missing serializer and a null child array both fall back to the shared empty
            // array, so kind 0 never returns null.
            if (serializer != null) {
               serializers = serializer.childSerializers();
               if (serializers != null) {
                  return serializers;
               }
            }

            serializers = EmptySerializers.EMPTY;
            return serializers;
         }
         case 1:
            ((com.moloco.sdk.internal.publisher.v1_2)this.target).c();
            return Unit.INSTANCE;
         // Kind 2 runs a wrapped Function0 and discards its result, which adapts it to a thunk
         // that returns Unit.
         case 2:
            ((Function0)this.target).invoke();
            return Unit.INSTANCE;
         case 3:
            return ServiceProvider.R2((ServicesRegistry)this.target);
         default:
            return gj_2.g((gj_2)this.target);
      }
   }
}
