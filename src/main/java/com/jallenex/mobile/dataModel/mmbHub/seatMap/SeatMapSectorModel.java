/*
 * Carries the aircraft type, carrier, cabin class and acv code for one flight sector of the seat
 * map, together with its extra-leg-room seat information. Besides plain accessors, it overrides
 * toString to give a one-line text form of every field.
 */
package com.jallenex.mobile.dataModel.mmbHub.seatMap;

import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapExtraLegSeatInfoModel;
import java.io.Serializable;

public class SeatMapSectorModel implements Serializable {
    private String aircraftType;
    private String acvCode;
    private String carrierCode;
    private String cabinClassCode;
    private SeatMapExtraLegSeatInfoModel extraLegSeatInfo;

    public String getAircraftType() {
        return aircraftType;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public String getAcvCode() {
        return acvCode;
    }

    public void setAcvCode(String acvCode) {
        this.acvCode = acvCode;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getCabinClassCode() {
        return cabinClassCode;
    }

    public void setCabinClassCode(String cabinClassCode) {
        this.cabinClassCode = cabinClassCode;
    }

    public SeatMapExtraLegSeatInfoModel getExtraLegSeatInfo() {
        return extraLegSeatInfo;
    }

    public void setExtraLegSeatInfo(SeatMapExtraLegSeatInfoModel extraLegSeatInfo) {
        this.extraLegSeatInfo = extraLegSeatInfo;
    }

    /**
     * Builds the text by string concatenation, so null fields print as null and extraLegSeatInfo
     * prints through its own toString. For example, a sector with only aircraftType "A1" set gives
     * SeatMapSectorModel{aircraftType='A1', acvCode='null', carrierCode='null',
     * cabinClassCode='null', extraLegSeatInfo=null}.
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
