/*
 * Prepares seat-selection state for the passengers of one booking segment, on top of the shared
 * seat-map view model. initSeatSelection must run before refreshPaxList: it picks the reminder
 * text, binds the segment, copies the passenger list and selects the tapped passenger.
 * refreshPaxList then converts each stored passenger through createPassenger, which uses
 * createInfant, into a tab view model. It tells the tab listener whether any passenger travels
 * with an infant and hands the tabs to the adapter. The observable fields carry text and flags to
 * the bound layout.
 */
package app.mibenia;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeatViewModel;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel;
import com.jallenex.mobile.olss.olci.viewModels.CodeSelectionViewModel;
import app.mmb.passenger.BookingPassenger;
import app.booking3.AppUtils;
import app.seatmap3.SeatSelectionManager;
import localization.LocalizedStrings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MibeNiaViewModel extends SeatMapViewModel implements Serializable {

    private static final long serialVersionUID = -4372973612507590363L;
    public ObservableField<Boolean> ctaButtonEnable = new ObservableField<>(false);
    public ObservableField<Boolean> isDisplayOptions = new ObservableField<>(true);
    public ObservableField<String> displayTitleNotice = new ObservableField<>();
    public ObservableField<String> displaySelectionNotice = new ObservableField<>();
    /**
     * Starts as an empty string, so the isEmpty check in initSeatSelection has a value to test
     * even when no reminder branch ran.
     */
    public ObservableField<String> mibeNiaRemindText = new ObservableField<>("");
    public ObservableField<Boolean> showMibeNiaRemindText = new ObservableField<>(false);
    /**
     * Final list whose contents initSeatSelection replaces; refreshPaxList reads it, and each
     * tab's index equals the passenger's position here.
     */
    private final List<BookingPassenger> mPaxList = new ArrayList<>();
    public ObservableField<BookingPassenger> mCurrentPax = new ObservableField<>();
    /**
     * Handed out by reference from getSeatPrefMap, so callers read and fill this same map.
     */
    private Map<String, CodeSelectionViewModel> seatPrefMap = new HashMap<>();

    /**
     * Replaces the null initial values of the two notice fields with empty strings, so bound views
     * receive text rather than null.
     */
    public MibeNiaViewModel(Application application) {
        super(application);
        displayTitleNotice.set("");
        displaySelectionNotice.set("");
        mibeNiaRemindText.set("");
    }


    /**
     * Builds the display name as family name, a single space, then given name. An infant is
     * attached only when both its id and name are non-empty; otherwise the infant list is left
     * unset and hasInfants drives refreshPaxList's infant flag.
     */
    public BookingSegmentPassenger createPassenger(BookingPassenger bookingPassenger) {
        BookingSegmentPassenger bookingSegmentPassenger = new BookingSegmentPassenger();
        bookingSegmentPassenger.setDisplayName(
                bookingPassenger.getFamilyName() + " " + bookingPassenger.getGivenName());
        bookingSegmentPassenger.setPassengerId(bookingPassenger.getPassengerId());
        if (!TextUtils.isEmpty(bookingPassenger.getInfantId()) && !TextUtils.isEmpty(bookingPassenger.getInfantName())) {
            List<BookingSegmentInfant> bookingSegmentInfants = new ArrayList<>();
            bookingSegmentInfants.add(createInfant(bookingPassenger.getInfantId(), bookingPassenger.getInfantName()));
            bookingSegmentPassenger.setInfants(bookingSegmentInfants);
        }
        bookingSegmentPassenger.setTierCode(bookingPassenger.getTierCode());
        return bookingSegmentPassenger;
    }

    /**
     * Appends the localized infant indicator to the name unless the name already contains it. A
     * name N becomes N plus the indicator, and passing that result in again leaves it unchanged,
     * so the indicator is never doubled.
     */
    public BookingSegmentInfant createInfant(String infantId, String infantDisplayName) {
        BookingSegmentInfant bookingSegmentInfant = new BookingSegmentInfant();
        bookingSegmentInfant.setPassengerId(infantId);
        bookingSegmentInfant.setDisplayName(infantDisplayName
                .contains(LocalizedStrings.getLocalizedString("olci.frmOlciSelectNationality.infantIndicator")) ? infantDisplayName
                : infantDisplayName + LocalizedStrings.getLocalizedString("olci.frmOlciSelectNationality.infantIndicator"));
        return bookingSegmentInfant;
    }

    public Map<String, CodeSelectionViewModel> getSeatPrefMap() {
        return seatPrefMap;
    }

    /**
     * Fills the reminder text, binds the segment, then selects the tapped passenger. Repeated
     * calls replace mPaxList with itemList.
     */
    public void initSeatSelection(String segmentId, int clickedPaxIndex, List<BookingPassenger> itemList, Boolean isSeatMapFull, String operateCompany) {
        // isSeatMapFull is a boxed Boolean and is unboxed here, so it must not be null.
        if (isSeatMapFull) {
            mibeNiaRemindText.set(LocalizedStrings.getLocalizedString("olci.frmOlciMibeNia.seatMapFullNoSeat"));
            showMibeNiaRemindText.set(true);
        }
        // The operator checks run after the seat-map-full check and overwrite its text. A full
        // seat map on a carrier that is neither UO nor CX/KA ends with the other-airline reminder;
        // for CX or KA the seat-map-full text remains.
        if (AppUtils.isUoCode(operateCompany)) {
            mibeNiaRemindText.set(LocalizedStrings.getLocalizedString("olci.seatpreferencepage.uo.reminder"));
            showMibeNiaRemindText.set(true);
        } else if (!AppUtils.isCxOrKa(operateCompany)) {
            mibeNiaRemindText.set(LocalizedStrings.getLocalizedString("olci.seatpreferencepage.oa.reminder"));
            showMibeNiaRemindText.set(true);
        }
        // Hides the reminder when no text was set or the looked-up string is empty.
        if (mibeNiaRemindText.get().isEmpty()) {
            showMibeNiaRemindText.set(false);
        }
        setCurrentSegmentId(segmentId);
        // The segment object comes from the shared SeatSelectionManager instance, looked up by the
        // same id stored just above.
        setCurrentBookingSegment(SeatSelectionManager.INSTANCE.findSegment(segmentId));
        setSeatMapEntryPoint(1);
        mPaxList.clear();
        // Entries are copied, so later changes to itemList do not reach mPaxList.
        mPaxList.addAll(itemList);
        // The modulo on the list size keeps the index in range for that list. An empty
        // itemList divides by zero.
        mCurrentPax.set(itemList.get(clickedPaxIndex % mPaxList.size()));
        getCurrentPaxIndex().setValue(clickedPaxIndex);
    }


    public void refreshPaxList() {
        // Tabs are cleared first so repeated refreshes rebuild the list rather than append
        // duplicates.
        getPaxTabViewModels().clear();
        boolean hasInfant = false;
        if (mPaxList != null && !mPaxList.isEmpty()) {
            for (int i = 0; i <= mPaxList.size() - 1; i++) {
                BookingSegmentPassenger passengerSeatViewModel = createPassenger(mPaxList.get(i));
                // A single passenger with an infant is enough to set the flag for the whole list.
                if (passengerSeatViewModel.hasInfants()) {
                    hasInfant = true;
                }
                getPaxTabViewModels().add(new PassengerSeatViewModel(getApplication(),
                        getCurrentSegmentId(), i, passengerSeatViewModel));
            }
        }
        SeatMapViewModel.PaxTabListener paxTabListener = getPaxTabListener();
        // With no listener registered the infant notice is skipped, but the adapter and arrows are
        // still updated.
        if (paxTabListener != null) {
            paxTabListener.onInfantStatusChanged(hasInfant);
        }
        // The adapter receives the rebuilt tab list before the arrow visibility is recalculated.
        getPaxTabAdapter().setData(getPaxTabViewModels());
        updateArrowVisibility();
    }
}
