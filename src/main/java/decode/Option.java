/*
 * Pairs a key string with the value to use when no value has been set for it.
 */
package decode;

public final class Option<T> {

    public final String key;
    public final T defaultValue;

    public Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
