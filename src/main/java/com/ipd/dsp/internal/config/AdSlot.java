/*
 * Holds the request settings for one ad: placement id, whether the slot is bidding, and a price.
 */
package com.ipd.dsp.internal.config;

public class AdSlot {

    public final String placementId;
    public final boolean bidding;
    public final int price;

    public AdSlot(String placementId, boolean bidding, int price) {
        this.placementId = placementId;
        this.bidding = bidding;
        this.price = price;
    }
}
