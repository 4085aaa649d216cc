/*
 * Deferred computation whose behavior is chosen by kind, with target cast to the type each branch
 * expects. Kind 0 builds the list of descriptors for a class descriptor's type parameters. Kinds 1
 * and 2 return the result of static helpers applied to target. Any other kind resolves a data
 * store file from a Context and prepares it.
 */
package app.serialization;

import android.content.Context;

import app.datastore.DataStoreFiles;
import app.files.FileUtils;
import kotlin.jvm.functions.Function0;

import com.inmobi.media.gj_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.io.File;
import java.util.ArrayList;

import kotlinx.serialization.KSerializer;

public final class DescriptorListThunk implements Function0 {
   public final int kind;
   public final Object target;

   public DescriptorListThunk(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            GeneratedSerializer serializer = ((ClassDescriptor)this.target).serializer;
            KSerializer[] serializers;
            ArrayList list;
            // A missing serializer or a null type-parameter array gives null, which is passed to
            // DescriptorUtils.orEmpty in place of a list. For a serializer with two type
            // parameters, the list holds their two descriptors in order.
            if (serializer != null && (serializers = serializer.typeParametersSerializers()) != null) {
               list = new ArrayList<>(serializers.length);
               for (KSerializer typeSerializer : serializers) {
                  list.add(typeSerializer.getDescriptor());
               }
            } else {
               list = null;
            }

            return DescriptorUtils.orEmpty(list);
         }
         case 1:
            return ServiceProvider.x((ServicesRegistry)this.target);
         case 2:
            return gj_2.h((gj_2)this.target);
         default: {
            // Every kind other than 0, 1 and 2 lands here, so target must then be a Context. The
            // file sits at a fixed relative path and is passed to FileUtils.ensureDirectory before
            // it is returned.
            File file = DataStoreFiles.dataStoreFile((Context)this.target, "firebaseSessions/sessionDataStore.data");
            FileUtils.ensureDirectory(file);
            return file;
         }
      }
   }
}
