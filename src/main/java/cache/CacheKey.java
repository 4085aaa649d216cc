package cache;

import com.bumptech.glide.load.Key;

/** An image cache key; {@link #CHARSET} is the charset keys write their text in. */
public interface CacheKey extends Key {
}
