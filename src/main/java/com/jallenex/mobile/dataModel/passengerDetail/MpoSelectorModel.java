/*
 * Bundles a list of profile names, a list of PassengerDetailPreFillModel entries and an
 * Integer-to-Integer map in a Serializable holder; each collection is stored and returned by
 * reference.
 */
package com.jallenex.mobile.dataModel.passengerDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MpoSelectorModel implements Serializable {
    private ArrayList<String> profileNames;
    private ArrayList<PassengerDetailPreFillModel> prefillModels;
    /**
     * Nothing here ties its keys or values to positions in the two lists or checks them against
     * those lists' sizes.
     */
    private HashMap<Integer,Integer> paxProfilePair;

    public ArrayList<String> getProfileNames() {
        return profileNames;
    }

    public void setProfileNames(ArrayList<String> profileNames) {
        this.profileNames = profileNames;
    }

    public ArrayList<PassengerDetailPreFillModel> getPrefillModels() {
        return prefillModels;
    }

    public void setPrefillModels(ArrayList<PassengerDetailPreFillModel> prefillModels) {
        this.prefillModels = prefillModels;
    }

    public HashMap<Integer, Integer> getPaxProfilePair() {
        return paxProfilePair;
    }

    public void setPaxProfilePair(HashMap<Integer, Integer> paxProfilePair) {
        this.paxProfilePair = paxProfilePair;
    }
}
