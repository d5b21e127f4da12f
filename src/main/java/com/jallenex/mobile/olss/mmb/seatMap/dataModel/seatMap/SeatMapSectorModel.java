/*
 * Carries the aircraft type, acvCode, carrier code and cabin class code of one sector, plus a
 * SeatMapExtraLegSeatInfoModel, as a serializable bean. toString prints all five fields.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;

public class SeatMapSectorModel implements Serializable {
    private static final long serialVersionUID = 7695760953187947073L;

    private String aircraftType;
    private String acvCode;
    private String carrierCode;
    private String cabinClassCode;
    /**
     * This field is not transient, so serializing the sector needs any non-null value here to be
     * serializable as well.
     */
    private SeatMapExtraLegSeatInfoModel extraLegSeatInfo;

    public String getAcvCode() {
        return acvCode;
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public String getCabinClassCode() {
        return cabinClassCode;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public SeatMapExtraLegSeatInfoModel getExtraLegSeatInfo() {
        return extraLegSeatInfo;
    }

    public void setAcvCode(String acvCode) {
        this.acvCode = acvCode;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public void setCabinClassCode(String cabinClassCode) {
        this.cabinClassCode = cabinClassCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setExtraLegSeatInfo(SeatMapExtraLegSeatInfoModel extraLegSeatInfo) {
        this.extraLegSeatInfo = extraLegSeatInfo;
    }

    /**
     * The concatenation writes a null field as the text null, and writes the nested model through
     * its own toString. For example, when no type was set the output holds aircraftType='null'.
     */
    @Override
    public String toString() {
        return "SeatMapSectorModel{" +
                "aircraftType='" + aircraftType + '\'' +
                ", acvCode='" + acvCode + '\'' +
                ", carrierCode='" + carrierCode + '\'' +
                ", cabinClassCode='" + cabinClassCode + '\'' +
                ", extraLegSeatInfo=" + extraLegSeatInfo +
                '}';
    }
}
