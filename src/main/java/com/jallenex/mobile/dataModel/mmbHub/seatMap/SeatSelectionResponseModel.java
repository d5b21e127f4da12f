/*
 * Holds the reply to a seat selection: a message code, the record locator, a segment ID, a seat
 * service string and the per-passenger SeatSelectionModel entries. It extends CxBaseDataModel, so
 * it also carries whatever that base class defines.
 */
package com.jallenex.mobile.dataModel.mmbHub.seatMap;

import com.jallenex.mobile.dataModel.common.CxBaseDataModel;

import java.util.ArrayList;

public class SeatSelectionResponseModel extends CxBaseDataModel {
        /**
         * Separate from the messageCode on each SeatSelectionModel in the list, so a reply can
         * carry one code for the whole response and another per passenger.
         */
        private String messageCode;
        private String recordLocator;
        private String segmentID;
        private String seatService;
        private ArrayList<SeatSelectionModel> seatSelections;


        public String getMessageCode() {
            return messageCode;
        }

        public void setMessageCode(String messageCode) {
            this.messageCode = messageCode;
        }

        public String getRecordLocator() {
            return recordLocator;
        }

        public void setRecordLocator(String recordLocator) {
            this.recordLocator = recordLocator;
        }

        public String getSegmentID() {
            return segmentID;
        }

        public void setSegmentID(String segmentID) {
            this.segmentID = segmentID;
        }

        public String getSeatService() {
            return seatService;
        }

        public void setSeatService(String seatService) {
            this.seatService = seatService;
        }

        public ArrayList<SeatSelectionModel> getSeatSelections() {
            return seatSelections;
        }

        public void setSeatSelections(ArrayList<SeatSelectionModel> seatSelections) {
            this.seatSelections = seatSelections;
        }
}
