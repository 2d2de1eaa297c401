/*
 * Builds the code and message pairs reported to callbacks: 1001 for a failed load, 2001 when there
 * is no container, and 2002 for a failed show, with the given name appended, so showFailed("x")
 * gives "show failed: x".
 */
package error;

public class AdError {

    public final int code;
    public final String message;

    private AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError loadFailed() {
        return new AdError(1001, "load failed");
    }

    public static AdError noContainer() {
        return new AdError(2001, "no container");
    }

    public static AdError showFailed(String name) {
        return new AdError(2002, "show failed: " + name);
    }
}
