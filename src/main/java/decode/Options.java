/*
 * Holds values for decoder options, falling back to each Option's default when none was set.
 */
package decode;

import java.util.HashMap;
import java.util.Map;

public final class Options {

    /**
     * Option does not override equals, so keys match by instance and a new Option with the same
     * key string finds nothing.
     */
    private final Map<Option<?>, Object> values = new HashMap<>();

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    // The value set, else the option's default.
    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey is checked rather than testing for null, so an explicitly set null is
        // returned as null instead of the default.
        return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
    }
}
