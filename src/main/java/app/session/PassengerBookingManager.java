package app.session;

import android.app.Application;
import android.text.TextUtils;

import com.jallenex.mobile.olss.bookingService.dataModel.MemberProfileResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.BookingPassengerSegmentFfpInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.MmbPaxInfoRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentAirport;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentFFPInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentSeat;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssPassengerInfo;

import com.jallenex.mobile.olss.bookingService.dataModel.CabinPreferenceDataModel;
import com.jallenex.mobile.olss.bookingService.dataModel.ExclusiveSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.GetMbpRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.AcceptanceCprJourney;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.AcceptancePaxSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlssAcceptanceRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlssAcceptanceResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.PassengerSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.RegulatoryCheckResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.Segment;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SubmitPaxInfoRequest;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssPassengerSegmentInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.PhoneInfo;

import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.ItemData;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.boardingpass.FlightModel2;
import app.boardingpass.MbpPassengerModel;
import app.api3.ErrorResponse;
import app.mmb.passenger.BookingPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.Popup;
import java.util.Arrays;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SolleBexGroup;
import sollebex.BookingPassengerHolder;
import sollebex.ContactSaveResult;
import sollebex.SolleBexTransferModel;
import app.travel.model.SelectorModel;

/**
 * The check-in session: the booking on display and, after acceptance, the accepted booking; the
 * passenger information of the journey being checked in (whose journey id is the current one);
 * the session booking token; the passengers picked for check-in (passenger id to that passenger's
 * segments of the journey) and the one passenger picked for a sub-flow (travel documents, seats,
 * cabin preference); the member profile; and whether the mandatory contact step is skipped.
 * Lookups read the booking on display.
 */
public final class PassengerBookingManager {

    private static PassengerBookingManager sInstance;

    private MmbBookingModel displayBookingModel;
    private MmbBookingModel acceptanceBookingModel;
    private OlssPassengerInfo displayPassengerModel;
    private String bookingToken;
    private final LinkedHashMap<String, ArrayList<BookingPassenger>> pickPassengers = new LinkedHashMap<>();
    private BookingPassenger pickPassenger;
    private MemberProfileResponse memberProfile;
    private boolean skipMandatoryContact;
    private List<FlightModel2> boardingPassFlights = new ArrayList<>();
    private SolleBexTransferModel solleBexTransferModel;

    private PassengerBookingManager() {
    }

    /** The session, created on first use. */
    public static synchronized PassengerBookingManager getInstance() {
        if (sInstance == null) {
            sInstance = new PassengerBookingManager();
        }
        return sInstance;
    }

    /** Same as {@link #getInstance()}. */
    public static PassengerBookingManager get() {
        return getInstance();
    }

    /** The session if one was created, else null (nothing is created). */
    public static synchronized PassengerBookingManager peekInstance() {
        return sInstance;
    }

    // ---- booking on display / accepted booking ----

    public MmbBookingModel getDisplayBookingModel() {
        return displayBookingModel;
    }

    public void setDisplayBookingModel(MmbBookingModel displayBookingModel) {
        this.displayBookingModel = displayBookingModel;
    }

    /** Puts the booking on display and returns this session. */
    public PassengerBookingManager withDisplayBookingModel(MmbBookingModel bookingModel) {
        setDisplayBookingModel(bookingModel);
        return this;
    }

    public MmbBookingModel getAcceptanceBookingModel() {
        return acceptanceBookingModel;
    }

    public void setAcceptanceBookingModel(MmbBookingModel acceptanceBookingModel) {
        this.acceptanceBookingModel = acceptanceBookingModel;
    }

    /** True when the booking on display is a staff booking. */
    public boolean isStaffBooking() {
        return displayBookingModel != null && displayBookingModel.isStaffBooking();
    }

    /** The booking reference of the booking on display, or null without one. */
    public String getBookingReference() {
        return displayBookingModel == null ? null : displayBookingModel.getBookingReference();
    }

    // ---- booking token ----

    /** The session token; without one, the token of the booking on display. */
    public String getBookingToken() {
        if (!TextUtils.isEmpty(bookingToken)) {
            return bookingToken;
        }
        return displayBookingModel == null ? null : displayBookingModel.getBookingToken();
    }

    /** Keeps the latest token the back end returned; the booking on display carries it too. */
    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
        if (displayBookingModel != null && !TextUtils.isEmpty(bookingToken)) {
            displayBookingModel.setBookingToken(bookingToken);
        }
    }

    // ---- journey being checked in ----

    public OlssPassengerInfo getDisplayPassengerModel() {
        return displayPassengerModel;
    }

    /** The passenger information of the journey being checked in; its token becomes the session's. */
    public void setDisplayPassengerInfo(OlssPassengerInfo passengerInfo) {
        this.displayPassengerModel = passengerInfo;
        if (passengerInfo != null && !TextUtils.isEmpty(passengerInfo.getBookingToken())) {
            setBookingToken(passengerInfo.getBookingToken());
        }
        fillPickPassengers(passengerInfo);
    }

    /** Gives each picked passenger its entries of the journey (one per segment, with the segment's flight) that it lacks. */
    private void fillPickPassengers(OlssPassengerInfo passengerInfo) {
        if (passengerInfo == null || passengerInfo.getPassengerSegments() == null) {
            return;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (OlssPassengerSegmentInfo info : passengerInfo.getPassengerSegments()) {
            ArrayList<BookingPassenger> segments = pickPassengers.get(info.getPassengerId());
            if (segments == null || segments.stream().anyMatch(p -> TextUtils.equals(p.getSegmentId(), info.getSegmentId()))) {
                continue;
            }
            BookingPassenger passenger = gson.fromJson(gson.toJson(info), BookingPassenger.class);
            passenger.setFlightInfo(findBookingSegment(passengerInfo.getJourneyId(), info.getSegmentId()));
            segments.add(passenger);
        }
    }

    /** The id of the journey being checked in, or null before one is chosen. */
    public String getJourneyId3() {
        return displayPassengerModel == null ? null : displayPassengerModel.getJourneyId();
    }

    // ---- picked passengers ----

    /** Passenger id to that passenger's segments in the journey being checked in. */
    public LinkedHashMap<String, ArrayList<BookingPassenger>> getPickPassengers() {
        return pickPassengers;
    }

    public BookingPassenger getPickPassenger() {
        return pickPassenger;
    }

    public void setPickPassenger(BookingPassenger pickPassenger) {
        this.pickPassenger = pickPassenger;
    }

    /**
     * True when this picked passenger's document was picked once for all flights: a segment entry
     * holds a primary document that applies to all segments.
     */
    public boolean hasPickPassengerDocs(String passengerId) {
        List<BookingPassenger> segments = pickPassengers.get(passengerId);
        if (segments == null) {
            return false;
        }
        for (BookingPassenger segment : segments) {
            if (segment != null && segment.getCanApplySolleBexToAllSegments() && segment.getPriSolleBex() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the passenger information that a submit answered into the picked passenger's entries
     * of the submitted segments (all of them when segmentIds is empty): contact details, errors and
     * ADC messages, and with travelDocUpdate the travel documents and declarations too.
     */
    public void updatePassengerInfo(OlssPassengerInfo info, String passengerId, List<String> segmentIds, boolean travelDocUpdate) {
        List<BookingPassenger> segments = pickPassengers.get(passengerId);
        if (info == null || info.getPassengerSegments() == null || segments == null) {
            return;
        }
        for (OlssPassengerSegmentInfo segmentInfo : info.getPassengerSegments()) {
            if (segmentInfo == null || !TextUtils.equals(segmentInfo.getPassengerId(), passengerId)
                    || (segmentIds != null && !segmentIds.isEmpty() && !segmentIds.contains(segmentInfo.getSegmentId()))) {
                continue;
            }
            for (BookingPassenger passenger : segments) {
                if (passenger == null || !TextUtils.equals(passenger.getSegmentId(), segmentInfo.getSegmentId())) {
                    continue;
                }
                passenger.setContactInfo(segmentInfo.getContactInfo());
                passenger.setEmrContactInfo(segmentInfo.getEmrContactInfo());
                passenger.setDestinationAddress(segmentInfo.getDestinationAddress());
                passenger.setErrors(segmentInfo.getErrors());
                passenger.setAdcMessages(segmentInfo.getAdcMessages());
                passenger.setInterActiveError(segmentInfo.getInterActiveError());
                if (travelDocUpdate) {
                    passenger.setSolleBex(segmentInfo.getSolleBex());
                    passenger.setSolleBexGroupList(segmentInfo.getSolleBexGroupList() == null ? null : new ArrayList<>(segmentInfo.getSolleBexGroupList()));
                    passenger.setTicketDeclared(segmentInfo.getTicketDeclared());
                    passenger.setPov(segmentInfo.getPov());
                    passenger.setResidentCountry(segmentInfo.getResidentCountry());
                }
            }
        }
    }

    // ---- travel document pages ----

    /** The named travel document group (e.g. "CR" country of residence, "DA" US address) of a picked passenger. */
    public SolleBexGroup getSolleBexGroup(String passengerId, String groupName) {
        BookingPassenger passenger = getPassenger(passengerId);
        return passenger == null ? null : passenger.findSolleBexGroupByName(groupName);
    }

    /** The passenger handed from the required-info page (or the hub) to the travel document page. */
    public SolleBexTransferModel getSolleBexDataTransferModel() {
        return solleBexTransferModel;
    }

    public void setSolleBexDataTransferModel(SolleBexTransferModel solleBexTransferModel) {
        this.solleBexTransferModel = solleBexTransferModel;
    }

    /** Hands this passenger, in the journey being checked in, to the travel document page. */
    public void setSolleBexTransferPassenger(BookingPassenger passenger) {
        BookingPassengerHolder holder = new BookingPassengerHolder();
        holder.setPassenger(passenger);
        holder.setJourneyId(getJourneyId3());
        SolleBexTransferModel model = new SolleBexTransferModel();
        model.setPassengerHolder(holder);
        this.solleBexTransferModel = model;
    }

    /**
     * Whether a travel document may be stored to the member's profile: a member profile is held
     * (the given one, else the session's), the booking is not a staff booking (or staffCheckIn),
     * the passenger is not an infant, and the document is not a visa.
     */
    public boolean isStoreAllowed(String passengerType, String docTypeCode, boolean staffCheckIn, MemberProfileResponse profile) {
        MemberProfileResponse memberProfile = profile != null ? profile : this.memberProfile;
        if (memberProfile == null || staffCheckIn || isStaffBooking()) {
            return false;
        }
        if ("INF".equalsIgnoreCase(passengerType) || "INS".equalsIgnoreCase(passengerType)) {
            return false;
        }
        return !"V".equalsIgnoreCase(docTypeCode);
    }

    /**
     * Splits a failed contact-info submit: errors of the contact fields go to the form, the rest to
     * the general error handler. Errors without a code go to neither; without an error list both
     * lists stay empty.
     */
    public ContactSaveResult buildErrorResult(ErrorResponse errorResponse) {
        ContactSaveResult result = new ContactSaveResult();
        if (errorResponse == null || errorResponse.getErrors() == null) {
            return result;
        }
        List<String> contactCodes = Arrays.asList("E15BPHONEINFO", "E15BMOBILENUMBER", "E15BEMAILADDRESS",
                "E15BEMERGENCYCONTACT", "E15BSTREET", "E15AZIPCODE", "E15BCITY");
        for (ErrorResponse.ErrorItem item : errorResponse.getErrors()) {
            if (TextUtils.isEmpty(item.getCode())) {
                continue;
            }
            RetrofitErrorModel.ErrorModel errorModel = new RetrofitErrorModel.ErrorModel();
            errorModel.setType(item.getType());
            errorModel.setCode(item.getCode());
            errorModel.setTitle(item.getTitle());
            errorModel.setMessage(item.getMessage());
            ErrorResponse.ErrorPopup popup = item.getPopup();
            if (popup != null) {
                errorModel.setPopup(new Popup(popup.getTitle(), popup.getNegativeTitle(), popup.getPositiveTitle()));
                errorModel.setNegativeTitle(popup.getNegativeTitle());
                errorModel.setPositiveTitle(popup.getPositiveTitle());
            }
            if (contactCodes.contains(item.getCode())) {
                result.getContactErrors().add(errorModel);
            } else {
                result.getOtherErrors().add(errorModel);
            }
        }
        return result;
    }

    // ---- member profile / mandatory contact ----

    public MemberProfileResponse getMemberProfile() {
        return memberProfile;
    }

    public void setMemberProfile(MemberProfileResponse memberProfile) {
        this.memberProfile = memberProfile;
    }

    public boolean isSkipMandatoryContact() {
        return skipMandatoryContact;
    }

    public void setSkipMandatoryContact(boolean skipMandatoryContact) {
        this.skipMandatoryContact = skipMandatoryContact;
    }

    public void clearSkipMandatoryContact() {
        skipMandatoryContact = false;
    }

    // ---- lookups in the booking on display ----

    /** The segments of the given journey, in booking order (empty when none match). */
    public List<BookingSegment> getSegmentsByJourney(String journeyId) {
        List<BookingSegment> result = new ArrayList<>();
        if (displayBookingModel == null || displayBookingModel.getSegments() == null) {
            return result;
        }
        for (BookingSegment segment : displayBookingModel.getSegments()) {
            if (segment != null && TextUtils.equals(segment.getJourneyId(), journeyId)) {
                result.add(segment);
            }
        }
        return result;
    }

    /** Journey id to its segments, for every journey of the booking on display. */
    public Map<String, List<BookingSegment>> getCprJourneySegmentMap() {
        Map<String, List<BookingSegment>> result = new LinkedHashMap<>();
        if (displayBookingModel == null || displayBookingModel.getCprJourneys() == null) {
            return result;
        }
        for (CprJourney journey : displayBookingModel.getCprJourneys()) {
            if (journey != null && journey.getJourneyId() != null) {
                result.put(journey.getJourneyId(), getSegmentsByJourney(journey.getJourneyId()));
            }
        }
        return result;
    }

    /** The booking segment with this id (in this journey when a journey id is given), or null. */
    public BookingSegment findBookingSegment(String journeyId, String segmentId) {
        if (displayBookingModel == null || displayBookingModel.getSegments() == null) {
            return null;
        }
        for (BookingSegment segment : displayBookingModel.getSegments()) {
            if (segment != null && TextUtils.equals(segment.getSegmentId(), segmentId)
                    && (TextUtils.isEmpty(journeyId) || TextUtils.equals(segment.getJourneyId(), journeyId))) {
                return segment;
            }
        }
        return null;
    }

    /** The passenger of the given booking segment, or null. */
    public BookingSegmentPassenger findSegmentPassenger(String segmentId, String passengerId) {
        BookingSegment segment = findBookingSegment(null, segmentId);
        if (segment == null || segment.getSegmentPassengers() == null) {
            return null;
        }
        for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
            if (passenger != null && TextUtils.equals(passenger.getPassengerId(), passengerId)) {
                return passenger;
            }
        }
        return null;
    }

    private CprJourney findCprJourney(String journeyId) {
        if (displayBookingModel == null || displayBookingModel.getCprJourneys() == null) {
            return null;
        }
        for (CprJourney journey : displayBookingModel.getCprJourneys()) {
            if (journey != null && TextUtils.equals(journey.getJourneyId(), journeyId)) {
                return journey;
            }
        }
        return null;
    }

    /** The check-in segment of the given journey, or null. */
    public CprSegment findCprSegment(String journeyId, String segmentId) {
        CprJourney journey = findCprJourney(journeyId);
        if (journey == null || journey.getSegments() == null) {
            return null;
        }
        for (CprSegment segment : journey.getSegments()) {
            if (segment != null && TextUtils.equals(segment.getSegmentId(), segmentId)) {
                return segment;
            }
        }
        return null;
    }

    /** The check-in passenger of the given journey, or null. */
    public CprPassenger findCprPassenger(String journeyId, String passengerId) {
        CprJourney journey = findCprJourney(journeyId);
        if (journey == null || journey.getPassengers() == null) {
            return null;
        }
        for (CprPassenger passenger : journey.getPassengers()) {
            if (passenger != null && TextUtils.equals(passenger.getPassengerId(), passengerId)) {
                return passenger;
            }
        }
        return null;
    }

    /** The check-in state of one passenger on one segment of the given journey, or null. */
    public CprPassengerSegment findCprPassengerSegment(String journeyId, String segmentId, String passengerId) {
        CprJourney journey = findCprJourney(journeyId);
        if (journey == null || journey.getPassengerSegments() == null) {
            return null;
        }
        for (CprPassengerSegment passengerSegment : journey.getPassengerSegments()) {
            if (passengerSegment != null && TextUtils.equals(passengerSegment.getSegmentId(), segmentId)
                    && TextUtils.equals(passengerSegment.getPassengerId(), passengerId)) {
                return passengerSegment;
            }
        }
        return null;
    }

    /** The carrier connect information of the journey being checked in, or null. */
    public CarrierConnectInfo findCarrierConnectInfo() {
        CprJourney journey = findCprJourney(getJourneyId3());
        return journey == null ? null : journey.getCarrierConnectInfo();
    }

    /**
     * The unique customer id of the passenger whose boarding pass product identifier (DID) is the
     * given one, searched over every journey; null when none matches.
     */
    public String findCustomerIdByProductId(String productIdentifierDid) {
        if (TextUtils.isEmpty(productIdentifierDid) || displayBookingModel == null
                || displayBookingModel.getCprJourneys() == null) {
            return null;
        }
        for (CprJourney journey : displayBookingModel.getCprJourneys()) {
            if (journey == null || journey.getPassengerSegments() == null) {
                continue;
            }
            for (CprPassengerSegment passengerSegment : journey.getPassengerSegments()) {
                if (passengerSegment != null
                        && TextUtils.equals(passengerSegment.getCprProductIdentifierDID(), productIdentifierDid)) {
                    return passengerSegment.getCprUniqueCustomerId();
                }
            }
        }
        return null;
    }

    /** The passengers without the infants (an infant is shown with its adult). */
    public List<CprPassenger> filterInfants(List<CprPassenger> passengers) {
        List<CprPassenger> result = new ArrayList<>();
        if (passengers == null) {
            return result;
        }
        for (CprPassenger passenger : passengers) {
            if (passenger != null && !passenger.isPassengerTypeINF()) {
                result.add(passenger);
            }
        }
        return result;
    }

    // ---- journey switch ----

    /**
     * Makes the given journey of the booking on display the one being checked in (its passenger
     * information is built from the booking) and returns this session; null when the booking on
     * display has no segment in that journey (the current journey is then left as it was).
     */
    public PassengerBookingManager withJourneyId(String journeyId) {
        if (getSegmentsByJourney(journeyId).isEmpty()) {
            return null;
        }
        setDisplayPassengerInfo(buildPassengerInfoForJourney(displayBookingModel, journeyId));
        return this;
    }

    /**
     * The passenger information of one journey of the given booking: one entry per passenger per
     * segment of that journey, with the journey's check-in token (else the booking's).
     */
    public OlssPassengerInfo buildPassengerInfoForJourney(MmbBookingModel bookingModel, String journeyId) {
        OlssPassengerInfo passengerInfo = new OlssPassengerInfo();
        passengerInfo.setJourneyId(journeyId);
        passengerInfo.setLastUpdateTimestamp(System.currentTimeMillis());
        List<OlssPassengerSegmentInfo> passengerSegments = new ArrayList<>();
        if (bookingModel == null) {
            passengerInfo.setPassengerSegments(passengerSegments);
            return passengerInfo;
        }
        String bookingToken = bookingModel.getBookingToken();
        if (bookingModel.getCprJourneys() != null) {
            for (CprJourney journey : bookingModel.getCprJourneys()) {
                if (journey != null && TextUtils.equals(journey.getJourneyId(), journeyId)
                        && !TextUtils.isEmpty(journey.getBookingToken())) {
                    bookingToken = journey.getBookingToken();
                }
            }
        }
        passengerInfo.setBookingToken(bookingToken);
        if (bookingModel.getSegments() != null) {
            for (BookingSegment segment : bookingModel.getSegments()) {
                if (segment == null || !TextUtils.equals(segment.getJourneyId(), journeyId)
                        || segment.getSegmentPassengers() == null) {
                    continue;
                }
                for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
                    if (passenger != null) {
                        OlssPassengerSegmentInfo info = toPassengerSegmentInfo(passenger);
                        // The flight's operating carrier, which the check-in hub's seat row reads.
                        info.setOperateCompany(segment.getOperateCompany());
                        passengerSegments.add(info);
                    }
                }
            }
        }
        passengerInfo.setPassengerSegments(passengerSegments);
        return passengerInfo;
    }

    /**
     * The passenger information after the regulatory (travel document) check: the picked passengers'
     * entries of the checked journey of the booking on display, each given what the check reported
     * for it (errors, ADC messages, whether a ticket declaration is needed).
     */
    public OlssPassengerInfo buildPassengerInfo(RegulatoryCheckResponse response, List<String> passengerIds) {
        com.jallenex.mobile.olss.bookingService.dataModel.olci.CprJourney checked = response.getCprJourney();
        OlssPassengerInfo passengerInfo = buildPassengerInfoForJourney(displayBookingModel, checked.getJourneyId());
        passengerInfo.setInterActiveError(checked.getInterActiveError());
        List<OlssPassengerSegmentInfo> picked = new ArrayList<>();
        for (OlssPassengerSegmentInfo info : passengerInfo.getPassengerSegments()) {
            if (passengerIds != null && !passengerIds.contains(info.getPassengerId())) {
                continue;
            }
            for (PassengerSegment result : checked.getPassengerSegments()) {
                if (TextUtils.equals(result.getPassengerId(), info.getPassengerId())
                        && TextUtils.equals(result.getSegmentId(), info.getSegmentId())) {
                    info.setErrors(result.getErrors() == null ? new ArrayList<>() : new ArrayList<>(result.getErrors()));
                    info.setAdcMessages(result.getAdcMessages() == null ? new ArrayList<>() : new ArrayList<>(result.getAdcMessages()));
                    info.setTicketDeclarationRequired(result.getTicketDeclarationRequired());
                    info.setInterActiveError(result.getInterActiveError());
                }
            }
            picked.add(info);
        }
        passengerInfo.setPassengerSegments(picked);
        return passengerInfo;
    }

    private static OlssPassengerSegmentInfo toPassengerSegmentInfo(BookingSegmentPassenger passenger) {
        OlssPassengerSegmentInfo info = new OlssPassengerSegmentInfo();
        info.setPassengerId(passenger.getPassengerId());
        info.setSegmentId(passenger.getSegmentId());
        info.setTitle(passenger.getTitle());
        info.setGivenName(passenger.getGivenName());
        info.setFamilyName(passenger.getFamilyName());
        info.setDisplayName(passenger.getDisplayName());
        info.setGender(passenger.getGender());
        info.setPassengerType(passenger.getPassengerType());
        info.setAdult(passenger.getIsAdult());
        info.setTransit(passenger.getIsTransit());
        info.setOverlayMessage(passenger.getOverlayMessage());
        info.setResidentCountry(passenger.getResidentCountry());
        info.setPov(passenger.getPov());
        info.setCprUniqueCustomerId(passenger.getCprUniqueCustomerId());
        info.setCprProductIdentifierDID(passenger.getCprProductIdentifierDID());
        info.setTicketDeclarationRequired(passenger.getTicketDeclarationRequired());
        info.setTicketDeclared(passenger.getTicketDeclared());
        info.setContactInfo(passenger.getContactInfo());
        info.setEmrContactInfo(passenger.getEmrContactInfo());
        info.setDestinationAddress(passenger.getDestinationAddress());
        info.setSeat(passenger.getSeat());
        info.setSolleBex(passenger.getSolleBex());
        info.setSolleBexGroupList(passenger.getSolleBexGroupList());
        info.setCanApplySolleBexToAllSegments(passenger.isCanApplySolleBexToAllSegments());
        info.setSpcialRequestDocGroup(passenger.getSpecialRequestDocGroup());
        info.setUsablePurposeOfVisit(passenger.getUsablePurposeOfVisit());
        if (passenger.getAdcMessages() != null) {
            info.setAdcMessages(new ArrayList<>(passenger.getAdcMessages()));
        }
        return info;
    }

    // ---- journey flags ----

    private CprJourney currentCprJourney() {
        return findCprJourney(getJourneyId3());
    }

    /** True when the journey being checked in offers online check-in for the other carrier. */
    public boolean hasOcciEligible() {
        CprJourney journey = currentCprJourney();
        return journey != null && journey.getOcciEligible();
    }

    /** True when a cabin class preference may be given for the journey being checked in. */
    public boolean isCabinClassPreferenceEligible() {
        CprJourney journey = currentCprJourney();
        return journey != null && journey.getCabinClassPreferenceEligible();
    }

    /** The message shown when the cabin class preference could not be taken, or null. */
    public String getCabinClassPreferenceErrorMessage() {
        CprJourney journey = currentCprJourney();
        return journey == null ? null : journey.getCabinClassPreferenceErrorDisplayMessage();
    }

    /** Gives the passenger picked for the cabin preference step this preference on each of its segments. */
    public void applyCabinPreference(CabinPreferenceDataModel cabinPreference) {
        if (pickPassenger == null) {
            return;
        }
        pickPassenger.setCabinPreference(cabinPreference);
        List<BookingPassenger> segments = pickPassengers.get(pickPassenger.getPassengerId());
        if (segments == null) {
            return;
        }
        for (BookingPassenger passengerSegment : segments) {
            if (passengerSegment != null) {
                passengerSegment.setCabinPreference(cabinPreference);
            }
        }
    }

    /** True when every checked-in state of the picked passengers on that segment is stand-by. */
    public boolean isAllStandBy(String segmentId) {
        boolean found = false;
        for (List<BookingPassenger> segments : pickPassengers.values()) {
            for (BookingPassenger passenger : segments) {
                if (passenger == null || !TextUtils.equals(passenger.getSegmentId(), segmentId)) {
                    continue;
                }
                CprPassengerSegment passengerSegment =
                        findCprPassengerSegment(getJourneyId3(), segmentId, passenger.getPassengerId());
                if (passengerSegment == null || !passengerSegment.getCheckInStandBy()) {
                    return false;
                }
                found = true;
            }
        }
        return found;
    }

    /**
     * True when the picked passengers were sent to check in on that segment and none of them came
     * back checked in; false when no picked passenger flies that segment.
     */
    public boolean isAllPassengersCheckInFailed(String segmentId) {
        boolean found = false;
        for (List<BookingPassenger> segments : pickPassengers.values()) {
            for (BookingPassenger passenger : segments) {
                if (passenger == null || !TextUtils.equals(passenger.getSegmentId(), segmentId)) {
                    continue;
                }
                CprPassengerSegment passengerSegment =
                        findCprPassengerSegment(getJourneyId3(), segmentId, passenger.getPassengerId());
                if (passengerSegment != null && passengerSegment.getCheckedIn()) {
                    return false;
                }
                found = true;
            }
        }
        return found;
    }

    /**
     * Gives the segments of the booking on display what the exclusive-services lookup answered for
     * them: free Wi-Fi entitlement and spa reservation (eligibility and its deep link).
     */
    public void setExclusiveSegments(List<ExclusiveSegment> exclusiveSegments) {
        if (exclusiveSegments == null) {
            return;
        }
        for (ExclusiveSegment exclusiveSegment : exclusiveSegments) {
            BookingSegment segment = findBookingSegment(null, exclusiveSegment.getSegmentId());
            if (segment != null) {
                segment.setEntitleFreeWifi(exclusiveSegment.getEntitleFreeWifi());
                segment.setSpaReservationEligible(exclusiveSegment.getSpaReservationEligible());
                segment.setSpaReserveDeepLink(exclusiveSegment.getSpaReserveDeepLink());
            }
        }
    }

    /** True when a segment of the journey being checked in offers the boarding guide. */
    public boolean isBoardingGuideAvailable() {
        for (BookingSegment segment : getSegmentsByJourney(getJourneyId3())) {
            if (segment.isBoardingGuideAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes what the check-in (acceptance) answer says into the booking on display: the new token,
     * the journey's boarding pass permissions and, for each passenger on each segment, the checked-in
     * state, seat, stand-by flag, security number, boarding pass identifiers and errors.
     */
    public void applyAcceptanceResponse(OlssAcceptanceRequestModel request, OlssAcceptanceResponseModel response) {
        if (response == null) {
            return;
        }
        if (!TextUtils.isEmpty(response.getBookingToken())) {
            setBookingToken(response.getBookingToken());
        }
        AcceptanceCprJourney accepted = response.getCprJourney();
        if (accepted == null) {
            return;
        }
        String journeyId = !TextUtils.isEmpty(accepted.getJourneyId()) ? accepted.getJourneyId()
                : (request == null ? getJourneyId3() : request.getJourneyId());
        CprJourney journey = findCprJourney(journeyId);
        if (journey == null) {
            return;
        }
        journey.setAllowMBP(accepted.getAllowMBP());
        journey.setAllowSPBP(accepted.getAllowSPBP());
        journey.setInhibitUSBP(accepted.getInhibitUSBP());
        if (accepted.getPassengerSegments() == null) {
            return;
        }
        for (AcceptancePaxSegment paxSegment : accepted.getPassengerSegments()) {
            CprPassengerSegment target = findCprPassengerSegment(journeyId, paxSegment.getSegmentId(), paxSegment.getPassengerId());
            if (target == null) {
                continue;
            }
            target.setCheckedIn(paxSegment.getCheckedIn());
            target.setSeatNumber(paxSegment.getSeatNumber());
            target.setOriginalSeatNumber(paxSegment.getOriginalSeatNumber());
            target.setCheckInStandBy(paxSegment.getCheckInStandBy());
            target.setSecurityNumber(paxSegment.getSecurityNumber());
            target.setSeatAutoAssigned(paxSegment.getSeatAutoAssigned());
            target.setApplePassNumber(paxSegment.getApplePassNumber());
            target.setCprBoardingPassCode(paxSegment.getBoardingPassCode());
            target.setCprProductIdentifierDID(paxSegment.getCprProductIdentifierDID());
            target.setCprUniqueCustomerId(paxSegment.getCprUniqueCustomerId());
            target.setErrors(paxSegment.getErrors());
        }
    }

    /** True when a segment of the journey being checked in asks for the health declaration. */
    public boolean hasHealthDeclarationEnabled() {
        for (BookingSegment segment : getSegmentsByJourney(getJourneyId3())) {
            if (segment.isHealthDeclarationEnable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flight date ("yyyy-MM-dd") of the first segment of the booking's first journey, or with
     * returning of its second journey; null when the booking on display has no such journey.
     */
    public String getOriginScheduledTime(boolean returning) {
        if (displayBookingModel == null || displayBookingModel.getSegments() == null) {
            return null;
        }
        List<String> journeyIds = new ArrayList<>();
        for (BookingSegment segment : displayBookingModel.getSegments()) {
            if (segment != null && segment.getJourneyId() != null && !journeyIds.contains(segment.getJourneyId())) {
                journeyIds.add(segment.getJourneyId());
            }
        }
        int index = returning ? 1 : 0;
        if (journeyIds.size() <= index) {
            return null;
        }
        List<BookingSegment> segments = getSegmentsByJourney(journeyIds.get(index));
        BookingSegment first = segments.get(0);
        return first.getTransportInfo() == null ? null : first.getTransportInfo().getFlightDate();
    }

    /** The ids of the segments a travel document submission covers, in request order. */
    public List<String> getSegmentIds(SubmitPaxInfoRequest request) {
        List<String> segmentIds = new ArrayList<>();
        if (request == null || request.getSegments() == null) {
            return segmentIds;
        }
        for (Segment segment : request.getSegments()) {
            if (segment != null && segment.getSegmentId() != null) {
                segmentIds.add(segment.getSegmentId());
            }
        }
        return segmentIds;
    }

    /** One selectable row per country label, in the given order. */
    public ArrayList<SelectListItemViewModel> buildCountrySelectItems(Application application, List<String> labels) {
        ArrayList<SelectListItemViewModel> items = new ArrayList<>();
        if (labels == null) {
            return items;
        }
        for (String label : labels) {
            if (!TextUtils.isEmpty(label)) {
                items.add(new SelectListItemViewModel(application, new ItemData(label)));
            }
        }
        return items;
    }

    // ---- boarding passes ----

    /** The request for one passenger's mobile boarding pass. */
    public GetMbpRequestModel createMbpRequest(String boardingPassCode, String journeyId, String bookingReference,
                                               String uniqueCustomerId) {
        ArrayList<String> customerIds = new ArrayList<>();
        if (uniqueCustomerId != null) {
            customerIds.add(uniqueCustomerId);
        }
        return new GetMbpRequestModel(boardingPassCode, journeyId, bookingReference, customerIds);
    }

    /** Keeps the boarding pass flights last fetched in this session. */
    public void saveBoardingPassFlights(List<FlightModel2> flights) {
        boardingPassFlights = flights == null ? new ArrayList<>() : new ArrayList<>(flights);
    }

    /**
     * Gives each boarding pass passenger without a customer id the one the check-in record holds
     * for its product identifier, so the stored passes can be matched to the check-in later.
     */
    public void applyCprIdentifiers(List<FlightModel2> flights) {
        if (flights == null) {
            return;
        }
        for (FlightModel2 flight : flights) {
            if (flight == null || flight.getPassengers() == null) {
                continue;
            }
            for (MbpPassengerModel passenger : flight.getPassengers()) {
                if (passenger != null && TextUtils.isEmpty(passenger.getUniqueCustomerId())) {
                    String customerId = findCustomerIdByProductId(passenger.getProductIdentifierDid());
                    if (customerId != null) {
                        passenger.setUniqueCustomerId(customerId);
                    }
                }
            }
        }
    }

    public List<FlightModel2> getBoardingPassFlights() {
        return boardingPassFlights;
    }

    // ---- contact comparison ----

    /** True when both addresses are given and equal, ignoring case and surrounding blanks. */
    public boolean isSameEmail(String oldEmail, String newEmail) {
        return oldEmail != null && newEmail != null && oldEmail.trim().equalsIgnoreCase(newEmail.trim());
    }

    /** True when the stored phone has this country number and phone number. */
    public boolean isSamePhone(PhoneInfo oldPhone, String countryNumber, String phoneNumber) {
        return oldPhone != null
                && TextUtils.equals(oldPhone.getCountryNumber(), countryNumber)
                && TextUtils.equals(oldPhone.getPhoneNumber(), phoneNumber);
    }

    // ---- passengers ----

    /** The picked passenger with this id (its first segment entry), or null when not picked. */
    public BookingPassenger getPassenger(String passengerId) {
        List<BookingPassenger> segments = pickPassengers.get(passengerId);
        return segments == null || segments.isEmpty() ? null : segments.get(0);
    }

    /**
     * True when no passenger is picked, or when a picked passenger has no segment entry yet (picked
     * passengers start with an empty list until their journey details are filled in).
     */
    public boolean hasUncheckedPassengers() {
        if (pickPassengers.isEmpty()) {
            return true;
        }
        for (List<BookingPassenger> segments : pickPassengers.values()) {
            if (segments == null || segments.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The first picked passenger (its first segment entry), or null when none is picked. */
    public BookingPassenger getFirstPassenger() {
        for (List<BookingPassenger> segments : pickPassengers.values()) {
            if (segments != null && !segments.isEmpty()) {
                return segments.get(0);
            }
        }
        return null;
    }

    /** The id of the first adult of the journey being checked in, or null. */
    public String getAdultPassengerId() {
        CprJourney journey = currentCprJourney();
        if (journey == null || journey.getPassengers() == null) {
            return null;
        }
        for (CprPassenger passenger : journey.getPassengers()) {
            if (passenger != null && passenger.isAdult()) {
                return passenger.getPassengerId();
            }
        }
        return null;
    }

    private BookingSegmentPassenger findJourneySegmentPassenger(String journeyId, String passengerId) {
        for (BookingSegment segment : getSegmentsByJourney(journeyId)) {
            if (segment.getSegmentPassengers() == null) {
                continue;
            }
            for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
                if (passenger != null && TextUtils.equals(passenger.getPassengerId(), passengerId)) {
                    return passenger;
                }
            }
        }
        return null;
    }

    /** The booking's display name of this check-in passenger in the given journey, or null. */
    public String getPassengerDisplayName(String journeyId, CprPassenger passenger) {
        if (passenger == null) {
            return null;
        }
        BookingSegmentPassenger segmentPassenger = findJourneySegmentPassenger(journeyId, passenger.getPassengerId());
        return segmentPassenger == null ? null : segmentPassenger.getDisplayName();
    }

    /** The display name of the infant travelling with this passenger in the given journey, or "" (the callers test isEmpty). */
    public String getInfantDisplayName(String passengerId, String journeyId) {
        BookingSegmentPassenger segmentPassenger = findJourneySegmentPassenger(journeyId, passengerId);
        return segmentPassenger == null || segmentPassenger.getDisplayInfantName() == null ? "" : segmentPassenger.getDisplayInfantName();
    }

    /** The first error message the back end gave for this passenger in the given journey, or null. */
    public String getPassengerErrorMessage(String journeyId, String passengerId) {
        CprPassenger passenger = findCprPassenger(journeyId, passengerId);
        if (passenger == null || passenger.getErrors() == null) {
            return null;
        }
        for (com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError error : passenger.getErrors()) {
            if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                return error.getMessage();
            }
        }
        return null;
    }

    // ---- seats, frequent flyer and selector helpers ----

    /** The distinct origin and destination airport codes of the booking on display, in segment order. */
    public List<String> getAirportNames() {
        List<String> names = new ArrayList<>();
        if (displayBookingModel == null || displayBookingModel.getSegments() == null) {
            return names;
        }
        for (BookingSegment segment : displayBookingModel.getSegments()) {
            if (segment == null || segment.getOdPair() == null) {
                continue;
            }
            BookingSegmentAirport[] airports = {segment.getOdPair().getOrigin(), segment.getOdPair().getDestination()};
            for (BookingSegmentAirport airport : airports) {
                if (airport != null && !TextUtils.isEmpty(airport.getCode()) && !names.contains(airport.getCode())) {
                    names.add(airport.getCode());
                }
            }
        }
        return names;
    }

    /** True when the selector's value is the nationality of the passenger's primary travel document. */
    public boolean isNationalitySelected(SelectorModel model, BookingPassenger passengerInfo) {
        if (model == null || passengerInfo == null || passengerInfo.getPriSolleBex() == null) {
            return false;
        }
        String nationality = passengerInfo.getPriSolleBex().getNationality();
        return !TextUtils.isEmpty(nationality) && nationality.equalsIgnoreCase(model.getSelectedValue());
    }

    private static BookingSegmentPassenger findPassenger(MmbBookingModel booking, String segmentId, String passengerId) {
        if (booking == null || booking.getSegments() == null) {
            return null;
        }
        for (BookingSegment segment : booking.getSegments()) {
            if (segment != null && TextUtils.equals(segment.getSegmentId(), segmentId)) {
                return segment.findPassengerById(passengerId);
            }
        }
        return null;
    }

    /** Copies each passenger's seat of the source booking into the same segment and passenger of the target. */
    public void copySeats(MmbBookingModel source, MmbBookingModel target) {
        if (source == null || target == null || source.getSegments() == null) {
            return;
        }
        for (BookingSegment segment : source.getSegments()) {
            if (segment == null || segment.getSegmentPassengers() == null) {
                continue;
            }
            for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
                BookingSegmentPassenger targetPassenger = passenger == null ? null
                        : findPassenger(target, segment.getSegmentId(), passenger.getPassengerId());
                if (targetPassenger != null && passenger.getSeat() != null) {
                    targetPassenger.setSeat(passenger.getSeat());
                }
            }
        }
    }

    /** Copies only the selected seat numbers of the source booking into the target's seats. */
    public void copySeatNumbers(MmbBookingModel source, MmbBookingModel target) {
        if (source == null || target == null || source.getSegments() == null) {
            return;
        }
        for (BookingSegment segment : source.getSegments()) {
            if (segment == null || segment.getSegmentPassengers() == null) {
                continue;
            }
            for (BookingSegmentPassenger passenger : segment.getSegmentPassengers()) {
                BookingSegmentPassenger targetPassenger = passenger == null ? null
                        : findPassenger(target, segment.getSegmentId(), passenger.getPassengerId());
                if (targetPassenger != null && passenger.getSeat() != null) {
                    if (targetPassenger.getSeat() == null) {
                        targetPassenger.setSeat(new BookingSegmentSeat());
                    }
                    targetPassenger.getSeat().setSelectedSeat(passenger.getSeat().getSelectedSeat());
                }
            }
        }
    }

    /** Applies the seats of an updated booking to the accepted and displayed bookings of this session and to the picked passengers. */
    public void applySeatUpdates(MmbBookingModel updatedBooking) {
        copySeats(updatedBooking, acceptanceBookingModel);
        if (displayBookingModel != acceptanceBookingModel) {
            copySeats(updatedBooking, displayBookingModel);
        }
        for (ArrayList<BookingPassenger> segments : pickPassengers.values()) {
            for (BookingPassenger picked : segments) {
                BookingSegmentPassenger updated = findPassenger(updatedBooking, picked.getSegmentId(), picked.getPassengerId());
                if (updated != null && updated.getSeat() != null) {
                    picked.setSeat(updated.getSeat());
                }
            }
        }
    }

    /**
     * Applies the frequent-flyer details of a passenger-info update to the booking: per requested
     * segment, the response's details for that passenger when it has them, else the requested ones.
     */
    public void applyFfpInfo(MmbPaxInfoRequestModel request, MmbBookingModel response, MmbBookingModel booking) {
        if (request == null || booking == null || request.getSegments() == null) {
            return;
        }
        for (BookingPassengerSegmentFfpInfo segmentFfp : request.getSegments()) {
            if (segmentFfp == null) {
                continue;
            }
            BookingSegmentPassenger passenger = findPassenger(booking, segmentFfp.getSegmentId(), request.getPassengerId());
            if (passenger == null) {
                continue;
            }
            BookingSegmentPassenger updated = findPassenger(response, segmentFfp.getSegmentId(), request.getPassengerId());
            if (updated != null && updated.getFFPInfo() != null) {
                passenger.setFFPInfo(updated.getFFPInfo());
            } else if (segmentFfp.getFfpInfo() != null) {
                BookingSegmentFFPInfo info = passenger.getFFPInfo() != null ? passenger.getFFPInfo() : new BookingSegmentFFPInfo();
                info.setCompanyId(segmentFfp.getFfpInfo().getCompanyId());
                info.setMembershipNumber(segmentFfp.getFfpInfo().getMembershipNumber());
                passenger.setFFPInfo(info);
            }
        }
    }

    /** The (not greyed) icon of a segment's transport: bus, train, ferry, else plane. */
    public int getTransportIconRes(String transportCode) {
        return com.jallenex.mobile.olss.utils.FlightSegmentUtils.getTransportIcon(transportCode, false);
    }
}
