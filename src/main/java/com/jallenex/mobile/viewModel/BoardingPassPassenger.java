/*
 * Holds one passenger for the boarding pass screens: observable fields for binding, plus plain
 * values for pass codes, product identifier DID and unique customer id that the hub view model
 * reads to build requests and fills in with a resolved DID. It is Serializable so passenger lists
 * can be put into intents.
 */
package com.jallenex.mobile.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.handlers.MessageHandler;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BoardingPassPassenger implements Serializable {

    public ObservableField<String> paxID = new ObservableField<>();
    public ObservableField<String> paxName = new ObservableField<>();
    public ObservableField<String> infantName = new ObservableField<>();
    public ObservableField<String> mNotAllowMBPReason = new ObservableField<>();
    public ObservableBoolean hasErrors = new ObservableBoolean(false);
    /**
     * isSelected and shouldDisplayCheckBox start true, so a new passenger is shown as selected
     * with a checkbox.
     */
    public ObservableBoolean isSelected = new ObservableBoolean(true);
    public ObservableBoolean isMBPAllowed = new ObservableBoolean();
    public ObservableBoolean inhibitBP = new ObservableBoolean();
    public ObservableBoolean shouldDisplayCheckBox = new ObservableBoolean(true);
    public ObservableBoolean isMaskingPaxName = new ObservableBoolean(true);
    public ObservableBoolean isMaskingInfantName = new ObservableBoolean(true);

    /**
     * Null until setBoardingPassCodes is called; callers check for null before streaming it. The
     * setter keeps the caller's list object itself, so changes to that list show through.
     */
    private ArrayList<String> boardingPassCodes;
    private String productIdentifierDID;
    private String uniqueCustomerId;

    public BoardingPassPassenger(String id, String name, String infantName, boolean isMBPAllowed, boolean inhibitBP) {
        this.paxID.set(id);
        this.paxName.set(name);

        // The infant name is put into the "{{name}}" slot of the message template;
        // defaultValue("") renders any other missing variable as empty text. A null infant name
        // leaves the field null.
        if (infantName != null) {
            String infantIndicatorString = MessageHandler.getString("olci.frmOlciSelectPassengers.infantIndicator");
            Template indicator = Mustache.compiler().defaultValue("").compile(infantIndicatorString);
            Map<String, Object> map = new HashMap<>();
            map.put("name", infantName);
            this.infantName.set(indicator.execute(map));
        } else {
            this.infantName.set(null);
        }

        this.inhibitBP.set(inhibitBP);
        this.isMBPAllowed.set(isMBPAllowed);
    }

    /**
     * Delegates with a null infant name, so infantName stays null for these passengers.
     */
    public BoardingPassPassenger(String id, String name, boolean isMBPAllowed, boolean inhibitBP) {
        this(id, name, null, isMBPAllowed, inhibitBP);
    }

    public ArrayList<String> getBoardingPassCodes() {
        return boardingPassCodes;
    }

    public String getProductIdentifierDID() {
        return productIdentifierDID;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setBoardingPassCodes(ArrayList<String> passengerCodes) {
        this.boardingPassCodes = passengerCodes;
    }

    public void setProductIdentifierDID(String productIdentifierDID) {
        this.productIdentifierDID = productIdentifierDID;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }
}
