/*
 * Maps one-letter cabin codes to numeric levels and back by scanning the constants in declaration
 * order. Two codes share level 1 and two share level 3, so the first match wins: level 1 gives "M"
 * and level 3 gives "C".
 */
package com.jallenex.mobile.dataModel.flightBooking;

public enum FlightBookingCabinEnum {

    ECONOMY("M", 1),
    ECONOMY_OUTBOUND("Y", 1),
    PEY("W", 2),
    BUSINESS("C", 3),
    BUSINESS_OUTBOUND("J", 3),
    FIRST("F", 4);

    private String cabin;
    private int level;

    FlightBookingCabinEnum(String cabin, int level) {
        this.cabin = cabin;
        this.level = level;
    }

    public static String getCabinWithMapping(int level) {
        for (FlightBookingCabinEnum statusEnum : values()) {
            if (statusEnum.getLevel() == level) {
                return statusEnum.getCabin();
            }
        }
        // An unknown level, such as 0 or 5, also yields "F", the same code as level 4.
        return "F";
    }

    public static int getLevelWithMapping(String cabin) {
        for (FlightBookingCabinEnum statusEnum : values()) {
            if (statusEnum.getCabin().equals(cabin)) {
                return statusEnum.getLevel();
            }
        }
        // An unknown or null code returns -1 because equals with a null argument is false. "Y"
        // maps to 1, which maps back to "M".
        return -1;
    }

    public String getCabin() {
        return cabin;
    }

    public int getLevel() {
        return level;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
