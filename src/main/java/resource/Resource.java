/*
 * Contract for something that hands out one value through get.
 */
package resource;

public interface Resource<Z> {
    Z get();
}
