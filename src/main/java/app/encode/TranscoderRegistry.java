/*
 * Holds transcoder entries, each pairing a source class, a target class and a transcoder, and
 * answers which target classes a given data class can be turned into.
 */
package app.encode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList entries;

    public TranscoderRegistry() {
        this.entries = new ArrayList();
    }

    /**
     * If cls already is the requested type, only the requested class is returned and the entries
     * are skipped. Otherwise, each entry whose source accepts cls and whose target is a subtype of
     * the requested class adds its target once, in list order. For example, asking for Drawable
     * from Bitmap with a Bitmap-to-BitmapDrawable entry yields [BitmapDrawable]. With no match the
     * list is empty.
     */
    public final synchronized ArrayList findTranscodeClasses(Class cls, Class toTranscodedClass) {
        var results = new ArrayList();
        if (toTranscodedClass.isAssignableFrom(cls)) {
            results.add(toTranscodedClass);
            return results;
        }
        Iterator<TranscoderEntry> iterator = this.entries.iterator();
        TranscoderEntry element;
        boolean match;
        while (iterator.hasNext()) {
            element = iterator.next();
            match = element.dataClass.isAssignableFrom(cls) && toTranscodedClass.isAssignableFrom(element.transcodedClass);
            if(match) {
                if(!results.contains(element.transcodedClass)) results.add(element.transcodedClass);
            }
        }
        return results;
    }

    public static final class TranscoderEntry<T,K> {
        public final Class<T> dataClass;
        public final Class<K> transcodedClass;
        public final ResourceTranscoder<T, K> transcoder;
        public TranscoderEntry(Class<T> dataClass, Class<K> transcodedClass, ResourceTranscoder<T, K> transcoder) {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }
    }
}
