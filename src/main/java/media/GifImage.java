/*
 * Marker type for a decoded GIF; it declares no members.
 */
package media;

public interface GifImage {
}
