/*
 * Bundles one booked ticket's segments, journeys and payment breakdowns, and keeps the fare family
 * of the first fare segment. All values are set once in the constructor, and the getters return
 * the stored list references as they are.
 */
package app.itinerary2;

import java.util.List;

import app.pricing.PaymentBreakdown;
import app.pricing.TspFareFamily;
import app.pricing.TspJourney;
import app.pricing.TspSegment;

public class BookingTicketData {
    private List<TspSegment> segmentList;
    private List<PaymentBreakdown> paymentBreakdownList;
    private List<TspJourney> journeyList;
    private TspFareFamily fareFamily;
    public BookingTicketData(List<TspSegment> segmentList, List<TspJourney> journeyList, List<TspSegment> fareSegmentList,List<PaymentBreakdown> paymentBreakdownList) {
        this.segmentList = segmentList;
        this.paymentBreakdownList = paymentBreakdownList;
        this.journeyList = journeyList;
        // fareSegmentList must not be null. When it is empty, fareFamily stays null, so
        // getFareFamily returns null.
        if(fareSegmentList.isEmpty() == false){
            fareFamily = fareSegmentList.get(0).getFareFamily();
        }
    }

    public TspFareFamily getFareFamily() {
        return fareFamily;
    }

    public List<TspJourney> getJourneyList() {
        return journeyList;
    }

    public List<PaymentBreakdown> getPaymentBreakdownList() {return paymentBreakdownList;}

    public List<TspSegment> getSegmentList() {return segmentList;}
}
