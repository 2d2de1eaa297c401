/*
 * Marker type for a pool of arrays; it declares no members.
 */
package pool;

public interface ArrayPool {
}
