/*
 * Gathers the inputs for a boarding-pass data request: a list of boarding pass codes, a
 * carrier-connect flag and a carrier-connect passenger object. The class does not tie the flag to
 * the object; each is set on its own.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssMbpPassengerRequestModel;

import java.util.List;

public class MbpGetDataRequestModel {

    private List<String> boardingPassCodes;
    private OlssMbpPassengerRequestModel carrierConnectPassengerInfo;

    /**
     * Under default Gson naming the key would be isCarrierConnect, the field name, not the
     * carrierConnect of the setter.
     */
    private boolean isCarrierConnect;


    public List<String> getBoardingPassCodes() {
        return boardingPassCodes;
    }

    public OlssMbpPassengerRequestModel getCarrierConnectPassengerInfo() {
        return carrierConnectPassengerInfo;
    }

    public boolean getIsCarrierConnect() {
        return isCarrierConnect;
    }

    public void setBoardingPassCodes(List<String> boardingPassCodes) {
        this.boardingPassCodes = boardingPassCodes;
    }

    public void setCarrierConnect(boolean carrierConnect) {
        isCarrierConnect = carrierConnect;
    }

    public void setCarrierConnectPassengerInfo(OlssMbpPassengerRequestModel carrierConnectPassengerInfo) {
        this.carrierConnectPassengerInfo = carrierConnectPassengerInfo;
    }
}
