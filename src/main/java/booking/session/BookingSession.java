/*
 * Serializable holder for one booking's session data: route cities, journey id, the carrier
 * connect flag, the booking model and its segment list. It only stores and returns what callers
 * set. Setters keep references, not copies, so later changes to a passed list show through the
 * getters.
 */
package booking.session;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.BookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoginPassengerModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;

import java.io.Serializable;
import java.util.List;

public class BookingSession implements Serializable {
    /**
     * Fixed version id. Changing it makes sessions serialized earlier unreadable.
     */
    private static final long serialVersionUID = 865633580159035745L;
    /**
     * Defaults to false until setCarrierConnect is called.
     */
    private boolean mIsCarrierConnect;
    private String mDepartingCity;
    private String mArrivalCity;
    private String mJourneyId;
    private BookingModel mBookingModel;
    /**
     * Default serialization writes the list and its elements. When these fields are present,
     * BookingSegment, BookingModel and the list implementation must be serializable, or writing
     * the session fails.
     */
    private List<BookingSegment> mSegmentList;
    private LoginPassengerModel mLoginPassenger;

    public String getArrivalCity() {
        return mArrivalCity;
    }

    public BookingModel getBookingModel() {
        return mBookingModel;
    }

    public String getDepartingCity() {
        return mDepartingCity;
    }

    public String getJourneyId() {
        return mJourneyId;
    }

    public List<BookingSegment> getSegmentList() {
        return mSegmentList;
    }

    public boolean isCarrierConnect() {
        return mIsCarrierConnect;
    }

    public void setArrivalCity(String arrivalCity) {
        mArrivalCity = arrivalCity;
    }

    public void setBookingModel(BookingModel bookingModel) {
        mBookingModel = bookingModel;
    }

    public void setCarrierConnect(boolean carrierConnect) {
        mIsCarrierConnect = carrierConnect;
    }

    public void setDepartingCity(String departingCity) {
        mDepartingCity = departingCity;
    }

    public void setJourneyId(String journeyId) {
        mJourneyId = journeyId;
    }

    public void setSegmentList(List<BookingSegment> segmentList) {
        mSegmentList = segmentList;
    }
}
