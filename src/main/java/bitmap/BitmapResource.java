/*
 * Wraps a decoded Bitmap as a Resource whose get returns that same bitmap.
 */
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapPool;
import resource.Resource;

public class BitmapResource implements Resource<Bitmap> {

    private final Bitmap bitmap;

    /**
     * Private, so instances come only through obtain, which turns a null bitmap into a null
     * resource.
     */
    private BitmapResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // Null for a null bitmap.
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        return bitmap == null ? null : new BitmapResource(bitmap);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
