/*
 * Gathers the product data used for tracking: segments, payment breakdown, journeys and a fare
 * family. It can be built either from an order-create response together with an offer-price
 * response, or from an offer-price response alone. In both cases the fare family comes from the
 * offer's first segment. The setters let callers replace any part afterwards.
 */
package com.jallenex.mobile.dataModel.tealiumTrack;

import app.flight.offer.OfferPriceResponse;

import tsp.ordercreate.TspOrderCreateResponseModel;

import java.util.List;

import app.pricing.PaymentBreakdown;
import app.pricing.TspFareFamily;
import app.pricing.TspJourney;
import app.pricing.TspSegment;

public class ProductData {
    private List<TspSegment> segmentList;
    private List<PaymentBreakdown> paymentBreakdownList;
    private List<TspJourney> journeyList;
    /**
     * Stays null when the offer response has no segments.
     */
    private TspFareFamily fareFamily;

    /**
     * Segments, journeys and the payment breakdown come from the order response, through its
     * prices and air price details. The offer response supplies only the fare family.
     */
    public ProductData(TspOrderCreateResponseModel orderCreateResponseModel, OfferPriceResponse offerPriceResponse) {
        this.segmentList = orderCreateResponseModel.getSegments();
        this.paymentBreakdownList = orderCreateResponseModel.getPrices().getAirPriceDetails().getPaymentBreakdown();
        this.journeyList = orderCreateResponseModel.getJourneys();
        // Guards against an empty segment list before reading index 0. For example, an offer with
        // two segments takes the first one's fare family.
        if (!offerPriceResponse.getSegments().isEmpty()) {
            this.fareFamily = offerPriceResponse.getSegments().get(0).getFareFamily();
        }
    }

    /**
     * Every part is read from the offer: segments, journeys and the breakdown under its payment
     * conclusion, so the segment list and the fare family come from the same list.
     */
    public ProductData(OfferPriceResponse offerPriceResponse) {
        this.segmentList = offerPriceResponse.getSegments();
        this.paymentBreakdownList = offerPriceResponse.getPaymentConclusion().getPaymentBreakdown();
        this.journeyList = offerPriceResponse.getJourneys();
        if (!offerPriceResponse.getSegments().isEmpty()) {
            this.fareFamily = offerPriceResponse.getSegments().get(0).getFareFamily();
        }
    }

    public List<TspSegment> getSegmentList() {
        return segmentList;
    }

    public List<PaymentBreakdown> getPaymentBreakdownList() {
        return paymentBreakdownList;
    }

    public List<TspJourney> getJourneyList() {
        return journeyList;
    }

    public TspFareFamily getFareFamily() {
        return fareFamily;
    }

    public void setSegmentList(List<TspSegment> segmentList) {
        this.segmentList = segmentList;
    }

    public void setPaymentBreakdownList(List<PaymentBreakdown> paymentBreakdownList) {
        this.paymentBreakdownList = paymentBreakdownList;
    }

    public void setJourneyList(List<TspJourney> journeyList) {
        this.journeyList = journeyList;
    }

    public void setFareFamily(TspFareFamily fareFamily) {
        this.fareFamily = fareFamily;
    }
}
