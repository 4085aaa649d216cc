package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The fields of a protocol message that its type does not know, kept as (tag, value) pairs; e tells whether it may still change. */
public final class ug3 {
    public boolean e = true;
    private final List<Integer> tags = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public static ug3 b() {
        return new ug3();
    }

    /** Keeps one field: tag is field number << 3 | wire type. */
    public void a(int tag, Object value) {
        if (!e) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }

    public int size() {
        return tags.size();
    }

    public List<Integer> getTags() {
        return Collections.unmodifiableList(tags);
    }

    public List<Object> getValues() {
        return Collections.unmodifiableList(values);
    }
}
