/*
 * Holds one flight of a mobile boarding pass, used both as data and as a data-binding list row.
 * The row works only after initObservables, called from BoardingPassResponse.prepareFlights, has
 * created its observables and an empty passenger row list; buildPassengerNameModels and
 * setExpanded depend on that. bindPassengers points each passenger back to this flight, copyFrom
 * refreshes fields and matching passengers from a newer copy, and compareTo orders flights with
 * the latest departure first. The formatted getters turn the raw departureTime and
 * latestUpdateTime strings into localized display text.
 */
package app.boardingpass;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.error2.DateFormatHandler;
import app.booking3.AppUtils;
import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.olss.R;
import localization.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FlightModel2 extends MaskingController implements PrimaryKeyed, Comparable<FlightModel2>, java.io.Serializable
{
	/**
	 * Data-binding adapter for the expandSrc attribute: a layout binds it to expandedIcon, and the
	 * int it receives is used as a drawable resource id.
	 */
	@BindingAdapter("bind:expandSrc")
	public static void setExpandIcon(ImageView imageView, int resource) {
		imageView.setImageResource(resource);
	}

	/**
	 * These observables stay null until initObservables creates them, and each call makes new
	 * objects, so views must be bound after it runs.
	 */
	public ObservableBoolean displayRefreshBtn;
	public ObservableInt expandedIcon;
	public ObservableBoolean mIsSelected;
	public ObservableField<String> lastUpdateTimeStr;
	public ObservableField<String> refreshBtStr;
	private String rloc;
	private String journeyId;
	private String bookingToken;
	private String outboundFlightNumber;
	private String inboundFlightNumber;
	private boolean allowTSA;
	private String departureTime;
	private String arrivalTime;
	private String boardingGate;
	private String originTerminal;
	private String originShortTerminal;
	private String adviseTime;
	private String marketingCompany;
	private String operatorKey;
	private String latestUpdateTime;
	private String boardingTimeAndGroup;
	private String number;
	private String destPort;
	private String marketFlightNumber;
	private String originPort;
	private String operateCompany;
	private String boardingGroupZone;
	private String operateFlightNumber;
	private String boardingTime;
	private boolean mIsConnectingFlight;

	private boolean ferryFlight;
	private String bookingType;
	/**
	 * Primary key of the flight; prepareFlights sets it to rloc, operating company and operating
	 * flight number joined by underscores, and copyFrom overwrites it from the other flight.
	 */
	private String code;
	private FlightInfo info;
	/**
	 * Display rows built from passengers by buildPassengerNameModels; initObservables resets this
	 * to an empty list.
	 */
	private List<MbpPassengerItem> passengerNameModels;
	private List<MbpPassengerModel> passengers;
	private String qrCodeString;

	/**
	 * Reads departureTime with the boarding pass date-time pattern, rewrites it with the localized
	 * month format and upper-cases the result in the device locale.
	 */
	public String getFormattedDepartureDate()
	{
		return DateFormatHandler.replaceDateParts(DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.getFormat(), departureTime, LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.monthFormat"), null).toUpperCase(Locale.getDefault());
	}

	private boolean isFlown;
	public String getNumber()
	{
		return this.number;
	}

	public String getOperateCompany()
	{
		return this.operateCompany;
	}

	public String getOperateFlightNumber()
	{
		return this.operateFlightNumber;
	}

	public String getOriginPort()
	{
		return this.originPort;
	}

	public String getOriginShortTerminal()
	{
		return this.originShortTerminal;
	}

	public String getOutboundFlightNumber()
	{
		return this.outboundFlightNumber;
	}

	public List<MbpPassengerItem> getPassengerNameModels()
	{
		return this.passengerNameModels;
	}

	public List<MbpPassengerModel> getPassengers()
	{
		return this.passengers;
	}

	public String getRloc()
	{
		return this.rloc;
	}

	/**
	 * The empty passengerNameModels list discards any rows built before, so
	 * buildPassengerNameModels will rebuild them. The icon starts as the arrow drawable, the row
	 * unselected and the refresh button shown.
	 */
	public void initObservables() {
		passengerNameModels = new ArrayList<>();
		lastUpdateTimeStr = new ObservableField<>(LocalizedStrings.getLocalizedString("olci.frmOlciMobileBoardingPass.latestUpdate"));
		refreshBtStr = new ObservableField<>(LocalizedStrings.getLocalizedString("olci.frmOlciMobileBoardingPass.refresh"));
		expandedIcon = new ObservableInt(R.drawable.general_arrow_button);
		mIsSelected = new ObservableBoolean(false);
		displayRefreshBtn = new ObservableBoolean(true);

	}

	/**
	 * Builds only when the list is empty, so a second call adds no duplicates; initObservables
	 * must have run so the list exists, and passengers must be set. With three passengers, the one
	 * at index 2 is marked last and three rows are added in passenger order.
	 */
	public void buildPassengerNameModels()
	{
		if (this.passengerNameModels.isEmpty())
		{
			for (int i = 0; i < passengers.size(); i++)
			{
				MbpPassengerModel model = this.passengers.get(i);
				if (i == passengers.size() - 1)
					model.setLastItem(true);
				MbpPassengerItem namePassengerModel = new MbpPassengerItem(model.getFormattedName(), model, this);
				this.passengerNameModels.add(namePassengerModel);
			}
		}
	}

	public boolean isConnectingFlight()
	{
		return this.mIsConnectingFlight;
	}

	/**
	 * Exact, case-sensitive match; a null operating company gives false.
	 */
	public boolean isOperatedByKa() {
		return "KA".equals(this.operateCompany);
	}

	/**
	 * Gives each passenger a reference back to this flight; passengers must be set first.
	 */
	public void bindPassengers()
	{
		for (MbpPassengerModel passengerModel : this.passengers)
		{
			passengerModel.setMbpFlightItemModel(this);
		}
	}

	/**
	 * Copies the server fields from a newer copy of the same flight but keeps this object's
	 * observables, expanded and selected state, flown flag and row list. info and the other object
	 * fields are shared by reference, not cloned.
	 */
	public void copyFrom(FlightModel2 otherFlight)
	{
		this.code = otherFlight.code;
		this.boardingGate = otherFlight.boardingGate;
		this.boardingTime = otherFlight.boardingTime;
		this.departureTime = otherFlight.departureTime;
		this.arrivalTime = otherFlight.arrivalTime;
		this.boardingGroupZone = otherFlight.boardingGroupZone;
		this.boardingTimeAndGroup = otherFlight.boardingTimeAndGroup;
		this.originTerminal = otherFlight.originTerminal;
		this.originShortTerminal = otherFlight.originShortTerminal;
		this.adviseTime = otherFlight.adviseTime;
		this.destPort = otherFlight.destPort;
		this.ferryFlight = otherFlight.ferryFlight;
		this.marketFlightNumber = otherFlight.marketFlightNumber;
		this.marketingCompany = otherFlight.marketingCompany;
		this.operateCompany = otherFlight.operateCompany;
		this.operateFlightNumber = otherFlight.operateFlightNumber;
		this.operatorKey = otherFlight.operatorKey;
		this.originPort = otherFlight.originPort;
		this.qrCodeString = otherFlight.qrCodeString;
		this.latestUpdateTime = otherFlight.latestUpdateTime;
		this.info = otherFlight.info;
		this.mIsConnectingFlight = otherFlight.mIsConnectingFlight;
		this.rloc = otherFlight.rloc;
		this.journeyId = otherFlight.journeyId;
		this.bookingToken = otherFlight.bookingToken;
		this.outboundFlightNumber = otherFlight.outboundFlightNumber;
		this.inboundFlightNumber = otherFlight.inboundFlightNumber;
		this.allowTSA = otherFlight.allowTSA;
		this.number = otherFlight.number;
		this.bookingType = otherFlight.bookingType;
		this.status = otherFlight.status;
		// Passengers are paired by formatted name, not by position; a passenger matching several
		// in the other flight copies from each in turn, so the last match wins, and unmatched ones
		// keep their old values.
		for (MbpPassengerModel passengerModel : this.getPassengers())
			for (MbpPassengerModel passengerModel2 : otherFlight.getPassengers())
				if (passengerModel.getFormattedName().equals(passengerModel2.getFormattedName()))
					passengerModel.copyFrom(passengerModel2);
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	// The icon is the same whether expanded or collapsed
	public final void updateExpandedIcon(boolean expanded) {
		expandedIcon.set(R.drawable.general_arrow_button);
	}

	public void setFlown(boolean flown) {
		isFlown = flown;
	}

	public void setPassengers(List<MbpPassengerModel> passengers) {
		this.passengers = passengers;
	}

	@Override
	public int getLevel() {
		return LEVEL_1;
	}

	@Override
	public int getCategory() {
		return 1;
	}

	/**
	 * Stores the flag in MaskingController, then refreshes the icon, which needs initObservables
	 * to have run.
	 */
	@Override
	public void setExpanded(boolean expanded) {
		super.setExpanded(expanded);
		updateExpandedIcon(expanded);
	}

	// Later departures sort first
	@Override
	public int compareTo(@NonNull FlightModel2 another) {
		String departure = getDepartureTime();
		DateFormatPattern pattern = DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT;
		String format = pattern.getFormat();
		Locale locale = Locale.US;
		// Both departures are parsed with the same pattern in Locale.US, and the long difference
		// is reduced to its sign instead of cast to int, which could overflow. A flight leaving at
		// 10:00 against one at 12:00 gives a negative difference and returns 1, so it sorts after
		// the later flight.
		long difference = AppUtils.parseDate(departure, format, locale).getTime() - AppUtils.parseDate(another.getDepartureTime(), pattern.getFormat(), locale).getTime();
		if (difference < 0L) {
			return 1;
		}
		if (difference > 0L) {
			return -1;
		}
		return 0;
	}

	public String getAdviseTime() {
		return adviseTime;
	}

	public boolean isAllowTsa() {
		return allowTSA;
	}

	/**
	 * Key for PrimaryKeyed storage; it is the code field, so it holds whatever setCode or copyFrom
	 * last put there.
	 */
	@Override
	@NonNull
	public String getPrimaryKey() {
		return code;
	}

	/**
	 * Booking reference, operating carrier and operating flight number joined by "_", for example
	 * "ABC123_CX_100"; the check-in confirmation page builds the same key from its segment.
	 */
	public String getFlightKey() {
		// When code was set by prepareFlights and these three fields have not changed since, this
		// equals getCode; null parts appear as the text "null".
		return getRloc() + "_" + this.operateCompany + "_" + this.operateFlightNumber;
	}

	/** Preference key of this flight's boarding pass page flags (the pager's swipe hint is shown once per flight). */
	public String getPreferenceKey() {
		// For the example flight key above this gives "MBP_PAGER_NUDGE_ABC123_CX_100".
		return "MBP_PAGER_NUDGE_" + getFlightKey();
	}

	public String getArrivalTime()
	{
		return this.arrivalTime;
	}

	public String getBoardingGate() {
		return boardingGate;
	}

	private String status;

	public String getStatus() {
		return status;
	}

	/**
	 * Both a null and an empty gate show as "-".
	 */
	public String getBoardingGateOrDash() {
		return TextUtils.isEmpty(boardingGate) ? "-" : boardingGate;
	}

	public String getBoardingGroupZone()
	{
		return this.boardingGroupZone;
	}

	public String getBoardingTime() {
		return boardingTime;
	}

	public String getBoardingTimeAndGroup()
	{
		return this.boardingTimeAndGroup;
	}

	public String getBookingToken()
	{
		return this.bookingToken;
	}

	public String getBookingType()
	{
		return this.bookingType;
	}

	public String getCode()
	{
		return this.code;
	}

	/**
	 * Same source and pattern as getFormattedDepartureDate, but with the localized day format and
	 * no upper-casing.
	 */
	public String getFormattedBoardingDay()
	{
		return DateFormatHandler.replaceDateParts(DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.getFormat(), departureTime, LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.dayFormat"), null);
	}

	public String getDepartureTime()
	{
		return this.departureTime;
	}

	public String getDestPort()
	{
		return this.destPort;
	}

	/**
	 * Plain concatenation with no separator: company CX and number 100 give "CX100";
	 * getMarketFlightCode does the same with the marketing fields.
	 */
	public String getOperateFlightCode()
	{
		return this.operateCompany + this.operateFlightNumber;
	}

	public String getMarketFlightCode() {
		return this.marketingCompany + this.marketFlightNumber;
	}

	public String getInboundFlightNumber()
	{
		return this.inboundFlightNumber;
	}

	public FlightInfo getInfo()
	{
		return this.info;
	}

	public String getJourneyId()
	{
		return this.journeyId;
	}

	public String getLatestUpdateTime()
	{
		return this.latestUpdateTime;
	}

	/**
	 * Reads latestUpdateTime with the full date pattern that includes a time zone and writes it in
	 * the localized last-update format.
	 */
	public String getFormattedLastUpdate() {
		return DateFormatHandler.formatDateWithOptions(
				DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE.getFormat(), latestUpdateTime,
				LocalizedStrings.getLocalizedString("olci.mbp.details.lastUpdateFormat"), null, Boolean.FALSE);
	}

	public String getMarketingCompany()
	{
		return this.marketingCompany;
	}

	// Read by the boarding pass list row (ItemMbpFlightItemBinding).

	/** Day of the departure ("ddMMMyyyy HH:mm") in the saved boarding pass day format. */
	public String getDay() {
		// Uses formatDate, whereas getFormattedBoardingDay uses replaceDateParts with the same
		// pattern and format key.
		return DateFormatHandler.formatDate(DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.getFormat(), departureTime,
				LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.dayFormat"), null);
	}

	/** Month of the departure in the saved boarding pass month format, upper-cased. */
	public String getMonth() {
		String month = DateFormatHandler.formatDate(DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.getFormat(), departureTime,
				LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.monthFormat"), null);
		// A null from the formatter is passed on rather than upper-cased.
		return month == null ? null : month.toUpperCase(Locale.getDefault());
	}

	/** The row shows the flight's reminder, when the boarding pass answer carries one. */
	public boolean isUpdateInfoShown() {
		// False when info is missing or its reminder is null or empty.
		return this.info != null && !TextUtils.isEmpty(this.info.getReminder());
	}

	/**
	 * Returns the reminder even when it is empty; isUpdateInfoShown decides whether the row shows
	 * it.
	 */
	public String getUpdateInfoText() {
		return this.info == null ? null : this.info.getReminder();
	}
}
