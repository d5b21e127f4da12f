/*
 * Holds one stored booking record, keyed by its compound key, with flags, segments, journeys,
 * deeplinks and expiry data set through plain accessors. A detailed copy is refreshed from a newer
 * summary with copyBookingSummary2Current, which takes the summary's identity fields and segments
 * and drops the copy back to summary level when the segments no longer line up. Sorting puts
 * disrupted bookings first, then orders by the first segment's flight date-time parsed from text.
 * isExpired compares expiryTime, in seconds, against the synchronized server clock.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.log2.LoggerKt;

@SuppressWarnings("Duplicates")
public class MmbBookingModel implements PrimaryKeyed, Comparable<MmbBookingModel> {
    private static final long serialVersionUID = -7138230401688599972L;
    /**
     * Returned by getPrimaryKey, so this is the key the record is stored under.
     */
    private String compoundKey;
    private String bookingReference;
    private String eTicketNumber;
    private String primaryPaxIdentifier;
    private String primaryPaxId;
    /**
     * Index into segments of the booking's first flight; compareTo reads the flight date from that
     * segment, and an index outside the list makes the booking sort as undated.
     */
    private int firstSegmentIndex;
    private String firstSegmentCompoundKey;
    private long lastUpdateTimestamp;
    /**
     * Epoch seconds, not milliseconds: isExpired divides server milliseconds by 1000 before
     * comparing. copyBookingSummary2Current sets it to 0 when segments do not match, which makes
     * the booking count as expired.
     */
    private long expiryTime;
    private boolean isInvalidBooking;
    private String bookingToken;
    private boolean requireLocalConsentPage;
    private boolean isRedemption;
    private boolean isOnHold;
    private boolean isWCMPOnHold;
    private boolean isCompanionBooking;
    private boolean isPackageBooking;
    /**
     * The lists start empty, but their setters assign any reference, including null, so a getter
     * is only sure to return a non-null list while its setter has not been used.
     */
    private ArrayList<OlssError> errors = new ArrayList<>();
    private ArrayList<String> bookingTicketInfo = new ArrayList<>();
    private ArrayList<BookingSegment> segments = new ArrayList<>();
    private boolean isFlown;
    private String displayPackageBookingRemark;
    private int flightDuration;
    private String tripType;
    private String signinID;
    private boolean isSummary;
    /**
     * Defaults to SUMMARY; if set to null, getBookingLevel derives the level from isSummary
     * instead.
     */
    private MmbBookingLevel bookingLevel = MmbBookingLevel.SUMMARY;
    private boolean staffBooking;
    private boolean hasMandatoryContactInfo;
    private boolean isDisrupted;
    /**
     * Boxed so it has three states: null means never set, which getIsUNOnlyDisruptionRaw exposes
     * and getIsUNOnlyDisruption reads as false.
     */
    private Boolean isUNOnlyDisruption;
    private DisruptionInfo disruptionInfo;
    private ArrayList<CprJourney> cprJourneys = new ArrayList<>();
    /**
     * Starts true, unlike the other boolean flags, which start false.
     */
    private boolean issueTicketsExisting = true;
    private ArrayList<Deeplink> deeplinks = new ArrayList<>();
    private String showConsentType = "";
    private String bookingType;
    /**
     * Boxed and defaulting to false; the setter can store null, which the getter then returns
     * unchanged.
     */
    private Boolean canIssueTicketChecking = false;
    private Boolean trustedMember = false;
    private boolean isDataSuccess;
    private boolean flagShipStoredBooking;
    private CorporateAccountInfo corporateAccountInfo;
    private boolean isMiceBooking;
    private boolean gdsBooking;
    private String bohBannerBookingTicketInfo;
    private String travelPlannerDeeplink;
    private String staffPriority;
    private String staffPriorityLabel;

    /**
     * Refreshes this detail model from a newer summary of the same booking. The token, reference
     * and flags are copied over; the errors list is taken by reference, so both models then share
     * one list. The UN-only disruption flag is only ever raised here, never cleared: a raw null or
     * false in the summary leaves this model's value as it was.
     */
    public void copyBookingSummary2Current(MmbBookingModel bookingSummary) {
        MmbBookingModel bookingDetail = this;
        bookingDetail.setBookingToken(bookingSummary.getBookingToken());
        bookingDetail.setErrors(bookingSummary.getErrors());
        bookingDetail.setBookingReference(bookingSummary.getBookingReference());
        bookingDetail.setRedemption(bookingSummary.getIsRedemption());
        bookingDetail.setOnHold(bookingSummary.getIsOnHold());
        bookingDetail.setWCMPOnHold(bookingSummary.getIsWCMPOnHold());
        bookingDetail.setCompanionBooking(bookingSummary.getIsCompanionBooking());
        bookingDetail.setFlown(bookingSummary.getIsFlown());
        if (Boolean.TRUE.equals(bookingSummary.getIsUNOnlyDisruptionRaw())) {
            bookingDetail.setUNOnlyDisruption(true);
        }
        bookingDetail.setFirstSegmentIndex(bookingSummary.getFirstSegmentIndex());
        bookingDetail.setFirstSegmentCompoundKey(bookingSummary.getFirstSegmentCompoundKey());
        // Every summary segment must find a current segment with the same id, compared ignoring
        // case, and each match is passed to mergeBookingSummaryToDetails on the summary segment.
        // With current ids A and B and summary ids a and c, segment a merges with A, c finds
        // nothing and the loop stops.
        ArrayList<BookingSegment> currentSegments = bookingDetail.getSegments();
        ArrayList<BookingSegment> summarySegments = bookingSummary.getSegments();
        for (BookingSegment summarySegment : summarySegments) {
            boolean matched = false;
            String summarySegmentId = summarySegment.getSegmentId();
            for (BookingSegment currentSegment : currentSegments) {
                // equalsIgnoreCase is called on the current segment's id, so that id must be
                // non-null; a null summary id simply never matches.
                if (currentSegment.getSegmentId().equalsIgnoreCase(summarySegmentId)) {
                    summarySegment.mergeBookingSummaryToDetails(currentSegment);
                    matched = true;
                }
            }
            // With no counterpart the model is downgraded: an expiry of 0 makes isExpired report
            // true and the level returns to SUMMARY. Summary segments after the unmatched one are
            // not merged once the loop breaks.
            if (!matched) {
                this.setExpiryTime(0);
                this.setSummary(true);
                this.setBookingLevel(MmbBookingLevel.SUMMARY);
                break;
            }
        }
        // The existing list object is kept and refilled with the summary segments, so anyone
        // holding the list from getSegments sees the new contents; this runs whether or not every
        // segment matched.
        bookingDetail.getSegments().clear();
        bookingDetail.getSegments().addAll(summarySegments);
    }

    /**
     * Orders bookings for display: disrupted before undisrupted, then by first flight date
     * ascending, with undated bookings last. Any unexpected exception is logged and the pair is
     * treated as equal.
     */
    @Override
    public int compareTo(MmbBookingModel o) {
        try {
            //move disrupted booking to first
            if (this.isDisrupted && !o.isDisrupted) {
                return -1;
            } else if (!this.isDisrupted && o.isDisrupted) {
                return 1;
            }

            // A new formatter is built on each comparison and used for both parses.
            DateFormat sdf = DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE, null);

            Date date = parseFirstFlightDate(this, sdf);

            Date secondDate = parseFirstFlightDate(o, sdf);

            // Bookings without a usable first flight date are placed after those that have one.
            if (date == null || secondDate == null) {
                // With this undated and o dated the result is 1, so this sorts after o; with both
                // undated the result is 0.
                return date == null ? (secondDate == null ? 0 : 1) : -1;
            }
            // Earlier flight first: a 10:00 departure compared with a 14:00 departure on the same
            // day gives a negative result.
            return date.compareTo(secondDate);
        } catch (Exception e) {
            LoggerKt.logDebug("Error", e.toString());
        }
        return 0;
    }

    /**
     * Reads the flight date-time text of the segment at firstSegmentIndex. An index outside
     * segments, a null anywhere along the chain or text that does not fit the pattern is logged
     * and yields null, which compareTo treats as undated.
     */
    private static Date parseFirstFlightDate(MmbBookingModel booking, DateFormat sdf) {
        try {
            return sdf.parse(booking.segments.get(booking.firstSegmentIndex).getTransportInfo().getFlightDateTime());
        } catch (Exception e) {
            LoggerKt.logDebug("Error", e.toString());
            return null;
        }
    }

    public ArrayList<CprJourney> getCprJourneys() {
        return cprJourneys;
    }

    public void setCprJourneys(ArrayList<CprJourney> cprJourneys) {
        this.cprJourneys = cprJourneys;
    }

    public String geteTicketNumber() {
        return eTicketNumber;
    }

    public void seteTicketNumber(String eTicketNumber) {
        this.eTicketNumber = eTicketNumber;
    }

    @Override
    @NonNull
    public String getPrimaryKey() {
        // compoundKey is returned as is, so it must be set before the model is stored under its
        // key.
        return compoundKey;
    }

    public String getCompoundKey() {
        return compoundKey;
    }

    public void setCompoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    public String getBookingReference() {
        return bookingReference;
    }

    public void setBookingReference(String bookingReference) {
        this.bookingReference = bookingReference;
    }

    public String getPrimaryPaxIdentifier() {
        return primaryPaxIdentifier;
    }

    public void setPrimaryPaxIdentifier(String primaryPaxIdentifier) {
        this.primaryPaxIdentifier = primaryPaxIdentifier;
    }

    public String getPrimaryPaxId() {
        return primaryPaxId;
    }

    public void setPrimaryPaxId(String primaryPaxId) {
        this.primaryPaxId = primaryPaxId;
    }

    public int getFirstSegmentIndex() {
        return firstSegmentIndex;
    }

    public void setFirstSegmentIndex(int firstSegmentIndex) {
        this.firstSegmentIndex = firstSegmentIndex;
    }

    public String getFirstSegmentCompoundKey() {
        return firstSegmentCompoundKey;
    }

    public void setFirstSegmentCompoundKey(String firstSegmentCompoundKey) {
        this.firstSegmentCompoundKey = firstSegmentCompoundKey;
    }

    public long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setLastUpdateTimestamp(long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    /**
     * Takes epoch seconds, to match the comparison in isExpired.
     */
    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public boolean getIsInvalidBooking() {
        return isInvalidBooking;
    }

    public String getBookingToken() {
        return bookingToken;
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    public boolean isRequireLocalConsentPage() {
        return requireLocalConsentPage;
    }

    public void setRequireLocalConsentPage(boolean requireLocalConsentPage) {
        this.requireLocalConsentPage = requireLocalConsentPage;
    }

    public boolean getIsRedemption() {
        return isRedemption;
    }

    public void setRedemption(boolean redemption) {
        isRedemption = redemption;
    }

    public boolean getIsOnHold() {
        return isOnHold;
    }

    public void setOnHold(boolean onHold) {
        isOnHold = onHold;
    }

    public boolean getIsWCMPOnHold() {
        return this.isWCMPOnHold;
    }

    public void setWCMPOnHold(boolean WCMPOnHold) {
        isWCMPOnHold = WCMPOnHold;
    }

    public boolean getIsCompanionBooking() {
        return isCompanionBooking;
    }

    public void setCompanionBooking(boolean companionBooking) {
        isCompanionBooking = companionBooking;
    }

    public boolean getIsPackageBooking() {
        return isPackageBooking;
    }

    public void setPackageBooking(boolean packageBooking) {
        isPackageBooking = packageBooking;
    }

    public ArrayList<OlssError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<OlssError> errors) {
        this.errors = errors;
    }

    public ArrayList<String> getBookingTicketInfo() {
        return bookingTicketInfo;
    }

    public void setBookingTicketInfo(ArrayList<String> bookingTicketInfo) {
        this.bookingTicketInfo = bookingTicketInfo;
    }

    public boolean getIsFlown() {
        return isFlown;
    }

    public void setFlown(boolean flown) {
        isFlown = flown;
    }

    public String getDisplayPackageBookingRemark() {
        return displayPackageBookingRemark;
    }

    public void setDisplayPackageBookingRemark(String displayPackageBookingRemark) {
        this.displayPackageBookingRemark = displayPackageBookingRemark;
    }

    public ArrayList<BookingSegment> getSegments() {
        return segments;
    }

    /**
     * Replaces the list reference; copyBookingSummary2Current instead clears and refills whichever
     * list is held here at that moment.
     */
    public void setSegments(ArrayList<BookingSegment> segments) {
        this.segments = segments;
    }

    public int getFlightDuration() {
        return flightDuration;
    }

    public void setFlightDuration(int flightDuration) {
        this.flightDuration = flightDuration;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getSigninID() {
        return signinID;
    }

    public void setSigninID(String signinID) {
        this.signinID = signinID;
    }

    public void setInvalidBooking(boolean invalidBooking) {
        isInvalidBooking = invalidBooking;
    }

    public boolean getIsSummary() {
        return isSummary;
    }

    public void setSummary(boolean summary) {
        isSummary = summary;
    }

    @NonNull
    public MmbBookingLevel getBookingLevel() {
        // Example: with bookingLevel set to null and isSummary false, FULL is returned; while the
        // field is non-null, isSummary is ignored.
        return bookingLevel != null ? bookingLevel : isSummary ? MmbBookingLevel.SUMMARY : MmbBookingLevel.FULL;
    }

    /**
     * Passing null makes getBookingLevel derive the level from isSummary.
     */
    public void setBookingLevel(MmbBookingLevel bookingLevel) {
        this.bookingLevel = bookingLevel;
    }

    public boolean isStaffBooking() {
        return staffBooking;
    }

    public void setStaffBooking(boolean staffBooking) {
        this.staffBooking = staffBooking;
    }

    public boolean isHasMandatoryContactInfo() {
        return hasMandatoryContactInfo;
    }

    public void setHasMandatoryContactInfo(boolean hasMandatoryContactInfo) {
        this.hasMandatoryContactInfo = hasMandatoryContactInfo;
    }

    public DisruptionInfo getDisruptionInfo() {
        return disruptionInfo;
    }

    public void setDisruptionInfo(DisruptionInfo disruptionInfo) {
        this.disruptionInfo = disruptionInfo;
    }

    public boolean getIsDisrupted() {
        return isDisrupted;
    }

    public void setDisrupted(boolean disrupted) {
        isDisrupted = disrupted;
    }

    public boolean getIsUNOnlyDisruption() {
        // Null and false both yield false.
        return Boolean.TRUE.equals(isUNOnlyDisruption);
    }

    public Boolean getIsUNOnlyDisruptionRaw() {
        return isUNOnlyDisruption;
    }

    /**
     * Once this is called, even with false, the raw value is no longer null.
     */
    public void setUNOnlyDisruption(boolean UNOnlyDisruption) {
        isUNOnlyDisruption = UNOnlyDisruption;
    }

    public boolean isIssueTicketsExisting() {
        return issueTicketsExisting;
    }

    public void setIssueTicketsExisting(boolean issueTicketsExisting) {
        this.issueTicketsExisting = issueTicketsExisting;
    }

    public ArrayList<Deeplink> getDeeplinks() {
        return deeplinks;
    }

    public void setDeeplinks(ArrayList<Deeplink> deeplinks) {
        this.deeplinks = deeplinks;
    }

    /**
     * True when the server time in whole seconds is past expiryTime. Example: a server time of
     * 5,000,999 ms gives 5,000 s, so an expiryTime of 5,000 is not yet expired and 4,999 is.
     */
    public boolean isExpired(Context context) {
        try {
            if (TimeSynchronizer.getInstance().getServerTime().toInstant().toEpochMilli() / 1000 > expiryTime) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // If the synchronized clock cannot be read, the booking is treated as expired rather
            // than valid.
            return true;
        }
    }

    public String getShowConsentType() {
        return showConsentType;
    }

    public void setShowConsentType(String showConsentType) {
        this.showConsentType = showConsentType;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public Boolean getCanIssueTicketChecking() {
        return canIssueTicketChecking;
    }

    /**
     * Accepts null, which the getter then returns.
     */
    public void setCanIssueTicketChecking(Boolean canIssueTicketChecking) {
        this.canIssueTicketChecking = canIssueTicketChecking;
    }

    public Boolean isTrustedMember() {
        return trustedMember;
    }

    /**
     * Accepts null, which isTrustedMember then returns as is.
     */
    public void setTrustedMember(Boolean trustedMember) {
        this.trustedMember = trustedMember;
    }

    public boolean getIsDataSuccess() {
        return isDataSuccess;
    }

    public void setDataSuccess(boolean dataSuccess) {
        isDataSuccess = dataSuccess;
    }

    public boolean isFlagShipStoredBooking() {
        return flagShipStoredBooking;
    }

    public void setFlagShipStoredBooking(boolean flagShipStoredBooking) {
        this.flagShipStoredBooking = flagShipStoredBooking;
    }

    public CorporateAccountInfo getCorporateAccountInfo() {
        return corporateAccountInfo;
    }

    public void setCorporateAccountInfo(CorporateAccountInfo corporateAccountInfo) {
        this.corporateAccountInfo = corporateAccountInfo;
    }

    public boolean getIsMiceBooking() {
        return isMiceBooking;
    }

    public void setMiceBooking(boolean miceBooking) {
        isMiceBooking = miceBooking;
    }

    public boolean isGdsBooking() {
        return gdsBooking;
    }

    public void setGdsBooking(boolean gdsBooking) {
        this.gdsBooking = gdsBooking;
    }

    public String getBohBannerBookingTicketInfo() {
        return bohBannerBookingTicketInfo;
    }

    public void setBohBannerBookingTicketInfo(String bohBannerBookingTicketInfo) {
        this.bohBannerBookingTicketInfo = bohBannerBookingTicketInfo;
    }

    public String getTravelPlannerDeeplink() {
        return travelPlannerDeeplink;
    }

    public void setTravelPlannerDeeplink(String travelPlannerDeeplink) {
        this.travelPlannerDeeplink = travelPlannerDeeplink;
    }

    public String getStaffPriority() {
        return staffPriority;
    }

    public void setStaffPriority(String staffPriority) {
        this.staffPriority = staffPriority;
    }

    public String getStaffPriorityLabel() {
        return staffPriorityLabel;
    }

    public void setStaffPriorityLabel(String staffPriorityLabel) {
        this.staffPriorityLabel = staffPriorityLabel;
    }

    @Override
    @NonNull
    public String toString() {
        // Labels the output DbMmbBookingModel and lists fields only up to issueTicketsExisting,
        // leaving out errors and the later fields; bookingLevel is printed through its getter, so
        // a null field shows the derived level.
        return "DbMmbBookingModel{" +
                "compoundKey='" + compoundKey + '\'' +
                ", bookingReference='" + bookingReference + '\'' +
                ", eTicketNumber='" + eTicketNumber + '\'' +
                ", primaryPaxIdentifier='" + primaryPaxIdentifier + '\'' +
                ", primaryPaxId='" + primaryPaxId + '\'' +
                ", firstSegmentIndex=" + firstSegmentIndex +
                ", firstSegmentCompoundKey='" + firstSegmentCompoundKey + '\'' +
                ", lastUpdateTimestamp=" + lastUpdateTimestamp +
                ", expiryTime=" + expiryTime +
                ", isInvalidBooking=" + isInvalidBooking +
                ", bookingToken='" + bookingToken + '\'' +
                ", requireLocalConsentPage=" + requireLocalConsentPage +
                ", isRedemption=" + isRedemption +
                ", isOnHold=" + isOnHold +
                ", isWCMPOnHold=" + isWCMPOnHold +
                ", isCompanionBooking=" + isCompanionBooking +
                ", isPackageBooking=" + isPackageBooking +
                ", bookingTicketInfo=" + bookingTicketInfo +
                ", isFlown=" + isFlown +
                ", displayPackageBookingRemark='" + displayPackageBookingRemark + '\'' +
                ", segments=" + segments +
                ", flightDuration=" + flightDuration +
                ", tripType='" + tripType + '\'' +
                ", signinID='" + signinID + '\'' +
                ", isSummary=" + isSummary +
                ", bookingLevel=" + getBookingLevel() +
                ", staffBooking=" + staffBooking +
                ", hasMandatoryContactInfo=" + hasMandatoryContactInfo +
                ", isDisrupted=" + isDisrupted +
                ", isUNOnlyDisruption=" + isUNOnlyDisruption +
                ", disruptionInfo=" + disruptionInfo +
                ", cprJourneys=" + cprJourneys +
                ", issueTicketsExisting=" + issueTicketsExisting +
                '}';
    }
}
