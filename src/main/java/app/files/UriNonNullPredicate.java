/*
 * Casts its argument to Uri and accepts it only when it is not null.
 */
package app.files;

import android.net.Uri;

import java.util.Objects;
import java.util.function.Predicate;

public final class UriNonNullPredicate implements Predicate
{
    @Override
    public final boolean test(final Object o) {
        return Objects.nonNull((Uri)o);
    }
}
