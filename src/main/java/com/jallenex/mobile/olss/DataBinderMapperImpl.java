/*
 * Maps this module's data-binding layouts to their binding classes, and maps tags and variable ids
 * back to layout ids and names. A layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP
 * to a dense internal id from 1 to 197. getDataBinder divides that id into blocks of 50 to pick
 * one of four createBindingsGroup methods, and the chosen switch checks the root view's tag string
 * before it constructs the binding. LayoutIdKeys runs the reverse path from a layout/<name>_0 tag
 * to the resource id, and BrIdKeys turns variable ids 0 to 79 into names. collectDependencies
 * hands the library the mappers of other packages for layouts this class answers with null.
 */
package com.jallenex.mobile.olss;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.databinding.ActivityAaStBaseEntryPageBinding;
import com.jallenex.mobile.olss.databinding.ActivityAncillaryBaggageAllowanceAcitvityBinding;
import com.jallenex.mobile.olss.databinding.ActivityAncillaryConfirmationBinding;
import com.jallenex.mobile.olss.databinding.ActivityBookingSummaryBinding;
import com.jallenex.mobile.olss.databinding.ActivityFlightRearrangeBinding;
import com.jallenex.mobile.olss.databinding.ActivityFullScreenGenericPageBinding;
import com.jallenex.mobile.olss.databinding.ActivityGenericErrorStopPageBinding;
import com.jallenex.mobile.olss.databinding.ActivityLvoBenefitBinding;
import com.jallenex.mobile.olss.databinding.ActivityMealSelectionBinding;
import com.jallenex.mobile.olss.databinding.ActivityMmbAncillaryErrorBinding;
import com.jallenex.mobile.olss.databinding.ActivityMmbAncillaryPaymentBinding;
import com.jallenex.mobile.olss.databinding.ActivityMmbFfpPageBinding;
import com.jallenex.mobile.olss.databinding.ActivityMmbHubV2Binding;
import com.jallenex.mobile.olss.databinding.ActivityMmbMandatoryContactInfoBinding;
import com.jallenex.mobile.olss.databinding.ActivityOlciAdditionalContentBinding;
import com.jallenex.mobile.olss.databinding.ActivityOlciBaggageNoticeDetailsNewBinding;
import com.jallenex.mobile.olss.databinding.ActivityOlciCabinPreferenceBinding;
import com.jallenex.mobile.olss.databinding.ActivityOlciCancelCheckInBinding;
import com.jallenex.mobile.olss.databinding.ActivityOlciChangeSeatConfirmationBinding;
import com.jallenex.mobile.olss.databinding.ActivityOlciPassengersSelectionBinding2;
import com.jallenex.mobile.olss.databinding.ActivityOlciMibeNiaSelectionBinding;
import com.jallenex.mobile.olss.databinding.ActivityRetrieveBookingBinding;
import com.jallenex.mobile.olss.databinding.ActivityScanSolleBexConfirmBinding;
import com.jallenex.mobile.olss.databinding.ActivityScanSolleBexFirstBinding;
import com.jallenex.mobile.olss.databinding.ActivityMibeNiaSelectionBinding;
import com.jallenex.mobile.olss.databinding.ActivitySelectSeatBinding;
import com.jallenex.mobile.olss.databinding.ActivityServiceAvailabilityBinding;
import com.jallenex.mobile.olss.databinding.ActivitySingleTokenCheckinBaggageBinding;
import com.jallenex.mobile.olss.databinding.ActivitySingleTokenScanTravelErrorBinding;
import com.jallenex.mobile.olss.databinding.ActivityUoSelectionBinding;
import com.jallenex.mobile.olss.databinding.BannerMmbHubBinding;
import com.jallenex.mobile.olss.databinding.BannerMmbHubPressreaderBinding;
import com.jallenex.mobile.olss.databinding.CommonErrorBarBinding;
import com.jallenex.mobile.olss.databinding.FieldInputWithTitleBinding;
import com.jallenex.mobile.olss.databinding.FlightRearrangeHeaderBinding2;
import com.jallenex.mobile.olss.databinding.FragmentAncillaryErrorPassengerBaggageBinding;
import com.jallenex.mobile.olss.databinding.FragmentAncillaryPassengerBaggageBinding;
import com.jallenex.mobile.olss.databinding.FragmentAsiaMilesBenefitsBinding;
import com.jallenex.mobile.olss.databinding.FragmentBookingSummaryBookingBinding;
import com.jallenex.mobile.olss.databinding.FragmentHealthQuestionnaireQuestionBinding;
import com.jallenex.mobile.olss.databinding.FragmentLoadDorraViaBinding;
import com.jallenex.mobile.olss.databinding.FragmentLoadingBinding;
import com.jallenex.mobile.olss.databinding.FragmentMealPreSelectContentBinding;
import com.jallenex.mobile.olss.databinding.FragmentMealSelectionSegmentBinding;
import com.jallenex.mobile.olss.databinding.FragmentMmbHubInfantCardBinding;
import com.jallenex.mobile.olss.databinding.FragmentMmbHubPaxCardBinding;
import com.jallenex.mobile.olss.databinding.FragmentMmbHubSegmentSelectorPageBinding;
import com.jallenex.mobile.olss.databinding.FragmentMmbHubV2Binding;
import com.jallenex.mobile.olss.databinding.FragmentMpoBenefitsBinding;
import com.jallenex.mobile.olss.databinding.FragmentOlciConfirmationBinding;
import com.jallenex.mobile.olss.databinding.FragmentOlciPassengerSelectionBinding;
import com.jallenex.mobile.olss.databinding.FragmentOlciMibeNiaBinding;
import com.jallenex.mobile.olss.databinding.FragmentMibeNiaBinding;
import com.jallenex.mobile.olss.databinding.SeatMapFragmentBindingImpl;
import com.jallenex.mobile.olss.databinding.PaxSeatSelectionBinding;
import com.jallenex.mobile.olss.databinding.IncludeNonMemberBookingInputFieldsBinding;
import com.jallenex.mobile.olss.databinding.ItemAncillaryBaggageAllowanceNoticeBinding;
import com.jallenex.mobile.olss.databinding.ItemAncillaryBaggageAllowanceRemarkPanelBinding;
import com.jallenex.mobile.olss.databinding.ItemAncillaryBaggageAllowanceSharedWavierBinding;
import com.jallenex.mobile.olss.databinding.ItemAncillaryBaggageAllowanceSharedWavierTitleBinding;
import com.jallenex.mobile.olss.databinding.ItemAncillarySegmentPassengerBaggageDetailBinding;
import com.jallenex.mobile.olss.databinding.ItemBookingSegmentStatusCompanionBinding;
import com.jallenex.mobile.olss.databinding.ItemBookingSegmentStatusOnHoldBinding;
import com.jallenex.mobile.olss.databinding.ItemBookingSegmentStatusRedemptionBinding;
import com.jallenex.mobile.olss.databinding.ItemBookingSegmentStatusStaffBinding;
import com.jallenex.mobile.olss.databinding.ItemBookingSummaryAddBookingPanelBinding;
import com.jallenex.mobile.olss.databinding.BookingSummarySegmentBinding2;
import com.jallenex.mobile.olss.databinding.ErrorRetryBinding;
import com.jallenex.mobile.olss.databinding.ItemBookingSummaryLastUpdateTimestampBinding;
import com.jallenex.mobile.olss.databinding.ItemBookingSummaryNoBookingRemarkBinding;
import com.jallenex.mobile.olss.databinding.ItemBookingSummaryPastBookingRemarkBinding;
import com.jallenex.mobile.olss.databinding.BookingSegmentItemBinding;
import com.jallenex.mobile.olss.databinding.FlightRearrangementSegmentBinding;
import com.jallenex.mobile.olss.databinding.ItemFlightRearrangeFlightSegmentFullItineraryBinding2;
import com.jallenex.mobile.olss.databinding.ItemFlightRearrangeFlightSegmentHeaderBinding;
import com.jallenex.mobile.olss.databinding.ItemFlightRearrangeInstructionsBinding;
import com.jallenex.mobile.olss.databinding.ItemHealthQuestionnaireQuestionBinding;
import com.jallenex.mobile.olss.databinding.ItemLegendIconBinding;
import com.jallenex.mobile.olss.databinding.ItemMealPreSelectGeneralErrorBinding;
import com.jallenex.mobile.olss.databinding.ItemNoticeWithTextLinkBinding;
import com.jallenex.mobile.olss.databinding.ItemOlciBaggageNoticeBinding;
import com.jallenex.mobile.olss.databinding.ItemOlciChangeSeatColumnBinding;
import com.jallenex.mobile.olss.databinding.ItemOlciConfirmationDepartureTimeNoticeBinding;
import com.jallenex.mobile.olss.databinding.ItemOlciConfirmationFlightBinding;
import com.jallenex.mobile.olss.databinding.OlciConfirmationBinding2;
import com.jallenex.mobile.olss.databinding.ItemOlciConfirmationRemarkBinding;
import com.jallenex.mobile.olss.databinding.ItemOlciConfirmationReportTimeMsgBinding;
import com.jallenex.mobile.olss.databinding.ItemSingleTextSelectionBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryBrandFareLabelBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryConfirmationBaggageTitleBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryConfirmationFlightInfoBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryConfirmationLoungeTitleBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryConfirmationMessageLayerBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryConfirmationPaymentDetailsBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryConfirmationProductItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryConfirmationPurchaseTitleBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryConfirmationSeatTitleBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryNdcConfirmationPriceBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryNdcDividerItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryNdcHeaderTitleItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryNdcPaymentBreakdownBookingTotalItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryNdcPaymentBreakdownDetailItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryNdcPaymentBreakdownPaxTotalItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryNdcPaymentBreakdownSubTotalItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryNdcSolidDividerItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryPaymentBreakdownChargesAndFeeItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryPaymentBreakdownLayerBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryPaymentPaidItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryPaymentSurchargeItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryShoppingCartBinding;
import com.jallenex.mobile.olss.databinding.LayoutAncillaryShoppingCartWithItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutCabinPreferenceAdapterItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutCommonBottomSheetBinding2;
import com.jallenex.mobile.olss.databinding.LayoutDynamicLegendBinding;
import com.jallenex.mobile.olss.databinding.LayoutGeneralEmailInputBinding;
import com.jallenex.mobile.olss.databinding.LayoutGeneralPhoneInputBinding;
import com.jallenex.mobile.olss.databinding.LayoutMealPreselectDetailsBinding;
import com.jallenex.mobile.olss.databinding.LayoutMealSelectionAdapterMealBinding;
import com.jallenex.mobile.olss.databinding.LayoutMealSelectionAdapterNameBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbAncillaryOrderReviewContactInfoBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbAncillaryOrderReviewFlightInfoBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbAncillaryOrderReviewPaxOrderBaggageBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbAncillaryOrderReviewPaxOrderSeatBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbAncillaryOrderReviewPaxSubViewBaggageBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbAncillaryOrderReviewPaxSubViewSeatBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbAncillaryOrderReviewSectionHeaderBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbAncillaryOrderReviewTermsBinding;
import com.jallenex.mobile.olss.databinding.CheckInBagTagFooterBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbHubCheckInBagTagInfoItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbHubGuideToLrpBinding;
import com.jallenex.mobile.olss.databinding.PromotionBannerBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbHubSegmentPaxInfoBinding;
import com.jallenex.mobile.olss.databinding.LayoutMmbHubSegmentSelectorBinding;
import com.jallenex.mobile.olss.databinding.ContactInfoBinding3;
import com.jallenex.mobile.olss.databinding.LayoutMmbSegmentInfoBinding;
import com.jallenex.mobile.olss.databinding.LayoutMultipleLineTabBarBinding;
import com.jallenex.mobile.olss.databinding.LayoutNotificationAlertBarOlssBinding;
import com.jallenex.mobile.olss.databinding.LayoutOlciConfirmationNewExclusiveServiceBinding;
import com.jallenex.mobile.olss.databinding.LayoutOlciHubCabinPreferenceBinding;
import com.jallenex.mobile.olss.databinding.LayoutOlciMibeNiaAdapterItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutOlssRemarkBarBinding;
import com.jallenex.mobile.olss.databinding.LayoutPagePriceLayerBinding;
import com.jallenex.mobile.olss.databinding.LayoutRemarkBarBinding;
import com.jallenex.mobile.olss.databinding.LayoutSeatMapPaxTabBinding;
import com.jallenex.mobile.olss.databinding.LayoutMibeNiaAdapterItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutSeatTabBinding;
import com.jallenex.mobile.olss.databinding.LayoutSeatTabItemBinding;
import com.jallenex.mobile.olss.databinding.LayoutSeatTabTitleBinding;
import com.jallenex.mobile.olss.databinding.LayoutSegmentInfoTabBarBinding;
import com.jallenex.mobile.olss.databinding.LayoutSelectSeatDetailErrorBinding;
import com.jallenex.mobile.olss.databinding.LayoutSelectSeatDetailFooterBinding;
import com.jallenex.mobile.olss.databinding.LayoutSingleTokenIneligblityBinding;
import com.jallenex.mobile.olss.databinding.LayoutTicketInfoItemBinding;
import com.jallenex.mobile.olss.databinding.RatingAlertBinding;
import com.jallenex.mobile.olss.databinding.ListCommonBottomSheetItemBinding;
import com.jallenex.mobile.olss.databinding.MealPreSelectStatusBarBinding2;
import com.jallenex.mobile.olss.databinding.MmbBohBannerBinding;
import com.jallenex.mobile.olss.databinding.OlciCabinPreferenceHeaderBinding;
import com.jallenex.mobile.olss.databinding.OlciCancelConfirmationItemPassengerBinding;
import com.jallenex.mobile.olss.databinding.FlightInfoBindingImpl;
import com.jallenex.mobile.olss.databinding.OlciCancelConfirmationItemTitleBinding;
import com.jallenex.mobile.olss.databinding.OlciPassengerSelectionItemPassengerBinding;
import com.jallenex.mobile.olss.databinding.OlciPassengerSelectionItemRlocBinding;
import com.jallenex.mobile.olss.databinding.FlightSegmentBinding2;
import com.jallenex.mobile.olss.databinding.TileContentBinding;
import com.jallenex.mobile.olss.databinding.RatingDialogBinding2;
import com.jallenex.mobile.olss.databinding.OlssBindingStatusBarBinding;
import com.jallenex.mobile.olss.databinding.OlssCtaGeneralBinding;
import com.jallenex.mobile.olss.databinding.OlssCxScanDetailLayoutBinding;
import com.jallenex.mobile.olss.databinding.HKidDetailBindingImpl;
import com.jallenex.mobile.olss.databinding.CxStoredPanelDetailBinding;
import com.jallenex.mobile.olss.databinding.OlssCxStoredPanelDetailContentLayoutBinding;
import com.jallenex.mobile.olss.databinding.OlssCxStoredPanelDetailLayoutBinding;
import com.jallenex.mobile.olss.databinding.StoredSolleBexBinding;
import com.jallenex.mobile.olss.databinding.StoredDocDetailBinding;
import com.jallenex.mobile.olss.databinding.OlssStoredPanelDetailTitleBinding;
import com.jallenex.mobile.olss.databinding.EmptySummaryBinding2;
import com.jallenex.mobile.olss.databinding.ReminderPanelBinding;
import com.jallenex.mobile.olss.databinding.OlssStoredPanelSummaryItemBinding;
import com.jallenex.mobile.olss.databinding.OlssStoredPanelSummaryTitleBinding;
import com.jallenex.mobile.olss.databinding.OlssStoredPanelSummaryUseNewBinding;
import com.jallenex.mobile.olss.databinding.BannerBinding;
import com.jallenex.mobile.olss.databinding.RatingDialogBindingImpl;
import com.jallenex.mobile.olss.databinding.SeatLegendHeaderBinding2;
import com.jallenex.mobile.olss.databinding.SelectSeatDetailFragmentBinding;
import com.jallenex.mobile.olss.databinding.WhiteStatusBarBinding;
import com.jallenex.mobile.olss.databinding.AlertListBinding;
import com.jallenex.mobile.olss.databinding.MmbAncillaryOrderReviewBinding;
import com.jallenex.mobile.olss.databinding.OlciConfirmationBinding;
import com.jallenex.mobile.olss.databinding.RetrieveBookingBindingImpl;
import com.jallenex.mobile.olss.databinding.BoardingPassCtaBinding;
import com.jallenex.mobile.olss.databinding.ContactInfoBinding5;
import com.jallenex.mobile.olss.databinding.SeatMapLegendBinding2;
import com.jallenex.mobile.olss.databinding.MbpInfoBinding;
import com.jallenex.mobile.olss.databinding.MealPreSelectWebBinding;
import com.jallenex.mobile.olss.databinding.MmbContactInfoBindingImpl;
import com.jallenex.mobile.olss.databinding.BaggageSummaryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import errors.ErrorReporter;
import org.jmrtd.e_2;

/**
 * Keeps no per-instance fields. The layout table, the tag table and the variable-name table are
 * all static and filled during class initialization, so every instance gives the same answers and
 * nothing changes after load. Adding a layout takes four matching edits: a put in the static block
 * below, a key in LayoutIdKeys, a LAYOUT_ constant, and a case in the createBindingsGroup method
 * whose 50-wide range holds the new id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids start at 1, not 0, because a SparseIntArray lookup yields 0 for a missing key
     * and getDataBinder treats any result of 0 or below as a layout not owned here. With 0 kept
     * for that meaning, the first layout in name order, activity_aa_st_base_entry_page, gets 1.
     */
    private static final int LAYOUT_ACTIVITYAASTBASEENTRYPAGE = 1;
    private static final int LAYOUT_ACTIVITYANCILLARYBAGGAGEALLOWANCEACITVITY = 2;
    private static final int LAYOUT_ACTIVITYANCILLARYCONFIRMATION = 3;
    private static final int LAYOUT_ACTIVITYBOOKINGSUMMARY = 4;
    private static final int LAYOUT_ACTIVITYCONTACTINFO = 5;
    private static final int LAYOUT_ACTIVITYFLIGHTREARRANGE = 6;
    private static final int LAYOUT_ACTIVITYFULLSCREENGENERICPAGE = 7;
    private static final int LAYOUT_ACTIVITYGENERICERRORSTOPPAGE = 8;
    /**
     * Ids follow the alphabetical order of the layout file names, with activity_legend_key at 9
     * because it sorts after activity_generic_error_stop_page. If a new layout were slotted in by
     * name, every later constant, lookup value, tag case and bucket boundary would shift together.
     * Appending at 198 disturbs none of them.
     */
    private static final int LAYOUT_ACTIVITYLEGENDKEY = 9;
    private static final int LAYOUT_ACTIVITYLVOBENEFIT = 10;
    private static final int LAYOUT_ACTIVITYMBPINFOPAGE = 11;
    private static final int LAYOUT_ACTIVITYMEALPRESELECTWEBVIEW = 12;
    private static final int LAYOUT_ACTIVITYMEALSELECTION = 13;
    private static final int LAYOUT_ACTIVITYMMBANCILLARYERROR = 14;
    private static final int LAYOUT_ACTIVITYMMBANCILLARYORDERREVIEW = 15;
    private static final int LAYOUT_ACTIVITYMMBANCILLARYPAYMENT = 16;
    private static final int LAYOUT_ACTIVITYMMBFFPPAGE = 17;
    private static final int LAYOUT_ACTIVITYMMBHUBV2 = 18;
    /**
     * 19 and 20 are two separate layouts, activity_mmb_mandatory_ci and
     * activity_mmb_mandatory_contact_info, and they sort in that order because ci comes before co.
     * Each has its own tag string and binding class, so the two ids cannot share one case.
     */
    private static final int LAYOUT_ACTIVITYMMBMANDATORYCI = 19;
    private static final int LAYOUT_ACTIVITYMMBMANDATORYCONTACTINFO = 20;
    private static final int LAYOUT_ACTIVITYOLCIADDITIONALCONTENT = 21;
    private static final int LAYOUT_ACTIVITYOLCIBAGGAGENOTICE = 22;
    private static final int LAYOUT_ACTIVITYOLCIBAGGAGENOTICEDETAILSNEW = 23;
    private static final int LAYOUT_ACTIVITYOLCICABINPREFERENCE = 24;
    private static final int LAYOUT_ACTIVITYOLCICANCELCHECKIN = 25;
    private static final int LAYOUT_ACTIVITYOLCICANCELCHECKINCONFIRMATIONPAGE = 26;
    private static final int LAYOUT_ACTIVITYOLCICHANGESEATCONFIRMATION = 27;
    private static final int LAYOUT_ACTIVITYOLCICONFIRMATION = 28;
    /**
     * The olci activities run from 21 to 30, and all of them fall in the first bucket because (30
     * - 1) / 50 is 0. Their cases therefore live in createBindingsGroup1 with the other activity
     * layouts.
     */
    private static final int LAYOUT_ACTIVITYOLCIPASSENGERSSELECTION = 29;
    private static final int LAYOUT_ACTIVITYOLCISEATPREFERENCESELECTION = 30;
    private static final int LAYOUT_ACTIVITYRETRIEVEBOOKING = 31;
    private static final int LAYOUT_ACTIVITYRETRIEVEPAGE = 32;
    private static final int LAYOUT_ACTIVITYSCANTRAVELDOCCONFIRM = 33;
    private static final int LAYOUT_ACTIVITYSCANTRAVELDOCFIRST = 34;
    private static final int LAYOUT_ACTIVITYSEATPREFERENCESELECTION = 35;
    private static final int LAYOUT_ACTIVITYSELECTSEAT = 36;
    private static final int LAYOUT_ACTIVITYSERVICEAVAILABILITY = 37;
    private static final int LAYOUT_ACTIVITYSINGLETOKENCHECKINBAGGAGE = 38;
    private static final int LAYOUT_ACTIVITYSINGLETOKENCREATESUCCESS = 39;
    private static final int LAYOUT_ACTIVITYSINGLETOKENSCANTRAVELERROR = 40;
    private static final int LAYOUT_ACTIVITYUOSELECTION = 41;
    /**
     * From 42 on, the ids move from activity layouts to banners, bars, inputs and fragments. The
     * 50-wide buckets are cut by count alone, not by layout kind, so one group method can mix
     * activities, fragments and list items.
     */
    private static final int LAYOUT_BANNERMMBHUB = 42;
    private static final int LAYOUT_BANNERMMBHUBPRESSREADER = 43;
    private static final int LAYOUT_COMMONERRORBAR = 44;
    private static final int LAYOUT_FIELDINPUTWITHTITLE = 45;
    private static final int LAYOUT_FLIGHTREARRANGEHEADER = 46;
    private static final int LAYOUT_FRAGMENTANCILLARYERRORPASSENGERBAGGAGE = 47;
    private static final int LAYOUT_FRAGMENTANCILLARYPASSENGERBAGGAGE = 48;
    private static final int LAYOUT_FRAGMENTASIAMILESBENEFITS = 49;
    /**
     * 50 is the last id of the first bucket, since (50 - 1) / 50 = 0. For that reason
     * fragment_booking_summary_booking is handled by createBindingsGroup1, while the fragments
     * that follow it are not.
     */
    private static final int LAYOUT_FRAGMENTBOOKINGSUMMARYBOOKING = 50;
    /**
     * 51 opens the second bucket, since (51 - 1) / 50 = 1. That is why
     * fragment_health_questionnaire_question is the first case of createBindingsGroup2 and not the
     * last case of createBindingsGroup1.
     */
    private static final int LAYOUT_FRAGMENTHEALTHQUESTIONNAIREQUESTION = 51;
    private static final int LAYOUT_FRAGMENTLOADBOOKINGFAIL = 52;
    private static final int LAYOUT_FRAGMENTLOADING = 53;
    private static final int LAYOUT_FRAGMENTMEALPRESELECTCONTENT = 54;
    private static final int LAYOUT_FRAGMENTMEALSELECTIONSEGMENT = 55;
    private static final int LAYOUT_FRAGMENTMMBHUBINFANTCARD = 56;
    private static final int LAYOUT_FRAGMENTMMBHUBPAXCARD = 57;
    private static final int LAYOUT_FRAGMENTMMBHUBSEGMENTSELECTORPAGE = 58;
    private static final int LAYOUT_FRAGMENTMMBHUBV2 = 59;
    private static final int LAYOUT_FRAGMENTMPOBENEFITS = 60;
    private static final int LAYOUT_FRAGMENTOLCICONFIRMATION = 61;
    private static final int LAYOUT_FRAGMENTOLCIPASSENGERSELECTION = 62;
    private static final int LAYOUT_FRAGMENTOLCISEATPREFERENCE = 63;
    private static final int LAYOUT_FRAGMENTSEATPREFERENCE = 64;
    private static final int LAYOUT_FRAGMENTSELECTSEAT = 65;
    private static final int LAYOUT_FRAGMENTSELECTSEATPREFERENCE = 66;
    private static final int LAYOUT_INCLUDENONMEMBERBOOKINGINPUTFIELDS = 67;
    private static final int LAYOUT_ITEMANCILLARYBAGGAGEALLOWANCENOTICE = 68;
    private static final int LAYOUT_ITEMANCILLARYBAGGAGEALLOWANCEREMARKPANEL = 69;
    private static final int LAYOUT_ITEMANCILLARYBAGGAGEALLOWANCESHAREDWAVIER = 70;
    private static final int LAYOUT_ITEMANCILLARYBAGGAGEALLOWANCESHAREDWAVIERTITLE = 71;
    private static final int LAYOUT_ITEMANCILLARYSEGMENTPASSENGERBAGGAGEDETAIL = 72;
    /**
     * 73 to 76 are the four booking segment status items: companion, on-hold, redemption and
     * staff. They are handled in the second bucket; for example (76 - 1) / 50 = 1.
     */
    private static final int LAYOUT_ITEMBOOKINGSEGMENTSTATUSCOMPANION = 73;
    private static final int LAYOUT_ITEMBOOKINGSEGMENTSTATUSONHOLD = 74;
    private static final int LAYOUT_ITEMBOOKINGSEGMENTSTATUSREDEMPTION = 75;
    private static final int LAYOUT_ITEMBOOKINGSEGMENTSTATUSSTAFF = 76;
    private static final int LAYOUT_ITEMBOOKINGSUMMARYADDBOOKINGPANEL = 77;
    private static final int LAYOUT_ITEMBOOKINGSUMMARYBOOKING = 78;
    private static final int LAYOUT_ITEMBOOKINGSUMMARYFAILED = 79;
    private static final int LAYOUT_ITEMBOOKINGSUMMARYLASTUPDATETIMESTAMP = 80;
    private static final int LAYOUT_ITEMBOOKINGSUMMARYNOBOOKINGREMARK = 81;
    private static final int LAYOUT_ITEMBOOKINGSUMMARYPASTBOOKINGREMARK = 82;
    private static final int LAYOUT_ITEMBOOKINGSUMMARYSEGMENT = 83;
    private static final int LAYOUT_ITEMFLIGHTREARRANGEFLIGHTSEGMENT = 84;
    private static final int LAYOUT_ITEMFLIGHTREARRANGEFLIGHTSEGMENTFULLITINERARY = 85;
    private static final int LAYOUT_ITEMFLIGHTREARRANGEFLIGHTSEGMENTHEADER = 86;
    private static final int LAYOUT_ITEMFLIGHTREARRANGEINSTRUCTIONS = 87;
    private static final int LAYOUT_ITEMHEALTHQUESTIONNAIREQUESTION = 88;
    private static final int LAYOUT_ITEMLEGENDICON = 89;
    private static final int LAYOUT_ITEMMEALPRESELECTGENERALERROR = 90;
    private static final int LAYOUT_ITEMNOTICEWITHTEXTLINK = 91;
    private static final int LAYOUT_ITEMOLCIBAGGAGENOTICE = 92;
    private static final int LAYOUT_ITEMOLCICHANGESEATCOLUMN = 93;
    private static final int LAYOUT_ITEMOLCICONFIRMATIONDEPARTURETIMENOTICE = 94;
    private static final int LAYOUT_ITEMOLCICONFIRMATIONFLIGHT = 95;
    private static final int LAYOUT_ITEMOLCICONFIRMATIONPASSENGERINFO = 96;
    private static final int LAYOUT_ITEMOLCICONFIRMATIONREMARK = 97;
    private static final int LAYOUT_ITEMOLCICONFIRMATIONREPORTTIMEMSG = 98;
    /**
     * 99 and 100 close the second bucket, since (100 - 1) / 50 = 1.
     * layout_ancillary_brand_fare_label therefore sits in createBindingsGroup2, even though every
     * other layout_ancillary entry belongs to the third group.
     */
    private static final int LAYOUT_ITEMSINGLETEXTSELECTION = 99;
    private static final int LAYOUT_LAYOUTANCILLARYBRANDFARELABEL = 100;
    /**
     * 101 opens the third bucket, since (101 - 1) / 50 = 2. The remaining layout_ancillary layouts
     * from here to 122 are dispatched to createBindingsGroup3.
     */
    private static final int LAYOUT_LAYOUTANCILLARYCONFIRMATIONBAGGAGETITLE = 101;
    private static final int LAYOUT_LAYOUTANCILLARYCONFIRMATIONFLIGHTINFO = 102;
    private static final int LAYOUT_LAYOUTANCILLARYCONFIRMATIONLOUNGETITLE = 103;
    private static final int LAYOUT_LAYOUTANCILLARYCONFIRMATIONMESSAGELAYER = 104;
    private static final int LAYOUT_LAYOUTANCILLARYCONFIRMATIONPAYMENTDETAILS = 105;
    private static final int LAYOUT_LAYOUTANCILLARYCONFIRMATIONPRODUCTITEM = 106;
    private static final int LAYOUT_LAYOUTANCILLARYCONFIRMATIONPURCHASETITLE = 107;
    private static final int LAYOUT_LAYOUTANCILLARYCONFIRMATIONSEATTITLE = 108;
    private static final int LAYOUT_LAYOUTANCILLARYNDCCONFIRMATIONPRICE = 109;
    private static final int LAYOUT_LAYOUTANCILLARYNDCDIVIDERITEM = 110;
    private static final int LAYOUT_LAYOUTANCILLARYNDCHEADERTITLEITEM = 111;
    /**
     * 112 to 115 are four NDC payment breakdown rows: booking total, detail, pax total and sub
     * total. Each has its own tag and binding class, so a change to one row layout touches only
     * its own case.
     */
    private static final int LAYOUT_LAYOUTANCILLARYNDCPAYMENTBREAKDOWNBOOKINGTOTALITEM = 112;
    private static final int LAYOUT_LAYOUTANCILLARYNDCPAYMENTBREAKDOWNDETAILITEM = 113;
    private static final int LAYOUT_LAYOUTANCILLARYNDCPAYMENTBREAKDOWNPAXTOTALITEM = 114;
    private static final int LAYOUT_LAYOUTANCILLARYNDCPAYMENTBREAKDOWNSUBTOTALITEM = 115;
    private static final int LAYOUT_LAYOUTANCILLARYNDCSOLIDDIVIDERITEM = 116;
    private static final int LAYOUT_LAYOUTANCILLARYPAYMENTBREAKDOWNCHARGESANDFEEITEM = 117;
    private static final int LAYOUT_LAYOUTANCILLARYPAYMENTBREAKDOWNLAYER = 118;
    private static final int LAYOUT_LAYOUTANCILLARYPAYMENTPAIDITEM = 119;
    private static final int LAYOUT_LAYOUTANCILLARYPAYMENTSURCHARGEITEM = 120;
    private static final int LAYOUT_LAYOUTANCILLARYSHOPPINGCART = 121;
    private static final int LAYOUT_LAYOUTANCILLARYSHOPPINGCARTWITHITEM = 122;
    private static final int LAYOUT_LAYOUTCABINPREFERENCEADAPTERITEM = 123;
    private static final int LAYOUT_LAYOUTCOMMONBOTTOMSHEET = 124;
    private static final int LAYOUT_LAYOUTDYNAMICLEGEND = 125;
    private static final int LAYOUT_LAYOUTGENERALEMAILINPUT = 126;
    private static final int LAYOUT_LAYOUTGENERALPHONEINPUT = 127;
    private static final int LAYOUT_LAYOUTMEALPRESELECTDETAILS = 128;
    private static final int LAYOUT_LAYOUTMEALSELECTIONADAPTERMEAL = 129;
    private static final int LAYOUT_LAYOUTMEALSELECTIONADAPTERNAME = 130;
    private static final int LAYOUT_LAYOUTMMBANCILLARYORDERREVIEWCONTACTINFO = 131;
    private static final int LAYOUT_LAYOUTMMBANCILLARYORDERREVIEWFLIGHTINFO = 132;
    private static final int LAYOUT_LAYOUTMMBANCILLARYORDERREVIEWPAXORDERBAGGAGE = 133;
    private static final int LAYOUT_LAYOUTMMBANCILLARYORDERREVIEWPAXORDERSEAT = 134;
    private static final int LAYOUT_LAYOUTMMBANCILLARYORDERREVIEWPAXSUBVIEWBAGGAGE = 135;
    private static final int LAYOUT_LAYOUTMMBANCILLARYORDERREVIEWPAXSUBVIEWSEAT = 136;
    private static final int LAYOUT_LAYOUTMMBANCILLARYORDERREVIEWSECTIONHEADER = 137;
    private static final int LAYOUT_LAYOUTMMBANCILLARYORDERREVIEWTERMS = 138;
    private static final int LAYOUT_LAYOUTMMBHUBCHECKINBAGTAGFOOTERITEM = 139;
    private static final int LAYOUT_LAYOUTMMBHUBCHECKINBAGTAGINFOITEM = 140;
    private static final int LAYOUT_LAYOUTMMBHUBGUIDETOLRP = 141;
    private static final int LAYOUT_LAYOUTMMBHUBPROMOTIONBANNERS = 142;
    private static final int LAYOUT_LAYOUTMMBHUBSEGMENTPAXINFO = 143;
    private static final int LAYOUT_LAYOUTMMBHUBSEGMENTSELECTOR = 144;
    private static final int LAYOUT_LAYOUTMMBMANDATORYCONTACTINFOINPUTGROUP = 145;
    private static final int LAYOUT_LAYOUTMMBSEGMENTINFO = 146;
    private static final int LAYOUT_LAYOUTMULTIPLELINETABBAR = 147;
    private static final int LAYOUT_LAYOUTNOTIFICATIONALERTBAROLSS = 148;
    private static final int LAYOUT_LAYOUTOLCICONFIRMATIONNEWEXCLUSIVESERVICE = 149;
    /**
     * 150 closes the third bucket, since (150 - 1) / 50 = 2. layout_olci_hub_cabin_preference is
     * therefore the last case of createBindingsGroup3.
     */
    private static final int LAYOUT_LAYOUTOLCIHUBCABINPREFERENCE = 150;
    /**
     * 151 opens the fourth bucket, since (151 - 1) / 50 = 3. Everything from
     * layout_olci_seat_preference_adapter_item up to white_status_bar is built by
     * createBindingsGroup4.
     */
    private static final int LAYOUT_LAYOUTOLCISEATPREFERENCEADAPTERITEM = 151;
    private static final int LAYOUT_LAYOUTOLSSREMARKBAR = 152;
    private static final int LAYOUT_LAYOUTPAGEPRICELAYER = 153;
    private static final int LAYOUT_LAYOUTREMARKBAR = 154;
    private static final int LAYOUT_LAYOUTSEATMAPPAXTAB = 155;
    private static final int LAYOUT_LAYOUTSEATPREFERENCEADAPTERITEM = 156;
    private static final int LAYOUT_LAYOUTSEATTAB = 157;
    private static final int LAYOUT_LAYOUTSEATTABITEM = 158;
    private static final int LAYOUT_LAYOUTSEATTABTITLE = 159;
    private static final int LAYOUT_LAYOUTSEGMENTINFOTABBAR = 160;
    private static final int LAYOUT_LAYOUTSELECTSEATDETAILERROR = 161;
    private static final int LAYOUT_LAYOUTSELECTSEATDETAILFOOTER = 162;
    private static final int LAYOUT_LAYOUTSINGLETOKENINELIGBLITY = 163;
    private static final int LAYOUT_LAYOUTTICKETINFOITEM = 164;
    private static final int LAYOUT_LAYOUTVALIDATIONALERTBAR = 165;
    private static final int LAYOUT_LISTCOMMONBOTTOMSHEETITEM = 166;
    private static final int LAYOUT_MEALPRESELECTSTATUSBAR = 167;
    private static final int LAYOUT_MMBBOHBANNER = 168;
    private static final int LAYOUT_OLCICABINPREFERENCEHEADER = 169;
    private static final int LAYOUT_OLCICANCELCONFIRMATIONITEMPASSENGER = 170;
    private static final int LAYOUT_OLCICANCELCONFIRMATIONITEMSEGMENT = 171;
    private static final int LAYOUT_OLCICANCELCONFIRMATIONITEMTITLE = 172;
    private static final int LAYOUT_OLCIPASSENGERSELECTIONITEMPASSENGER = 173;
    private static final int LAYOUT_OLCIPASSENGERSELECTIONITEMRLOC = 174;
    private static final int LAYOUT_OLCIPASSENGERSELECTIONITEMSEGMENT = 175;
    private static final int LAYOUT_OLCIPASSENGERSELECTIONITEMTITLE = 176;
    private static final int LAYOUT_OLCIRATINGDIALOG = 177;
    private static final int LAYOUT_OLSSBINDINGSTATUSBAR = 178;
    private static final int LAYOUT_OLSSCTAGENERAL = 179;
    private static final int LAYOUT_OLSSCXSCANDETAILLAYOUT = 180;
    private static final int LAYOUT_OLSSCXSTOREDHKIDLAYOUT = 181;
    private static final int LAYOUT_OLSSCXSTOREDITEMLAYOUT = 182;
    private static final int LAYOUT_OLSSCXSTOREDPANELDETAILCONTENTLAYOUT = 183;
    private static final int LAYOUT_OLSSCXSTOREDPANELDETAILLAYOUT = 184;
    private static final int LAYOUT_OLSSSTOREDPANELDETAILCONTENT = 185;
    private static final int LAYOUT_OLSSSTOREDPANELDETAILPROFILELAYOUT = 186;
    private static final int LAYOUT_OLSSSTOREDPANELDETAILTITLE = 187;
    private static final int LAYOUT_OLSSSTOREDPANELEMPTYLAYOUT = 188;
    private static final int LAYOUT_OLSSSTOREDPANELLAYOUT = 189;
    private static final int LAYOUT_OLSSSTOREDPANELSUMMARYITEM = 190;
    private static final int LAYOUT_OLSSSTOREDPANELSUMMARYTITLE = 191;
    private static final int LAYOUT_OLSSSTOREDPANELSUMMARYUSENEW = 192;
    private static final int LAYOUT_PRESSREADERBANNER = 193;
    private static final int LAYOUT_RATINGDIALOG = 194;
    private static final int LAYOUT_SEATLEGENDHEADER = 195;
    private static final int LAYOUT_SELECTSEATDETAILFRAGMENT = 196;
    /**
     * 197 is the highest id, and (197 - 1) / 50 = 3 keeps it in the last bucket. An id of 201 or
     * more would give 4, which the dispatcher sends to its default branch and turns into null.
     * Growing past 200 would need a fifth group method and a new dispatch case.
     */
    private static final int LAYOUT_WHITESTATUSBAR = 197;
    /**
     * Sized for 197 entries, one per layout, so the static block fills it without growing it. A
     * get on a key that was never put here returns 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(197);

    static {
        // Keys are R.layout resource ids, whose numbers the build assigns; values are the dense
        // internal ids. Each literal value must equal the case label used for the same layout in
        // the createBindingsGroup methods, because getDataBinder passes the looked-up value
        // straight into those switches.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aa_st_base_entry_page, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ancillary_baggage_allowance_acitvity, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ancillary_confirmation, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_summary, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_info, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flight_rearrange, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_generic_page, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_error_stop_page, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legend_key, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lvo_benefit, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mbp_info_page, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meal_preselect_web_view, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meal_selection, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mmb_ancillary_error, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mmb_ancillary_order_review, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mmb_ancillary_payment, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mmb_ffp_page, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mmb_hub_v2, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mmb_mandatory_ci, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mmb_mandatory_contact_info, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olci_additional_content, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olci_baggage_notice, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olci_baggage_notice_details_new, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olci_cabin_preference, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olci_cancel_check_in, 25);
        // Entry 26 belongs to the cancel check-in confirmation page. It is a separate resource
        // from entry 25, the cancel check-in activity, so each of the two keeps its own id and its
        // own case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olci_cancel_check_in_confirmation_page, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olci_change_seat_confirmation, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olci_confirmation, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olci_passengers_selection, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_olci_seat_preference_selection, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retrieve_booking, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retrieve_page, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_travel_doc_confirm, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_travel_doc_first, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seat_preference_selection, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_seat, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_availability, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_token_checkin_baggage, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_token_create_success, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_token_scan_travel_error, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uo_selection, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_mmb_hub, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_mmb_hub_pressreader, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_error_bar, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_input_with_title, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_rearrange_header, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ancillary_error_passenger_baggage, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ancillary_passenger_baggage, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asia_miles_benefits, 49);
        // The last entry that resolves into createBindingsGroup1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_summary_booking, 50);
        // The first entry that resolves into createBindingsGroup2. Renumbering a layout across the
        // 50 boundary means moving its case from one group method to the other, or the dispatcher
        // will land on a switch without that label.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_questionnaire_question, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_load_booking_fail, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meal_pre_select_content, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meal_selection_segment, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mmb_hub_infant_card, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mmb_hub_pax_card, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mmb_hub_segment_selector_page, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mmb_hub_v2, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mpo_benefits, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_olci_confirmation, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_olci_passenger_selection, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_olci_seat_preference, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seat_preference, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_seat, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_seat_preference, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_non_member_booking_input_fields, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ancillary_baggage_allowance_notice, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ancillary_baggage_allowance_remark_panel, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ancillary_baggage_allowance_shared_wavier, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ancillary_baggage_allowance_shared_wavier_title, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ancillary_segment_passenger_baggage_detail, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_segment_status_companion, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_segment_status_on_hold, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_segment_status_redemption, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_segment_status_staff, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_summary_add_booking_panel, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_summary_booking, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_summary_failed, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_summary_last_update_timestamp, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_summary_no_booking_remark, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_summary_past_booking_remark, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_summary_segment, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_rearrange_flight_segment, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_rearrange_flight_segment_full_itinerary, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_rearrange_flight_segment_header, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_rearrange_instructions, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_questionnaire_question, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_legend_icon, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meal_pre_select_general_error, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_with_text_link, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_olci_baggage_notice, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_olci_change_seat_column, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_olci_confirmation_departure_time_notice, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_olci_confirmation_flight, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_olci_confirmation_passenger_info, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_olci_confirmation_remark, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_olci_confirmation_report_time_msg, 98);
        // 99 and 100 finish the second bucket, and createBindingsGroup2 holds both of their cases.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_text_selection, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_brand_fare_label, 100);
        // The first entry for createBindingsGroup3. Its value, 101, matches that method's first
        // case label.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_confirmation_baggage_title, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_confirmation_flight_info, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_confirmation_lounge_title, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_confirmation_message_layer, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_confirmation_payment_details, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_confirmation_product_item, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_confirmation_purchase_title, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_confirmation_seat_title, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_ndc_confirmation_price, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_ndc_divider_item, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_ndc_header_title_item, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_ndc_payment_breakdown_booking_total_item, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_ndc_payment_breakdown_detail_item, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_ndc_payment_breakdown_pax_total_item, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_ndc_payment_breakdown_sub_total_item, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_ndc_solid_divider_item, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_payment_breakdown_charges_and_fee_item, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_payment_breakdown_layer, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_payment_paid_item, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_payment_surcharge_item, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_shopping_cart, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ancillary_shopping_cart_with_item, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cabin_preference_adapter_item, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_bottom_sheet, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_legend, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_general_email_input, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_general_phone_input, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_meal_preselect_details, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_meal_selection_adapter_meal, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_meal_selection_adapter_name, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_ancillary_order_review_contact_info, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_ancillary_order_review_flight_info, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_ancillary_order_review_pax_order_baggage, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_ancillary_order_review_pax_order_seat, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_ancillary_order_review_pax_sub_view_baggage, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_ancillary_order_review_pax_sub_view_seat, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_ancillary_order_review_section_header, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_ancillary_order_review_terms, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_hub_check_in_bag_tag_footer_item, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_hub_check_in_bag_tag_info_item, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_hub_guide_to_lrp, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_hub_promotion_banners, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_hub_segment_pax_info, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_hub_segment_selector, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_mandatory_contact_info_input_group, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mmb_segment_info, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_line_tab_bar, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_alert_bar_olss, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_olci_confirmation_new_exclusive_service, 149);
        // 150 is the last id for createBindingsGroup3; the 151 entry below starts
        // createBindingsGroup4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_olci_hub_cabin_preference, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_olci_seat_preference_adapter_item, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_olss_remark_bar, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_price_layer, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remark_bar, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seat_map_pax_tab, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seat_preference_adapter_item, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seat_tab, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seat_tab_item, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seat_tab_title, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_segment_info_tab_bar, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_seat_detail_error, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_seat_detail_footer, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_token_ineligblity, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ticket_info_item, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_validation_alert_bar, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_common_bottom_sheet_item, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meal_pre_select_status_bar, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mmb_boh_banner, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olci_cabin_preference_header, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olci_cancel_confirmation_item_passenger, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olci_cancel_confirmation_item_segment, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olci_cancel_confirmation_item_title, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olci_passenger_selection_item_passenger, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olci_passenger_selection_item_rloc, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olci_passenger_selection_item_segment, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olci_passenger_selection_item_title, 176);
        // olci_rating_dialog at 177 and rating_dialog at 194 are two layouts with separate
        // resource ids, so each one needs its own entry, tag and case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olci_rating_dialog, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_binding_status_bar, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_cta_general, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_cx_scan_detail_layout, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_cx_stored_hkid_layout, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_cx_stored_item_layout, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_cx_stored_panel_detail_content_layout, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_cx_stored_panel_detail_layout, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_stored_panel_detail_content, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_stored_panel_detail_profile_layout, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_stored_panel_detail_title, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_stored_panel_empty_layout, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_stored_panel_layout, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_stored_panel_summary_item, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_stored_panel_summary_title, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.olss_stored_panel_summary_use_new, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.press_reader_banner, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_dialog, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seat_legend_header, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_seat_detail_fragment, 196);
        // 197 must remain the largest value. The number of put calls here, the 197 LayoutIdKeys
        // entries and the 197 constants have to stay in step.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.white_status_bar, 197);
    }

    /**
     * The reverse table for getLayoutId: it maps a root-view tag string to the R.layout id. As a
     * nested class, it and its map are initialized on first use, which is the first getLayoutId
     * call, not when the outer class loads.
     */
    public static class LayoutIdKeys {
        /**
         * Keys take the form layout/<name>_0, the same strings the createBindingsGroup methods
         * compare against. So a tag that builds a binding also resolves here, and the reverse
         * holds too.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(197);

        static {
            // Example: layout/activity_aa_st_base_entry_page_0 resolves to
            // R.layout.activity_aa_st_base_entry_page, and INTERNAL_LAYOUT_ID_LOOKUP then maps
            // that resource id to 1.
            sKeys.put("layout/activity_aa_st_base_entry_page_0", Integer.valueOf(R.layout.activity_aa_st_base_entry_page));
            sKeys.put("layout/activity_ancillary_baggage_allowance_acitvity_0", Integer.valueOf(R.layout.activity_ancillary_baggage_allowance_acitvity));
            sKeys.put("layout/activity_ancillary_confirmation_0", Integer.valueOf(R.layout.activity_ancillary_confirmation));
            sKeys.put("layout/activity_booking_summary_0", Integer.valueOf(R.layout.activity_booking_summary));
            sKeys.put("layout/activity_contact_info_0", Integer.valueOf(R.layout.activity_contact_info));
            sKeys.put("layout/activity_flight_rearrange_0", Integer.valueOf(R.layout.activity_flight_rearrange));
            sKeys.put("layout/activity_full_screen_generic_page_0", Integer.valueOf(R.layout.activity_full_screen_generic_page));
            sKeys.put("layout/activity_generic_error_stop_page_0", Integer.valueOf(R.layout.activity_generic_error_stop_page));
            sKeys.put("layout/activity_legend_key_0", Integer.valueOf(R.layout.activity_legend_key));
            sKeys.put("layout/activity_lvo_benefit_0", Integer.valueOf(R.layout.activity_lvo_benefit));
            sKeys.put("layout/activity_mbp_info_page_0", Integer.valueOf(R.layout.activity_mbp_info_page));
            sKeys.put("layout/activity_meal_preselect_web_view_0", Integer.valueOf(R.layout.activity_meal_preselect_web_view));
            sKeys.put("layout/activity_meal_selection_0", Integer.valueOf(R.layout.activity_meal_selection));
            sKeys.put("layout/activity_mmb_ancillary_error_0", Integer.valueOf(R.layout.activity_mmb_ancillary_error));
            sKeys.put("layout/activity_mmb_ancillary_order_review_0", Integer.valueOf(R.layout.activity_mmb_ancillary_order_review));
            sKeys.put("layout/activity_mmb_ancillary_payment_0", Integer.valueOf(R.layout.activity_mmb_ancillary_payment));
            sKeys.put("layout/activity_mmb_ffp_page_0", Integer.valueOf(R.layout.activity_mmb_ffp_page));
            sKeys.put("layout/activity_mmb_hub_v2_0", Integer.valueOf(R.layout.activity_mmb_hub_v2));
            sKeys.put("layout/activity_mmb_mandatory_ci_0", Integer.valueOf(R.layout.activity_mmb_mandatory_ci));
            sKeys.put("layout/activity_mmb_mandatory_contact_info_0", Integer.valueOf(R.layout.activity_mmb_mandatory_contact_info));
            sKeys.put("layout/activity_olci_additional_content_0", Integer.valueOf(R.layout.activity_olci_additional_content));
            sKeys.put("layout/activity_olci_baggage_notice_0", Integer.valueOf(R.layout.activity_olci_baggage_notice));
            sKeys.put("layout/activity_olci_baggage_notice_details_new_0", Integer.valueOf(R.layout.activity_olci_baggage_notice_details_new));
            sKeys.put("layout/activity_olci_cabin_preference_0", Integer.valueOf(R.layout.activity_olci_cabin_preference));
            sKeys.put("layout/activity_olci_cancel_check_in_0", Integer.valueOf(R.layout.activity_olci_cancel_check_in));
            sKeys.put("layout/activity_olci_cancel_check_in_confirmation_page_0", Integer.valueOf(R.layout.activity_olci_cancel_check_in_confirmation_page));
            sKeys.put("layout/activity_olci_change_seat_confirmation_0", Integer.valueOf(R.layout.activity_olci_change_seat_confirmation));
            sKeys.put("layout/activity_olci_confirmation_0", Integer.valueOf(R.layout.activity_olci_confirmation));
            sKeys.put("layout/activity_olci_passengers_selection_0", Integer.valueOf(R.layout.activity_olci_passengers_selection));
            sKeys.put("layout/activity_olci_seat_preference_selection_0", Integer.valueOf(R.layout.activity_olci_seat_preference_selection));
            sKeys.put("layout/activity_retrieve_booking_0", Integer.valueOf(R.layout.activity_retrieve_booking));
            // retrieve_booking and retrieve_page have separate keys. getLayoutId tells them apart
            // only by the exact string, so a single wrong character in either tag yields 0.
            sKeys.put("layout/activity_retrieve_page_0", Integer.valueOf(R.layout.activity_retrieve_page));
            sKeys.put("layout/activity_scan_travel_doc_confirm_0", Integer.valueOf(R.layout.activity_scan_travel_doc_confirm));
            sKeys.put("layout/activity_scan_travel_doc_first_0", Integer.valueOf(R.layout.activity_scan_travel_doc_first));
            sKeys.put("layout/activity_seat_preference_selection_0", Integer.valueOf(R.layout.activity_seat_preference_selection));
            sKeys.put("layout/activity_select_seat_0", Integer.valueOf(R.layout.activity_select_seat));
            sKeys.put("layout/activity_service_availability_0", Integer.valueOf(R.layout.activity_service_availability));
            sKeys.put("layout/activity_single_token_checkin_baggage_0", Integer.valueOf(R.layout.activity_single_token_checkin_baggage));
            sKeys.put("layout/activity_single_token_create_success_0", Integer.valueOf(R.layout.activity_single_token_create_success));
            sKeys.put("layout/activity_single_token_scan_travel_error_0", Integer.valueOf(R.layout.activity_single_token_scan_travel_error));
            sKeys.put("layout/activity_uo_selection_0", Integer.valueOf(R.layout.activity_uo_selection));
            sKeys.put("layout/banner_mmb_hub_0", Integer.valueOf(R.layout.banner_mmb_hub));
            sKeys.put("layout/banner_mmb_hub_pressreader_0", Integer.valueOf(R.layout.banner_mmb_hub_pressreader));
            sKeys.put("layout/common_error_bar_0", Integer.valueOf(R.layout.common_error_bar));
            sKeys.put("layout/field_input_with_title_0", Integer.valueOf(R.layout.field_input_with_title));
            sKeys.put("layout/flight_rearrange_header_0", Integer.valueOf(R.layout.flight_rearrange_header));
            sKeys.put("layout/fragment_ancillary_error_passenger_baggage_0", Integer.valueOf(R.layout.fragment_ancillary_error_passenger_baggage));
            sKeys.put("layout/fragment_ancillary_passenger_baggage_0", Integer.valueOf(R.layout.fragment_ancillary_passenger_baggage));
            sKeys.put("layout/fragment_asia_miles_benefits_0", Integer.valueOf(R.layout.fragment_asia_miles_benefits));
            sKeys.put("layout/fragment_booking_summary_booking_0", Integer.valueOf(R.layout.fragment_booking_summary_booking));
            sKeys.put("layout/fragment_health_questionnaire_question_0", Integer.valueOf(R.layout.fragment_health_questionnaire_question));
            // The key is built from the layout name fragment_load_booking_fail, not from the name
            // of the binding class that is constructed for it.
            sKeys.put("layout/fragment_load_booking_fail_0", Integer.valueOf(R.layout.fragment_load_booking_fail));
            sKeys.put("layout/fragment_loading_0", Integer.valueOf(R.layout.fragment_loading));
            sKeys.put("layout/fragment_meal_pre_select_content_0", Integer.valueOf(R.layout.fragment_meal_pre_select_content));
            sKeys.put("layout/fragment_meal_selection_segment_0", Integer.valueOf(R.layout.fragment_meal_selection_segment));
            sKeys.put("layout/fragment_mmb_hub_infant_card_0", Integer.valueOf(R.layout.fragment_mmb_hub_infant_card));
            sKeys.put("layout/fragment_mmb_hub_pax_card_0", Integer.valueOf(R.layout.fragment_mmb_hub_pax_card));
            sKeys.put("layout/fragment_mmb_hub_segment_selector_page_0", Integer.valueOf(R.layout.fragment_mmb_hub_segment_selector_page));
            sKeys.put("layout/fragment_mmb_hub_v2_0", Integer.valueOf(R.layout.fragment_mmb_hub_v2));
            sKeys.put("layout/fragment_mpo_benefits_0", Integer.valueOf(R.layout.fragment_mpo_benefits));
            sKeys.put("layout/fragment_olci_confirmation_0", Integer.valueOf(R.layout.fragment_olci_confirmation));
            sKeys.put("layout/fragment_olci_passenger_selection_0", Integer.valueOf(R.layout.fragment_olci_passenger_selection));
            sKeys.put("layout/fragment_olci_seat_preference_0", Integer.valueOf(R.layout.fragment_olci_seat_preference));
            sKeys.put("layout/fragment_seat_preference_0", Integer.valueOf(R.layout.fragment_seat_preference));
            sKeys.put("layout/fragment_select_seat_0", Integer.valueOf(R.layout.fragment_select_seat));
            sKeys.put("layout/fragment_select_seat_preference_0", Integer.valueOf(R.layout.fragment_select_seat_preference));
            sKeys.put("layout/include_non_member_booking_input_fields_0", Integer.valueOf(R.layout.include_non_member_booking_input_fields));
            sKeys.put("layout/item_ancillary_baggage_allowance_notice_0", Integer.valueOf(R.layout.item_ancillary_baggage_allowance_notice));
            sKeys.put("layout/item_ancillary_baggage_allowance_remark_panel_0", Integer.valueOf(R.layout.item_ancillary_baggage_allowance_remark_panel));
            // Spellings such as shared_wavier are part of the key and must match the layout file
            // name character for character, because HashMap lookup is exact.
            sKeys.put("layout/item_ancillary_baggage_allowance_shared_wavier_0", Integer.valueOf(R.layout.item_ancillary_baggage_allowance_shared_wavier));
            sKeys.put("layout/item_ancillary_baggage_allowance_shared_wavier_title_0", Integer.valueOf(R.layout.item_ancillary_baggage_allowance_shared_wavier_title));
            sKeys.put("layout/item_ancillary_segment_passenger_baggage_detail_0", Integer.valueOf(R.layout.item_ancillary_segment_passenger_baggage_detail));
            sKeys.put("layout/item_booking_segment_status_companion_0", Integer.valueOf(R.layout.item_booking_segment_status_companion));
            sKeys.put("layout/item_booking_segment_status_on_hold_0", Integer.valueOf(R.layout.item_booking_segment_status_on_hold));
            sKeys.put("layout/item_booking_segment_status_redemption_0", Integer.valueOf(R.layout.item_booking_segment_status_redemption));
            sKeys.put("layout/item_booking_segment_status_staff_0", Integer.valueOf(R.layout.item_booking_segment_status_staff));
            sKeys.put("layout/item_booking_summary_add_booking_panel_0", Integer.valueOf(R.layout.item_booking_summary_add_booking_panel));
            sKeys.put("layout/item_booking_summary_booking_0", Integer.valueOf(R.layout.item_booking_summary_booking));
            sKeys.put("layout/item_booking_summary_failed_0", Integer.valueOf(R.layout.item_booking_summary_failed));
            sKeys.put("layout/item_booking_summary_last_update_timestamp_0", Integer.valueOf(R.layout.item_booking_summary_last_update_timestamp));
            sKeys.put("layout/item_booking_summary_no_booking_remark_0", Integer.valueOf(R.layout.item_booking_summary_no_booking_remark));
            sKeys.put("layout/item_booking_summary_past_booking_remark_0", Integer.valueOf(R.layout.item_booking_summary_past_booking_remark));
            sKeys.put("layout/item_booking_summary_segment_0", Integer.valueOf(R.layout.item_booking_summary_segment));
            sKeys.put("layout/item_flight_rearrange_flight_segment_0", Integer.valueOf(R.layout.item_flight_rearrange_flight_segment));
            sKeys.put("layout/item_flight_rearrange_flight_segment_full_itinerary_0", Integer.valueOf(R.layout.item_flight_rearrange_flight_segment_full_itinerary));
            sKeys.put("layout/item_flight_rearrange_flight_segment_header_0", Integer.valueOf(R.layout.item_flight_rearrange_flight_segment_header));
            sKeys.put("layout/item_flight_rearrange_instructions_0", Integer.valueOf(R.layout.item_flight_rearrange_instructions));
            sKeys.put("layout/item_health_questionnaire_question_0", Integer.valueOf(R.layout.item_health_questionnaire_question));
            sKeys.put("layout/item_legend_icon_0", Integer.valueOf(R.layout.item_legend_icon));
            sKeys.put("layout/item_meal_pre_select_general_error_0", Integer.valueOf(R.layout.item_meal_pre_select_general_error));
            sKeys.put("layout/item_notice_with_text_link_0", Integer.valueOf(R.layout.item_notice_with_text_link));
            sKeys.put("layout/item_olci_baggage_notice_0", Integer.valueOf(R.layout.item_olci_baggage_notice));
            sKeys.put("layout/item_olci_change_seat_column_0", Integer.valueOf(R.layout.item_olci_change_seat_column));
            sKeys.put("layout/item_olci_confirmation_departure_time_notice_0", Integer.valueOf(R.layout.item_olci_confirmation_departure_time_notice));
            sKeys.put("layout/item_olci_confirmation_flight_0", Integer.valueOf(R.layout.item_olci_confirmation_flight));
            sKeys.put("layout/item_olci_confirmation_passenger_info_0", Integer.valueOf(R.layout.item_olci_confirmation_passenger_info));
            sKeys.put("layout/item_olci_confirmation_remark_0", Integer.valueOf(R.layout.item_olci_confirmation_remark));
            sKeys.put("layout/item_olci_confirmation_report_time_msg_0", Integer.valueOf(R.layout.item_olci_confirmation_report_time_msg));
            sKeys.put("layout/item_single_text_selection_0", Integer.valueOf(R.layout.item_single_text_selection));
            sKeys.put("layout/layout_ancillary_brand_fare_label_0", Integer.valueOf(R.layout.layout_ancillary_brand_fare_label));
            sKeys.put("layout/layout_ancillary_confirmation_baggage_title_0", Integer.valueOf(R.layout.layout_ancillary_confirmation_baggage_title));
            sKeys.put("layout/layout_ancillary_confirmation_flight_info_0", Integer.valueOf(R.layout.layout_ancillary_confirmation_flight_info));
            sKeys.put("layout/layout_ancillary_confirmation_lounge_title_0", Integer.valueOf(R.layout.layout_ancillary_confirmation_lounge_title));
            sKeys.put("layout/layout_ancillary_confirmation_message_layer_0", Integer.valueOf(R.layout.layout_ancillary_confirmation_message_layer));
            sKeys.put("layout/layout_ancillary_confirmation_payment_details_0", Integer.valueOf(R.layout.layout_ancillary_confirmation_payment_details));
            sKeys.put("layout/layout_ancillary_confirmation_product_item_0", Integer.valueOf(R.layout.layout_ancillary_confirmation_product_item));
            sKeys.put("layout/layout_ancillary_confirmation_purchase_title_0", Integer.valueOf(R.layout.layout_ancillary_confirmation_purchase_title));
            sKeys.put("layout/layout_ancillary_confirmation_seat_title_0", Integer.valueOf(R.layout.layout_ancillary_confirmation_seat_title));
            sKeys.put("layout/layout_ancillary_ndc_confirmation_price_0", Integer.valueOf(R.layout.layout_ancillary_ndc_confirmation_price));
            sKeys.put("layout/layout_ancillary_ndc_divider_item_0", Integer.valueOf(R.layout.layout_ancillary_ndc_divider_item));
            sKeys.put("layout/layout_ancillary_ndc_header_title_item_0", Integer.valueOf(R.layout.layout_ancillary_ndc_header_title_item));
            sKeys.put("layout/layout_ancillary_ndc_payment_breakdown_booking_total_item_0", Integer.valueOf(R.layout.layout_ancillary_ndc_payment_breakdown_booking_total_item));
            sKeys.put("layout/layout_ancillary_ndc_payment_breakdown_detail_item_0", Integer.valueOf(R.layout.layout_ancillary_ndc_payment_breakdown_detail_item));
            sKeys.put("layout/layout_ancillary_ndc_payment_breakdown_pax_total_item_0", Integer.valueOf(R.layout.layout_ancillary_ndc_payment_breakdown_pax_total_item));
            sKeys.put("layout/layout_ancillary_ndc_payment_breakdown_sub_total_item_0", Integer.valueOf(R.layout.layout_ancillary_ndc_payment_breakdown_sub_total_item));
            sKeys.put("layout/layout_ancillary_ndc_solid_divider_item_0", Integer.valueOf(R.layout.layout_ancillary_ndc_solid_divider_item));
            sKeys.put("layout/layout_ancillary_payment_breakdown_charges_and_fee_item_0", Integer.valueOf(R.layout.layout_ancillary_payment_breakdown_charges_and_fee_item));
            sKeys.put("layout/layout_ancillary_payment_breakdown_layer_0", Integer.valueOf(R.layout.layout_ancillary_payment_breakdown_layer));
            sKeys.put("layout/layout_ancillary_payment_paid_item_0", Integer.valueOf(R.layout.layout_ancillary_payment_paid_item));
            sKeys.put("layout/layout_ancillary_payment_surcharge_item_0", Integer.valueOf(R.layout.layout_ancillary_payment_surcharge_item));
            sKeys.put("layout/layout_ancillary_shopping_cart_0", Integer.valueOf(R.layout.layout_ancillary_shopping_cart));
            sKeys.put("layout/layout_ancillary_shopping_cart_with_item_0", Integer.valueOf(R.layout.layout_ancillary_shopping_cart_with_item));
            sKeys.put("layout/layout_cabin_preference_adapter_item_0", Integer.valueOf(R.layout.layout_cabin_preference_adapter_item));
            sKeys.put("layout/layout_common_bottom_sheet_0", Integer.valueOf(R.layout.layout_common_bottom_sheet));
            sKeys.put("layout/layout_dynamic_legend_0", Integer.valueOf(R.layout.layout_dynamic_legend));
            sKeys.put("layout/layout_general_email_input_0", Integer.valueOf(R.layout.layout_general_email_input));
            sKeys.put("layout/layout_general_phone_input_0", Integer.valueOf(R.layout.layout_general_phone_input));
            sKeys.put("layout/layout_meal_preselect_details_0", Integer.valueOf(R.layout.layout_meal_preselect_details));
            sKeys.put("layout/layout_meal_selection_adapter_meal_0", Integer.valueOf(R.layout.layout_meal_selection_adapter_meal));
            sKeys.put("layout/layout_meal_selection_adapter_name_0", Integer.valueOf(R.layout.layout_meal_selection_adapter_name));
            sKeys.put("layout/layout_mmb_ancillary_order_review_contact_info_0", Integer.valueOf(R.layout.layout_mmb_ancillary_order_review_contact_info));
            sKeys.put("layout/layout_mmb_ancillary_order_review_flight_info_0", Integer.valueOf(R.layout.layout_mmb_ancillary_order_review_flight_info));
            sKeys.put("layout/layout_mmb_ancillary_order_review_pax_order_baggage_0", Integer.valueOf(R.layout.layout_mmb_ancillary_order_review_pax_order_baggage));
            sKeys.put("layout/layout_mmb_ancillary_order_review_pax_order_seat_0", Integer.valueOf(R.layout.layout_mmb_ancillary_order_review_pax_order_seat));
            sKeys.put("layout/layout_mmb_ancillary_order_review_pax_sub_view_baggage_0", Integer.valueOf(R.layout.layout_mmb_ancillary_order_review_pax_sub_view_baggage));
            sKeys.put("layout/layout_mmb_ancillary_order_review_pax_sub_view_seat_0", Integer.valueOf(R.layout.layout_mmb_ancillary_order_review_pax_sub_view_seat));
            sKeys.put("layout/layout_mmb_ancillary_order_review_section_header_0", Integer.valueOf(R.layout.layout_mmb_ancillary_order_review_section_header));
            sKeys.put("layout/layout_mmb_ancillary_order_review_terms_0", Integer.valueOf(R.layout.layout_mmb_ancillary_order_review_terms));
            sKeys.put("layout/layout_mmb_hub_check_in_bag_tag_footer_item_0", Integer.valueOf(R.layout.layout_mmb_hub_check_in_bag_tag_footer_item));
            sKeys.put("layout/layout_mmb_hub_check_in_bag_tag_info_item_0", Integer.valueOf(R.layout.layout_mmb_hub_check_in_bag_tag_info_item));
            sKeys.put("layout/layout_mmb_hub_guide_to_lrp_0", Integer.valueOf(R.layout.layout_mmb_hub_guide_to_lrp));
            sKeys.put("layout/layout_mmb_hub_promotion_banners_0", Integer.valueOf(R.layout.layout_mmb_hub_promotion_banners));
            sKeys.put("layout/layout_mmb_hub_segment_pax_info_0", Integer.valueOf(R.layout.layout_mmb_hub_segment_pax_info));
            sKeys.put("layout/layout_mmb_hub_segment_selector_0", Integer.valueOf(R.layout.layout_mmb_hub_segment_selector));
            sKeys.put("layout/layout_mmb_mandatory_contact_info_input_group_0", Integer.valueOf(R.layout.layout_mmb_mandatory_contact_info_input_group));
            sKeys.put("layout/layout_mmb_segment_info_0", Integer.valueOf(R.layout.layout_mmb_segment_info));
            sKeys.put("layout/layout_multiple_line_tab_bar_0", Integer.valueOf(R.layout.layout_multiple_line_tab_bar));
            sKeys.put("layout/layout_notification_alert_bar_olss_0", Integer.valueOf(R.layout.layout_notification_alert_bar_olss));
            sKeys.put("layout/layout_olci_confirmation_new_exclusive_service_0", Integer.valueOf(R.layout.layout_olci_confirmation_new_exclusive_service));
            sKeys.put("layout/layout_olci_hub_cabin_preference_0", Integer.valueOf(R.layout.layout_olci_hub_cabin_preference));
            sKeys.put("layout/layout_olci_seat_preference_adapter_item_0", Integer.valueOf(R.layout.layout_olci_seat_preference_adapter_item));
            sKeys.put("layout/layout_olss_remark_bar_0", Integer.valueOf(R.layout.layout_olss_remark_bar));
            sKeys.put("layout/layout_page_price_layer_0", Integer.valueOf(R.layout.layout_page_price_layer));
            sKeys.put("layout/layout_remark_bar_0", Integer.valueOf(R.layout.layout_remark_bar));
            sKeys.put("layout/layout_seat_map_pax_tab_0", Integer.valueOf(R.layout.layout_seat_map_pax_tab));
            sKeys.put("layout/layout_seat_preference_adapter_item_0", Integer.valueOf(R.layout.layout_seat_preference_adapter_item));
            sKeys.put("layout/layout_seat_tab_0", Integer.valueOf(R.layout.layout_seat_tab));
            sKeys.put("layout/layout_seat_tab_item_0", Integer.valueOf(R.layout.layout_seat_tab_item));
            sKeys.put("layout/layout_seat_tab_title_0", Integer.valueOf(R.layout.layout_seat_tab_title));
            sKeys.put("layout/layout_segment_info_tab_bar_0", Integer.valueOf(R.layout.layout_segment_info_tab_bar));
            sKeys.put("layout/layout_select_seat_detail_error_0", Integer.valueOf(R.layout.layout_select_seat_detail_error));
            sKeys.put("layout/layout_select_seat_detail_footer_0", Integer.valueOf(R.layout.layout_select_seat_detail_footer));
            // ineligblity is kept exactly as the layout file spells it. A corrected spelling in a
            // tag would miss this key and getLayoutId would return 0.
            sKeys.put("layout/layout_single_token_ineligblity_0", Integer.valueOf(R.layout.layout_single_token_ineligblity));
            sKeys.put("layout/layout_ticket_info_item_0", Integer.valueOf(R.layout.layout_ticket_info_item));
            sKeys.put("layout/layout_validation_alert_bar_0", Integer.valueOf(R.layout.layout_validation_alert_bar));
            sKeys.put("layout/list_common_bottom_sheet_item_0", Integer.valueOf(R.layout.list_common_bottom_sheet_item));
            sKeys.put("layout/meal_pre_select_status_bar_0", Integer.valueOf(R.layout.meal_pre_select_status_bar));
            sKeys.put("layout/mmb_boh_banner_0", Integer.valueOf(R.layout.mmb_boh_banner));
            sKeys.put("layout/olci_cabin_preference_header_0", Integer.valueOf(R.layout.olci_cabin_preference_header));
            sKeys.put("layout/olci_cancel_confirmation_item_passenger_0", Integer.valueOf(R.layout.olci_cancel_confirmation_item_passenger));
            sKeys.put("layout/olci_cancel_confirmation_item_segment_0", Integer.valueOf(R.layout.olci_cancel_confirmation_item_segment));
            sKeys.put("layout/olci_cancel_confirmation_item_title_0", Integer.valueOf(R.layout.olci_cancel_confirmation_item_title));
            sKeys.put("layout/olci_passenger_selection_item_passenger_0", Integer.valueOf(R.layout.olci_passenger_selection_item_passenger));
            sKeys.put("layout/olci_passenger_selection_item_rloc_0", Integer.valueOf(R.layout.olci_passenger_selection_item_rloc));
            sKeys.put("layout/olci_passenger_selection_item_segment_0", Integer.valueOf(R.layout.olci_passenger_selection_item_segment));
            sKeys.put("layout/olci_passenger_selection_item_title_0", Integer.valueOf(R.layout.olci_passenger_selection_item_title));
            // Every key ends in _0 and starts with layout/. A tag with any other suffix, or from
            // any other resource folder, finds no entry here.
            sKeys.put("layout/olci_rating_dialog_0", Integer.valueOf(R.layout.olci_rating_dialog));
            sKeys.put("layout/olss_binding_status_bar_0", Integer.valueOf(R.layout.olss_binding_status_bar));
            sKeys.put("layout/olss_cta_general_0", Integer.valueOf(R.layout.olss_cta_general));
            sKeys.put("layout/olss_cx_scan_detail_layout_0", Integer.valueOf(R.layout.olss_cx_scan_detail_layout));
            sKeys.put("layout/olss_cx_stored_hkid_layout_0", Integer.valueOf(R.layout.olss_cx_stored_hkid_layout));
            sKeys.put("layout/olss_cx_stored_item_layout_0", Integer.valueOf(R.layout.olss_cx_stored_item_layout));
            sKeys.put("layout/olss_cx_stored_panel_detail_content_layout_0", Integer.valueOf(R.layout.olss_cx_stored_panel_detail_content_layout));
            sKeys.put("layout/olss_cx_stored_panel_detail_layout_0", Integer.valueOf(R.layout.olss_cx_stored_panel_detail_layout));
            sKeys.put("layout/olss_stored_panel_detail_content_0", Integer.valueOf(R.layout.olss_stored_panel_detail_content));
            sKeys.put("layout/olss_stored_panel_detail_profile_layout_0", Integer.valueOf(R.layout.olss_stored_panel_detail_profile_layout));
            sKeys.put("layout/olss_stored_panel_detail_title_0", Integer.valueOf(R.layout.olss_stored_panel_detail_title));
            sKeys.put("layout/olss_stored_panel_empty_layout_0", Integer.valueOf(R.layout.olss_stored_panel_empty_layout));
            sKeys.put("layout/olss_stored_panel_layout_0", Integer.valueOf(R.layout.olss_stored_panel_layout));
            sKeys.put("layout/olss_stored_panel_summary_item_0", Integer.valueOf(R.layout.olss_stored_panel_summary_item));
            sKeys.put("layout/olss_stored_panel_summary_title_0", Integer.valueOf(R.layout.olss_stored_panel_summary_title));
            sKeys.put("layout/olss_stored_panel_summary_use_new_0", Integer.valueOf(R.layout.olss_stored_panel_summary_use_new));
            sKeys.put("layout/press_reader_banner_0", Integer.valueOf(R.layout.press_reader_banner));
            sKeys.put("layout/rating_dialog_0", Integer.valueOf(R.layout.rating_dialog));
            sKeys.put("layout/seat_legend_header_0", Integer.valueOf(R.layout.seat_legend_header));
            sKeys.put("layout/select_seat_detail_fragment_0", Integer.valueOf(R.layout.select_seat_detail_fragment));
            // The last of the 197 keys; the count matches INTERNAL_LAYOUT_ID_LOOKUP one for one.
            sKeys.put("layout/white_status_bar_0", Integer.valueOf(R.layout.white_status_bar));
        }
    }

    /**
     * Names for binding-variable ids, read by convertBrIdToString. The ids run from 0 to 79 with
     * no gaps, and like LayoutIdKeys this table is loaded only on first use.
     */
    public static class BrIdKeys {
        /**
         * A capacity of 80 equals the number of ids put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(80);

        static {
            // Id 0 is _all, the data binding library's name for a change to every property at
            // once. The remaining ids name single variables or properties.
            sKeys.put(0, "_all");
            // Each number here has to agree with the id that the same name carries in the module's
            // BR constants, because callers pass those numbers in. The map itself only does a
            // number-to-string lookup.
            sKeys.put(1, "actionListener");
            sKeys.put(2, "activityViewModel");
            sKeys.put(3, "bannerViewModel");
            sKeys.put(4, "bannerVisibility");
            sKeys.put(5, "builder");
            sKeys.put(6, "cabinClassBackgroundColor");
            sKeys.put(7, "cabinClassColor");
            sKeys.put(8, "cabinPreferenceListModel");
            sKeys.put(9, "contactInfoViewModel");
            sKeys.put(10, "countStrList");
            sKeys.put(11, "ctaModel");
            sKeys.put(12, "currency");
            sKeys.put(13, "currentBookingContactInfoViewModel");
            sKeys.put(14, "defCount");
            sKeys.put(15, "description");
            sKeys.put(16, "detail");
            sKeys.put(17, "detailcontentvm");
            sKeys.put(18, "detailtitlevm");
            sKeys.put(19, "detailvm");
            sKeys.put(20, "dialog");
            sKeys.put(21, "errorBarModel");
            // 22 to 25 and 29 to 32 pair error and focus variables for the booking-retrieval
            // fields. For example, convertBrIdToString(24) returns errorFamilyName and
            // convertBrIdToString(31) returns focusOnFamilyName.
            sKeys.put(22, "errorBookingReference");
            sKeys.put(23, "errorETicket");
            sKeys.put(24, "errorFamilyName");
            sKeys.put(25, "errorGivenName");
            sKeys.put(26, "errorModel");
            sKeys.put(27, "flightRearrangeModel");
            sKeys.put(28, "flightTimeColor");
            sKeys.put(29, "focusOnBooking");
            sKeys.put(30, "focusOnETicket");
            sKeys.put(31, "focusOnFamilyName");
            sKeys.put(32, "focusOnGivenName");
            sKeys.put(33, "handler");
            sKeys.put(34, "headerViewModel");
            sKeys.put(35, "icon");
            sKeys.put(36, "index");
            // The map stores names only, so the is-prefixed ids from 37 to 43 carry no type
            // information here. Whatever type they have comes from the binding classes, not from
            // this table.
            sKeys.put(37, "isCompanionBooking");
            sKeys.put(38, "isLastItem");
            sKeys.put(39, "isMaskingTabLayout");
            sKeys.put(40, "isOnHold");
            sKeys.put(41, "isRedemption");
            sKeys.put(42, "isStaffBooking");
            sKeys.put(43, "isSuccessful");
            sKeys.put(44, "itemText");
            sKeys.put(45, "legend");
            sKeys.put(46, "mealItemModel");
            sKeys.put(47, "mealPreSelectItem");
            sKeys.put(48, "mealPreSelectStatusBarViewModel");
            sKeys.put(49, "message");
            sKeys.put(50, "name");
            sKeys.put(51, "onInfoIconClickListener");
            sKeys.put(52, "onSelectionFieldClickListener");
            sKeys.put(53, "otherBookingContactInfoViewModel");
            sKeys.put(54, "priceStrList");
            sKeys.put(55, "purchaseCallback");
            sKeys.put(56, "radioBtnLabel");
            sKeys.put(57, "ratingDialogViewModel");
            sKeys.put(58, "remark");
            sKeys.put(59, "remarkBarCallback");
            sKeys.put(60, "remarkBarModel");
            sKeys.put(61, "remarkPanelEventListener");
            sKeys.put(62, "retrieveBookingModel");
            sKeys.put(63, "seatMapLegendModel");
            sKeys.put(64, "mibeNiaListModel");
            sKeys.put(65, "seattabitemvm");
            sKeys.put(66, "seattabtitlevm");
            sKeys.put(67, "selectedBookingReference");
            sKeys.put(68, "smartTips");
            sKeys.put(69, "staffPriorityLabel");
            sKeys.put(70, "statusBarViewModel");
            sKeys.put(71, "summaryViewModel");
            sKeys.put(72, "summaryvm");
            sKeys.put(73, "textFieldEventListener");
            sKeys.put(74, "title");
            sKeys.put(75, "transportIndicatorIcon");
            sKeys.put(76, "transportModel");
            sKeys.put(77, "value");
            // 78, viewModel, and 79, vm, are different variables; a request for 79 returns vm.
            sKeys.put(78, "viewModel");
            // 79 is the highest id, so convertBrIdToString(80) finds nothing and returns null.
            sKeys.put(79, "vm");
        }
    }

    /**
     * Returns the mappers of the packages whose layouts this class does not handle, starting with
     * androidx's base adapters mapper. A new list and new mapper instances are made on each call.
     * The library combines them with this mapper, so a layout for which getDataBinder here returns
     * null can still be bound by one of them.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 10 matches the ten add calls below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<>(10);
        // The androidx base adapters mapper is first, and the entries stay in add order in the
        // returned list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Each following entry is the same-named mapper class from another package. Removing a
        // line drops that package's mapper from what this method returns.
        result.add(new com.jallenex.cxmobile.lrp.DataBinderMapperImpl());
        result.add(new com.jallenex.cxmobile.lrp_profile_aos.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.ifecatalog.presentation.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.soltafen.presentation.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.payment.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.payment.service.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.tl.uicomponent.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. The resource id is narrowed to this class's
     * internal id, the view must carry a tag, and the id's block of 50 chooses which
     * createBindingsGroup switch constructs the binding. Any path that cannot build one returns
     * null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id that was never put into the table yields 0, for example a layout owned by
        // one of the mappers from collectDependencies.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero or below means the layout is not handled here. Returning null before reading the
        // view leaves the layout to another mapper and avoids reporting a missing tag on a view
        // this class never binds.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag on a data-bound root is the string the group methods compare, such as
        // layout/rating_dialog_0. It is read once here and passed down, so no switch reads it
        // again.
        Object tag = view.getTag();
        // The null check runs only after the id is known to belong here, so views of other
        // packages' layouts never reach this report.
        if (tag == null) {
            // The message goes to ErrorReporter.report, and this call returns null instead of
            // building a binding over an untagged view.
            ErrorReporter.report("view must have a tag");
            return null;
        }
        // Layouts are split into groups of 50, one factory method per group.
        switch ((localizedLayoutId - 1) / 50) {
            // Internal ids 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
            case 0:
                return createBindingsGroup1(component, view, localizedLayoutId, tag);
            // Internal ids 51 to 100, for example (75 - 1) / 50 = 1 for
            // item_booking_segment_status_redemption.
            case 1:
                return createBindingsGroup2(component, view, localizedLayoutId, tag);
            // Internal ids 101 to 150, for example (128 - 1) / 50 = 2 for
            // layout_meal_preselect_details.
            case 2:
                return createBindingsGroup3(component, view, localizedLayoutId, tag);
            // Internal ids 151 to 200, for example (197 - 1) / 50 = 3 for white_status_bar. The
            // values 198 to 200 would also land here and reach that method's default branch.
            case 3:
                return createBindingsGroup4(component, view, localizedLayoutId, tag);
            // Reached only by an internal id of 201 or more, and the table holds none; it gives
            // the switch a result on every path.
            default:
                return null;
        }
    }

    /**
     * Handles internal ids 1 to 50. Each case accepts one exact tag string and constructs that
     * layout's binding from the component and the root view. On a mismatch, the case passes a
     * message naming the layout, plus the tag it received, to e_2.a and then returns null. An id
     * outside 1 to 50 reaches the default branch.
     */
    public final ViewDataBinding createBindingsGroup1(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // Case labels are the internal ids from INTERNAL_LAYOUT_ID_LOOKUP, not R.layout
            // values. A caller must translate through that table first, as getDataBinder does.
            case 1:
                // The literal sits on the left so the comparison works for any tag object.
                // String.equals returns false for a non-String tag, which sends it to the mismatch
                // path rather than throwing.
                if ("layout/activity_aa_st_base_entry_page_0".equals(tag)) {
                    return new ActivityAaStBaseEntryPageBinding(component, view);
                }
                // Reached when the id is known but the tag names another layout or folder, for
                // example a root tagged layout/activity_booking_summary_0 arriving with id 1. The
                // fixed message and the actual tag both go to e_2.a.
                e_2.a("The tag for activity_aa_st_base_entry_page is invalid. Received: ", tag);
                // Null is the result whenever control returns here; it is the tag check that keeps
                // a binding from being built over a view inflated from a different layout.
                return null;
            case 2:
                if ("layout/activity_ancillary_baggage_allowance_acitvity_0".equals(tag)) {
                    return new ActivityAncillaryBaggageAllowanceAcitvityBinding(component, view);
                }
                e_2.a("The tag for activity_ancillary_baggage_allowance_acitvity is invalid. Received: ", tag);
                return null;
            case 3:
                if ("layout/activity_ancillary_confirmation_0".equals(tag)) {
                    return new ActivityAncillaryConfirmationBinding(component, view);
                }
                e_2.a("The tag for activity_ancillary_confirmation is invalid. Received: ", tag);
                return null;
            case 4:
                if ("layout/activity_booking_summary_0".equals(tag)) {
                    return new ActivityBookingSummaryBinding(component, view);
                }
                e_2.a("The tag for activity_booking_summary is invalid. Received: ", tag);
                return null;
            // Id 5 builds ContactInfoBinding5 for activity_contact_info. The tag string, not the
            // class name, is what ties the class to the layout.
            case 5:
                if ("layout/activity_contact_info_0".equals(tag)) {
                    return new ContactInfoBinding5(component, view);
                }
                e_2.a("The tag for activity_contact_info is invalid. Received: ", tag);
                return null;
            case 6:
                if ("layout/activity_flight_rearrange_0".equals(tag)) {
                    return new ActivityFlightRearrangeBinding(component, view);
                }
                e_2.a("The tag for activity_flight_rearrange is invalid. Received: ", tag);
                return null;
            case 7:
                if ("layout/activity_full_screen_generic_page_0".equals(tag)) {
                    return new ActivityFullScreenGenericPageBinding(component, view);
                }
                e_2.a("The tag for activity_full_screen_generic_page is invalid. Received: ", tag);
                return null;
            case 8:
                if ("layout/activity_generic_error_stop_page_0".equals(tag)) {
                    return new ActivityGenericErrorStopPageBinding(component, view);
                }
                e_2.a("The tag for activity_generic_error_stop_page is invalid. Received: ", tag);
                return null;
            // Id 9, activity_legend_key, builds SeatMapLegendBinding2. When tracing this layout,
            // search by its tag or by the number 9 rather than by a class name derived from the
            // layout.
            case 9:
                if ("layout/activity_legend_key_0".equals(tag)) {
                    return new SeatMapLegendBinding2(component, view);
                }
                e_2.a("The tag for activity_legend_key is invalid. Received: ", tag);
                return null;
            case 10:
                if ("layout/activity_lvo_benefit_0".equals(tag)) {
                    return new ActivityLvoBenefitBinding(component, view);
                }
                e_2.a("The tag for activity_lvo_benefit is invalid. Received: ", tag);
                return null;
            // Id 11, activity_mbp_info_page, builds MbpInfoBinding.
            case 11:
                if ("layout/activity_mbp_info_page_0".equals(tag)) {
                    return new MbpInfoBinding(component, view);
                }
                e_2.a("The tag for activity_mbp_info_page is invalid. Received: ", tag);
                return null;
            // Id 12, activity_meal_preselect_web_view, builds MealPreSelectWebBinding.
            case 12:
                if ("layout/activity_meal_preselect_web_view_0".equals(tag)) {
                    return new MealPreSelectWebBinding(component, view);
                }
                e_2.a("The tag for activity_meal_preselect_web_view is invalid. Received: ", tag);
                return null;
            case 13:
                if ("layout/activity_meal_selection_0".equals(tag)) {
                    return new ActivityMealSelectionBinding(component, view);
                }
                e_2.a("The tag for activity_meal_selection is invalid. Received: ", tag);
                return null;
            case 14:
                if ("layout/activity_mmb_ancillary_error_0".equals(tag)) {
                    return new ActivityMmbAncillaryErrorBinding(component, view);
                }
                e_2.a("The tag for activity_mmb_ancillary_error is invalid. Received: ", tag);
                return null;
            // Id 15, activity_mmb_ancillary_order_review, builds MmbAncillaryOrderReviewBinding.
            case 15:
                if ("layout/activity_mmb_ancillary_order_review_0".equals(tag)) {
                    return new MmbAncillaryOrderReviewBinding(component, view);
                }
                e_2.a("The tag for activity_mmb_ancillary_order_review is invalid. Received: ", tag);
                return null;
            case 16:
                if ("layout/activity_mmb_ancillary_payment_0".equals(tag)) {
                    return new ActivityMmbAncillaryPaymentBinding(component, view);
                }
                e_2.a("The tag for activity_mmb_ancillary_payment is invalid. Received: ", tag);
                return null;
            case 17:
                if ("layout/activity_mmb_ffp_page_0".equals(tag)) {
                    return new ActivityMmbFfpPageBinding(component, view);
                }
                e_2.a("The tag for activity_mmb_ffp_page is invalid. Received: ", tag);
                return null;
            case 18:
                if ("layout/activity_mmb_hub_v2_0".equals(tag)) {
                    return new ActivityMmbHubV2Binding(component, view);
                }
                e_2.a("The tag for activity_mmb_hub_v2 is invalid. Received: ", tag);
                return null;
            // Id 19, activity_mmb_mandatory_ci, builds MmbContactInfoBindingImpl, while id 20 just
            // below builds ActivityMmbMandatoryContactInfoBinding. The two tags differ only after
            // mandatory_c, so a typo could send a view to the wrong case's mismatch path.
            case 19:
                if ("layout/activity_mmb_mandatory_ci_0".equals(tag)) {
                    return new MmbContactInfoBindingImpl(component, view);
                }
                e_2.a("The tag for activity_mmb_mandatory_ci is invalid. Received: ", tag);
                return null;
            case 20:
                if ("layout/activity_mmb_mandatory_contact_info_0".equals(tag)) {
                    return new ActivityMmbMandatoryContactInfoBinding(component, view);
                }
                e_2.a("The tag for activity_mmb_mandatory_contact_info is invalid. Received: ", tag);
                return null;
            case 21:
                if ("layout/activity_olci_additional_content_0".equals(tag)) {
                    return new ActivityOlciAdditionalContentBinding(component, view);
                }
                e_2.a("The tag for activity_olci_additional_content is invalid. Received: ", tag);
                return null;
            // Id 22, activity_olci_baggage_notice, builds BaggageSummaryBinding. Id 23, the
            // details_new variant, builds a class named after its own layout.
            case 22:
                if ("layout/activity_olci_baggage_notice_0".equals(tag)) {
                    return new BaggageSummaryBinding(component, view);
                }
                e_2.a("The tag for activity_olci_baggage_notice is invalid. Received: ", tag);
                return null;
            case 23:
                if ("layout/activity_olci_baggage_notice_details_new_0".equals(tag)) {
                    return new ActivityOlciBaggageNoticeDetailsNewBinding(component, view);
                }
                e_2.a("The tag for activity_olci_baggage_notice_details_new is invalid. Received: ", tag);
                return null;
            case 24:
                if ("layout/activity_olci_cabin_preference_0".equals(tag)) {
                    return new ActivityOlciCabinPreferenceBinding(component, view);
                }
                e_2.a("The tag for activity_olci_cabin_preference is invalid. Received: ", tag);
                return null;
            case 25:
                if ("layout/activity_olci_cancel_check_in_0".equals(tag)) {
                    return new ActivityOlciCancelCheckInBinding(component, view);
                }
                e_2.a("The tag for activity_olci_cancel_check_in is invalid. Received: ", tag);
                return null;
            // Id 26, the cancel check-in confirmation page, builds AlertListBinding.
            case 26:
                if ("layout/activity_olci_cancel_check_in_confirmation_page_0".equals(tag)) {
                    return new AlertListBinding(component, view);
                }
                e_2.a("The tag for activity_olci_cancel_check_in_confirmation_page is invalid. Received: ", tag);
                return null;
            case 27:
                if ("layout/activity_olci_change_seat_confirmation_0".equals(tag)) {
                    return new ActivityOlciChangeSeatConfirmationBinding(component, view);
                }
                e_2.a("The tag for activity_olci_change_seat_confirmation is invalid. Received: ", tag);
                return null;
            // Id 28, activity_olci_confirmation, builds OlciConfirmationBinding. This is a
            // different class from OlciConfirmationBinding2, which id 96 uses.
            case 28:
                if ("layout/activity_olci_confirmation_0".equals(tag)) {
                    return new OlciConfirmationBinding(component, view);
                }
                e_2.a("The tag for activity_olci_confirmation is invalid. Received: ", tag);
                return null;
            case 29:
                if ("layout/activity_olci_passengers_selection_0".equals(tag)) {
                    return new ActivityOlciPassengersSelectionBinding2(component, view);
                }
                e_2.a("The tag for activity_olci_passengers_selection is invalid. Received: ", tag);
                return null;
            // Id 30, activity_olci_seat_preference_selection, builds
            // ActivityOlciMibeNiaSelectionBinding.
            case 30:
                if ("layout/activity_olci_seat_preference_selection_0".equals(tag)) {
                    return new ActivityOlciMibeNiaSelectionBinding(component, view);
                }
                e_2.a("The tag for activity_olci_seat_preference_selection is invalid. Received: ", tag);
                return null;
            case 31:
                if ("layout/activity_retrieve_booking_0".equals(tag)) {
                    return new ActivityRetrieveBookingBinding(component, view);
                }
                e_2.a("The tag for activity_retrieve_booking is invalid. Received: ", tag);
                return null;
            // Id 32, activity_retrieve_page, builds RetrieveBookingBindingImpl, while id 31,
            // activity_retrieve_booking, builds ActivityRetrieveBookingBinding. The close names
            // belong to two separate classes.
            case 32:
                if ("layout/activity_retrieve_page_0".equals(tag)) {
                    return new RetrieveBookingBindingImpl(component, view);
                }
                e_2.a("The tag for activity_retrieve_page is invalid. Received: ", tag);
                return null;
            // Ids 33 and 34, the scan_travel_doc confirm and first layouts, build
            // ActivityScanSolleBexConfirmBinding and ActivityScanSolleBexFirstBinding.
            case 33:
                if ("layout/activity_scan_travel_doc_confirm_0".equals(tag)) {
                    return new ActivityScanSolleBexConfirmBinding(component, view);
                }
                e_2.a("The tag for activity_scan_travel_doc_confirm is invalid. Received: ", tag);
                return null;
            case 34:
                if ("layout/activity_scan_travel_doc_first_0".equals(tag)) {
                    return new ActivityScanSolleBexFirstBinding(component, view);
                }
                e_2.a("The tag for activity_scan_travel_doc_first is invalid. Received: ", tag);
                return null;
            // Id 35, activity_seat_preference_selection, builds ActivityMibeNiaSelectionBinding,
            // the non-olci counterpart of id 30.
            case 35:
                if ("layout/activity_seat_preference_selection_0".equals(tag)) {
                    return new ActivityMibeNiaSelectionBinding(component, view);
                }
                e_2.a("The tag for activity_seat_preference_selection is invalid. Received: ", tag);
                return null;
            case 36:
                if ("layout/activity_select_seat_0".equals(tag)) {
                    return new ActivitySelectSeatBinding(component, view);
                }
                e_2.a("The tag for activity_select_seat is invalid. Received: ", tag);
                return null;
            case 37:
                if ("layout/activity_service_availability_0".equals(tag)) {
                    return new ActivityServiceAvailabilityBinding(component, view);
                }
                e_2.a("The tag for activity_service_availability is invalid. Received: ", tag);
                return null;
            case 38:
                if ("layout/activity_single_token_checkin_baggage_0".equals(tag)) {
                    return new ActivitySingleTokenCheckinBaggageBinding(component, view);
                }
                e_2.a("The tag for activity_single_token_checkin_baggage is invalid. Received: ", tag);
                return null;
            // Id 39, activity_single_token_create_success, builds BoardingPassCtaBinding.
            case 39:
                if ("layout/activity_single_token_create_success_0".equals(tag)) {
                    return new BoardingPassCtaBinding(component, view);
                }
                e_2.a("The tag for activity_single_token_create_success is invalid. Received: ", tag);
                return null;
            case 40:
                if ("layout/activity_single_token_scan_travel_error_0".equals(tag)) {
                    return new ActivitySingleTokenScanTravelErrorBinding(component, view);
                }
                e_2.a("The tag for activity_single_token_scan_travel_error is invalid. Received: ", tag);
                return null;
            case 41:
                if ("layout/activity_uo_selection_0".equals(tag)) {
                    return new ActivityUoSelectionBinding(component, view);
                }
                e_2.a("The tag for activity_uo_selection is invalid. Received: ", tag);
                return null;
            // Id 42 is the first layout in this switch that is not an activity. The handling is
            // the same: exact tag match or mismatch path.
            case 42:
                if ("layout/banner_mmb_hub_0".equals(tag)) {
                    return new BannerMmbHubBinding(component, view);
                }
                e_2.a("The tag for banner_mmb_hub is invalid. Received: ", tag);
                return null;
            case 43:
                if ("layout/banner_mmb_hub_pressreader_0".equals(tag)) {
                    return new BannerMmbHubPressreaderBinding(component, view);
                }
                e_2.a("The tag for banner_mmb_hub_pressreader is invalid. Received: ", tag);
                return null;
            // Id 44, common_error_bar, is a shared bar layout. Any root inflated from it must
            // carry layout/common_error_bar_0, or this case returns null for it.
            case 44:
                if ("layout/common_error_bar_0".equals(tag)) {
                    return new CommonErrorBarBinding(component, view);
                }
                e_2.a("The tag for common_error_bar is invalid. Received: ", tag);
                return null;
            case 45:
                if ("layout/field_input_with_title_0".equals(tag)) {
                    return new FieldInputWithTitleBinding(component, view);
                }
                e_2.a("The tag for field_input_with_title is invalid. Received: ", tag);
                return null;
            // Id 46, flight_rearrange_header, builds FlightRearrangeHeaderBinding2.
            case 46:
                if ("layout/flight_rearrange_header_0".equals(tag)) {
                    return new FlightRearrangeHeaderBinding2(component, view);
                }
                e_2.a("The tag for flight_rearrange_header is invalid. Received: ", tag);
                return null;
            case 47:
                if ("layout/fragment_ancillary_error_passenger_baggage_0".equals(tag)) {
                    return new FragmentAncillaryErrorPassengerBaggageBinding(component, view);
                }
                e_2.a("The tag for fragment_ancillary_error_passenger_baggage is invalid. Received: ", tag);
                return null;
            case 48:
                if ("layout/fragment_ancillary_passenger_baggage_0".equals(tag)) {
                    return new FragmentAncillaryPassengerBaggageBinding(component, view);
                }
                e_2.a("The tag for fragment_ancillary_passenger_baggage is invalid. Received: ", tag);
                return null;
            case 49:
                if ("layout/fragment_asia_miles_benefits_0".equals(tag)) {
                    return new FragmentAsiaMilesBenefitsBinding(component, view);
                }
                e_2.a("The tag for fragment_asia_miles_benefits is invalid. Received: ", tag);
                return null;
            // Id 50 is the last label in this switch, which matches the upper end of the first
            // bucket.
            case 50:
                if ("layout/fragment_booking_summary_booking_0".equals(tag)) {
                    return new FragmentBookingSummaryBookingBinding(component, view);
                }
                e_2.a("The tag for fragment_booking_summary_booking is invalid. Received: ", tag);
                return null;
            // Ids above 50 reach this branch only when the method is called directly, because
            // getDataBinder sends them to the other group methods.
            default:
                return null;
        }
    }

    /**
     * Handles internal ids 51 to 100 with the same pattern: exact tag match builds the binding, a
     * mismatch goes to e_2.a and then returns null, and an unknown id returns null from default.
     */
    public final ViewDataBinding createBindingsGroup2(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // Id 51 is the first label here, since (51 - 1) / 50 = 1 is what routes it to this
            // method.
            case 51:
                if ("layout/fragment_health_questionnaire_question_0".equals(tag)) {
                    return new FragmentHealthQuestionnaireQuestionBinding(component, view);
                }
                e_2.a("The tag for fragment_health_questionnaire_question is invalid. Received: ", tag);
                return null;
            // Id 52, fragment_load_booking_fail, builds FragmentLoadDorraViaBinding.
            case 52:
                if ("layout/fragment_load_booking_fail_0".equals(tag)) {
                    return new FragmentLoadDorraViaBinding(component, view);
                }
                e_2.a("The tag for fragment_load_booking_fail is invalid. Received: ", tag);
                return null;
            case 53:
                if ("layout/fragment_loading_0".equals(tag)) {
                    return new FragmentLoadingBinding(component, view);
                }
                e_2.a("The tag for fragment_loading is invalid. Received: ", tag);
                return null;
            case 54:
                if ("layout/fragment_meal_pre_select_content_0".equals(tag)) {
                    return new FragmentMealPreSelectContentBinding(component, view);
                }
                e_2.a("The tag for fragment_meal_pre_select_content is invalid. Received: ", tag);
                return null;
            case 55:
                if ("layout/fragment_meal_selection_segment_0".equals(tag)) {
                    return new FragmentMealSelectionSegmentBinding(component, view);
                }
                e_2.a("The tag for fragment_meal_selection_segment is invalid. Received: ", tag);
                return null;
            case 56:
                if ("layout/fragment_mmb_hub_infant_card_0".equals(tag)) {
                    return new FragmentMmbHubInfantCardBinding(component, view);
                }
                e_2.a("The tag for fragment_mmb_hub_infant_card is invalid. Received: ", tag);
                return null;
            case 57:
                if ("layout/fragment_mmb_hub_pax_card_0".equals(tag)) {
                    return new FragmentMmbHubPaxCardBinding(component, view);
                }
                e_2.a("The tag for fragment_mmb_hub_pax_card is invalid. Received: ", tag);
                return null;
            case 58:
                if ("layout/fragment_mmb_hub_segment_selector_page_0".equals(tag)) {
                    return new FragmentMmbHubSegmentSelectorPageBinding(component, view);
                }
                e_2.a("The tag for fragment_mmb_hub_segment_selector_page is invalid. Received: ", tag);
                return null;
            case 59:
                if ("layout/fragment_mmb_hub_v2_0".equals(tag)) {
                    return new FragmentMmbHubV2Binding(component, view);
                }
                e_2.a("The tag for fragment_mmb_hub_v2 is invalid. Received: ", tag);
                return null;
            case 60:
                if ("layout/fragment_mpo_benefits_0".equals(tag)) {
                    return new FragmentMpoBenefitsBinding(component, view);
                }
                e_2.a("The tag for fragment_mpo_benefits is invalid. Received: ", tag);
                return null;
            case 61:
                if ("layout/fragment_olci_confirmation_0".equals(tag)) {
                    return new FragmentOlciConfirmationBinding(component, view);
                }
                e_2.a("The tag for fragment_olci_confirmation is invalid. Received: ", tag);
                return null;
            // Id 62, fragment_olci_passenger_selection, builds a class named after its layout. The
            // matching activity at id 29 uses ActivityOlciPassengersSelectionBinding2.
            case 62:
                if ("layout/fragment_olci_passenger_selection_0".equals(tag)) {
                    return new FragmentOlciPassengerSelectionBinding(component, view);
                }
                e_2.a("The tag for fragment_olci_passenger_selection is invalid. Received: ", tag);
                return null;
            // Id 63, fragment_olci_seat_preference, builds FragmentOlciMibeNiaBinding.
            case 63:
                if ("layout/fragment_olci_seat_preference_0".equals(tag)) {
                    return new FragmentOlciMibeNiaBinding(component, view);
                }
                e_2.a("The tag for fragment_olci_seat_preference is invalid. Received: ", tag);
                return null;
            // Id 64, fragment_seat_preference, builds FragmentMibeNiaBinding.
            case 64:
                if ("layout/fragment_seat_preference_0".equals(tag)) {
                    return new FragmentMibeNiaBinding(component, view);
                }
                e_2.a("The tag for fragment_seat_preference is invalid. Received: ", tag);
                return null;
            // Id 65, fragment_select_seat, builds SeatMapFragmentBindingImpl.
            case 65:
                if ("layout/fragment_select_seat_0".equals(tag)) {
                    return new SeatMapFragmentBindingImpl(component, view);
                }
                e_2.a("The tag for fragment_select_seat is invalid. Received: ", tag);
                return null;
            // Id 66, fragment_select_seat_preference, builds PaxSeatSelectionBinding.
            case 66:
                if ("layout/fragment_select_seat_preference_0".equals(tag)) {
                    return new PaxSeatSelectionBinding(component, view);
                }
                e_2.a("The tag for fragment_select_seat_preference is invalid. Received: ", tag);
                return null;
            // Id 67 is an include layout. Its root still needs its own
            // layout/include_non_member_booking_input_fields_0 tag to be bound through this case.
            case 67:
                if ("layout/include_non_member_booking_input_fields_0".equals(tag)) {
                    return new IncludeNonMemberBookingInputFieldsBinding(component, view);
                }
                e_2.a("The tag for include_non_member_booking_input_fields is invalid. Received: ", tag);
                return null;
            case 68:
                if ("layout/item_ancillary_baggage_allowance_notice_0".equals(tag)) {
                    return new ItemAncillaryBaggageAllowanceNoticeBinding(component, view);
                }
                e_2.a("The tag for item_ancillary_baggage_allowance_notice is invalid. Received: ", tag);
                return null;
            case 69:
                if ("layout/item_ancillary_baggage_allowance_remark_panel_0".equals(tag)) {
                    return new ItemAncillaryBaggageAllowanceRemarkPanelBinding(component, view);
                }
                e_2.a("The tag for item_ancillary_baggage_allowance_remark_panel is invalid. Received: ", tag);
                return null;
            case 70:
                if ("layout/item_ancillary_baggage_allowance_shared_wavier_0".equals(tag)) {
                    return new ItemAncillaryBaggageAllowanceSharedWavierBinding(component, view);
                }
                e_2.a("The tag for item_ancillary_baggage_allowance_shared_wavier is invalid. Received: ", tag);
                return null;
            case 71:
                if ("layout/item_ancillary_baggage_allowance_shared_wavier_title_0".equals(tag)) {
                    return new ItemAncillaryBaggageAllowanceSharedWavierTitleBinding(component, view);
                }
                e_2.a("The tag for item_ancillary_baggage_allowance_shared_wavier_title is invalid. Received: ", tag);
                return null;
            case 72:
                if ("layout/item_ancillary_segment_passenger_baggage_detail_0".equals(tag)) {
                    return new ItemAncillarySegmentPassengerBaggageDetailBinding(component, view);
                }
                e_2.a("The tag for item_ancillary_segment_passenger_baggage_detail is invalid. Received: ", tag);
                return null;
            case 73:
                if ("layout/item_booking_segment_status_companion_0".equals(tag)) {
                    return new ItemBookingSegmentStatusCompanionBinding(component, view);
                }
                e_2.a("The tag for item_booking_segment_status_companion is invalid. Received: ", tag);
                return null;
            case 74:
                if ("layout/item_booking_segment_status_on_hold_0".equals(tag)) {
                    return new ItemBookingSegmentStatusOnHoldBinding(component, view);
                }
                e_2.a("The tag for item_booking_segment_status_on_hold is invalid. Received: ", tag);
                return null;
            case 75:
                if ("layout/item_booking_segment_status_redemption_0".equals(tag)) {
                    return new ItemBookingSegmentStatusRedemptionBinding(component, view);
                }
                e_2.a("The tag for item_booking_segment_status_redemption is invalid. Received: ", tag);
                return null;
            case 76:
                if ("layout/item_booking_segment_status_staff_0".equals(tag)) {
                    return new ItemBookingSegmentStatusStaffBinding(component, view);
                }
                e_2.a("The tag for item_booking_segment_status_staff is invalid. Received: ", tag);
                return null;
            case 77:
                if ("layout/item_booking_summary_add_booking_panel_0".equals(tag)) {
                    return new ItemBookingSummaryAddBookingPanelBinding(component, view);
                }
                e_2.a("The tag for item_booking_summary_add_booking_panel is invalid. Received: ", tag);
                return null;
            // Id 78, item_booking_summary_booking, builds BookingSummarySegmentBinding2.
            case 78:
                if ("layout/item_booking_summary_booking_0".equals(tag)) {
                    return new BookingSummarySegmentBinding2(component, view);
                }
                e_2.a("The tag for item_booking_summary_booking is invalid. Received: ", tag);
                return null;
            // Id 79, item_booking_summary_failed, builds ErrorRetryBinding.
            case 79:
                if ("layout/item_booking_summary_failed_0".equals(tag)) {
                    return new ErrorRetryBinding(component, view);
                }
                e_2.a("The tag for item_booking_summary_failed is invalid. Received: ", tag);
                return null;
            case 80:
                if ("layout/item_booking_summary_last_update_timestamp_0".equals(tag)) {
                    return new ItemBookingSummaryLastUpdateTimestampBinding(component, view);
                }
                e_2.a("The tag for item_booking_summary_last_update_timestamp is invalid. Received: ", tag);
                return null;
            case 81:
                if ("layout/item_booking_summary_no_booking_remark_0".equals(tag)) {
                    return new ItemBookingSummaryNoBookingRemarkBinding(component, view);
                }
                e_2.a("The tag for item_booking_summary_no_booking_remark is invalid. Received: ", tag);
                return null;
            case 82:
                if ("layout/item_booking_summary_past_booking_remark_0".equals(tag)) {
                    return new ItemBookingSummaryPastBookingRemarkBinding(component, view);
                }
                e_2.a("The tag for item_booking_summary_past_booking_remark is invalid. Received: ", tag);
                return null;
            // Id 83, item_booking_summary_segment, builds BookingSegmentItemBinding.
            case 83:
                if ("layout/item_booking_summary_segment_0".equals(tag)) {
                    return new BookingSegmentItemBinding(component, view);
                }
                e_2.a("The tag for item_booking_summary_segment is invalid. Received: ", tag);
                return null;
            // Id 84, item_flight_rearrange_flight_segment, builds
            // FlightRearrangementSegmentBinding.
            case 84:
                if ("layout/item_flight_rearrange_flight_segment_0".equals(tag)) {
                    return new FlightRearrangementSegmentBinding(component, view);
                }
                e_2.a("The tag for item_flight_rearrange_flight_segment is invalid. Received: ", tag);
                return null;
            // Id 85, the full-itinerary segment item, builds
            // ItemFlightRearrangeFlightSegmentFullItineraryBinding2.
            case 85:
                if ("layout/item_flight_rearrange_flight_segment_full_itinerary_0".equals(tag)) {
                    return new ItemFlightRearrangeFlightSegmentFullItineraryBinding2(component, view);
                }
                e_2.a("The tag for item_flight_rearrange_flight_segment_full_itinerary is invalid. Received: ", tag);
                return null;
            case 86:
                if ("layout/item_flight_rearrange_flight_segment_header_0".equals(tag)) {
                    return new ItemFlightRearrangeFlightSegmentHeaderBinding(component, view);
                }
                e_2.a("The tag for item_flight_rearrange_flight_segment_header is invalid. Received: ", tag);
                return null;
            case 87:
                if ("layout/item_flight_rearrange_instructions_0".equals(tag)) {
                    return new ItemFlightRearrangeInstructionsBinding(component, view);
                }
                e_2.a("The tag for item_flight_rearrange_instructions is invalid. Received: ", tag);
                return null;
            case 88:
                if ("layout/item_health_questionnaire_question_0".equals(tag)) {
                    return new ItemHealthQuestionnaireQuestionBinding(component, view);
                }
                e_2.a("The tag for item_health_questionnaire_question is invalid. Received: ", tag);
                return null;
            case 89:
                if ("layout/item_legend_icon_0".equals(tag)) {
                    return new ItemLegendIconBinding(component, view);
                }
                e_2.a("The tag for item_legend_icon is invalid. Received: ", tag);
                return null;
            case 90:
                if ("layout/item_meal_pre_select_general_error_0".equals(tag)) {
                    return new ItemMealPreSelectGeneralErrorBinding(component, view);
                }
                e_2.a("The tag for item_meal_pre_select_general_error is invalid. Received: ", tag);
                return null;
            case 91:
                if ("layout/item_notice_with_text_link_0".equals(tag)) {
                    return new ItemNoticeWithTextLinkBinding(component, view);
                }
                e_2.a("The tag for item_notice_with_text_link is invalid. Received: ", tag);
                return null;
            case 92:
                if ("layout/item_olci_baggage_notice_0".equals(tag)) {
                    return new ItemOlciBaggageNoticeBinding(component, view);
                }
                e_2.a("The tag for item_olci_baggage_notice is invalid. Received: ", tag);
                return null;
            case 93:
                if ("layout/item_olci_change_seat_column_0".equals(tag)) {
                    return new ItemOlciChangeSeatColumnBinding(component, view);
                }
                e_2.a("The tag for item_olci_change_seat_column is invalid. Received: ", tag);
                return null;
            case 94:
                if ("layout/item_olci_confirmation_departure_time_notice_0".equals(tag)) {
                    return new ItemOlciConfirmationDepartureTimeNoticeBinding(component, view);
                }
                e_2.a("The tag for item_olci_confirmation_departure_time_notice is invalid. Received: ", tag);
                return null;
            case 95:
                if ("layout/item_olci_confirmation_flight_0".equals(tag)) {
                    return new ItemOlciConfirmationFlightBinding(component, view);
                }
                e_2.a("The tag for item_olci_confirmation_flight is invalid. Received: ", tag);
                return null;
            // Id 96, item_olci_confirmation_passenger_info, builds OlciConfirmationBinding2.
            case 96:
                if ("layout/item_olci_confirmation_passenger_info_0".equals(tag)) {
                    return new OlciConfirmationBinding2(component, view);
                }
                e_2.a("The tag for item_olci_confirmation_passenger_info is invalid. Received: ", tag);
                return null;
            case 97:
                if ("layout/item_olci_confirmation_remark_0".equals(tag)) {
                    return new ItemOlciConfirmationRemarkBinding(component, view);
                }
                e_2.a("The tag for item_olci_confirmation_remark is invalid. Received: ", tag);
                return null;
            case 98:
                if ("layout/item_olci_confirmation_report_time_msg_0".equals(tag)) {
                    return new ItemOlciConfirmationReportTimeMsgBinding(component, view);
                }
                e_2.a("The tag for item_olci_confirmation_report_time_msg is invalid. Received: ", tag);
                return null;
            case 99:
                if ("layout/item_single_text_selection_0".equals(tag)) {
                    return new ItemSingleTextSelectionBinding(component, view);
                }
                e_2.a("The tag for item_single_text_selection is invalid. Received: ", tag);
                return null;
            // Id 100 is the last label here. layout_ancillary_brand_fare_label lands in this
            // method even though the related layout_ancillary ids that follow belong to
            // createBindingsGroup3.
            case 100:
                if ("layout/layout_ancillary_brand_fare_label_0".equals(tag)) {
                    return new LayoutAncillaryBrandFareLabelBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_brand_fare_label is invalid. Received: ", tag);
                return null;
            // Reached for ids outside 51 to 100, which getDataBinder never sends here.
            default:
                return null;
        }
    }

    /**
     * Handles internal ids 101 to 150. Each case compares the tag and then either builds the
     * binding or reports the mismatch to e_2.a and returns null.
     */
    public final ViewDataBinding createBindingsGroup3(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // Id 101 is the first label, matching (101 - 1) / 50 = 2 in the dispatcher.
            case 101:
                if ("layout/layout_ancillary_confirmation_baggage_title_0".equals(tag)) {
                    return new LayoutAncillaryConfirmationBaggageTitleBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_confirmation_baggage_title is invalid. Received: ", tag);
                return null;
            case 102:
                if ("layout/layout_ancillary_confirmation_flight_info_0".equals(tag)) {
                    return new LayoutAncillaryConfirmationFlightInfoBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_confirmation_flight_info is invalid. Received: ", tag);
                return null;
            case 103:
                if ("layout/layout_ancillary_confirmation_lounge_title_0".equals(tag)) {
                    return new LayoutAncillaryConfirmationLoungeTitleBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_confirmation_lounge_title is invalid. Received: ", tag);
                return null;
            case 104:
                if ("layout/layout_ancillary_confirmation_message_layer_0".equals(tag)) {
                    return new LayoutAncillaryConfirmationMessageLayerBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_confirmation_message_layer is invalid. Received: ", tag);
                return null;
            case 105:
                if ("layout/layout_ancillary_confirmation_payment_details_0".equals(tag)) {
                    return new LayoutAncillaryConfirmationPaymentDetailsBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_confirmation_payment_details is invalid. Received: ", tag);
                return null;
            case 106:
                if ("layout/layout_ancillary_confirmation_product_item_0".equals(tag)) {
                    return new LayoutAncillaryConfirmationProductItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_confirmation_product_item is invalid. Received: ", tag);
                return null;
            case 107:
                if ("layout/layout_ancillary_confirmation_purchase_title_0".equals(tag)) {
                    return new LayoutAncillaryConfirmationPurchaseTitleBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_confirmation_purchase_title is invalid. Received: ", tag);
                return null;
            case 108:
                if ("layout/layout_ancillary_confirmation_seat_title_0".equals(tag)) {
                    return new LayoutAncillaryConfirmationSeatTitleBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_confirmation_seat_title is invalid. Received: ", tag);
                return null;
            case 109:
                if ("layout/layout_ancillary_ndc_confirmation_price_0".equals(tag)) {
                    return new LayoutAncillaryNdcConfirmationPriceBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_ndc_confirmation_price is invalid. Received: ", tag);
                return null;
            case 110:
                if ("layout/layout_ancillary_ndc_divider_item_0".equals(tag)) {
                    return new LayoutAncillaryNdcDividerItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_ndc_divider_item is invalid. Received: ", tag);
                return null;
            case 111:
                if ("layout/layout_ancillary_ndc_header_title_item_0".equals(tag)) {
                    return new LayoutAncillaryNdcHeaderTitleItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_ndc_header_title_item is invalid. Received: ", tag);
                return null;
            // Ids 112 to 115 are the NDC payment breakdown rows. Each is checked against its own
            // tag, so a row root carrying another row's tag is not accepted.
            case 112:
                if ("layout/layout_ancillary_ndc_payment_breakdown_booking_total_item_0".equals(tag)) {
                    return new LayoutAncillaryNdcPaymentBreakdownBookingTotalItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_ndc_payment_breakdown_booking_total_item is invalid. Received: ", tag);
                return null;
            case 113:
                if ("layout/layout_ancillary_ndc_payment_breakdown_detail_item_0".equals(tag)) {
                    return new LayoutAncillaryNdcPaymentBreakdownDetailItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_ndc_payment_breakdown_detail_item is invalid. Received: ", tag);
                return null;
            case 114:
                if ("layout/layout_ancillary_ndc_payment_breakdown_pax_total_item_0".equals(tag)) {
                    return new LayoutAncillaryNdcPaymentBreakdownPaxTotalItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_ndc_payment_breakdown_pax_total_item is invalid. Received: ", tag);
                return null;
            case 115:
                if ("layout/layout_ancillary_ndc_payment_breakdown_sub_total_item_0".equals(tag)) {
                    return new LayoutAncillaryNdcPaymentBreakdownSubTotalItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_ndc_payment_breakdown_sub_total_item is invalid. Received: ", tag);
                return null;
            case 116:
                if ("layout/layout_ancillary_ndc_solid_divider_item_0".equals(tag)) {
                    return new LayoutAncillaryNdcSolidDividerItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_ndc_solid_divider_item is invalid. Received: ", tag);
                return null;
            case 117:
                if ("layout/layout_ancillary_payment_breakdown_charges_and_fee_item_0".equals(tag)) {
                    return new LayoutAncillaryPaymentBreakdownChargesAndFeeItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_payment_breakdown_charges_and_fee_item is invalid. Received: ", tag);
                return null;
            case 118:
                if ("layout/layout_ancillary_payment_breakdown_layer_0".equals(tag)) {
                    return new LayoutAncillaryPaymentBreakdownLayerBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_payment_breakdown_layer is invalid. Received: ", tag);
                return null;
            case 119:
                if ("layout/layout_ancillary_payment_paid_item_0".equals(tag)) {
                    return new LayoutAncillaryPaymentPaidItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_payment_paid_item is invalid. Received: ", tag);
                return null;
            case 120:
                if ("layout/layout_ancillary_payment_surcharge_item_0".equals(tag)) {
                    return new LayoutAncillaryPaymentSurchargeItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_payment_surcharge_item is invalid. Received: ", tag);
                return null;
            case 121:
                if ("layout/layout_ancillary_shopping_cart_0".equals(tag)) {
                    return new LayoutAncillaryShoppingCartBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_shopping_cart is invalid. Received: ", tag);
                return null;
            case 122:
                if ("layout/layout_ancillary_shopping_cart_with_item_0".equals(tag)) {
                    return new LayoutAncillaryShoppingCartWithItemBinding(component, view);
                }
                e_2.a("The tag for layout_ancillary_shopping_cart_with_item is invalid. Received: ", tag);
                return null;
            case 123:
                if ("layout/layout_cabin_preference_adapter_item_0".equals(tag)) {
                    return new LayoutCabinPreferenceAdapterItemBinding(component, view);
                }
                e_2.a("The tag for layout_cabin_preference_adapter_item is invalid. Received: ", tag);
                return null;
            // Id 124, layout_common_bottom_sheet, builds LayoutCommonBottomSheetBinding2.
            case 124:
                if ("layout/layout_common_bottom_sheet_0".equals(tag)) {
                    return new LayoutCommonBottomSheetBinding2(component, view);
                }
                e_2.a("The tag for layout_common_bottom_sheet is invalid. Received: ", tag);
                return null;
            case 125:
                if ("layout/layout_dynamic_legend_0".equals(tag)) {
                    return new LayoutDynamicLegendBinding(component, view);
                }
                e_2.a("The tag for layout_dynamic_legend is invalid. Received: ", tag);
                return null;
            case 126:
                if ("layout/layout_general_email_input_0".equals(tag)) {
                    return new LayoutGeneralEmailInputBinding(component, view);
                }
                e_2.a("The tag for layout_general_email_input is invalid. Received: ", tag);
                return null;
            case 127:
                if ("layout/layout_general_phone_input_0".equals(tag)) {
                    return new LayoutGeneralPhoneInputBinding(component, view);
                }
                e_2.a("The tag for layout_general_phone_input is invalid. Received: ", tag);
                return null;
            case 128:
                if ("layout/layout_meal_preselect_details_0".equals(tag)) {
                    return new LayoutMealPreselectDetailsBinding(component, view);
                }
                e_2.a("The tag for layout_meal_preselect_details is invalid. Received: ", tag);
                return null;
            case 129:
                if ("layout/layout_meal_selection_adapter_meal_0".equals(tag)) {
                    return new LayoutMealSelectionAdapterMealBinding(component, view);
                }
                e_2.a("The tag for layout_meal_selection_adapter_meal is invalid. Received: ", tag);
                return null;
            case 130:
                if ("layout/layout_meal_selection_adapter_name_0".equals(tag)) {
                    return new LayoutMealSelectionAdapterNameBinding(component, view);
                }
                e_2.a("The tag for layout_meal_selection_adapter_name is invalid. Received: ", tag);
                return null;
            case 131:
                if ("layout/layout_mmb_ancillary_order_review_contact_info_0".equals(tag)) {
                    return new LayoutMmbAncillaryOrderReviewContactInfoBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_ancillary_order_review_contact_info is invalid. Received: ", tag);
                return null;
            case 132:
                if ("layout/layout_mmb_ancillary_order_review_flight_info_0".equals(tag)) {
                    return new LayoutMmbAncillaryOrderReviewFlightInfoBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_ancillary_order_review_flight_info is invalid. Received: ", tag);
                return null;
            case 133:
                if ("layout/layout_mmb_ancillary_order_review_pax_order_baggage_0".equals(tag)) {
                    return new LayoutMmbAncillaryOrderReviewPaxOrderBaggageBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_ancillary_order_review_pax_order_baggage is invalid. Received: ", tag);
                return null;
            case 134:
                if ("layout/layout_mmb_ancillary_order_review_pax_order_seat_0".equals(tag)) {
                    return new LayoutMmbAncillaryOrderReviewPaxOrderSeatBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_ancillary_order_review_pax_order_seat is invalid. Received: ", tag);
                return null;
            case 135:
                if ("layout/layout_mmb_ancillary_order_review_pax_sub_view_baggage_0".equals(tag)) {
                    return new LayoutMmbAncillaryOrderReviewPaxSubViewBaggageBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_ancillary_order_review_pax_sub_view_baggage is invalid. Received: ", tag);
                return null;
            case 136:
                if ("layout/layout_mmb_ancillary_order_review_pax_sub_view_seat_0".equals(tag)) {
                    return new LayoutMmbAncillaryOrderReviewPaxSubViewSeatBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_ancillary_order_review_pax_sub_view_seat is invalid. Received: ", tag);
                return null;
            case 137:
                if ("layout/layout_mmb_ancillary_order_review_section_header_0".equals(tag)) {
                    return new LayoutMmbAncillaryOrderReviewSectionHeaderBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_ancillary_order_review_section_header is invalid. Received: ", tag);
                return null;
            case 138:
                if ("layout/layout_mmb_ancillary_order_review_terms_0".equals(tag)) {
                    return new LayoutMmbAncillaryOrderReviewTermsBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_ancillary_order_review_terms is invalid. Received: ", tag);
                return null;
            // Id 139, the check-in bag tag footer item, builds CheckInBagTagFooterBinding.
            case 139:
                if ("layout/layout_mmb_hub_check_in_bag_tag_footer_item_0".equals(tag)) {
                    return new CheckInBagTagFooterBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_hub_check_in_bag_tag_footer_item is invalid. Received: ", tag);
                return null;
            case 140:
                if ("layout/layout_mmb_hub_check_in_bag_tag_info_item_0".equals(tag)) {
                    return new LayoutMmbHubCheckInBagTagInfoItemBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_hub_check_in_bag_tag_info_item is invalid. Received: ", tag);
                return null;
            case 141:
                if ("layout/layout_mmb_hub_guide_to_lrp_0".equals(tag)) {
                    return new LayoutMmbHubGuideToLrpBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_hub_guide_to_lrp is invalid. Received: ", tag);
                return null;
            // Id 142, layout_mmb_hub_promotion_banners, builds PromotionBannerBinding.
            case 142:
                if ("layout/layout_mmb_hub_promotion_banners_0".equals(tag)) {
                    return new PromotionBannerBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_hub_promotion_banners is invalid. Received: ", tag);
                return null;
            case 143:
                if ("layout/layout_mmb_hub_segment_pax_info_0".equals(tag)) {
                    return new LayoutMmbHubSegmentPaxInfoBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_hub_segment_pax_info is invalid. Received: ", tag);
                return null;
            case 144:
                if ("layout/layout_mmb_hub_segment_selector_0".equals(tag)) {
                    return new LayoutMmbHubSegmentSelectorBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_hub_segment_selector is invalid. Received: ", tag);
                return null;
            // Id 145, layout_mmb_mandatory_contact_info_input_group, builds ContactInfoBinding3.
            case 145:
                if ("layout/layout_mmb_mandatory_contact_info_input_group_0".equals(tag)) {
                    return new ContactInfoBinding3(component, view);
                }
                e_2.a("The tag for layout_mmb_mandatory_contact_info_input_group is invalid. Received: ", tag);
                return null;
            case 146:
                if ("layout/layout_mmb_segment_info_0".equals(tag)) {
                    return new LayoutMmbSegmentInfoBinding(component, view);
                }
                e_2.a("The tag for layout_mmb_segment_info is invalid. Received: ", tag);
                return null;
            case 147:
                if ("layout/layout_multiple_line_tab_bar_0".equals(tag)) {
                    return new LayoutMultipleLineTabBarBinding(component, view);
                }
                e_2.a("The tag for layout_multiple_line_tab_bar is invalid. Received: ", tag);
                return null;
            case 148:
                if ("layout/layout_notification_alert_bar_olss_0".equals(tag)) {
                    return new LayoutNotificationAlertBarOlssBinding(component, view);
                }
                e_2.a("The tag for layout_notification_alert_bar_olss is invalid. Received: ", tag);
                return null;
            case 149:
                if ("layout/layout_olci_confirmation_new_exclusive_service_0".equals(tag)) {
                    return new LayoutOlciConfirmationNewExclusiveServiceBinding(component, view);
                }
                e_2.a("The tag for layout_olci_confirmation_new_exclusive_service is invalid. Received: ", tag);
                return null;
            // Id 150 is the last label, matching the top of the third bucket.
            case 150:
                if ("layout/layout_olci_hub_cabin_preference_0".equals(tag)) {
                    return new LayoutOlciHubCabinPreferenceBinding(component, view);
                }
                e_2.a("The tag for layout_olci_hub_cabin_preference is invalid. Received: ", tag);
                return null;
            // Reached for ids outside 101 to 150.
            default:
                return null;
        }
    }

    /**
     * Handles internal ids 151 to 197 with the same tag check. A mismatch goes to e_2.a and
     * returns null, and the ids 198 to 200 that the dispatcher could route here have no case and
     * reach default.
     */
    public final ViewDataBinding createBindingsGroup4(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // Id 151, layout_olci_seat_preference_adapter_item, builds
            // LayoutOlciMibeNiaAdapterItemBinding.
            case 151:
                if ("layout/layout_olci_seat_preference_adapter_item_0".equals(tag)) {
                    return new LayoutOlciMibeNiaAdapterItemBinding(component, view);
                }
                e_2.a("The tag for layout_olci_seat_preference_adapter_item is invalid. Received: ", tag);
                return null;
            case 152:
                if ("layout/layout_olss_remark_bar_0".equals(tag)) {
                    return new LayoutOlssRemarkBarBinding(component, view);
                }
                e_2.a("The tag for layout_olss_remark_bar is invalid. Received: ", tag);
                return null;
            case 153:
                if ("layout/layout_page_price_layer_0".equals(tag)) {
                    return new LayoutPagePriceLayerBinding(component, view);
                }
                e_2.a("The tag for layout_page_price_layer is invalid. Received: ", tag);
                return null;
            case 154:
                if ("layout/layout_remark_bar_0".equals(tag)) {
                    return new LayoutRemarkBarBinding(component, view);
                }
                e_2.a("The tag for layout_remark_bar is invalid. Received: ", tag);
                return null;
            case 155:
                if ("layout/layout_seat_map_pax_tab_0".equals(tag)) {
                    return new LayoutSeatMapPaxTabBinding(component, view);
                }
                e_2.a("The tag for layout_seat_map_pax_tab is invalid. Received: ", tag);
                return null;
            // Id 156, layout_seat_preference_adapter_item, builds LayoutMibeNiaAdapterItemBinding,
            // the non-olci counterpart of id 151.
            case 156:
                if ("layout/layout_seat_preference_adapter_item_0".equals(tag)) {
                    return new LayoutMibeNiaAdapterItemBinding(component, view);
                }
                e_2.a("The tag for layout_seat_preference_adapter_item is invalid. Received: ", tag);
                return null;
            case 157:
                if ("layout/layout_seat_tab_0".equals(tag)) {
                    return new LayoutSeatTabBinding(component, view);
                }
                e_2.a("The tag for layout_seat_tab is invalid. Received: ", tag);
                return null;
            case 158:
                if ("layout/layout_seat_tab_item_0".equals(tag)) {
                    return new LayoutSeatTabItemBinding(component, view);
                }
                e_2.a("The tag for layout_seat_tab_item is invalid. Received: ", tag);
                return null;
            case 159:
                if ("layout/layout_seat_tab_title_0".equals(tag)) {
                    return new LayoutSeatTabTitleBinding(component, view);
                }
                e_2.a("The tag for layout_seat_tab_title is invalid. Received: ", tag);
                return null;
            case 160:
                if ("layout/layout_segment_info_tab_bar_0".equals(tag)) {
                    return new LayoutSegmentInfoTabBarBinding(component, view);
                }
                e_2.a("The tag for layout_segment_info_tab_bar is invalid. Received: ", tag);
                return null;
            case 161:
                if ("layout/layout_select_seat_detail_error_0".equals(tag)) {
                    return new LayoutSelectSeatDetailErrorBinding(component, view);
                }
                e_2.a("The tag for layout_select_seat_detail_error is invalid. Received: ", tag);
                return null;
            case 162:
                if ("layout/layout_select_seat_detail_footer_0".equals(tag)) {
                    return new LayoutSelectSeatDetailFooterBinding(component, view);
                }
                e_2.a("The tag for layout_select_seat_detail_footer is invalid. Received: ", tag);
                return null;
            case 163:
                if ("layout/layout_single_token_ineligblity_0".equals(tag)) {
                    return new LayoutSingleTokenIneligblityBinding(component, view);
                }
                e_2.a("The tag for layout_single_token_ineligblity is invalid. Received: ", tag);
                return null;
            case 164:
                if ("layout/layout_ticket_info_item_0".equals(tag)) {
                    return new LayoutTicketInfoItemBinding(component, view);
                }
                e_2.a("The tag for layout_ticket_info_item is invalid. Received: ", tag);
                return null;
            // Id 165, layout_validation_alert_bar, builds RatingAlertBinding.
            case 165:
                if ("layout/layout_validation_alert_bar_0".equals(tag)) {
                    return new RatingAlertBinding(component, view);
                }
                e_2.a("The tag for layout_validation_alert_bar is invalid. Received: ", tag);
                return null;
            case 166:
                if ("layout/list_common_bottom_sheet_item_0".equals(tag)) {
                    return new ListCommonBottomSheetItemBinding(component, view);
                }
                e_2.a("The tag for list_common_bottom_sheet_item is invalid. Received: ", tag);
                return null;
            case 167:
                if ("layout/meal_pre_select_status_bar_0".equals(tag)) {
                    return new MealPreSelectStatusBarBinding2(component, view);
                }
                e_2.a("The tag for meal_pre_select_status_bar is invalid. Received: ", tag);
                return null;
            case 168:
                if ("layout/mmb_boh_banner_0".equals(tag)) {
                    return new MmbBohBannerBinding(component, view);
                }
                e_2.a("The tag for mmb_boh_banner is invalid. Received: ", tag);
                return null;
            case 169:
                if ("layout/olci_cabin_preference_header_0".equals(tag)) {
                    return new OlciCabinPreferenceHeaderBinding(component, view);
                }
                e_2.a("The tag for olci_cabin_preference_header is invalid. Received: ", tag);
                return null;
            case 170:
                if ("layout/olci_cancel_confirmation_item_passenger_0".equals(tag)) {
                    return new OlciCancelConfirmationItemPassengerBinding(component, view);
                }
                e_2.a("The tag for olci_cancel_confirmation_item_passenger is invalid. Received: ", tag);
                return null;
            // Id 171, olci_cancel_confirmation_item_segment, builds FlightInfoBindingImpl.
            case 171:
                if ("layout/olci_cancel_confirmation_item_segment_0".equals(tag)) {
                    return new FlightInfoBindingImpl(component, view);
                }
                e_2.a("The tag for olci_cancel_confirmation_item_segment is invalid. Received: ", tag);
                return null;
            case 172:
                if ("layout/olci_cancel_confirmation_item_title_0".equals(tag)) {
                    return new OlciCancelConfirmationItemTitleBinding(component, view);
                }
                e_2.a("The tag for olci_cancel_confirmation_item_title is invalid. Received: ", tag);
                return null;
            case 173:
                if ("layout/olci_passenger_selection_item_passenger_0".equals(tag)) {
                    return new OlciPassengerSelectionItemPassengerBinding(component, view);
                }
                e_2.a("The tag for olci_passenger_selection_item_passenger is invalid. Received: ", tag);
                return null;
            case 174:
                if ("layout/olci_passenger_selection_item_rloc_0".equals(tag)) {
                    return new OlciPassengerSelectionItemRlocBinding(component, view);
                }
                e_2.a("The tag for olci_passenger_selection_item_rloc is invalid. Received: ", tag);
                return null;
            // Id 175, olci_passenger_selection_item_segment, builds FlightSegmentBinding2.
            case 175:
                if ("layout/olci_passenger_selection_item_segment_0".equals(tag)) {
                    return new FlightSegmentBinding2(component, view);
                }
                e_2.a("The tag for olci_passenger_selection_item_segment is invalid. Received: ", tag);
                return null;
            // Id 176, olci_passenger_selection_item_title, builds TileContentBinding.
            case 176:
                if ("layout/olci_passenger_selection_item_title_0".equals(tag)) {
                    return new TileContentBinding(component, view);
                }
                e_2.a("The tag for olci_passenger_selection_item_title is invalid. Received: ", tag);
                return null;
            // Id 177, olci_rating_dialog, builds RatingDialogBinding2, while id 194,
            // rating_dialog, builds RatingDialogBindingImpl.
            case 177:
                if ("layout/olci_rating_dialog_0".equals(tag)) {
                    return new RatingDialogBinding2(component, view);
                }
                e_2.a("The tag for olci_rating_dialog is invalid. Received: ", tag);
                return null;
            case 178:
                if ("layout/olss_binding_status_bar_0".equals(tag)) {
                    return new OlssBindingStatusBarBinding(component, view);
                }
                e_2.a("The tag for olss_binding_status_bar is invalid. Received: ", tag);
                return null;
            case 179:
                if ("layout/olss_cta_general_0".equals(tag)) {
                    return new OlssCtaGeneralBinding(component, view);
                }
                e_2.a("The tag for olss_cta_general is invalid. Received: ", tag);
                return null;
            case 180:
                if ("layout/olss_cx_scan_detail_layout_0".equals(tag)) {
                    return new OlssCxScanDetailLayoutBinding(component, view);
                }
                e_2.a("The tag for olss_cx_scan_detail_layout is invalid. Received: ", tag);
                return null;
            // Id 181, olss_cx_stored_hkid_layout, builds HKidDetailBindingImpl.
            case 181:
                if ("layout/olss_cx_stored_hkid_layout_0".equals(tag)) {
                    return new HKidDetailBindingImpl(component, view);
                }
                e_2.a("The tag for olss_cx_stored_hkid_layout is invalid. Received: ", tag);
                return null;
            // Id 182, olss_cx_stored_item_layout, builds CxStoredPanelDetailBinding. This is not
            // the class for 184, olss_cx_stored_panel_detail_layout, which builds
            // OlssCxStoredPanelDetailLayoutBinding.
            case 182:
                if ("layout/olss_cx_stored_item_layout_0".equals(tag)) {
                    return new CxStoredPanelDetailBinding(component, view);
                }
                e_2.a("The tag for olss_cx_stored_item_layout is invalid. Received: ", tag);
                return null;
            case 183:
                if ("layout/olss_cx_stored_panel_detail_content_layout_0".equals(tag)) {
                    return new OlssCxStoredPanelDetailContentLayoutBinding(component, view);
                }
                e_2.a("The tag for olss_cx_stored_panel_detail_content_layout is invalid. Received: ", tag);
                return null;
            case 184:
                if ("layout/olss_cx_stored_panel_detail_layout_0".equals(tag)) {
                    return new OlssCxStoredPanelDetailLayoutBinding(component, view);
                }
                e_2.a("The tag for olss_cx_stored_panel_detail_layout is invalid. Received: ", tag);
                return null;
            // Id 185, olss_stored_panel_detail_content, builds StoredSolleBexBinding.
            case 185:
                if ("layout/olss_stored_panel_detail_content_0".equals(tag)) {
                    return new StoredSolleBexBinding(component, view);
                }
                e_2.a("The tag for olss_stored_panel_detail_content is invalid. Received: ", tag);
                return null;
            // Id 186, olss_stored_panel_detail_profile_layout, builds StoredDocDetailBinding.
            case 186:
                if ("layout/olss_stored_panel_detail_profile_layout_0".equals(tag)) {
                    return new StoredDocDetailBinding(component, view);
                }
                e_2.a("The tag for olss_stored_panel_detail_profile_layout is invalid. Received: ", tag);
                return null;
            case 187:
                if ("layout/olss_stored_panel_detail_title_0".equals(tag)) {
                    return new OlssStoredPanelDetailTitleBinding(component, view);
                }
                e_2.a("The tag for olss_stored_panel_detail_title is invalid. Received: ", tag);
                return null;
            // Id 188, olss_stored_panel_empty_layout, builds EmptySummaryBinding2.
            case 188:
                if ("layout/olss_stored_panel_empty_layout_0".equals(tag)) {
                    return new EmptySummaryBinding2(component, view);
                }
                e_2.a("The tag for olss_stored_panel_empty_layout is invalid. Received: ", tag);
                return null;
            // Id 189, olss_stored_panel_layout, builds ReminderPanelBinding.
            case 189:
                if ("layout/olss_stored_panel_layout_0".equals(tag)) {
                    return new ReminderPanelBinding(component, view);
                }
                e_2.a("The tag for olss_stored_panel_layout is invalid. Received: ", tag);
                return null;
            case 190:
                if ("layout/olss_stored_panel_summary_item_0".equals(tag)) {
                    return new OlssStoredPanelSummaryItemBinding(component, view);
                }
                e_2.a("The tag for olss_stored_panel_summary_item is invalid. Received: ", tag);
                return null;
            case 191:
                if ("layout/olss_stored_panel_summary_title_0".equals(tag)) {
                    return new OlssStoredPanelSummaryTitleBinding(component, view);
                }
                e_2.a("The tag for olss_stored_panel_summary_title is invalid. Received: ", tag);
                return null;
            case 192:
                if ("layout/olss_stored_panel_summary_use_new_0".equals(tag)) {
                    return new OlssStoredPanelSummaryUseNewBinding(component, view);
                }
                e_2.a("The tag for olss_stored_panel_summary_use_new is invalid. Received: ", tag);
                return null;
            // Id 193, press_reader_banner, builds BannerBinding. It is a separate layout from
            // banner_mmb_hub_pressreader at id 43.
            case 193:
                if ("layout/press_reader_banner_0".equals(tag)) {
                    return new BannerBinding(component, view);
                }
                e_2.a("The tag for press_reader_banner is invalid. Received: ", tag);
                return null;
            // Id 194, rating_dialog, builds RatingDialogBindingImpl.
            case 194:
                if ("layout/rating_dialog_0".equals(tag)) {
                    return new RatingDialogBindingImpl(component, view);
                }
                e_2.a("The tag for rating_dialog is invalid. Received: ", tag);
                return null;
            // Id 195, seat_legend_header, builds SeatLegendHeaderBinding2.
            case 195:
                if ("layout/seat_legend_header_0".equals(tag)) {
                    return new SeatLegendHeaderBinding2(component, view);
                }
                e_2.a("The tag for seat_legend_header is invalid. Received: ", tag);
                return null;
            case 196:
                if ("layout/select_seat_detail_fragment_0".equals(tag)) {
                    return new SelectSeatDetailFragmentBinding(component, view);
                }
                e_2.a("The tag for select_seat_detail_fragment is invalid. Received: ", tag);
                return null;
            // Id 197 is the highest label, and a layout added as 198 would need a case here.
            case 197:
                if ("layout/white_status_bar_0".equals(tag)) {
                    return new WhiteStatusBarBinding(component, view);
                }
                e_2.a("The tag for white_status_bar is invalid. Received: ", tag);
                return null;
            // Reached for ids outside 151 to 197, including 198 to 200 from the dispatcher.
            default:
                return null;
        }
    }

    /**
     * Overload for layouts whose binding spans several root views. Here it builds nothing, and
     * every path returns null. A null or empty array returns at once; otherwise, if this class
     * handles the layout and the first view has no tag, ErrorReporter.report is called before the
     * null result.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before indexing, so views[0] is never read from an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same table as the single-view overload, so layouts from the mappers in
        // collectDependencies give 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is examined, and only for ids handled here, so views of other
        // packages' layouts are not reported.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            ErrorReporter.report("view must have a tag");
        }
        // No layout in the table gets a multi-view binding from this method, so the result is null
        // even when the tag is present.
        return null;
    }

    /**
     * Turns a root-view tag into the R.layout id through LayoutIdKeys. For example,
     * layout/white_status_bar_0 gives R.layout.white_status_bar, while layout/white_status_bar_1
     * or a null tag gives 0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The null test runs first and short-circuits, so a null tag never reaches the map and
        // tmpVal is assigned only when the lookup actually runs.
        if (tag == null || (tmpVal = LayoutIdKeys.sKeys.get(tag)) == null) {
            // 0 is not a valid Android resource id, so callers can read it as not found.
            return 0;
        }
        // Unboxes the stored Integer. No value in the map is null, because every put wraps an
        // R.layout id.
        return tmpVal.intValue();
    }

    /**
     * Looks up the name for a binding-variable id in BrIdKeys. Ids 0 to 79 return their names; for
     * example, 33 gives handler and 0 gives _all. Any other id, negative or 80 and above, returns
     * null because SparseArray.get falls back to null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // The first call loads BrIdKeys and fills its map once; later calls only read it.
        return BrIdKeys.sKeys.get(localId);
    }
}
