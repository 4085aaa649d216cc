package app.remoteconfig2;

import android.text.TextUtils;

/**
 * A remote-config key: an optional section ("app", "ads", "notify", ...) and a name. The full
 * parameter name is "section_name", or the name alone when there is no section.
 */
public final class ConfigKey {
    public final String section;
    public final String name;

    public ConfigKey(String name) {
        this(null, name);
    }

    public ConfigKey(String section, String name) {
        this.section = section;
        this.name = name;
    }

    public String getSection() {
        return section;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return TextUtils.isEmpty(section) ? name : section + "_" + name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfigKey && getFullName().equals(((ConfigKey) o).getFullName());
    }

    @Override
    public int hashCode() {
        return getFullName().hashCode();
    }

    @Override
    public String toString() {
        return getFullName();
    }
}
