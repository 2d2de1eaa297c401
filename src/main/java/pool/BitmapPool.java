/*
 * Marker type for a pool of bitmaps; it declares no members.
 */
package pool;

public interface BitmapPool {
}
