/*
 * Groups the two callbacks an ad hands back to the app: LoadCallback for the result of a load, and
 * InteractionCallback for events while the ad is shown.
 */
package callback;

public interface AdCallbacks {

    interface LoadCallback<T> {
        void onLoaded(T ad);
        void onError(int code, String message);
    }

    /**
     * Hears what a loaded ad reports while it is shown.
     */
    interface InteractionCallback {
        void onShow();
        void onClick();
        void onClose();
        void onShowError(int code, String message);
    }
}
