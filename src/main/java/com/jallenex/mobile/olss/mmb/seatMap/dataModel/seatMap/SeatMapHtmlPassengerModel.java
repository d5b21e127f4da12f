/*
 * Serializable view state for one passenger on a seat map. It holds identity, current and in-cart
 * seat numbers, paid flags, eligibility flags, an infant name, extra seat numbers and an optional
 * cannot-select message. The nested HtmlCannotSelectMessage builds its title by rendering a
 * localized Mustache template with the flight number, and falls back to empty strings for both
 * title and message. showCannotSelectOverlay is the only instance field with a non-default
 * starting value.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import com.jallenex.mobile.olss.utils.OlssHelper;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import localization.LocalizedStrings;

public class SeatMapHtmlPassengerModel implements Serializable {
    private static final long serialVersionUID = 8105037199494893312L;
    private String passengerId;
    private String title;
    private String name;
    /**
     * Null until setCannotSelectMessage is called; when present, its title and message are left as
     * empty strings rather than null by the constructor when inputs are missing.
     */
    private HtmlCannotSelectMessage cannotSelectMessage;

    private boolean displaySeatMap;
    private boolean canSelectSeat;

    private String inCartSeatNo;
    private String seatNo;
    private boolean isExtraLegSeatPaid;
    private boolean isPreferredSeatPaid;

    private String infantName;
    /**
     * The array reference is stored and returned as is, so edits a caller makes to the array show
     * through here.
     */
    private String[] extraSeatNumbers;
    private boolean isAllowExitRow;
    private boolean isAllowExtraLegSeat;
    private boolean isBassinet;

    /**
     * Starts true, so every new instance reports the overlay as shown until
     * setShowCannotSelectOverlay(false) is called.
     */
    private boolean showCannotSelectOverlay = true;

    public HtmlCannotSelectMessage getCannotSelectMessage() {
        return cannotSelectMessage;
    }

    public String[] getExtraSeatNumbers() {
        return extraSeatNumbers;
    }

    public String getInCartSeatNo() {
        return inCartSeatNo;
    }

    public String getInfantName() {
        return infantName;
    }

    public boolean getIsAllowExitRow() {
        return isAllowExitRow;
    }

    public boolean getIsAllowExtraLegSeat() {
        return isAllowExtraLegSeat;
    }

    public boolean getIsBassinet() {
        return isBassinet;
    }

    public boolean getIsExtraLegSeatPaid() {
        return isExtraLegSeatPaid;
    }

    public boolean getIsPreferredSeatPaid() {
        return isPreferredSeatPaid;
    }

    public String getName() {
        return name;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanSelectSeat() {
        return canSelectSeat;
    }

    public boolean isDisplaySeatMap() {
        return displaySeatMap;
    }

    public boolean isShowCannotSelectOverlay() {
        return showCannotSelectOverlay;
    }

    /**
     * Setters for is-prefixed booleans drop the prefix (setAllowExitRow) while getters keep it
     * (getIsAllowExitRow).
     */
    public void setAllowExitRow(boolean isAllowExitRow) {
        this.isAllowExitRow = isAllowExitRow;
    }

    public void setAllowExtraLegSeat(boolean isAllowExtraLegSeat) {
        this.isAllowExtraLegSeat = isAllowExtraLegSeat;
    }

    public void setBassinet(boolean isBassinet) {
        this.isBassinet = isBassinet;
    }

    public void setCanSelectSeat(boolean canSelectSeat) {
        this.canSelectSeat = canSelectSeat;
    }

    public void setCannotSelectMessage(HtmlCannotSelectMessage cannotSelectMessage) {
        this.cannotSelectMessage = cannotSelectMessage;
    }

    public void setDisplaySeatMap(boolean displaySeatMap) {
        this.displaySeatMap = displaySeatMap;
    }

    public void setExtraLegSeatPaid(boolean isExtraLegSeatPaid) {
        this.isExtraLegSeatPaid = isExtraLegSeatPaid;
    }

    public void setExtraSeatNumbers(String[] extraSeatNumbers) {
        this.extraSeatNumbers = extraSeatNumbers;
    }

    public void setInCartSeatNo(String inCartSeatNo) {
        this.inCartSeatNo = inCartSeatNo;
    }

    public void setInfantName(String infantName) {
        this.infantName = infantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setPreferredSeatPaid(boolean isPreferredSeatPaid) {
        this.isPreferredSeatPaid = isPreferredSeatPaid;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public void setShowCannotSelectOverlay(boolean showCannotSelectOverlay) {
        this.showCannotSelectOverlay = showCannotSelectOverlay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Both fields start as empty strings, so a message built with no template and no message text
     * still returns "" rather than null from its getters.
     */
    public static class HtmlCannotSelectMessage implements Serializable {
        private static final long serialVersionUID = -4855795284669945713L;
        private String title = "";
        private String message = "";

        /**
         * Looks up the localized template and renders it with flightNumber bound to the key
         * flightNumber: a template "Flight {{flightNumber}}" with "XY100" gives "Flight XY100".
         */
        public HtmlCannotSelectMessage(String flightNumber, String message) {
            String templateString = LocalizedStrings.getLocalizedString("mmb.frmMmbSelectSeat.specialAssistanceTitle");
            // Skips rendering when the localized string is null or empty, leaving title as "".
            if (!OlssHelper.isNullOrEmpty(templateString)) {
                // defaultValue("") makes a missing placeholder or a null flightNumber render as
                // empty text instead of failing.
                Template template = Mustache.compiler().defaultValue("").compile(templateString);
                final Map<String, String> data = new HashMap<>();
                data.put("flightNumber", flightNumber);
                this.title = template.execute(data);
            }
            // A null or empty message keeps the "" default, so after construction this field does
            // not hold null.
            if (!OlssHelper.isNullOrEmpty(message)) {
                this.message = message;
            }
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
