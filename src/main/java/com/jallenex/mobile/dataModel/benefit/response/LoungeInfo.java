/*
 * Carries two lounge flags for a booking, one for business and one for first. Both default to
 * false and are read through get-prefixed getters.
 */
package com.jallenex.mobile.dataModel.benefit.response;

import java.io.Serializable;

public class LoungeInfo implements Serializable {
    private boolean hasBusinessLounge;
    private boolean hasFirstLounge;


    public boolean getHasBusinessLounge() {
        return hasBusinessLounge;
    }

    public void setHasBusinessLounge(boolean hasBusinessLounge) {
        this.hasBusinessLounge = hasBusinessLounge;
    }

    public boolean getHasFirstLounge() {
        return hasFirstLounge;
    }

    public void setHasFirstLounge(boolean hasFirstLounge) {
        this.hasFirstLounge = hasFirstLounge;
    }

    @Override
    public String toString() {
        // Prints both flags, for example hasBusinessLounge = true, hasFirstLounge = false.
        return "ClassPojo [hasBusinessLounge = " + hasBusinessLounge + ", hasFirstLounge = " + hasFirstLounge + "]";
    }
}
