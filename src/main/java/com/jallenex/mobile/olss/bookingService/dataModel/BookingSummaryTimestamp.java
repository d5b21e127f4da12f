/*
 * Holds two long values, an expiry time and a last update timestamp, in a Serializable holder.
 * Both start at 0, and nothing here fixes their unit or time base.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import java.io.Serializable;

public class BookingSummaryTimestamp implements Serializable {
    private static final long serialVersionUID = 3559298518693548648L;

    private long expiryTime;
    private long lastUpdateTimestamp;

    public long getExpiryTime() {
        return expiryTime;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setLastUpdateTimestamp(long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }
}
