/*
 * Maps inflated views to their generated binding classes for 229 layouts of the
 * cn.ixtafen.cxmobile resource package, and answers the reverse lookups a DataBinderMapper must
 * provide. getDataBinder turns an R.layout id into an internal id from 1 to 229 through
 * INTERNAL_LAYOUT_ID_LOOKUP, reads the view's tag, and sends the call to one of five creator
 * methods, one for each block of 50 ids. Each creator compares the tag with the exact key string
 * for its id and constructs the binding; on a mismatch it passes a message to e_2.a and yields
 * null. getLayoutId goes the other way, from a tag string to an R.layout id through
 * DataBindingLayoutKeys, and convertBrIdToString turns variable ids into names through BrLookup.
 * All three tables are static, filled once by static initializers, and read by the methods below.
 */
package com.ixtafen.cxmobile;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixtafen.cxmobile.databinding.ActivityAcceptTermsOfUseBinding;
import com.ixtafen.cxmobile.databinding.ActivityFirstLocalSelectListBinding;
import com.ixtafen.cxmobile.databinding.ActivityNdcPaymentSummaryBinding;
import com.ixtafen.cxmobile.databinding.ActivityPaymentHubBinding;
import com.ixtafen.cxmobile.databinding.ActivityFlightSelectionOverlayBinding;
import com.ixtafen.cxmobile.databinding.ActivityNewOlciHubBinding;
import com.ixtafen.cxmobile.databinding.ActivityPaymentSummaryCardNumberOverlayBinding2;
import com.ixtafen.cxmobile.databinding.BaggageBinding;
import com.ixtafen.cxmobile.databinding.ActivityFlightStatusBinding;
import com.ixtafen.cxmobile.databinding.ActivityNotificationSettingsBinding;
import com.ixtafen.cxmobile.databinding.ActivityPaymentSummarySecurityCodeOverlayBinding2;
import com.ixtafen.cxmobile.databinding.BoardingPassSendBinding;
import com.ixtafen.cxmobile.databinding.SelectPassengersBinding;
import com.ixtafen.cxmobile.databinding.ContentDetailBinding;
import com.ixtafen.cxmobile.databinding.MismatchSummaryBinding;
import com.ixtafen.cxmobile.databinding.RegisterUserBindingImpl;
import com.ixtafen.cxmobile.databinding.ActivityFullScreenAppTipsBinding2;
import com.ixtafen.cxmobile.databinding.ActivityOfferDetailsDestinationSelectionBinding;
import com.ixtafen.cxmobile.databinding.ActivitySelectLanguageDialogBinding2;
import com.ixtafen.cxmobile.databinding.ActivityBoardingpassPassengerSelectionInfoPageBinding;
import com.jallenex.mobile.olss.databinding.ActivityGenericErrorStopPageBinding;
import com.ixtafen.cxmobile.databinding.ActivityOfferDetailsFareRulesBinding;
import com.ixtafen.cxmobile.databinding.ActivitySelectSolleBexSubPageBinding;
import com.ixtafen.cxmobile.databinding.SendViaEmailBinding;
import com.ixtafen.cxmobile.databinding.ActivityLrpSettingsBinding;
import com.ixtafen.cxmobile.databinding.ActivityOfferDetailsOriginSelectionBinding;
import com.ixtafen.cxmobile.databinding.ActivitySettingBinding;
import com.ixtafen.cxmobile.databinding.SendViaSmsBindingImpl;
import com.ixtafen.cxmobile.databinding.ActivityMainBinding;
import com.ixtafen.cxmobile.databinding.ActivityOfferDetailsTncBinding;
import com.ixtafen.cxmobile.databinding.ActivitySettingDialogBinding;
import com.ixtafen.cxmobile.databinding.ActivityBoardingpassSentConfirmationBinding;
import com.ixtafen.cxmobile.databinding.ActivityMessageCenterBinding2;
import com.ixtafen.cxmobile.databinding.ActivityOlciPassengerResponsibilityBinding;
import com.ixtafen.cxmobile.databinding.ActivitySignOutBinding;
import com.ixtafen.cxmobile.databinding.ActivityBookingKrconsentBinding;
import com.ixtafen.cxmobile.databinding.ActivityMmbHubFlightInfoOverlayBoxBinding;
import com.ixtafen.cxmobile.databinding.ActivityOlciTravelDocumentBinding;
import com.ixtafen.cxmobile.databinding.ActivitySpecificPrivacyPolicyBinding2;
import com.ixtafen.cxmobile.databinding.ActivityDeeplinkBinding;
import com.ixtafen.cxmobile.databinding.ActivityMobileBoardingPassesBinding2;
import com.ixtafen.cxmobile.databinding.CameraConfigurator;
import com.ixtafen.cxmobile.databinding.ActivitySplashBinding;
import com.ixtafen.cxmobile.databinding.ActivityDetailedMessageBinding2;
import com.ixtafen.cxmobile.databinding.ActivityNativeContentPageBinding;
import com.ixtafen.cxmobile.databinding.ActivityPassengerDetailBinding;
import com.ixtafen.cxmobile.databinding.ActivityFareRulesErrorBinding;
import com.ixtafen.cxmobile.databinding.ActivityNdcFullScreenPopUpBinding2;
import com.ixtafen.cxmobile.databinding.ActivityPassengerNameInputTipBinding2;
import com.ixtafen.cxmobile.databinding.ActivityFareRulesPageBinding2;
import org.jmrtd.e_2;
import com.ixtafen.cxmobile.databinding.TermsOfUseActivityBinding;
import com.ixtafen.cxmobile.databinding.TravelDocumentCaacActivityBinding;
import com.ixtafen.cxmobile.databinding.TravelDocumentCheckActivityBinding;
import com.ixtafen.cxmobile.databinding.TravelRestrictionActivityBinding;
import com.ixtafen.cxmobile.databinding.BindingStatusBarBinding;
import com.ixtafen.cxmobile.databinding.PassengerItemBinding;
import com.ixtafen.cxmobile.databinding.CommonErrorBarBinding2;
import com.ixtafen.cxmobile.databinding.CommonErrorBarWithLinksBinding;
import com.ixtafen.cxmobile.databinding.CtaGeneralBinding;
import com.ixtafen.cxmobile.databinding.CurrentBookingStatusPostLoginBinding;
import com.ixtafen.cxmobile.databinding.CustomEditTextViewBinding;
import com.ixtafen.cxmobile.databinding.DialogPaymentSubmitBinding;
import com.ixtafen.cxmobile.databinding.DialogRatingBinding;
import com.ixtafen.cxmobile.databinding.FlightSegmentItemBinding2;
import com.ixtafen.cxmobile.databinding.FlightStatusCityInputBoxBinding;
import com.ixtafen.cxmobile.databinding.SearchByCityBinding;
import com.ixtafen.cxmobile.databinding.FlightStatusSearchByFlightNumberBinding2;
import com.ixtafen.cxmobile.databinding.FlightStatusSearchFragmentBinding;
import com.ixtafen.cxmobile.databinding.FullScreenTipsFragmentBinding;
import com.ixtafen.cxmobile.databinding.MsgNotificationListFragmentBinding;
import com.ixtafen.cxmobile.databinding.NdcFlightInfoOverlayFragmentBinding;
import com.ixtafen.cxmobile.databinding.NoInternetBarFragmentBinding;
import com.ixtafen.cxmobile.databinding.NotificationFragmentBinding;
import com.ixtafen.cxmobile.databinding.NotificationDetailFragmentBinding;
import com.ixtafen.cxmobile.databinding.DrataDexFragmentBinding;
import com.ixtafen.cxmobile.databinding.HomeScreenRevampFragmentBinding;
import com.ixtafen.cxmobile.databinding.BaggageNoticeDangerousItemBinding;
import com.ixtafen.cxmobile.databinding.BulletPointTextItemBinding;
import com.ixtafen.cxmobile.databinding.HtmlMessageBinding;
import com.ixtafen.cxmobile.databinding.CountryAndLanguageRegionGroupItemBinding;
import com.ixtafen.cxmobile.databinding.TellaTroInfoItemBinding;
import com.ixtafen.cxmobile.databinding.FareRulesItemBinding;
import com.ixtafen.cxmobile.databinding.FilterAndSortingFilterItemBinding;
import com.ixtafen.cxmobile.databinding.FilterAndSortingSortItemBinding;
import com.ixtafen.cxmobile.databinding.FilteringAndSortingItemBinding;
import com.ixtafen.cxmobile.databinding.FlightSelectionOverlayBinding2;
import com.ixtafen.cxmobile.databinding.FlightSelectionListCardItemBinding;
import com.ixtafen.cxmobile.databinding.FlightSelectionTravelBubbleReminderItemBinding;
import com.ixtafen.cxmobile.databinding.FlightStatusDetailBinding;
import com.ixtafen.cxmobile.databinding.IbeFlightSummaryFareItemBinding;
import com.ixtafen.cxmobile.databinding.IbeFlightSummaryFareSubitemBinding;
import com.ixtafen.cxmobile.databinding.FlightSummaryBinding;
import com.ixtafen.cxmobile.databinding.IbeFlightSummaryFlightDetailsItemBinding;
import com.ixtafen.cxmobile.databinding.IbeFlightSummaryFlightDetailsWideItemBinding;
import com.ixtafen.cxmobile.databinding.IbeFlightSummaryFooterChargeItemBinding;
import com.ixtafen.cxmobile.databinding.IbeFlightSummaryFooterRemarkItemBinding;
import com.ixtafen.cxmobile.databinding.IbeFlightSummaryFranceRefundRemarkItemBinding;
import com.ixtafen.cxmobile.databinding.MemberBenefitsBinding;
import com.ixtafen.cxmobile.databinding.PortSelectionBinding;
import com.ixtafen.cxmobile.databinding.IbeFlightSummaryTaxBreakdownItemBinding;
import com.ixtafen.cxmobile.databinding.IbeFlightSummaryTaxSubitemBinding;
import com.ixtafen.cxmobile.databinding.ItemIbeFlightSummaryUpsellBannerBinding;
import com.ixtafen.cxmobile.databinding.ItemNotificationHubTimestampBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailStoredUseNewForCaacBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSummarySaveCardBinding;
import com.ixtafen.cxmobile.databinding.ItemKrConsentAccordionBinding;
import com.ixtafen.cxmobile.databinding.ItemOdBannerBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailTsaBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSummarySecurityIconsBinding;
import com.ixtafen.cxmobile.databinding.ItemKrConsentDeclarationBinding;
import com.ixtafen.cxmobile.databinding.ItemOlciFlightDetailsBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailUpdateTipBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSummarySubtitleBinding;
import com.ixtafen.cxmobile.databinding.ItemKrConsentIntroBinding;
import com.ixtafen.cxmobile.databinding.ItemOlciFlightDetailsHeaderBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerNameInputTipBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSummaryTermsAndConditionsCheckboxBinding;
import com.ixtafen.cxmobile.databinding.ItemLowestFareAvailableBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailFlyerProgramBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentConfirmationHighlightMessageBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSummaryTermsAndConditionsHeaderBinding;
import com.ixtafen.cxmobile.databinding.ItemMbpFlightItemBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentHubChoosePayBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSummaryUpdateCardReminderBinding;
import com.ixtafen.cxmobile.databinding.ItemMbpPassengerBinding2;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailInputFormDividerBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentHubPromotionBannerBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSupportedCardBinding;
import com.ixtafen.cxmobile.databinding.PassengerInfoItemBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailInputFormHeaderBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentHubStaticMessageBinding;
import com.ixtafen.cxmobile.databinding.ItemSelectSolleBexBindingImpl;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailGuidelineBinding;
import com.ixtafen.cxmobile.databinding.PriceDetailBinding;
import com.ixtafen.cxmobile.databinding.ContactEmailLayout;
import com.ixtafen.cxmobile.databinding.ItemPaymentHubStoreCardBinding;
import com.ixtafen.cxmobile.databinding.ItemNewOlciHubInfantInfoBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailInputFormTextBoxBinding;
import com.ixtafen.cxmobile.databinding.RadioButtonItemBinding;
import com.ixtafen.cxmobile.databinding.PriceBreakdownBinding;
import com.ixtafen.cxmobile.databinding.NewSearchBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailProfileSelectorBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSummaryAlipayPaymentMethodsBinding;
import com.ixtafen.cxmobile.databinding.ItemIbeFlightSummaryTaxSubitemChargeYrvaBinding;
import com.ixtafen.cxmobile.databinding.ItemNotificationHubMessageBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailStoredForCaacBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSummaryPassengerBinding;
import com.ixtafen.cxmobile.databinding.ItemIbeFlightSummaryTaxTotalSubitemBinding;
import com.ixtafen.cxmobile.databinding.ItemNotificationHubNoMessageBinding2;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailStoredTitleForCaacBinding;
import com.ixtafen.cxmobile.databinding.CardPaymentFormBinding;
import com.ixtafen.cxmobile.databinding.ItemTermsAndConditionsAccordionBinding;
import com.ixtafen.cxmobile.databinding.DrataDexItemBinding;
import com.ixtafen.cxmobile.databinding.ItemSolleBexCaacInfoCardBinding;
import com.ixtafen.cxmobile.databinding.ItemSolleBexCaacMemberRemarkPanelCardBinding;
import com.ixtafen.cxmobile.databinding.ItemSolleBexCaacNameCardBinding;
import com.ixtafen.cxmobile.databinding.ItemSolleBexCaacRemarkPanelCardBinding;
import com.ixtafen.cxmobile.databinding.ItemTravelDocumentCheckAdcmessageBinding;
import com.ixtafen.cxmobile.databinding.ItemTravelDocumentCheckExtraInfoBinding;
import com.ixtafen.cxmobile.databinding.ItemTravelNoticeBinding;
import com.ixtafen.cxmobile.databinding.LayoutAirportsSearchResultItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutCabinClassPickerBinding;
import com.ixtafen.cxmobile.databinding.LayoutCancelBookingFlightItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutCancelBookingPassengerItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutCustomSnackbarBinding;
import com.ixtafen.cxmobile.databinding.TermsSelectorBinding;
import com.ixtafen.cxmobile.databinding.LayoutFareRulesOdItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutFlightSummaryHeaderBinding;
import com.ixtafen.cxmobile.databinding.LayoutFlightSummaryItemBinding2;
import com.ixtafen.cxmobile.databinding.LayoutFullScreenPopupBinding;
import com.ixtafen.cxmobile.databinding.LayoutGetMbpViaEmailItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutGetMbpViaSmsItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutHeaderBinding;
import com.ixtafen.cxmobile.databinding.LayoutHomeHeaderBellBinding;
import com.ixtafen.cxmobile.databinding.LayoutIbeUpsellDetailFooterBinding;
import com.ixtafen.cxmobile.databinding.LayoutIbeUpsellDetailHeaderBinding;
import com.ixtafen.cxmobile.databinding.LayoutIbeUpsellDetailItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutMessageCenterHeaderBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcConfirmationPriceBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding2;
import com.ixtafen.cxmobile.databinding.LayoutNdcTellaTroItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcFlightInfoLayerBinding;
import com.ixtafen.cxmobile.databinding.NdcFlightOverlayBinding;
import com.ixtafen.cxmobile.databinding.FlightItemBindingImpl;
import com.ixtafen.cxmobile.databinding.LayoutNdcFlightSummaryEarningPointsBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcFlightSummaryTellaTroBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcFlightSummaryPriceBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcFlightSummaryUsServiceChargeBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcHeaderTitleItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcNonMemberRetrieveBookingSelectionBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaxItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaxListLayerBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaymentBreakdownBookingTotalItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaymentBreakdownDetailItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaymentBreakdownExpandButtonItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaymentBreakdownLayerBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaymentBreakdownMessageItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaymentBreakdownPaxTotalItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaymentBreakdownPromotionTagItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaymentBreakdownSubTotalItemBinding;
import com.ixtafen.cxmobile.databinding.LayoutNdcPaymentMethodLayerBinding;
import java.util.ArrayList;
import java.util.List;
import com.ixtafen.cxmobile.databinding.PassengerTabBinding;
import com.ixtafen.cxmobile.databinding.TravelDocumentContactReminderMessageBinding;
import com.ixtafen.cxmobile.databinding.PassengerTabItemDetailBinding;
import com.ixtafen.cxmobile.databinding.TravelDocumentPersonalInfoBinding;
import com.ixtafen.cxmobile.databinding.PassengerTabItemFooterBinding;
import com.ixtafen.cxmobile.databinding.MoreOfferSortFilterBarBinding;
import com.ixtafen.cxmobile.databinding.OlciPaxTabSolleBexBinding;
import com.ixtafen.cxmobile.databinding.NoticeViewBinding;
import com.ixtafen.cxmobile.databinding.PassengerTabItemSimpleBinding;
import com.ixtafen.cxmobile.databinding.OfferDetailDestinationItemBinding;
import com.ixtafen.cxmobile.databinding.PassengerTabPaxBinding;
import com.ixtafen.cxmobile.databinding.OfferDetailOriginItemBinding;
import com.ixtafen.cxmobile.databinding.NdcPaymentSummaryBinding3;
import com.ixtafen.cxmobile.databinding.ChargesAndFeeBindingImpl;
import com.ixtafen.cxmobile.databinding.HeaderBindingImpl;
import com.ixtafen.cxmobile.databinding.NdcRemarkItemBinding2;
import com.ixtafen.cxmobile.databinding.PaymentBreakdownSurchargeItemBinding;
import com.ixtafen.cxmobile.databinding.PopWindowBinding;
import com.ixtafen.cxmobile.databinding.NdcSolidDividerItemBinding;
import com.ixtafen.cxmobile.databinding.PaymentSurchargeItemBinding;
import com.ixtafen.cxmobile.databinding.PupFlightFilteringAndSortingBinding;
import com.ixtafen.cxmobile.databinding.NotificationAlertBarBinding;
import com.ixtafen.cxmobile.databinding.RemarkBarBinding;
import com.ixtafen.cxmobile.databinding.OlciHubLastDisclaimerBinding;
import com.ixtafen.cxmobile.databinding.TermsOfUseHeaderBinding;
import com.ixtafen.cxmobile.databinding.OlciHubStoreProfileBinding;
import com.ixtafen.cxmobile.databinding.TermsOfUseItemBinding;
import com.ixtafen.cxmobile.databinding.OlciHubTopErrorAndAlertBinding;
import com.ixtafen.cxmobile.databinding.TravelDocumentContactInformationBinding;
import java.util.HashMap;
import errors.ErrorReporter;
import cn.ixtafen.cxmobile.R;
import android.util.SparseArray;

/*
 * Lookup table that maps generated layout resource IDs to their internal layout IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Sized for exactly 229 entries, the number of put calls in the static block, so the array
     * does not have to grow while it is filled. Both getDataBinder overloads read it: a result
     * above 0 is an internal id that selects a creator method, and 0 means the layout is not
     * handled by this mapper.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(229);

    static {
        // Keys are R.layout resource IDs from cn.ixtafen.cxmobile.R, not from an R class in
        // this file's own package. Only layouts in that resource package can be mapped here.
        // Values run from 1 to 229 with no gaps and no repeats, in alphabetical order of layout
        // name. None of them is 0, and SparseIntArray.get(key) returns 0 for a missing key, so a
        // result of 0 can only mean the layout is not in the table. A put() with a key that is
        // already present overwrites the earlier value instead of adding an entry, so each layout
        // must appear exactly once. SparseIntArray keeps its keys sorted and finds them by binary
        // search, so the order of these calls does not affect lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_accept_terms_of_use, 1);
        // Internal id 2 goes to block 0 in getDataBinder, because (2 - 1) / 50 = 0, so
        // createLayoutBinding builds its binding. To add a layout, a maintainer must add a put
        // here, a case in the creator for its block, and a key in DataBindingLayoutKeys. Inserting
        // it in the middle of the alphabetical order would shift every later id and would also
        // break the LAYOUT_ constants that hold ids 51 to 100.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_baggage_boarding, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_hub_page, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_passenger_selection, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_passenger_selection_info_page, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_send_via_email, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_send_via_sms, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_sent_confirmation, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_booking_krconsent, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_deeplink, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_detailed_message, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_fare_rules_error, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_fare_rules_page, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_first_local_select_list, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_flight_selection_overlay, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_flight_status, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_frm_olci_tsa_notice, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_full_screen_app_tips, 18);
        // Id 19's binding class is imported from another module's databinding package. The key on
        // the left is still a layout of cn.ixtafen.cxmobile.R, so the lookup works the same way as
        // for every other entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_generic_error_stop_page, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_lrp_settings, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_main, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_message_center, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_mmb_hub_flight_info_overlay_box, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_mobile_boarding_passes, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_native_content_page, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_ndc_full_screen_pop_up, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_ndc_payment_summary, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_new_olci_hub, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_notification_settings, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_occi_booking_mismatch_overlay, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_offer_details_destination_selection, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_offer_details_fare_rules, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_offer_details_origin_selection, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_offer_details_tnc, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_olci_passenger_responsibility, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_olci_travel_document, 36);
        // Id 37 sits right after id 36, activity_olci_travel_document. The two layout names share
        // a prefix but have separate ids and separate key strings, so a view tagged for one is
        // rejected by the case for the other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_olci_travel_document_step_two, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_passenger_detail, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_passenger_name_input_tip, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_payment_hub, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_payment_summary_card_number_overlay, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_payment_summary_security_code_overlay, 42);
        // Id 43 is dispatched like any other id under 50. Its case builds RegisterUserBindingImpl,
        // a class whose name does not follow the layout name, so the layout name here and in the
        // key string is what ties the two together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_ru_registration, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_select_language_dialog, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_select_travel_doc_sub_page, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_setting, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_setting_dialog, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_sign_out, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_specific_privacy_policy, 49);
        // Id 50 is the last id of block 0, since (50 - 1) / 50 = 0. The next entry, 51, gives 50 /
        // 50 = 1 and moves into createLayoutBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_splash, 50);
        // Id 51 is the first value that has a named constant, LAYOUT_ACTIVITYTERMSOFUSE. The
        // constant and this number must stay equal, or case 51 in createLayoutBinding2 stops
        // matching.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_terms_of_use, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_travel_document_caac, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_travel_document_check, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_travel_restriction, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.binding_status_bar, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.boardingpass_passenger_item, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.common_error_bar, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.common_error_bar_with_links, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.cta_general, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.current_booking_status_post_login, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.custom_edit_text_view, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.dialog_payment_submit, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.dialog_rating, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.flight_segment_item, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.flight_status_city_input_box, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.flight_status_search_by_city, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.flight_status_search_by_flight_number, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.flight_status_search_fragment, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_full_screen_tips, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_msg_notification_list, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_ndc_flight_info_overlay, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_no_internet_bar, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_notification, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_notification_detail, 74);
        // Id 75 is fragment_travel_alert. It is separate from item_travel_alert at 152, so the two
        // land in different blocks, 1 and 3, and each has its own key string.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_travel_alert, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.home_screen_revamp_fragment, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_baggage_notice_dangerous_item, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_bullet_point_text_item, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_country_and_language, 79);
        // Id 80 directly follows item_country_and_language at 79. The longer name ending in
        // _region_group gets its own id and its own key, so the two tags never satisfy each
        // other's equals check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_country_and_language_region_group, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_fare_conditions_info, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_fare_rules, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_filter_and_sorting_filter, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_filter_and_sorting_sort, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_filtering_and_sorting, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_flight_selection_detail_overlay, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_flight_selection_list_card, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_flight_selection_travel_bubble_reminder, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_flight_status_detail_card, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_fare, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_fare_subitem, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_flight, 92);
        // Id 93 is the only layout with two accepted tags. DataBindingLayoutKeys maps both the
        // layout and the layout-sw321dp key to this same resource, and case 93 then uses the tag
        // to choose between two binding classes.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_flight_details, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_footer_charge, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_footer_remark, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_france_refund_remark, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_lvo, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_odbanner, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_tax_breakdown, 99);
        // Id 100 closes block 1, since (100 - 1) / 50 = 1. It is also the last value that has a
        // LAYOUT_ constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_tax_subitem, 100);
        // Id 101 opens block 2, since (101 - 1) / 50 = 2. From here on the case labels in the
        // creator methods are plain numbers, so they have to be kept equal to these values by
        // hand.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_tax_subitem_charge, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_tax_subitem_charge_yrva, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_tax_total_subitem, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_upsell_banner, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_kr_consent_accordion, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_kr_consent_declaration, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_kr_consent_intro, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_lowest_fare_available, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_mbp_flight_item, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_mbp_passenger, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_mbp_passenger_detail, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_new_olci_hub_adult_info, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_new_olci_hub_infant_info, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_new_search_button, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_notification_hub_message, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_notification_hub_no_message, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_notification_hub_timestamp, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_od_banner, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_olci_flight_details, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_olci_flight_details_header, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_flyer_program, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_guideline, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_input_form_divider, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_input_form_header, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_input_form_phone_number, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_input_form_text_box, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_profile_selector, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_stored_for_caac, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_stored_title_for_caac, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_stored_use_new_for_caac, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_tsa, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_update_tip, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_name_input_tip, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_confirmation_highlight_message, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_hub_choose_pay, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_hub_promotion_banner, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_hub_static_message, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_hub_store_card, 138);
        // Ids 139 and 140 share the prefix item_payment_summary_alipay_payment_method. Only the
        // full key string tells them apart in the creator, and exact equals makes that reliable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_alipay_payment_method_selection, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_alipay_payment_methods, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_passenger, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_payment_form, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_save_card, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_security_icons, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_subtitle, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_terms_and_conditions_checkbox, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_terms_and_conditions_header, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_update_card_reminder, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_supported_card, 149);
        // Id 150 closes block 2, since (150 - 1) / 50 = 2, and is the last case of
        // internalGetViewDataBinding0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_select_travel_doc, 150);
        // Id 151 opens block 3, since (151 - 1) / 50 = 3, so createBinding handles it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_terms_and_conditions_accordion, 151);
        // item_travel_alert gets id 152 in block 3, apart from fragment_travel_alert at 75. Each
        // builds a different binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_alert, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_doc_caac_info_card, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_doc_caac_member_remark_panel_card, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_doc_caac_name_card, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_doc_caac_remark_panel_card, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_document_check_adcmessage, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_document_check_extra_info, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_notice, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_airports_search_result_item, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_cabin_class_picker, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_cancel_booking_flight_item, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_cancel_booking_passenger_item, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_custom_snackbar, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_fare_rules_item, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_fare_rules_od_item, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_flight_summary_header, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_flight_summary_item, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_full_screen_popup, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_get_mbp_via_email_item, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_get_mbp_via_sms_item, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_header, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_home_header_bell, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ibe_upsell_detail_footer, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ibe_upsell_detail_header, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ibe_upsell_detail_item, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_message_center_header, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_confirmation_price, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_divider_item, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_fare_conditions_item, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_info_layer, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_info_overlay_item, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_item, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_summary_earning_points, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_summary_fare_conditions, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_summary_price, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_summary_us_service_charge, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_header_title_item, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_non_member_retrieve_booking_selection, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_pax_item, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_pax_list_layer, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_booking_total_item, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_detail_item, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_expand_button_item, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_layer, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_message_item, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_pax_total_item, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_promotion_tag_item, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_sub_total_item, 199);
        // Id 200 closes block 3, since (200 - 1) / 50 = 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_method_layer, 200);
        // Id 201 opens block 4, since (201 - 1) / 50 = 4, which is handled by the public
        // createLayoutBinding3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_summary, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_remark_item, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_solid_divider_item, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_notification_alert_bar, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_olci_hub_last_disclaimer, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_olci_hub_store_profile, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_olci_hub_top_error_and_alert, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab_item_detail, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab_item_footer, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab_item_header, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab_item_simple, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab_pax, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_payment_breakdown_charges_and_fee_item, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_payment_breakdown_surcharge_item, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_payment_surcharge_item, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_remark_bar, 217);
        // The layout name is spelled layout_terms_of_ues_header here, in the key string, in the
        // tag check of case 218 and in DataBindingLayoutKeys. All four places must use the same
        // spelling, or the lookup or the tag check no longer matches.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_terms_of_ues_header, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_terms_of_use_item, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_travel_document_contact_information, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_travel_document_contact_reminder_message, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_travel_document_personal_info, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.more_offer_sort_filter_bar, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.notice_view, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.offer_detail_destination_item, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.offer_detail_origin_item, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.olci_travel_document_header, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.pop_window, 228);
        // Id 229 is the highest value, and (229 - 1) / 50 = 4 still falls in the last block. An id
        // of 251 or more would give block 5, which getDataBinder has no case for.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.pup_flight_filtering_and_sorting, 229);
    }

  /**
   * Builds the binding for internal ids 1 to 50, the first block getDataBinder hands out. Each
   * case accepts one exact tag string. On a mismatch it passes the layout name and the received
   * tag to e_2.a, and it returns null if that call comes back. Because the method is private, the
   * only caller is getDataBinder's case 0, which passes ids from this range only.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // layoutId is the internal id from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout resource value.
    // That is why the case labels are small numbers from 1 to 50.
    switch(layoutId) {
      // Id 1, activity_accept_terms_of_use: (1 - 1) / 50 = 0 routes it here. The string literal is
      // the receiver of equals, so a tag that is not a String simply fails the check instead of
      // throwing.
      case  1: {
        if ("layout/activity_accept_terms_of_use_0".equals(tag)) {
          return new ActivityAcceptTermsOfUseBinding(bindingComponent, view);
        }
        // Reached only when the tag differs from the expected key. The message names the expected
        // layout, and the received tag is passed along so the wrong value can be seen.
        e_2.a("The tag for activity_accept_terms_of_use is invalid. Received: ", tag);
        // Returning null lets getDataBinder hand null back to its caller when a view's tag belongs
        // to a different layout from the id it was passed with.
        return null;
      }
      // Id 2 builds BaggageBinding. The class name does not follow the layout name
      // activity_baggage_boarding, so renaming either one means editing this case by hand.
      case  2: {
        if ("layout/activity_baggage_boarding_0".equals(tag)) {
          return new BaggageBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_baggage_boarding is invalid. Received: ", tag);
        return null;
      }
      // Id 3, activity_boardingpass_hub_page, builds BoardingPassSendBinding. A tag such as
      // layout/activity_boardingpass_send_via_email_0 fails here, even though it is valid for id
      // 6.
      case  3: {
        if ("layout/activity_boardingpass_hub_page_0".equals(tag)) {
          return new BoardingPassSendBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_boardingpass_hub_page is invalid. Received: ", tag);
        return null;
      }
      // Id 4 maps activity_boardingpass_passenger_selection to SelectPassengersBinding. The id 5
      // layout has a longer key ending in _info_page_0, and equals needs the whole string, so
      // neither case accepts the other's tag.
      case  4: {
        if ("layout/activity_boardingpass_passenger_selection_0".equals(tag)) {
          return new SelectPassengersBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_boardingpass_passenger_selection is invalid. Received: ", tag);
        return null;
      }
      case  5: {
        if ("layout/activity_boardingpass_passenger_selection_info_page_0".equals(tag)) {
          return new ActivityBoardingpassPassengerSelectionInfoPageBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_boardingpass_passenger_selection_info_page is invalid. Received: ", tag);
        return null;
      }
      // Ids 6 and 7 are the e-mail and SMS send layouts. Each accepts only its own key, ending in
      // send_via_email_0 or send_via_sms_0.
      case  6: {
        if ("layout/activity_boardingpass_send_via_email_0".equals(tag)) {
          return new SendViaEmailBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_boardingpass_send_via_email is invalid. Received: ", tag);
        return null;
      }
      case  7: {
        if ("layout/activity_boardingpass_send_via_sms_0".equals(tag)) {
          // SendViaSmsBindingImpl is constructed directly, with the same two arguments every other
          // case passes.
          return new SendViaSmsBindingImpl(bindingComponent, view);
        }
        e_2.a("The tag for activity_boardingpass_send_via_sms is invalid. Received: ", tag);
        return null;
      }
      // Id 8 is activity_boardingpass_sent_confirmation. It sits in block 0 because (8 - 1) / 50 =
      // 0.
      case  8: {
        if ("layout/activity_boardingpass_sent_confirmation_0".equals(tag)) {
          return new ActivityBoardingpassSentConfirmationBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_boardingpass_sent_confirmation is invalid. Received: ", tag);
        return null;
      }
      // Id 9, activity_booking_krconsent. Its item layouts, the kr_consent accordion, declaration
      // and intro, are ids 105 to 107 and are built in block 2, not here.
      case  9: {
        if ("layout/activity_booking_krconsent_0".equals(tag)) {
          return new ActivityBookingKrconsentBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_booking_krconsent is invalid. Received: ", tag);
        return null;
      }
      // Id 10, activity_deeplink. The tag must be exactly layout/activity_deeplink_0; a view
      // inflated from any other layout but passed with this id is rejected.
      case  10: {
        if ("layout/activity_deeplink_0".equals(tag)) {
          return new ActivityDeeplinkBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_deeplink is invalid. Received: ", tag);
        return null;
      }
      // Id 11 builds ActivityDetailedMessageBinding2 for activity_detailed_message. The tag must
      // end in _0 exactly, so the same name with any other suffix is rejected.
      case  11: {
        if ("layout/activity_detailed_message_0".equals(tag)) {
          return new ActivityDetailedMessageBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_detailed_message is invalid. Received: ", tag);
        return null;
      }
      // Ids 12 and 13 are activity_fare_rules_error and activity_fare_rules_page. Their keys
      // differ only after fare_rules_, and each case accepts only its own.
      case  12: {
        if ("layout/activity_fare_rules_error_0".equals(tag)) {
          return new ActivityFareRulesErrorBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_fare_rules_error is invalid. Received: ", tag);
        return null;
      }
      case  13: {
        if ("layout/activity_fare_rules_page_0".equals(tag)) {
          return new ActivityFareRulesPageBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_fare_rules_page is invalid. Received: ", tag);
        return null;
      }
      // Id 14, activity_first_local_select_list, builds the binding class whose name matches the
      // layout.
      case  14: {
        if ("layout/activity_first_local_select_list_0".equals(tag)) {
          return new ActivityFirstLocalSelectListBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_first_local_select_list is invalid. Received: ", tag);
        return null;
      }
      // Id 15, activity_flight_selection_overlay, is a different layout from
      // item_flight_selection_detail_overlay at id 86, which builds FlightSelectionOverlayBinding2
      // in block 1.
      case  15: {
        if ("layout/activity_flight_selection_overlay_0".equals(tag)) {
          return new ActivityFlightSelectionOverlayBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_flight_selection_overlay is invalid. Received: ", tag);
        return null;
      }
      // Id 16, activity_flight_status. The flight status fragments and inputs are ids 65 to 68,
      // handled by createLayoutBinding2.
      case  16: {
        if ("layout/activity_flight_status_0".equals(tag)) {
          return new ActivityFlightStatusBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_flight_status is invalid. Received: ", tag);
        return null;
      }
      // Id 17, activity_frm_olci_tsa_notice, builds ContentDetailBinding. The class name gives no
      // hint of the layout, so the layout name in the key string is the dependable link.
      case  17: {
        if ("layout/activity_frm_olci_tsa_notice_0".equals(tag)) {
          return new ContentDetailBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_frm_olci_tsa_notice is invalid. Received: ", tag);
        return null;
      }
      // Id 18 builds ActivityFullScreenAppTipsBinding2. The related fragment_full_screen_tips is
      // id 69 in block 1.
      case  18: {
        if ("layout/activity_full_screen_app_tips_0".equals(tag)) {
          return new ActivityFullScreenAppTipsBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_full_screen_app_tips is invalid. Received: ", tag);
        return null;
      }
      // Id 19 builds ActivityGenericErrorStopPageBinding, imported from the
      // com.jallenex.mobile.olss.databinding package rather than this module's databinding
      // package. Its layout id still comes from cn.ixtafen.cxmobile.R.
      case  19: {
        if ("layout/activity_generic_error_stop_page_0".equals(tag)) {
          return new ActivityGenericErrorStopPageBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_generic_error_stop_page is invalid. Received: ", tag);
        return null;
      }
      // Id 20, activity_lrp_settings, is dispatched and checked like every other id in this block.
      case  20: {
        if ("layout/activity_lrp_settings_0".equals(tag)) {
          return new ActivityLrpSettingsBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_lrp_settings is invalid. Received: ", tag);
        return null;
      }
      // Id 21, activity_main: (21 - 1) / 50 = 0. A null tag never gets here, because getDataBinder
      // returns first.
      case  21: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_main is invalid. Received: ", tag);
        return null;
      }
      // Id 22 builds ActivityMessageCenterBinding2. The header item for the message center,
      // layout_message_center_header, is id 177 in block 3.
      case  22: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_message_center is invalid. Received: ", tag);
        return null;
      }
      // Id 23, activity_mmb_hub_flight_info_overlay_box, builds the binding class whose name
      // matches the layout.
      case  23: {
        if ("layout/activity_mmb_hub_flight_info_overlay_box_0".equals(tag)) {
          return new ActivityMmbHubFlightInfoOverlayBoxBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_mmb_hub_flight_info_overlay_box is invalid. Received: ", tag);
        return null;
      }
      // Id 24 builds ActivityMobileBoardingPassesBinding2. The per-flight and per-passenger items,
      // item_mbp_*, are ids 109 to 111.
      case  24: {
        if ("layout/activity_mobile_boarding_passes_0".equals(tag)) {
          return new ActivityMobileBoardingPassesBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_mobile_boarding_passes is invalid. Received: ", tag);
        return null;
      }
      // Id 25, activity_native_content_page, is checked like the other ids in this block.
      case  25: {
        if ("layout/activity_native_content_page_0".equals(tag)) {
          return new ActivityNativeContentPageBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_native_content_page is invalid. Received: ", tag);
        return null;
      }
      // Ids 26 and 27 are the NDC activities. layout_ndc_payment_summary is a different layout at
      // id 201 with its own binding class, so the tags of 27 and 201 are not interchangeable.
      case  26: {
        if ("layout/activity_ndc_full_screen_pop_up_0".equals(tag)) {
          return new ActivityNdcFullScreenPopUpBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_ndc_full_screen_pop_up is invalid. Received: ", tag);
        return null;
      }
      case  27: {
        if ("layout/activity_ndc_payment_summary_0".equals(tag)) {
          return new ActivityNdcPaymentSummaryBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_ndc_payment_summary is invalid. Received: ", tag);
        return null;
      }
      // Id 28, activity_new_olci_hub. The hub's adult and infant items are ids 112 and 113.
      case  28: {
        if ("layout/activity_new_olci_hub_0".equals(tag)) {
          return new ActivityNewOlciHubBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_new_olci_hub is invalid. Received: ", tag);
        return null;
      }
      // Id 29 is activity_notification_settings. The key names the layout in full and ends in _0.
      case  29: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          return new ActivityNotificationSettingsBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_notification_settings is invalid. Received: ", tag);
        return null;
      }
      // Id 30, activity_occi_booking_mismatch_overlay, builds MismatchSummaryBinding. Its class
      // name is unrelated to the layout name.
      case  30: {
        if ("layout/activity_occi_booking_mismatch_overlay_0".equals(tag)) {
          return new MismatchSummaryBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_occi_booking_mismatch_overlay is invalid. Received: ", tag);
        return null;
      }
      // Ids 31 to 34 are the offer details activities. Their item layouts,
      // offer_detail_destination_item and offer_detail_origin_item, are ids 225 and 226.
      case  31: {
        if ("layout/activity_offer_details_destination_selection_0".equals(tag)) {
          return new ActivityOfferDetailsDestinationSelectionBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_offer_details_destination_selection is invalid. Received: ", tag);
        return null;
      }
      case  32: {
        if ("layout/activity_offer_details_fare_rules_0".equals(tag)) {
          return new ActivityOfferDetailsFareRulesBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_offer_details_fare_rules is invalid. Received: ", tag);
        return null;
      }
      case  33: {
        if ("layout/activity_offer_details_origin_selection_0".equals(tag)) {
          return new ActivityOfferDetailsOriginSelectionBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_offer_details_origin_selection is invalid. Received: ", tag);
        return null;
      }
      case  34: {
        if ("layout/activity_offer_details_tnc_0".equals(tag)) {
          return new ActivityOfferDetailsTncBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_offer_details_tnc is invalid. Received: ", tag);
        return null;
      }
      // Id 35, activity_olci_passenger_responsibility. (35 - 1) / 50 = 0 keeps it in this block.
      case  35: {
        if ("layout/activity_olci_passenger_responsibility_0".equals(tag)) {
          return new ActivityOlciPassengerResponsibilityBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_olci_passenger_responsibility is invalid. Received: ", tag);
        return null;
      }
      // Id 36, activity_olci_travel_document. Its key has no _step_two part, so it does not match
      // the tag of id 37.
      case  36: {
        if ("layout/activity_olci_travel_document_0".equals(tag)) {
          return new ActivityOlciTravelDocumentBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_olci_travel_document is invalid. Received: ", tag);
        return null;
      }
      // Id 37's key ends in _step_two_0, so a tag for activity_olci_travel_document fails here and
      // falls to e_2.a.
      case  37: {
        if ("layout/activity_olci_travel_document_step_two_0".equals(tag)) {
          // activity_olci_travel_document_step_two builds OlciSolleBexBinding3.
          return new CameraConfigurator(bindingComponent, view);
        }
        e_2.a("The tag for activity_olci_travel_document_step_two is invalid. Received: ", tag);
        return null;
      }
      // Id 38, activity_passenger_detail. The item_passenger_detail_* rows are ids 121 to 132 in
      // block 2.
      case  38: {
        if ("layout/activity_passenger_detail_0".equals(tag)) {
          return new ActivityPassengerDetailBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_passenger_detail is invalid. Received: ", tag);
        return null;
      }
      // Id 39 builds ActivityPassengerNameInputTipBinding2. The item of almost the same name,
      // item_passenger_name_input_tip, is id 133 with a different binding class.
      case  39: {
        if ("layout/activity_passenger_name_input_tip_0".equals(tag)) {
          return new ActivityPassengerNameInputTipBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_passenger_name_input_tip is invalid. Received: ", tag);
        return null;
      }
      // Id 40, activity_payment_hub. The item_payment_hub_* rows are ids 135 to 138.
      case  40: {
        if ("layout/activity_payment_hub_0".equals(tag)) {
          return new ActivityPaymentHubBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_payment_hub is invalid. Received: ", tag);
        return null;
      }
      // Ids 41 and 42 are the card number and security code overlays. Each builds its own class
      // with the 2 suffix, as the code names them.
      case  41: {
        if ("layout/activity_payment_summary_card_number_overlay_0".equals(tag)) {
          return new ActivityPaymentSummaryCardNumberOverlayBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_payment_summary_card_number_overlay is invalid. Received: ", tag);
        return null;
      }
      case  42: {
        if ("layout/activity_payment_summary_security_code_overlay_0".equals(tag)) {
          return new ActivityPaymentSummarySecurityCodeOverlayBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_payment_summary_security_code_overlay is invalid. Received: ", tag);
        return null;
      }
      // Id 43, activity_ru_registration, constructs RegisterUserBindingImpl, whose name does not
      // follow the layout name.
      case  43: {
        if ("layout/activity_ru_registration_0".equals(tag)) {
          return new RegisterUserBindingImpl(bindingComponent, view);
        }
        e_2.a("The tag for activity_ru_registration is invalid. Received: ", tag);
        return null;
      }
      // Id 44 builds ActivitySelectLanguageDialogBinding2 for activity_select_language_dialog.
      case  44: {
        if ("layout/activity_select_language_dialog_0".equals(tag)) {
          return new ActivitySelectLanguageDialogBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_select_language_dialog is invalid. Received: ", tag);
        return null;
      }
      // Id 45 maps activity_select_travel_doc_sub_page to ActivitySelectSolleBexSubPageBinding.
      // The layout name appears in both the key string and the message, so the two must be changed
      // together.
      case  45: {
        if ("layout/activity_select_travel_doc_sub_page_0".equals(tag)) {
          return new ActivitySelectSolleBexSubPageBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_select_travel_doc_sub_page is invalid. Received: ", tag);
        return null;
      }
      // Ids 46 and 47 are activity_setting and activity_setting_dialog. The shorter key cannot
      // match the longer tag, because equals compares the whole string.
      case  46: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_setting is invalid. Received: ", tag);
        return null;
      }
      case  47: {
        if ("layout/activity_setting_dialog_0".equals(tag)) {
          return new ActivitySettingDialogBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_setting_dialog is invalid. Received: ", tag);
        return null;
      }
      // Id 48, activity_sign_out, is checked like the other ids in this block.
      case  48: {
        if ("layout/activity_sign_out_0".equals(tag)) {
          return new ActivitySignOutBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_sign_out is invalid. Received: ", tag);
        return null;
      }
      // Id 49 builds ActivitySpecificPrivacyPolicyBinding2.
      case  49: {
        if ("layout/activity_specific_privacy_policy_0".equals(tag)) {
          return new ActivitySpecificPrivacyPolicyBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_specific_privacy_policy is invalid. Received: ", tag);
        return null;
      }
      // Id 50 is the last case in this block, since (50 - 1) / 50 = 0. Id 51 gives 50 / 50 = 1 and
      // goes to createLayoutBinding2.
      case  50: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_splash is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached for an id that has no case above. getDataBinder, the only caller of this private
    // method, sends only ids 1 to 50 here, so each of them has a case.
    return null;
  }

  /**
   * The constants below give names to internal ids 51 to 100 and serve as the case labels of
   * createLayoutBinding2. Each value must equal the number the static block puts for the same
   * layout, because getDataBinder passes that looked-up number straight through. Example:
   * activity_terms_of_use is put with 51, and this constant is 51, so its case matches.
   */
  private static final int LAYOUT_ACTIVITYTERMSOFUSE = 51;

  private static final int LAYOUT_ACTIVITYTRAVELDOCUMENTCAAC = 52;

  private static final int LAYOUT_ACTIVITYTRAVELDOCUMENTCHECK = 53;

  private static final int LAYOUT_ACTIVITYTRAVELRESTRICTION = 54;

  /**
   * 55 must stay equal to the value put for binding_status_bar. If the two differ, the looked-up
   * id reaches a different case or none, and the call returns null.
   */
  private static final int LAYOUT_BINDINGSTATUSBAR = 55;

  private static final int LAYOUT_BOARDINGPASSPASSENGERITEM = 56;

  private static final int LAYOUT_COMMONERRORBAR = 57;

  private static final int LAYOUT_COMMONERRORBARWITHLINKS = 58;

  private static final int LAYOUT_CTAGENERAL = 59;

  /**
   * 60 is the value put for current_booking_status_post_login, used by the case that builds
   * CurrentBookingStatusPostLoginBinding.
   */
  private static final int LAYOUT_CURRENTBOOKINGSTATUSPOSTLOGIN = 60;

  private static final int LAYOUT_CUSTOMEDITTEXTVIEW = 61;

  private static final int LAYOUT_DIALOGPAYMENTSUBMIT = 62;

  private static final int LAYOUT_DIALOGRATING = 63;

  private static final int LAYOUT_FLIGHTSEGMENTITEM = 64;

  private static final int LAYOUT_FLIGHTSTATUSCITYINPUTBOX = 65;

  private static final int LAYOUT_FLIGHTSTATUSSEARCHBYCITY = 66;

  private static final int LAYOUT_FLIGHTSTATUSSEARCHBYFLIGHTNUMBER = 67;

  private static final int LAYOUT_FLIGHTSTATUSSEARCHFRAGMENT = 68;

  private static final int LAYOUT_FRAGMENTFULLSCREENTIPS = 69;

  private static final int LAYOUT_FRAGMENTMSGNOTIFICATIONLIST = 70;

  private static final int LAYOUT_FRAGMENTNDCFLIGHTINFOOVERLAY = 71;

  private static final int LAYOUT_FRAGMENTNOINTERNETBAR = 72;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 73;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 74;

  /**
   * 75 is fragment_travel_alert. Its case builds DrataDexFragmentBinding, a class name unrelated
   * to the layout name.
   */
  private static final int LAYOUT_FRAGMENTTRAVELALERT = 75;

  private static final int LAYOUT_HOMESCREENREVAMPFRAGMENT = 76;

  private static final int LAYOUT_ITEMBAGGAGENOTICEDANGEROUSITEM = 77;

  private static final int LAYOUT_ITEMBULLETPOINTTEXTITEM = 78;

  private static final int LAYOUT_ITEMCOUNTRYANDLANGUAGE = 79;

  private static final int LAYOUT_ITEMCOUNTRYANDLANGUAGEREGIONGROUP = 80;

  private static final int LAYOUT_ITEMFARECONDITIONSINFO = 81;

  private static final int LAYOUT_ITEMFARERULES = 82;

  private static final int LAYOUT_ITEMFILTERANDSORTINGFILTER = 83;

  private static final int LAYOUT_ITEMFILTERANDSORTINGSORT = 84;

  private static final int LAYOUT_ITEMFILTERINGANDSORTING = 85;

  private static final int LAYOUT_ITEMFLIGHTSELECTIONDETAILOVERLAY = 86;

  private static final int LAYOUT_ITEMFLIGHTSELECTIONLISTCARD = 87;

  private static final int LAYOUT_ITEMFLIGHTSELECTIONTRAVELBUBBLEREMINDER = 88;

  /**
   * 89 is item_flight_status_detail_card, whose case builds FlightStatusDetailBinding.
   */
  private static final int LAYOUT_ITEMFLIGHTSTATUSDETAILCARD = 89;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFARE = 90;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFARESUBITEM = 91;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFLIGHT = 92;

  /**
   * 93 is the id whose case accepts two tag strings, one for the layout folder and one for
   * layout-sw321dp.
   */
  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFLIGHTDETAILS = 93;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFOOTERCHARGE = 94;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFOOTERREMARK = 95;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFRANCEREFUNDREMARK = 96;

  /**
   * 97 is item_ibe_flight_summary_lvo, whose case builds MemberBenefitsBinding.
   */
  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYLVO = 97;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYODBANNER = 98;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYTAXBREAKDOWN = 99;

  /**
   * 100 is the highest id with a named constant. Ids from 101 on are handled in
   * internalGetViewDataBinding0 with literal case labels.
   */
  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYTAXSUBITEM = 100;

  // Creates the binding for layout ids 51 to 100; an unexpected tag is reported and yields null.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view, int layoutId, Object tag) {
    // component is the DataBindingComponent getDataBinder received, passed unchanged to each
    // constructor. Because the labels are the LAYOUT_ constants, this switch answers only ids 51
    // to 100.
    switch(layoutId) {
      // Id 51: (51 - 1) / 50 = 1, the first id routed here. Its key is
      // layout/activity_terms_of_use_0, different from activity_accept_terms_of_use at id 1.
      case  LAYOUT_ACTIVITYTERMSOFUSE: {
        if ("layout/activity_terms_of_use_0".equals(tag)) {
          return new TermsOfUseActivityBinding(component, view);
        }
        e_2.a("The tag for activity_terms_of_use is invalid. Received: ", tag);
        return null;
      }
      // Ids 52 and 53 share the prefix activity_travel_document. Each key spells out caac or
      // check, so the cases never accept each other's tags.
      case  LAYOUT_ACTIVITYTRAVELDOCUMENTCAAC: {
        if ("layout/activity_travel_document_caac_0".equals(tag)) {
          return new TravelDocumentCaacActivityBinding(component, view);
        }
        e_2.a("The tag for activity_travel_document_caac is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ACTIVITYTRAVELDOCUMENTCHECK: {
        if ("layout/activity_travel_document_check_0".equals(tag)) {
          return new TravelDocumentCheckActivityBinding(component, view);
        }
        e_2.a("The tag for activity_travel_document_check is invalid. Received: ", tag);
        return null;
      }
      // Id 54, activity_travel_restriction, builds TravelRestrictionActivityBinding.
      case  LAYOUT_ACTIVITYTRAVELRESTRICTION: {
        if ("layout/activity_travel_restriction_0".equals(tag)) {
          return new TravelRestrictionActivityBinding(component, view);
        }
        e_2.a("The tag for activity_travel_restriction is invalid. Received: ", tag);
        return null;
      }
      // Id 55, binding_status_bar. If its LAYOUT_ constant changed, the looked-up id would no
      // longer reach this case.
      case  LAYOUT_BINDINGSTATUSBAR: {
        if ("layout/binding_status_bar_0".equals(tag)) {
          return new BindingStatusBarBinding(component, view);
        }
        e_2.a("The tag for binding_status_bar is invalid. Received: ", tag);
        return null;
      }
      // Id 56, boardingpass_passenger_item, builds PassengerItemBinding. It is a different layout
      // from item_mbp_passenger at 110.
      case  LAYOUT_BOARDINGPASSPASSENGERITEM: {
        if ("layout/boardingpass_passenger_item_0".equals(tag)) {
          return new PassengerItemBinding(component, view);
        }
        e_2.a("The tag for boardingpass_passenger_item is invalid. Received: ", tag);
        return null;
      }
      // Id 57 is common_error_bar. common_error_bar_with_links is id 58, and the two tags are not
      // interchangeable.
      case  LAYOUT_COMMONERRORBAR: {
        if ("layout/common_error_bar_0".equals(tag)) {
          return new CommonErrorBarBinding2(component, view);
        }
        e_2.a("The tag for common_error_bar is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_COMMONERRORBARWITHLINKS: {
        if ("layout/common_error_bar_with_links_0".equals(tag)) {
          return new CommonErrorBarWithLinksBinding(component, view);
        }
        e_2.a("The tag for common_error_bar_with_links is invalid. Received: ", tag);
        return null;
      }
      // Id 59, cta_general, builds CtaGeneralBinding.
      case  LAYOUT_CTAGENERAL: {
        if ("layout/cta_general_0".equals(tag)) {
          return new CtaGeneralBinding(component, view);
        }
        e_2.a("The tag for cta_general is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_CURRENTBOOKINGSTATUSPOSTLOGIN: {
        if ("layout/current_booking_status_post_login_0".equals(tag)) {
          return new CurrentBookingStatusPostLoginBinding(component, view);
        }
        e_2.a("The tag for current_booking_status_post_login is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_CUSTOMEDITTEXTVIEW: {
        if ("layout/custom_edit_text_view_0".equals(tag)) {
          return new CustomEditTextViewBinding(component, view);
        }
        e_2.a("The tag for custom_edit_text_view is invalid. Received: ", tag);
        return null;
      }
      // Ids 62 and 63 are the payment submit and rating dialogs. Each case checks its own dialog_
      // key.
      case  LAYOUT_DIALOGPAYMENTSUBMIT: {
        if ("layout/dialog_payment_submit_0".equals(tag)) {
          return new DialogPaymentSubmitBinding(component, view);
        }
        e_2.a("The tag for dialog_payment_submit is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_DIALOGRATING: {
        if ("layout/dialog_rating_0".equals(tag)) {
          return new DialogRatingBinding(component, view);
        }
        e_2.a("The tag for dialog_rating is invalid. Received: ", tag);
        return null;
      }
      // Id 64, flight_segment_item, builds FlightSegmentItemBinding2.
      case  LAYOUT_FLIGHTSEGMENTITEM: {
        if ("layout/flight_segment_item_0".equals(tag)) {
          return new FlightSegmentItemBinding2(component, view);
        }
        e_2.a("The tag for flight_segment_item is invalid. Received: ", tag);
        return null;
      }
      // Ids 65 to 68 are the flight status search layouts. Their keys share the prefix
      // flight_status_ but differ in full, so each tag reaches only its own case.
      case  LAYOUT_FLIGHTSTATUSCITYINPUTBOX: {
        if ("layout/flight_status_city_input_box_0".equals(tag)) {
          return new FlightStatusCityInputBoxBinding(component, view);
        }
        e_2.a("The tag for flight_status_city_input_box is invalid. Received: ", tag);
        return null;
      }
      // Id 66, flight_status_search_by_city, builds SearchByCityBinding, a shorter class name than
      // the layout name.
      case  LAYOUT_FLIGHTSTATUSSEARCHBYCITY: {
        if ("layout/flight_status_search_by_city_0".equals(tag)) {
          return new SearchByCityBinding(component, view);
        }
        e_2.a("The tag for flight_status_search_by_city is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_FLIGHTSTATUSSEARCHBYFLIGHTNUMBER: {
        if ("layout/flight_status_search_by_flight_number_0".equals(tag)) {
          return new FlightStatusSearchByFlightNumberBinding2(component, view);
        }
        e_2.a("The tag for flight_status_search_by_flight_number is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_FLIGHTSTATUSSEARCHFRAGMENT: {
        if ("layout/flight_status_search_fragment_0".equals(tag)) {
          return new FlightStatusSearchFragmentBinding(component, view);
        }
        e_2.a("The tag for flight_status_search_fragment is invalid. Received: ", tag);
        return null;
      }
      // Ids 69 to 75 are the fragment_ layouts. They are grouped by name and follow the same tag
      // rule.
      case  LAYOUT_FRAGMENTFULLSCREENTIPS: {
        if ("layout/fragment_full_screen_tips_0".equals(tag)) {
          return new FullScreenTipsFragmentBinding(component, view);
        }
        e_2.a("The tag for fragment_full_screen_tips is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_FRAGMENTMSGNOTIFICATIONLIST: {
        if ("layout/fragment_msg_notification_list_0".equals(tag)) {
          return new MsgNotificationListFragmentBinding(component, view);
        }
        e_2.a("The tag for fragment_msg_notification_list is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_FRAGMENTNDCFLIGHTINFOOVERLAY: {
        if ("layout/fragment_ndc_flight_info_overlay_0".equals(tag)) {
          return new NdcFlightInfoOverlayFragmentBinding(component, view);
        }
        e_2.a("The tag for fragment_ndc_flight_info_overlay is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_FRAGMENTNOINTERNETBAR: {
        if ("layout/fragment_no_internet_bar_0".equals(tag)) {
          return new NoInternetBarFragmentBinding(component, view);
        }
        e_2.a("The tag for fragment_no_internet_bar is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new NotificationFragmentBinding(component, view);
        }
        e_2.a("The tag for fragment_notification is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
        if ("layout/fragment_notification_detail_0".equals(tag)) {
          return new NotificationDetailFragmentBinding(component, view);
        }
        e_2.a("The tag for fragment_notification_detail is invalid. Received: ", tag);
        return null;
      }
      // Id 75, fragment_travel_alert, builds DrataDexFragmentBinding. The item layout
      // item_travel_alert is id 152 and builds DrataDexItemBinding in createBinding.
      case  LAYOUT_FRAGMENTTRAVELALERT: {
        if ("layout/fragment_travel_alert_0".equals(tag)) {
          return new DrataDexFragmentBinding(component, view);
        }
        e_2.a("The tag for fragment_travel_alert is invalid. Received: ", tag);
        return null;
      }
      // Id 76, home_screen_revamp_fragment: (76 - 1) / 50 = 1.
      case  LAYOUT_HOMESCREENREVAMPFRAGMENT: {
        if ("layout/home_screen_revamp_fragment_0".equals(tag)) {
          return new HomeScreenRevampFragmentBinding(component, view);
        }
        e_2.a("The tag for home_screen_revamp_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMBAGGAGENOTICEDANGEROUSITEM: {
        if ("layout/item_baggage_notice_dangerous_item_0".equals(tag)) {
          return new BaggageNoticeDangerousItemBinding(component, view);
        }
        e_2.a("The tag for item_baggage_notice_dangerous_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMBULLETPOINTTEXTITEM: {
        if ("layout/item_bullet_point_text_item_0".equals(tag)) {
          return new BulletPointTextItemBinding(component, view);
        }
        e_2.a("The tag for item_bullet_point_text_item is invalid. Received: ", tag);
        return null;
      }
      // Id 79, item_country_and_language, builds HtmlMessageBinding. The region group variant at
      // 80 builds a different class.
      case  LAYOUT_ITEMCOUNTRYANDLANGUAGE: {
        if ("layout/item_country_and_language_0".equals(tag)) {
          return new HtmlMessageBinding(component, view);
        }
        e_2.a("The tag for item_country_and_language is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCOUNTRYANDLANGUAGEREGIONGROUP: {
        if ("layout/item_country_and_language_region_group_0".equals(tag)) {
          return new CountryAndLanguageRegionGroupItemBinding(component, view);
        }
        e_2.a("The tag for item_country_and_language_region_group is invalid. Received: ", tag);
        return null;
      }
      // Id 81, item_fare_conditions_info, builds TellaTroInfoItemBinding.
      case  LAYOUT_ITEMFARECONDITIONSINFO: {
        if ("layout/item_fare_conditions_info_0".equals(tag)) {
          return new TellaTroInfoItemBinding(component, view);
        }
        e_2.a("The tag for item_fare_conditions_info is invalid. Received: ", tag);
        return null;
      }
      // Id 82, item_fare_rules, is a different layout from layout_fare_rules_item at 165 and
      // layout_fare_rules_od_item at 166.
      case  LAYOUT_ITEMFARERULES: {
        if ("layout/item_fare_rules_0".equals(tag)) {
          return new FareRulesItemBinding(component, view);
        }
        e_2.a("The tag for item_fare_rules is invalid. Received: ", tag);
        return null;
      }
      // Ids 83 to 85 are the filter and sort items. item_filtering_and_sorting is a separate key
      // from item_filter_and_sorting_filter and item_filter_and_sorting_sort.
      case  LAYOUT_ITEMFILTERANDSORTINGFILTER: {
        if ("layout/item_filter_and_sorting_filter_0".equals(tag)) {
          return new FilterAndSortingFilterItemBinding(component, view);
        }
        e_2.a("The tag for item_filter_and_sorting_filter is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFILTERANDSORTINGSORT: {
        if ("layout/item_filter_and_sorting_sort_0".equals(tag)) {
          return new FilterAndSortingSortItemBinding(component, view);
        }
        e_2.a("The tag for item_filter_and_sorting_sort is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFILTERINGANDSORTING: {
        if ("layout/item_filtering_and_sorting_0".equals(tag)) {
          return new FilteringAndSortingItemBinding(component, view);
        }
        e_2.a("The tag for item_filtering_and_sorting is invalid. Received: ", tag);
        return null;
      }
      // Id 86, item_flight_selection_detail_overlay, builds FlightSelectionOverlayBinding2.
      case  LAYOUT_ITEMFLIGHTSELECTIONDETAILOVERLAY: {
        if ("layout/item_flight_selection_detail_overlay_0".equals(tag)) {
          return new FlightSelectionOverlayBinding2(component, view);
        }
        e_2.a("The tag for item_flight_selection_detail_overlay is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFLIGHTSELECTIONLISTCARD: {
        if ("layout/item_flight_selection_list_card_0".equals(tag)) {
          return new FlightSelectionListCardItemBinding(component, view);
        }
        e_2.a("The tag for item_flight_selection_list_card is invalid. Received: ", tag);
        return null;
      }
      // Id 88, item_flight_selection_travel_bubble_reminder. Its key is long, but equality is
      // still exact.
      case  LAYOUT_ITEMFLIGHTSELECTIONTRAVELBUBBLEREMINDER: {
        if ("layout/item_flight_selection_travel_bubble_reminder_0".equals(tag)) {
          return new FlightSelectionTravelBubbleReminderItemBinding(component, view);
        }
        e_2.a("The tag for item_flight_selection_travel_bubble_reminder is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFLIGHTSTATUSDETAILCARD: {
        if ("layout/item_flight_status_detail_card_0".equals(tag)) {
          return new FlightStatusDetailBinding(component, view);
        }
        e_2.a("The tag for item_flight_status_detail_card is invalid. Received: ", tag);
        return null;
      }
      // Ids 90 to 104 are the item_ibe_flight_summary_ family. They span blocks 1 and 2 because
      // 100 / 50 = 2 for id 101.
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYFARE: {
        if ("layout/item_ibe_flight_summary_fare_0".equals(tag)) {
          return new IbeFlightSummaryFareItemBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_fare is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYFARESUBITEM: {
        if ("layout/item_ibe_flight_summary_fare_subitem_0".equals(tag)) {
          return new IbeFlightSummaryFareSubitemBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_fare_subitem is invalid. Received: ", tag);
        return null;
      }
      // Id 92, item_ibe_flight_summary_flight, builds FlightSummaryBinding. Its key stops before
      // _details, so a tag for id 93 does not match.
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYFLIGHT: {
        if ("layout/item_ibe_flight_summary_flight_0".equals(tag)) {
          return new FlightSummaryBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_flight is invalid. Received: ", tag);
        return null;
      }
      // Id 93 is the only case with two accepted tags, checked in order. layout/..._0 builds
      // IbeFlightSummaryFlightDetailsItemBinding, and layout-sw321dp/..._0 builds
      // IbeFlightSummaryFlightDetailsWideItemBinding. Both strings map to the same R.layout id in
      // DataBindingLayoutKeys, so the tag decides which class is built.
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYFLIGHTDETAILS: {
        if ("layout/item_ibe_flight_summary_flight_details_0".equals(tag)) {
          return new IbeFlightSummaryFlightDetailsItemBinding(component, view);
        }
        // Checked second. The tag carries the layout-sw321dp folder prefix, the Android
        // smallest-width qualifier, which sets it apart from the plain layout tag.
        if ("layout-sw321dp/item_ibe_flight_summary_flight_details_0".equals(tag)) {
          return new IbeFlightSummaryFlightDetailsWideItemBinding(component, view);
        }
        // Reached only if both comparisons fail. The message names the layout once and does not
        // say which of the two variants was expected.
        e_2.a("The tag for item_ibe_flight_summary_flight_details is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYFOOTERCHARGE: {
        if ("layout/item_ibe_flight_summary_footer_charge_0".equals(tag)) {
          return new IbeFlightSummaryFooterChargeItemBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_footer_charge is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYFOOTERREMARK: {
        if ("layout/item_ibe_flight_summary_footer_remark_0".equals(tag)) {
          return new IbeFlightSummaryFooterRemarkItemBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_footer_remark is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYFRANCEREFUNDREMARK: {
        if ("layout/item_ibe_flight_summary_france_refund_remark_0".equals(tag)) {
          return new IbeFlightSummaryFranceRefundRemarkItemBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_france_refund_remark is invalid. Received: ", tag);
        return null;
      }
      // Id 97, item_ibe_flight_summary_lvo, builds MemberBenefitsBinding.
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYLVO: {
        if ("layout/item_ibe_flight_summary_lvo_0".equals(tag)) {
          return new MemberBenefitsBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_lvo is invalid. Received: ", tag);
        return null;
      }
      // Id 98, item_ibe_flight_summary_odbanner, builds PortSelectionBinding. A separate
      // item_od_banner at 118 builds ItemOdBannerBinding.
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYODBANNER: {
        if ("layout/item_ibe_flight_summary_odbanner_0".equals(tag)) {
          return new PortSelectionBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_odbanner is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYTAXBREAKDOWN: {
        if ("layout/item_ibe_flight_summary_tax_breakdown_0".equals(tag)) {
          return new IbeFlightSummaryTaxBreakdownItemBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_tax_breakdown is invalid. Received: ", tag);
        return null;
      }
      // Id 100 is the last case here, since (100 - 1) / 50 = 1. Id 101 goes to
      // internalGetViewDataBinding0.
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYTAXSUBITEM: {
        if ("layout/item_ibe_flight_summary_tax_subitem_0".equals(tag)) {
          return new IbeFlightSummaryTaxSubitemBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_tax_subitem is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached for an id without a case. getDataBinder, the only caller of this private method,
    // passes only ids 51 to 100, and each of them matches a LAYOUT_ constant above.
    return null;
  }

  // Maps layout IDs 101 to 150 to their binding classes and checks each layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels here are literal numbers from 101 to 150, and no shared constant ties them
    // to the static block. A change to a value in the table must be made here too.
    switch(internalId) {
        // Id 101: (101 - 1) / 50 = 2. item_ibe_flight_summary_tax_subitem_charge builds
        // PriceBreakdownBinding. The _yrva variant at 102 has a longer key and never matches this
        // one.
        case  101: {
          if ("layout/item_ibe_flight_summary_tax_subitem_charge_0".equals(tag)) {
            return new PriceBreakdownBinding(component, view);
          }
          e_2.a("The tag for item_ibe_flight_summary_tax_subitem_charge is invalid. Received: ", tag);
          return null;
        }
        case  102: {
          if ("layout/item_ibe_flight_summary_tax_subitem_charge_yrva_0".equals(tag)) {
            return new ItemIbeFlightSummaryTaxSubitemChargeYrvaBinding(component, view);
          }
          e_2.a("The tag for item_ibe_flight_summary_tax_subitem_charge_yrva is invalid. Received: ", tag);
          return null;
        }
        // Id 103, item_ibe_flight_summary_tax_total_subitem. Its key differs from tax_subitem at
        // 100 by the word total.
        case  103: {
          if ("layout/item_ibe_flight_summary_tax_total_subitem_0".equals(tag)) {
            return new ItemIbeFlightSummaryTaxTotalSubitemBinding(component, view);
          }
          e_2.a("The tag for item_ibe_flight_summary_tax_total_subitem is invalid. Received: ", tag);
          return null;
        }
        case  104: {
          if ("layout/item_ibe_flight_summary_upsell_banner_0".equals(tag)) {
            return new ItemIbeFlightSummaryUpsellBannerBinding(component, view);
          }
          e_2.a("The tag for item_ibe_flight_summary_upsell_banner is invalid. Received: ", tag);
          return null;
        }
        // Ids 105 to 107 are the kr_consent items. Each key names its part: accordion, declaration
        // or intro.
        case  105: {
          if ("layout/item_kr_consent_accordion_0".equals(tag)) {
            return new ItemKrConsentAccordionBinding(component, view);
          }
          e_2.a("The tag for item_kr_consent_accordion is invalid. Received: ", tag);
          return null;
        }
        case  106: {
          if ("layout/item_kr_consent_declaration_0".equals(tag)) {
            return new ItemKrConsentDeclarationBinding(component, view);
          }
          e_2.a("The tag for item_kr_consent_declaration is invalid. Received: ", tag);
          return null;
        }
        case  107: {
          if ("layout/item_kr_consent_intro_0".equals(tag)) {
            return new ItemKrConsentIntroBinding(component, view);
          }
          e_2.a("The tag for item_kr_consent_intro is invalid. Received: ", tag);
          return null;
        }
        // Id 108, item_lowest_fare_available, builds the binding class whose name matches the
        // layout.
        case  108: {
          if ("layout/item_lowest_fare_available_0".equals(tag)) {
            return new ItemLowestFareAvailableBinding(component, view);
          }
          e_2.a("The tag for item_lowest_fare_available is invalid. Received: ", tag);
          return null;
        }
        // Ids 109 to 111 are the item_mbp_ layouts. item_mbp_passenger and
        // item_mbp_passenger_detail build ItemMbpPassengerBinding2 and PassengerInfoItemBinding,
        // two unrelated class names.
        case  109: {
          if ("layout/item_mbp_flight_item_0".equals(tag)) {
            return new ItemMbpFlightItemBinding(component, view);
          }
          e_2.a("The tag for item_mbp_flight_item is invalid. Received: ", tag);
          return null;
        }
        case  110: {
          if ("layout/item_mbp_passenger_0".equals(tag)) {
            return new ItemMbpPassengerBinding2(component, view);
          }
          e_2.a("The tag for item_mbp_passenger is invalid. Received: ", tag);
          return null;
        }
        case  111: {
          if ("layout/item_mbp_passenger_detail_0".equals(tag)) {
            return new PassengerInfoItemBinding(component, view);
          }
          e_2.a("The tag for item_mbp_passenger_detail is invalid. Received: ", tag);
          return null;
        }
        // Id 112, item_new_olci_hub_adult_info, builds PriceDetailBinding. The infant variant at
        // 113 builds ItemNewOlciHubInfantInfoBinding.
        case  112: {
          if ("layout/item_new_olci_hub_adult_info_0".equals(tag)) {
            return new PriceDetailBinding(component, view);
          }
          e_2.a("The tag for item_new_olci_hub_adult_info is invalid. Received: ", tag);
          return null;
        }
        case  113: {
          if ("layout/item_new_olci_hub_infant_info_0".equals(tag)) {
            return new ItemNewOlciHubInfantInfoBinding(component, view);
          }
          e_2.a("The tag for item_new_olci_hub_infant_info is invalid. Received: ", tag);
          return null;
        }
        // Id 114, item_new_search_button, builds NewSearchBinding.
        case  114: {
          if ("layout/item_new_search_button_0".equals(tag)) {
            return new NewSearchBinding(component, view);
          }
          e_2.a("The tag for item_new_search_button is invalid. Received: ", tag);
          return null;
        }
        // Ids 115 to 117 are the notification hub items. The _no_message key contains _message,
        // but the whole strings differ, so ids 115 and 116 stay apart.
        case  115: {
          if ("layout/item_notification_hub_message_0".equals(tag)) {
            return new ItemNotificationHubMessageBinding(component, view);
          }
          e_2.a("The tag for item_notification_hub_message is invalid. Received: ", tag);
          return null;
        }
        case  116: {
          if ("layout/item_notification_hub_no_message_0".equals(tag)) {
            return new ItemNotificationHubNoMessageBinding2(component, view);
          }
          e_2.a("The tag for item_notification_hub_no_message is invalid. Received: ", tag);
          return null;
        }
        case  117: {
          if ("layout/item_notification_hub_timestamp_0".equals(tag)) {
            return new ItemNotificationHubTimestampBinding(component, view);
          }
          e_2.a("The tag for item_notification_hub_timestamp is invalid. Received: ", tag);
          return null;
        }
        case  118: {
          if ("layout/item_od_banner_0".equals(tag)) {
            return new ItemOdBannerBinding(component, view);
          }
          e_2.a("The tag for item_od_banner is invalid. Received: ", tag);
          return null;
        }
        // Ids 119 and 120 are item_olci_flight_details and its _header variant. Each tag reaches
        // only its own case.
        case  119: {
          if ("layout/item_olci_flight_details_0".equals(tag)) {
            return new ItemOlciFlightDetailsBinding(component, view);
          }
          e_2.a("The tag for item_olci_flight_details is invalid. Received: ", tag);
          return null;
        }
        case  120: {
          if ("layout/item_olci_flight_details_header_0".equals(tag)) {
            return new ItemOlciFlightDetailsHeaderBinding(component, view);
          }
          e_2.a("The tag for item_olci_flight_details_header is invalid. Received: ", tag);
          return null;
        }
        // Ids 121 to 132 are the item_passenger_detail_ rows, kept in alphabetical order, so
        // flyer_program comes before guideline.
        case  121: {
          if ("layout/item_passenger_detail_flyer_program_0".equals(tag)) {
            return new ItemPassengerDetailFlyerProgramBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_flyer_program is invalid. Received: ", tag);
          return null;
        }
        case  122: {
          if ("layout/item_passenger_detail_guideline_0".equals(tag)) {
            return new ItemPassengerDetailGuidelineBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_guideline is invalid. Received: ", tag);
          return null;
        }
        case  123: {
          if ("layout/item_passenger_detail_input_form_divider_0".equals(tag)) {
            return new ItemPassengerDetailInputFormDividerBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_input_form_divider is invalid. Received: ", tag);
          return null;
        }
        case  124: {
          if ("layout/item_passenger_detail_input_form_header_0".equals(tag)) {
            return new ItemPassengerDetailInputFormHeaderBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_input_form_header is invalid. Received: ", tag);
          return null;
        }
        // Id 125, item_passenger_detail_input_form_phone_number, builds ContactEmailLayout. The
        // class name does not describe the layout, so this pairing has to be kept by hand.
        case  125: {
          if ("layout/item_passenger_detail_input_form_phone_number_0".equals(tag)) {
            return new ContactEmailLayout(component, view);
          }
          e_2.a("The tag for item_passenger_detail_input_form_phone_number is invalid. Received: ", tag);
          return null;
        }
        case  126: {
          if ("layout/item_passenger_detail_input_form_text_box_0".equals(tag)) {
            return new ItemPassengerDetailInputFormTextBoxBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_input_form_text_box is invalid. Received: ", tag);
          return null;
        }
        case  127: {
          if ("layout/item_passenger_detail_profile_selector_0".equals(tag)) {
            return new ItemPassengerDetailProfileSelectorBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_profile_selector is invalid. Received: ", tag);
          return null;
        }
        // Ids 128 to 130 are the stored-for-caac items. stored_for, stored_title_for and
        // stored_use_new_for each have their own key.
        case  128: {
          if ("layout/item_passenger_detail_stored_for_caac_0".equals(tag)) {
            return new ItemPassengerDetailStoredForCaacBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_stored_for_caac is invalid. Received: ", tag);
          return null;
        }
        case  129: {
          if ("layout/item_passenger_detail_stored_title_for_caac_0".equals(tag)) {
            return new ItemPassengerDetailStoredTitleForCaacBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_stored_title_for_caac is invalid. Received: ", tag);
          return null;
        }
        case  130: {
          if ("layout/item_passenger_detail_stored_use_new_for_caac_0".equals(tag)) {
            return new ItemPassengerDetailStoredUseNewForCaacBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_stored_use_new_for_caac is invalid. Received: ", tag);
          return null;
        }
        // Id 131, item_passenger_detail_tsa, builds ItemPassengerDetailTsaBinding.
        case  131: {
          if ("layout/item_passenger_detail_tsa_0".equals(tag)) {
            return new ItemPassengerDetailTsaBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_tsa is invalid. Received: ", tag);
          return null;
        }
        case  132: {
          if ("layout/item_passenger_detail_update_tip_0".equals(tag)) {
            return new ItemPassengerDetailUpdateTipBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_update_tip is invalid. Received: ", tag);
          return null;
        }
        // Id 133, item_passenger_name_input_tip, is separate from
        // activity_passenger_name_input_tip at 39.
        case  133: {
          if ("layout/item_passenger_name_input_tip_0".equals(tag)) {
            return new ItemPassengerNameInputTipBinding(component, view);
          }
          e_2.a("The tag for item_passenger_name_input_tip is invalid. Received: ", tag);
          return null;
        }
        case  134: {
          if ("layout/item_payment_confirmation_highlight_message_0".equals(tag)) {
            return new ItemPaymentConfirmationHighlightMessageBinding(component, view);
          }
          e_2.a("The tag for item_payment_confirmation_highlight_message is invalid. Received: ", tag);
          return null;
        }
        // Ids 135 to 138 are the payment hub items: choose_pay, promotion_banner, static_message
        // and store_card.
        case  135: {
          if ("layout/item_payment_hub_choose_pay_0".equals(tag)) {
            return new ItemPaymentHubChoosePayBinding(component, view);
          }
          e_2.a("The tag for item_payment_hub_choose_pay is invalid. Received: ", tag);
          return null;
        }
        case  136: {
          if ("layout/item_payment_hub_promotion_banner_0".equals(tag)) {
            return new ItemPaymentHubPromotionBannerBinding(component, view);
          }
          e_2.a("The tag for item_payment_hub_promotion_banner is invalid. Received: ", tag);
          return null;
        }
        case  137: {
          if ("layout/item_payment_hub_static_message_0".equals(tag)) {
            return new ItemPaymentHubStaticMessageBinding(component, view);
          }
          e_2.a("The tag for item_payment_hub_static_message is invalid. Received: ", tag);
          return null;
        }
        case  138: {
          if ("layout/item_payment_hub_store_card_0".equals(tag)) {
            return new ItemPaymentHubStoreCardBinding(component, view);
          }
          e_2.a("The tag for item_payment_hub_store_card is invalid. Received: ", tag);
          return null;
        }
        // Id 139, item_payment_summary_alipay_payment_method_selection, builds
        // RadioButtonItemBinding. The plural methods layout at 140 has a different key and class.
        case  139: {
          if ("layout/item_payment_summary_alipay_payment_method_selection_0".equals(tag)) {
            return new RadioButtonItemBinding(component, view);
          }
          e_2.a("The tag for item_payment_summary_alipay_payment_method_selection is invalid. Received: ", tag);
          return null;
        }
        case  140: {
          if ("layout/item_payment_summary_alipay_payment_methods_0".equals(tag)) {
            return new ItemPaymentSummaryAlipayPaymentMethodsBinding(component, view);
          }
          e_2.a("The tag for item_payment_summary_alipay_payment_methods is invalid. Received: ", tag);
          return null;
        }
        case  141: {
          if ("layout/item_payment_summary_passenger_0".equals(tag)) {
            return new ItemPaymentSummaryPassengerBinding(component, view);
          }
          e_2.a("The tag for item_payment_summary_passenger is invalid. Received: ", tag);
          return null;
        }
        // Id 142, item_payment_summary_payment_form, builds CardPaymentFormBinding.
        case  142: {
          if ("layout/item_payment_summary_payment_form_0".equals(tag)) {
            return new CardPaymentFormBinding(component, view);
          }
          e_2.a("The tag for item_payment_summary_payment_form is invalid. Received: ", tag);
          return null;
        }
        case  143: {
          if ("layout/item_payment_summary_save_card_0".equals(tag)) {
            return new ItemPaymentSummarySaveCardBinding(component, view);
          }
          e_2.a("The tag for item_payment_summary_save_card is invalid. Received: ", tag);
          return null;
        }
        case  144: {
          if ("layout/item_payment_summary_security_icons_0".equals(tag)) {
            return new ItemPaymentSummarySecurityIconsBinding(component, view);
          }
          e_2.a("The tag for item_payment_summary_security_icons is invalid. Received: ", tag);
          return null;
        }
        case  145: {
          if ("layout/item_payment_summary_subtitle_0".equals(tag)) {
            return new ItemPaymentSummarySubtitleBinding(component, view);
          }
          e_2.a("The tag for item_payment_summary_subtitle is invalid. Received: ", tag);
          return null;
        }
        // Ids 146 and 147 are the terms and conditions checkbox and header. Each key ends in its
        // own word before _0.
        case  146: {
          if ("layout/item_payment_summary_terms_and_conditions_checkbox_0".equals(tag)) {
            return new ItemPaymentSummaryTermsAndConditionsCheckboxBinding(component, view);
          }
          e_2.a("The tag for item_payment_summary_terms_and_conditions_checkbox is invalid. Received: ", tag);
          return null;
        }
        case  147: {
          if ("layout/item_payment_summary_terms_and_conditions_header_0".equals(tag)) {
            return new ItemPaymentSummaryTermsAndConditionsHeaderBinding(component, view);
          }
          e_2.a("The tag for item_payment_summary_terms_and_conditions_header is invalid. Received: ", tag);
          return null;
        }
        case  148: {
          if ("layout/item_payment_summary_update_card_reminder_0".equals(tag)) {
            return new ItemPaymentSummaryUpdateCardReminderBinding(component, view);
          }
          e_2.a("The tag for item_payment_summary_update_card_reminder is invalid. Received: ", tag);
          return null;
        }
        // Id 149, item_payment_supported_card: (149 - 1) / 50 = 2.
        case  149: {
          if ("layout/item_payment_supported_card_0".equals(tag)) {
            return new ItemPaymentSupportedCardBinding(component, view);
          }
          e_2.a("The tag for item_payment_supported_card is invalid. Received: ", tag);
          return null;
        }
        // Id 150 is the last case here, since (150 - 1) / 50 = 2. item_select_travel_doc builds
        // ItemSelectSolleBexBindingImpl.
        case  150: {
          if ("layout/item_select_travel_doc_0".equals(tag)) {
            return new ItemSelectSolleBexBindingImpl(component, view);
          }
          e_2.a("The tag for item_select_travel_doc is invalid. Received: ", tag);
          return null;
        }
    }
    // Reached for an id without a case. getDataBinder, the only caller of this private method,
    // passes only ids 101 to 150.
    return null;
  }
  

  // Creates the binding for internal layout ids 151 to 200 once the view's tag matches the layout.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the looked-up internal id. This block's labels run from 151 to 200 and are
    // literal numbers, so they must follow any change to the static block by hand.
    switch(internalId) {
      // Id 151: (151 - 1) / 50 = 3. item_terms_and_conditions_accordion builds
      // ItemTermsAndConditionsAccordionBinding.
      case 151: {
        if ("layout/item_terms_and_conditions_accordion_0".equals(tag)) {
          return new ItemTermsAndConditionsAccordionBinding(component, view);
        }
        e_2.a("The tag for item_terms_and_conditions_accordion is invalid. Received: ", tag);
        return null;
      }
      // Id 152, item_travel_alert, builds DrataDexItemBinding. fragment_travel_alert at 75 builds
      // DrataDexFragmentBinding in createLayoutBinding2.
      case 152: {
        if ("layout/item_travel_alert_0".equals(tag)) {
          return new DrataDexItemBinding(component, view);
        }
        e_2.a("The tag for item_travel_alert is invalid. Received: ", tag);
        return null;
      }
      // Ids 153 to 156 are the item_travel_doc_caac cards, each built as an ItemSolleBexCaac
      // class. member_remark_panel_card and remark_panel_card are separate keys.
      case 153: {
        if ("layout/item_travel_doc_caac_info_card_0".equals(tag)) {
          return new ItemSolleBexCaacInfoCardBinding(component, view);
        }
        e_2.a("The tag for item_travel_doc_caac_info_card is invalid. Received: ", tag);
        return null;
      }
      case 154: {
        if ("layout/item_travel_doc_caac_member_remark_panel_card_0".equals(tag)) {
          return new ItemSolleBexCaacMemberRemarkPanelCardBinding(component, view);
        }
        e_2.a("The tag for item_travel_doc_caac_member_remark_panel_card is invalid. Received: ", tag);
        return null;
      }
      case 155: {
        if ("layout/item_travel_doc_caac_name_card_0".equals(tag)) {
          return new ItemSolleBexCaacNameCardBinding(component, view);
        }
        e_2.a("The tag for item_travel_doc_caac_name_card is invalid. Received: ", tag);
        return null;
      }
      case 156: {
        if ("layout/item_travel_doc_caac_remark_panel_card_0".equals(tag)) {
          return new ItemSolleBexCaacRemarkPanelCardBinding(component, view);
        }
        e_2.a("The tag for item_travel_doc_caac_remark_panel_card is invalid. Received: ", tag);
        return null;
      }
      // Ids 157 and 158 are the travel document check items, adcmessage and extra_info.
      case 157: {
        if ("layout/item_travel_document_check_adcmessage_0".equals(tag)) {
          return new ItemTravelDocumentCheckAdcmessageBinding(component, view);
        }
        e_2.a("The tag for item_travel_document_check_adcmessage is invalid. Received: ", tag);
        return null;
      }
      case 158: {
        if ("layout/item_travel_document_check_extra_info_0".equals(tag)) {
          return new ItemTravelDocumentCheckExtraInfoBinding(component, view);
        }
        e_2.a("The tag for item_travel_document_check_extra_info is invalid. Received: ", tag);
        return null;
      }
      case 159: {
        if ("layout/item_travel_notice_0".equals(tag)) {
          return new ItemTravelNoticeBinding(component, view);
        }
        e_2.a("The tag for item_travel_notice is invalid. Received: ", tag);
        return null;
      }
      // Id 160, layout_airports_search_result_item, is the first layout_ entry in alphabetical
      // order.
      case 160: {
        if ("layout/layout_airports_search_result_item_0".equals(tag)) {
          return new LayoutAirportsSearchResultItemBinding(component, view);
        }
        e_2.a("The tag for layout_airports_search_result_item is invalid. Received: ", tag);
        return null;
      }
      case 161: {
        if ("layout/layout_cabin_class_picker_0".equals(tag)) {
          return new LayoutCabinClassPickerBinding(component, view);
        }
        e_2.a("The tag for layout_cabin_class_picker is invalid. Received: ", tag);
        return null;
      }
      // Ids 162 and 163 are the cancel booking items, one per flight and one per passenger.
      case 162: {
        if ("layout/layout_cancel_booking_flight_item_0".equals(tag)) {
          return new LayoutCancelBookingFlightItemBinding(component, view);
        }
        e_2.a("The tag for layout_cancel_booking_flight_item is invalid. Received: ", tag);
        return null;
      }
      case 163: {
        if ("layout/layout_cancel_booking_passenger_item_0".equals(tag)) {
          return new LayoutCancelBookingPassengerItemBinding(component, view);
        }
        e_2.a("The tag for layout_cancel_booking_passenger_item is invalid. Received: ", tag);
        return null;
      }
      case 164: {
        if ("layout/layout_custom_snackbar_0".equals(tag)) {
          return new LayoutCustomSnackbarBinding(component, view);
        }
        e_2.a("The tag for layout_custom_snackbar is invalid. Received: ", tag);
        return null;
      }
      // Id 165, layout_fare_rules_item, builds TermsSelectorBinding, a class name unrelated to the
      // layout name.
      case 165: {
        if ("layout/layout_fare_rules_item_0".equals(tag)) {
          return new TermsSelectorBinding(component, view);
        }
        e_2.a("The tag for layout_fare_rules_item is invalid. Received: ", tag);
        return null;
      }
      case 166: {
        if ("layout/layout_fare_rules_od_item_0".equals(tag)) {
          return new LayoutFareRulesOdItemBinding(component, view);
        }
        e_2.a("The tag for layout_fare_rules_od_item is invalid. Received: ", tag);
        return null;
      }
      // Ids 167 and 168 are the flight summary header and item. The item builds
      // LayoutFlightSummaryItemBinding2.
      case 167: {
        if ("layout/layout_flight_summary_header_0".equals(tag)) {
          return new LayoutFlightSummaryHeaderBinding(component, view);
        }
        e_2.a("The tag for layout_flight_summary_header is invalid. Received: ", tag);
        return null;
      }
      case 168: {
        if ("layout/layout_flight_summary_item_0".equals(tag)) {
          return new LayoutFlightSummaryItemBinding2(component, view);
        }
        e_2.a("The tag for layout_flight_summary_item is invalid. Received: ", tag);
        return null;
      }
      case 169: {
        if ("layout/layout_full_screen_popup_0".equals(tag)) {
          return new LayoutFullScreenPopupBinding(component, view);
        }
        e_2.a("The tag for layout_full_screen_popup is invalid. Received: ", tag);
        return null;
      }
      // Ids 170 and 171 are the mbp e-mail and SMS items. Each accepts only its own key.
      case 170: {
        if ("layout/layout_get_mbp_via_email_item_0".equals(tag)) {
          return new LayoutGetMbpViaEmailItemBinding(component, view);
        }
        e_2.a("The tag for layout_get_mbp_via_email_item is invalid. Received: ", tag);
        return null;
      }
      case 171: {
        if ("layout/layout_get_mbp_via_sms_item_0".equals(tag)) {
          return new LayoutGetMbpViaSmsItemBinding(component, view);
        }
        e_2.a("The tag for layout_get_mbp_via_sms_item is invalid. Received: ", tag);
        return null;
      }
      case 172: {
        if ("layout/layout_header_0".equals(tag)) {
          return new LayoutHeaderBinding(component, view);
        }
        e_2.a("The tag for layout_header is invalid. Received: ", tag);
        return null;
      }
      case 173: {
        if ("layout/layout_home_header_bell_0".equals(tag)) {
          return new LayoutHomeHeaderBellBinding(component, view);
        }
        e_2.a("The tag for layout_home_header_bell is invalid. Received: ", tag);
        return null;
      }
      // Ids 174 to 176 are the IBE upsell detail footer, header and item, in alphabetical order
      // rather than screen order.
      case 174: {
        if ("layout/layout_ibe_upsell_detail_footer_0".equals(tag)) {
          return new LayoutIbeUpsellDetailFooterBinding(component, view);
        }
        e_2.a("The tag for layout_ibe_upsell_detail_footer is invalid. Received: ", tag);
        return null;
      }
      case 175: {
        if ("layout/layout_ibe_upsell_detail_header_0".equals(tag)) {
          return new LayoutIbeUpsellDetailHeaderBinding(component, view);
        }
        e_2.a("The tag for layout_ibe_upsell_detail_header is invalid. Received: ", tag);
        return null;
      }
      case 176: {
        if ("layout/layout_ibe_upsell_detail_item_0".equals(tag)) {
          return new LayoutIbeUpsellDetailItemBinding(component, view);
        }
        e_2.a("The tag for layout_ibe_upsell_detail_item is invalid. Received: ", tag);
        return null;
      }
      case 177: {
        if ("layout/layout_message_center_header_0".equals(tag)) {
          return new LayoutMessageCenterHeaderBinding(component, view);
        }
        e_2.a("The tag for layout_message_center_header is invalid. Received: ", tag);
        return null;
      }
      case 178: {
        if ("layout/layout_ndc_confirmation_price_0".equals(tag)) {
          return new LayoutNdcConfirmationPriceBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_confirmation_price is invalid. Received: ", tag);
        return null;
      }
      // Id 179, layout_ndc_divider_item, builds LayoutNdcDividerItemBinding2. The solid divider at
      // 203 is a separate layout in block 4.
      case 179: {
        if ("layout/layout_ndc_divider_item_0".equals(tag)) {
          return new LayoutNdcDividerItemBinding2(component, view);
        }
        e_2.a("The tag for layout_ndc_divider_item is invalid. Received: ", tag);
        return null;
      }
      // Id 180, layout_ndc_fare_conditions_item, builds LayoutNdcTellaTroItemBinding.
      case 180: {
        if ("layout/layout_ndc_fare_conditions_item_0".equals(tag)) {
          return new LayoutNdcTellaTroItemBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_fare_conditions_item is invalid. Received: ", tag);
        return null;
      }
      case 181: {
        if ("layout/layout_ndc_flight_info_layer_0".equals(tag)) {
          return new LayoutNdcFlightInfoLayerBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_flight_info_layer is invalid. Received: ", tag);
        return null;
      }
      // Id 182, layout_ndc_flight_info_overlay_item, builds NdcFlightOverlayBinding. The fragment
      // at 71 and the layer at 181 are separate layouts.
      case 182: {
        if ("layout/layout_ndc_flight_info_overlay_item_0".equals(tag)) {
          return new NdcFlightOverlayBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_flight_info_overlay_item is invalid. Received: ", tag);
        return null;
      }
      // Id 183, layout_ndc_flight_item, builds FlightItemBindingImpl.
      case 183: {
        if ("layout/layout_ndc_flight_item_0".equals(tag)) {
          return new FlightItemBindingImpl(component, view);
        }
        e_2.a("The tag for layout_ndc_flight_item is invalid. Received: ", tag);
        return null;
      }
      case 184: {
        if ("layout/layout_ndc_flight_summary_earning_points_0".equals(tag)) {
          return new LayoutNdcFlightSummaryEarningPointsBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_flight_summary_earning_points is invalid. Received: ", tag);
        return null;
      }
      // Id 185, layout_ndc_flight_summary_fare_conditions, builds
      // LayoutNdcFlightSummaryTellaTroBinding.
      case 185: {
        if ("layout/layout_ndc_flight_summary_fare_conditions_0".equals(tag)) {
          return new LayoutNdcFlightSummaryTellaTroBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_flight_summary_fare_conditions is invalid. Received: ", tag);
        return null;
      }
      case 186: {
        if ("layout/layout_ndc_flight_summary_price_0".equals(tag)) {
          return new LayoutNdcFlightSummaryPriceBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_flight_summary_price is invalid. Received: ", tag);
        return null;
      }
      case 187: {
        if ("layout/layout_ndc_flight_summary_us_service_charge_0".equals(tag)) {
          return new LayoutNdcFlightSummaryUsServiceChargeBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_flight_summary_us_service_charge is invalid. Received: ", tag);
        return null;
      }
      case 188: {
        if ("layout/layout_ndc_header_title_item_0".equals(tag)) {
          return new LayoutNdcHeaderTitleItemBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_header_title_item is invalid. Received: ", tag);
        return null;
      }
      case 189: {
        if ("layout/layout_ndc_non_member_retrieve_booking_selection_0".equals(tag)) {
          return new LayoutNdcNonMemberRetrieveBookingSelectionBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_non_member_retrieve_booking_selection is invalid. Received: ", tag);
        return null;
      }
      // Ids 190 and 191 are the NDC passenger item and list layer.
      case 190: {
        if ("layout/layout_ndc_pax_item_0".equals(tag)) {
          return new LayoutNdcPaxItemBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_pax_item is invalid. Received: ", tag);
        return null;
      }
      case 191: {
        if ("layout/layout_ndc_pax_list_layer_0".equals(tag)) {
          return new LayoutNdcPaxListLayerBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_pax_list_layer is invalid. Received: ", tag);
        return null;
      }
      // Ids 192 to 199 are the NDC payment breakdown layouts, sorted by name, so booking_total
      // comes first and sub_total last.
      case 192: {
        if ("layout/layout_ndc_payment_breakdown_booking_total_item_0".equals(tag)) {
          return new LayoutNdcPaymentBreakdownBookingTotalItemBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_payment_breakdown_booking_total_item is invalid. Received: ", tag);
        return null;
      }
      case 193: {
        if ("layout/layout_ndc_payment_breakdown_detail_item_0".equals(tag)) {
          return new LayoutNdcPaymentBreakdownDetailItemBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_payment_breakdown_detail_item is invalid. Received: ", tag);
        return null;
      }
      case 194: {
        if ("layout/layout_ndc_payment_breakdown_expand_button_item_0".equals(tag)) {
          return new LayoutNdcPaymentBreakdownExpandButtonItemBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_payment_breakdown_expand_button_item is invalid. Received: ", tag);
        return null;
      }
      case 195: {
        if ("layout/layout_ndc_payment_breakdown_layer_0".equals(tag)) {
          return new LayoutNdcPaymentBreakdownLayerBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_payment_breakdown_layer is invalid. Received: ", tag);
        return null;
      }
      case 196: {
        if ("layout/layout_ndc_payment_breakdown_message_item_0".equals(tag)) {
          return new LayoutNdcPaymentBreakdownMessageItemBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_payment_breakdown_message_item is invalid. Received: ", tag);
        return null;
      }
      case 197: {
        if ("layout/layout_ndc_payment_breakdown_pax_total_item_0".equals(tag)) {
          return new LayoutNdcPaymentBreakdownPaxTotalItemBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_payment_breakdown_pax_total_item is invalid. Received: ", tag);
        return null;
      }
      case 198: {
        if ("layout/layout_ndc_payment_breakdown_promotion_tag_item_0".equals(tag)) {
          return new LayoutNdcPaymentBreakdownPromotionTagItemBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_payment_breakdown_promotion_tag_item is invalid. Received: ", tag);
        return null;
      }
      case 199: {
        if ("layout/layout_ndc_payment_breakdown_sub_total_item_0".equals(tag)) {
          return new LayoutNdcPaymentBreakdownSubTotalItemBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_payment_breakdown_sub_total_item is invalid. Received: ", tag);
        return null;
      }
      // Id 200 is the last case here, since (200 - 1) / 50 = 3. Id 201 goes to
      // createLayoutBinding3.
      case 200: {
        if ("layout/layout_ndc_payment_method_layer_0".equals(tag)) {
          return new LayoutNdcPaymentMethodLayerBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_payment_method_layer is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached for an id without a case. getDataBinder, the only caller of this private method,
    // passes only ids 151 to 200.
    return null;
  }

  /**
   * Returns the mappers of other modules, one new instance of each per call. The capacity of 11
   * matches the eleven adds, so the list never grows while it is filled. The first entry is the
   * data binding library's own baseAdapters mapper, and the others come from the com.jallenex
   * packages named below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The element order of this list is the order of the add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenex.cxmobile.lrp.DataBinderMapperImpl());
    result.add(new com.jallenex.cxmobile.lrp_profile_aos.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.ifecatalog.presentation.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.soltafen.presentation.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.olss.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.payment.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.payment.service.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.tl.uicomponent.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a data binding variable id into its name through BrLookup. Example: 156 gives
   * "viewModel" and 0 gives "_all". An id outside 0 to 157 gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrLookup.sKeys.get(localId);
  }

  /**
   * Handles ids 201 to 229, the last block: (201 - 1) / 50 = 4 and (229 - 1) / 50 = 4. The method
   * is public, so code outside this class can call it directly. Such a caller must pass an
   * internal id from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id, or no case matches and the
   * result is null.
   */
  public final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 201, layout_ndc_payment_summary, builds NdcPaymentSummaryBinding3.
      // activity_ndc_payment_summary at 27 is a different layout with its own key.
      case  201: {
        if ("layout/layout_ndc_payment_summary_0".equals(tag)) {
          return new NdcPaymentSummaryBinding3(bindingComponent, view);
        }
        e_2.a("The tag for layout_ndc_payment_summary is invalid. Received: ", tag);
        return null;
      }
      case  202: {
        if ("layout/layout_ndc_remark_item_0".equals(tag)) {
          return new NdcRemarkItemBinding2(bindingComponent, view);
        }
        e_2.a("The tag for layout_ndc_remark_item is invalid. Received: ", tag);
        return null;
      }
      case  203: {
        if ("layout/layout_ndc_solid_divider_item_0".equals(tag)) {
          return new NdcSolidDividerItemBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_ndc_solid_divider_item is invalid. Received: ", tag);
        return null;
      }
      // Id 204, layout_notification_alert_bar: (204 - 1) / 50 = 4.
      case  204: {
        if ("layout/layout_notification_alert_bar_0".equals(tag)) {
          return new NotificationAlertBarBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_notification_alert_bar is invalid. Received: ", tag);
        return null;
      }
      // Ids 205 to 207 are the OLCI hub parts: last_disclaimer, store_profile and
      // top_error_and_alert.
      case  205: {
        if ("layout/layout_olci_hub_last_disclaimer_0".equals(tag)) {
          return new OlciHubLastDisclaimerBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_olci_hub_last_disclaimer is invalid. Received: ", tag);
        return null;
      }
      case  206: {
        if ("layout/layout_olci_hub_store_profile_0".equals(tag)) {
          return new OlciHubStoreProfileBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_olci_hub_store_profile is invalid. Received: ", tag);
        return null;
      }
      case  207: {
        if ("layout/layout_olci_hub_top_error_and_alert_0".equals(tag)) {
          return new OlciHubTopErrorAndAlertBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_olci_hub_top_error_and_alert is invalid. Received: ", tag);
        return null;
      }
      // Ids 208 to 213 are the passenger tab layouts. layout_passenger_tab and
      // layout_passenger_tab_pax are separate keys, and equals does not match a prefix.
      case  208: {
        if ("layout/layout_passenger_tab_0".equals(tag)) {
          return new PassengerTabBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_passenger_tab is invalid. Received: ", tag);
        return null;
      }
      case  209: {
        if ("layout/layout_passenger_tab_item_detail_0".equals(tag)) {
          return new PassengerTabItemDetailBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_passenger_tab_item_detail is invalid. Received: ", tag);
        return null;
      }
      case  210: {
        if ("layout/layout_passenger_tab_item_footer_0".equals(tag)) {
          return new PassengerTabItemFooterBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_passenger_tab_item_footer is invalid. Received: ", tag);
        return null;
      }
      // Id 211, layout_passenger_tab_item_header, builds OlciPaxTabSolleBexBinding, whose name
      // differs from the other passenger tab classes.
      case  211: {
        if ("layout/layout_passenger_tab_item_header_0".equals(tag)) {
          return new OlciPaxTabSolleBexBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_passenger_tab_item_header is invalid. Received: ", tag);
        return null;
      }
      case  212: {
        if ("layout/layout_passenger_tab_item_simple_0".equals(tag)) {
          return new PassengerTabItemSimpleBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_passenger_tab_item_simple is invalid. Received: ", tag);
        return null;
      }
      case  213: {
        if ("layout/layout_passenger_tab_pax_0".equals(tag)) {
          return new PassengerTabPaxBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_passenger_tab_pax is invalid. Received: ", tag);
        return null;
      }
      // Id 214, layout_payment_breakdown_charges_and_fee_item, builds ChargesAndFeeBindingImpl.
      case  214: {
        if ("layout/layout_payment_breakdown_charges_and_fee_item_0".equals(tag)) {
          return new ChargesAndFeeBindingImpl(bindingComponent, view);
        }
        e_2.a("The tag for layout_payment_breakdown_charges_and_fee_item is invalid. Received: ", tag);
        return null;
      }
      // Ids 215 and 216 are two surcharge layouts. payment_breakdown_surcharge and
      // payment_surcharge have different keys and classes.
      case  215: {
        if ("layout/layout_payment_breakdown_surcharge_item_0".equals(tag)) {
          return new PaymentBreakdownSurchargeItemBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_payment_breakdown_surcharge_item is invalid. Received: ", tag);
        return null;
      }
      case  216: {
        if ("layout/layout_payment_surcharge_item_0".equals(tag)) {
          return new PaymentSurchargeItemBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_payment_surcharge_item is invalid. Received: ", tag);
        return null;
      }
      case  217: {
        if ("layout/layout_remark_bar_0".equals(tag)) {
          return new RemarkBarBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_remark_bar is invalid. Received: ", tag);
        return null;
      }
      // Id 218: the key, the message and the R field all spell the name
      // layout_terms_of_ues_header, so all of them must be changed together.
      case  218: {
        if ("layout/layout_terms_of_ues_header_0".equals(tag)) {
          return new TermsOfUseHeaderBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_terms_of_ues_header is invalid. Received: ", tag);
        return null;
      }
      case  219: {
        if ("layout/layout_terms_of_use_item_0".equals(tag)) {
          return new TermsOfUseItemBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_terms_of_use_item is invalid. Received: ", tag);
        return null;
      }
      // Ids 220 to 222 are the travel document contact information, reminder message and personal
      // info layouts.
      case  220: {
        if ("layout/layout_travel_document_contact_information_0".equals(tag)) {
          return new TravelDocumentContactInformationBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_travel_document_contact_information is invalid. Received: ", tag);
        return null;
      }
      case  221: {
        if ("layout/layout_travel_document_contact_reminder_message_0".equals(tag)) {
          return new TravelDocumentContactReminderMessageBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_travel_document_contact_reminder_message is invalid. Received: ", tag);
        return null;
      }
      case  222: {
        if ("layout/layout_travel_document_personal_info_0".equals(tag)) {
          return new TravelDocumentPersonalInfoBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_travel_document_personal_info is invalid. Received: ", tag);
        return null;
      }
      // Id 223, more_offer_sort_filter_bar: (223 - 1) / 50 = 4.
      case  223: {
        if ("layout/more_offer_sort_filter_bar_0".equals(tag)) {
          return new MoreOfferSortFilterBarBinding(bindingComponent, view);
        }
        e_2.a("The tag for more_offer_sort_filter_bar is invalid. Received: ", tag);
        return null;
      }
      case  224: {
        if ("layout/notice_view_0".equals(tag)) {
          return new NoticeViewBinding(bindingComponent, view);
        }
        e_2.a("The tag for notice_view is invalid. Received: ", tag);
        return null;
      }
      // Ids 225 and 226 are the offer detail destination and origin items. The activities that use
      // them are ids 31 and 33.
      case  225: {
        if ("layout/offer_detail_destination_item_0".equals(tag)) {
          return new OfferDetailDestinationItemBinding(bindingComponent, view);
        }
        e_2.a("The tag for offer_detail_destination_item is invalid. Received: ", tag);
        return null;
      }
      case  226: {
        if ("layout/offer_detail_origin_item_0".equals(tag)) {
          return new OfferDetailOriginItemBinding(bindingComponent, view);
        }
        e_2.a("The tag for offer_detail_origin_item is invalid. Received: ", tag);
        return null;
      }
      // Id 227, olci_travel_document_header, builds HeaderBindingImpl.
      case  227: {
        if ("layout/olci_travel_document_header_0".equals(tag)) {
          return new HeaderBindingImpl(bindingComponent, view);
        }
        e_2.a("The tag for olci_travel_document_header is invalid. Received: ", tag);
        return null;
      }
      case  228: {
        if ("layout/pop_window_0".equals(tag)) {
          return new PopWindowBinding(bindingComponent, view);
        }
        e_2.a("The tag for pop_window is invalid. Received: ", tag);
        return null;
      }
      // Id 229 is the last case, since (229 - 1) / 50 = 4. No layout in the table has a higher id.
      case  229: {
        if ("layout/pup_flight_filtering_and_sorting_0".equals(tag)) {
          return new PupFlightFilteringAndSortingBinding(bindingComponent, view);
        }
        e_2.a("The tag for pup_flight_filtering_and_sorting is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached for an id without a case. From getDataBinder this happens for no id, since it passes
    // only 201 to 229; a direct caller could pass any value.
    return null;
  }

  /**
   * Builds the binding for one view. The steps are: look up the internal id, return null if there
   * is none, require a tag, then hand the id to the creator for its block. Example:
   * R.layout.item_ibe_flight_summary_flight_details looks up to 93, (93 - 1) / 50 = 1 selects
   * createLayoutBinding2, and a tag starting with layout-sw321dp/ yields
   * IbeFlightSummaryFlightDetailsWideItemBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key that is absent. Since no entry holds 0, a result of 0
    // means the layout belongs to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking for a positive id first means the view's tag is read only for layouts in this
    // table. It also keeps the block arithmetic below from seeing 0, because (0 - 1) / 50 in Java
    // is 0 and would wrongly select block 0.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the creator, which compares it with the expected key
      // string.
      final Object tag = view.getTag();
      // A view without a tag cannot be checked against any key. The message goes to
      // ErrorReporter.report, and the caller gets null.
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
        return null;
      }
      // Layout ids are grouped in blocks of 50, each handled by its own creator method.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50.
        case 0: {
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100.
        case 1: {
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200.
        case 3: {
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 201 to 229.
        case 4: {
          return createLayoutBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is not in the table, or when a block number has no case, which would
    // take an id of 251 or more.
    return null;
  }

  /**
   * Maps a tag string back to an R.layout id. The result can go straight into getDataBinder,
   * because both tables use the same cn.ixtafen.cxmobile.R ids. Example: "layout/activity_main_0"
   * gives R.layout.activity_main, and an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, so the result for null does not depend on what
    // the map holds.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact on the whole string. A tag with a different folder prefix or suffix
    // finds nothing.
    Integer tmpVal = DataBindingLayoutKeys.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer to int would throw
    // NullPointerException. A missing key therefore gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload that receives several root views for one layout. It reads only the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
      }
    }
    return null;
  }

  // Maps layout key strings to layout resource IDs.
  public static class DataBindingLayoutKeys {
    /**
     * 230 entries for 229 layouts, because item_ibe_flight_summary_flight_details has two keys,
     * one for the layout folder and one for layout-sw321dp, both mapped to the same resource. R
     * here is the imported cn.ixtafen.cxmobile.R, the same class the lookup table's keys come
     * from.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(230);

    static {
      // Each key is "layout/" plus the layout name plus "_0". These are the same strings the
      // creator methods compare tags against, so a key and its case must be changed together.
      sKeys.put("layout/activity_accept_terms_of_use_0", R.layout.activity_accept_terms_of_use);
      sKeys.put("layout/activity_baggage_boarding_0", R.layout.activity_baggage_boarding);
      sKeys.put("layout/activity_boardingpass_hub_page_0", R.layout.activity_boardingpass_hub_page);
      sKeys.put("layout/activity_boardingpass_passenger_selection_0", R.layout.activity_boardingpass_passenger_selection);
      sKeys.put("layout/activity_boardingpass_passenger_selection_info_page_0", R.layout.activity_boardingpass_passenger_selection_info_page);
      sKeys.put("layout/activity_boardingpass_send_via_email_0", R.layout.activity_boardingpass_send_via_email);
      sKeys.put("layout/activity_boardingpass_send_via_sms_0", R.layout.activity_boardingpass_send_via_sms);
      sKeys.put("layout/activity_boardingpass_sent_confirmation_0", R.layout.activity_boardingpass_sent_confirmation);
      sKeys.put("layout/activity_booking_krconsent_0", R.layout.activity_booking_krconsent);
      sKeys.put("layout/activity_deeplink_0", R.layout.activity_deeplink);
      sKeys.put("layout/activity_detailed_message_0", R.layout.activity_detailed_message);
      sKeys.put("layout/activity_fare_rules_error_0", R.layout.activity_fare_rules_error);
      sKeys.put("layout/activity_fare_rules_page_0", R.layout.activity_fare_rules_page);
      sKeys.put("layout/activity_first_local_select_list_0", R.layout.activity_first_local_select_list);
      sKeys.put("layout/activity_flight_selection_overlay_0", R.layout.activity_flight_selection_overlay);
      sKeys.put("layout/activity_flight_status_0", R.layout.activity_flight_status);
      sKeys.put("layout/activity_frm_olci_tsa_notice_0", R.layout.activity_frm_olci_tsa_notice);
      sKeys.put("layout/activity_full_screen_app_tips_0", R.layout.activity_full_screen_app_tips);
      sKeys.put("layout/activity_generic_error_stop_page_0", R.layout.activity_generic_error_stop_page);
      sKeys.put("layout/activity_lrp_settings_0", R.layout.activity_lrp_settings);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_mmb_hub_flight_info_overlay_box_0", R.layout.activity_mmb_hub_flight_info_overlay_box);
      sKeys.put("layout/activity_mobile_boarding_passes_0", R.layout.activity_mobile_boarding_passes);
      sKeys.put("layout/activity_native_content_page_0", R.layout.activity_native_content_page);
      sKeys.put("layout/activity_ndc_full_screen_pop_up_0", R.layout.activity_ndc_full_screen_pop_up);
      sKeys.put("layout/activity_ndc_payment_summary_0", R.layout.activity_ndc_payment_summary);
      sKeys.put("layout/activity_new_olci_hub_0", R.layout.activity_new_olci_hub);
      sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      sKeys.put("layout/activity_occi_booking_mismatch_overlay_0", R.layout.activity_occi_booking_mismatch_overlay);
      sKeys.put("layout/activity_offer_details_destination_selection_0", R.layout.activity_offer_details_destination_selection);
      sKeys.put("layout/activity_offer_details_fare_rules_0", R.layout.activity_offer_details_fare_rules);
      sKeys.put("layout/activity_offer_details_origin_selection_0", R.layout.activity_offer_details_origin_selection);
      sKeys.put("layout/activity_offer_details_tnc_0", R.layout.activity_offer_details_tnc);
      sKeys.put("layout/activity_olci_passenger_responsibility_0", R.layout.activity_olci_passenger_responsibility);
      sKeys.put("layout/activity_olci_travel_document_0", R.layout.activity_olci_travel_document);
      sKeys.put("layout/activity_olci_travel_document_step_two_0", R.layout.activity_olci_travel_document_step_two);
      sKeys.put("layout/activity_passenger_detail_0", R.layout.activity_passenger_detail);
      sKeys.put("layout/activity_passenger_name_input_tip_0", R.layout.activity_passenger_name_input_tip);
      sKeys.put("layout/activity_payment_hub_0", R.layout.activity_payment_hub);
      sKeys.put("layout/activity_payment_summary_card_number_overlay_0", R.layout.activity_payment_summary_card_number_overlay);
      sKeys.put("layout/activity_payment_summary_security_code_overlay_0", R.layout.activity_payment_summary_security_code_overlay);
      sKeys.put("layout/activity_ru_registration_0", R.layout.activity_ru_registration);
      sKeys.put("layout/activity_select_language_dialog_0", R.layout.activity_select_language_dialog);
      sKeys.put("layout/activity_select_travel_doc_sub_page_0", R.layout.activity_select_travel_doc_sub_page);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_dialog_0", R.layout.activity_setting_dialog);
      sKeys.put("layout/activity_sign_out_0", R.layout.activity_sign_out);
      sKeys.put("layout/activity_specific_privacy_policy_0", R.layout.activity_specific_privacy_policy);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      // activity_terms_of_use and activity_accept_terms_of_use are separate keys with separate
      // resources, ids 51 and 1 in the lookup table.
      sKeys.put("layout/activity_terms_of_use_0", R.layout.activity_terms_of_use);
      sKeys.put("layout/activity_travel_document_caac_0", R.layout.activity_travel_document_caac);
      sKeys.put("layout/activity_travel_document_check_0", R.layout.activity_travel_document_check);
      sKeys.put("layout/activity_travel_restriction_0", R.layout.activity_travel_restriction);
      sKeys.put("layout/binding_status_bar_0", R.layout.binding_status_bar);
      sKeys.put("layout/boardingpass_passenger_item_0", R.layout.boardingpass_passenger_item);
      sKeys.put("layout/common_error_bar_0", R.layout.common_error_bar);
      sKeys.put("layout/common_error_bar_with_links_0", R.layout.common_error_bar_with_links);
      sKeys.put("layout/cta_general_0", R.layout.cta_general);
      sKeys.put("layout/current_booking_status_post_login_0", R.layout.current_booking_status_post_login);
      sKeys.put("layout/custom_edit_text_view_0", R.layout.custom_edit_text_view);
      sKeys.put("layout/dialog_payment_submit_0", R.layout.dialog_payment_submit);
      sKeys.put("layout/dialog_rating_0", R.layout.dialog_rating);
      sKeys.put("layout/flight_segment_item_0", R.layout.flight_segment_item);
      sKeys.put("layout/flight_status_city_input_box_0", R.layout.flight_status_city_input_box);
      sKeys.put("layout/flight_status_search_by_city_0", R.layout.flight_status_search_by_city);
      sKeys.put("layout/flight_status_search_by_flight_number_0", R.layout.flight_status_search_by_flight_number);
      sKeys.put("layout/flight_status_search_fragment_0", R.layout.flight_status_search_fragment);
      sKeys.put("layout/fragment_full_screen_tips_0", R.layout.fragment_full_screen_tips);
      sKeys.put("layout/fragment_msg_notification_list_0", R.layout.fragment_msg_notification_list);
      sKeys.put("layout/fragment_ndc_flight_info_overlay_0", R.layout.fragment_ndc_flight_info_overlay);
      sKeys.put("layout/fragment_no_internet_bar_0", R.layout.fragment_no_internet_bar);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_travel_alert_0", R.layout.fragment_travel_alert);
      sKeys.put("layout/home_screen_revamp_fragment_0", R.layout.home_screen_revamp_fragment);
      sKeys.put("layout/item_baggage_notice_dangerous_item_0", R.layout.item_baggage_notice_dangerous_item);
      sKeys.put("layout/item_bullet_point_text_item_0", R.layout.item_bullet_point_text_item);
      sKeys.put("layout/item_country_and_language_0", R.layout.item_country_and_language);
      sKeys.put("layout/item_country_and_language_region_group_0", R.layout.item_country_and_language_region_group);
      sKeys.put("layout/item_fare_conditions_info_0", R.layout.item_fare_conditions_info);
      sKeys.put("layout/item_fare_rules_0", R.layout.item_fare_rules);
      sKeys.put("layout/item_filter_and_sorting_filter_0", R.layout.item_filter_and_sorting_filter);
      sKeys.put("layout/item_filter_and_sorting_sort_0", R.layout.item_filter_and_sorting_sort);
      sKeys.put("layout/item_filtering_and_sorting_0", R.layout.item_filtering_and_sorting);
      sKeys.put("layout/item_flight_selection_detail_overlay_0", R.layout.item_flight_selection_detail_overlay);
      sKeys.put("layout/item_flight_selection_list_card_0", R.layout.item_flight_selection_list_card);
      sKeys.put("layout/item_flight_selection_travel_bubble_reminder_0", R.layout.item_flight_selection_travel_bubble_reminder);
      sKeys.put("layout/item_flight_status_detail_card_0", R.layout.item_flight_status_detail_card);
      sKeys.put("layout/item_ibe_flight_summary_fare_0", R.layout.item_ibe_flight_summary_fare);
      sKeys.put("layout/item_ibe_flight_summary_fare_subitem_0", R.layout.item_ibe_flight_summary_fare_subitem);
      sKeys.put("layout/item_ibe_flight_summary_flight_0", R.layout.item_ibe_flight_summary_flight);
      // The plain layout-folder key for id 93. The next line maps a second key to the same
      // R.layout value.
      sKeys.put("layout/item_ibe_flight_summary_flight_details_0", R.layout.item_ibe_flight_summary_flight_details);
      // The only key that does not start with "layout/". getLayoutId returns the same resource for
      // it as for the line above, and case 93 in createLayoutBinding2 then picks the wider binding
      // class by this prefix.
      sKeys.put("layout-sw321dp/item_ibe_flight_summary_flight_details_0", R.layout.item_ibe_flight_summary_flight_details);
      sKeys.put("layout/item_ibe_flight_summary_footer_charge_0", R.layout.item_ibe_flight_summary_footer_charge);
      sKeys.put("layout/item_ibe_flight_summary_footer_remark_0", R.layout.item_ibe_flight_summary_footer_remark);
      sKeys.put("layout/item_ibe_flight_summary_france_refund_remark_0", R.layout.item_ibe_flight_summary_france_refund_remark);
      sKeys.put("layout/item_ibe_flight_summary_lvo_0", R.layout.item_ibe_flight_summary_lvo);
      sKeys.put("layout/item_ibe_flight_summary_odbanner_0", R.layout.item_ibe_flight_summary_odbanner);
      sKeys.put("layout/item_ibe_flight_summary_tax_breakdown_0", R.layout.item_ibe_flight_summary_tax_breakdown);
      sKeys.put("layout/item_ibe_flight_summary_tax_subitem_0", R.layout.item_ibe_flight_summary_tax_subitem);
      sKeys.put("layout/item_ibe_flight_summary_tax_subitem_charge_0", R.layout.item_ibe_flight_summary_tax_subitem_charge);
      sKeys.put("layout/item_ibe_flight_summary_tax_subitem_charge_yrva_0", R.layout.item_ibe_flight_summary_tax_subitem_charge_yrva);
      sKeys.put("layout/item_ibe_flight_summary_tax_total_subitem_0", R.layout.item_ibe_flight_summary_tax_total_subitem);
      sKeys.put("layout/item_ibe_flight_summary_upsell_banner_0", R.layout.item_ibe_flight_summary_upsell_banner);
      sKeys.put("layout/item_kr_consent_accordion_0", R.layout.item_kr_consent_accordion);
      sKeys.put("layout/item_kr_consent_declaration_0", R.layout.item_kr_consent_declaration);
      sKeys.put("layout/item_kr_consent_intro_0", R.layout.item_kr_consent_intro);
      sKeys.put("layout/item_lowest_fare_available_0", R.layout.item_lowest_fare_available);
      sKeys.put("layout/item_mbp_flight_item_0", R.layout.item_mbp_flight_item);
      sKeys.put("layout/item_mbp_passenger_0", R.layout.item_mbp_passenger);
      sKeys.put("layout/item_mbp_passenger_detail_0", R.layout.item_mbp_passenger_detail);
      sKeys.put("layout/item_new_olci_hub_adult_info_0", R.layout.item_new_olci_hub_adult_info);
      sKeys.put("layout/item_new_olci_hub_infant_info_0", R.layout.item_new_olci_hub_infant_info);
      sKeys.put("layout/item_new_search_button_0", R.layout.item_new_search_button);
      sKeys.put("layout/item_notification_hub_message_0", R.layout.item_notification_hub_message);
      sKeys.put("layout/item_notification_hub_no_message_0", R.layout.item_notification_hub_no_message);
      sKeys.put("layout/item_notification_hub_timestamp_0", R.layout.item_notification_hub_timestamp);
      sKeys.put("layout/item_od_banner_0", R.layout.item_od_banner);
      sKeys.put("layout/item_olci_flight_details_0", R.layout.item_olci_flight_details);
      sKeys.put("layout/item_olci_flight_details_header_0", R.layout.item_olci_flight_details_header);
      sKeys.put("layout/item_passenger_detail_flyer_program_0", R.layout.item_passenger_detail_flyer_program);
      sKeys.put("layout/item_passenger_detail_guideline_0", R.layout.item_passenger_detail_guideline);
      sKeys.put("layout/item_passenger_detail_input_form_divider_0", R.layout.item_passenger_detail_input_form_divider);
      sKeys.put("layout/item_passenger_detail_input_form_header_0", R.layout.item_passenger_detail_input_form_header);
      sKeys.put("layout/item_passenger_detail_input_form_phone_number_0", R.layout.item_passenger_detail_input_form_phone_number);
      sKeys.put("layout/item_passenger_detail_input_form_text_box_0", R.layout.item_passenger_detail_input_form_text_box);
      sKeys.put("layout/item_passenger_detail_profile_selector_0", R.layout.item_passenger_detail_profile_selector);
      sKeys.put("layout/item_passenger_detail_stored_for_caac_0", R.layout.item_passenger_detail_stored_for_caac);
      sKeys.put("layout/item_passenger_detail_stored_title_for_caac_0", R.layout.item_passenger_detail_stored_title_for_caac);
      sKeys.put("layout/item_passenger_detail_stored_use_new_for_caac_0", R.layout.item_passenger_detail_stored_use_new_for_caac);
      sKeys.put("layout/item_passenger_detail_tsa_0", R.layout.item_passenger_detail_tsa);
      sKeys.put("layout/item_passenger_detail_update_tip_0", R.layout.item_passenger_detail_update_tip);
      sKeys.put("layout/item_passenger_name_input_tip_0", R.layout.item_passenger_name_input_tip);
      sKeys.put("layout/item_payment_confirmation_highlight_message_0", R.layout.item_payment_confirmation_highlight_message);
      sKeys.put("layout/item_payment_hub_choose_pay_0", R.layout.item_payment_hub_choose_pay);
      sKeys.put("layout/item_payment_hub_promotion_banner_0", R.layout.item_payment_hub_promotion_banner);
      sKeys.put("layout/item_payment_hub_static_message_0", R.layout.item_payment_hub_static_message);
      sKeys.put("layout/item_payment_hub_store_card_0", R.layout.item_payment_hub_store_card);
      sKeys.put("layout/item_payment_summary_alipay_payment_method_selection_0", R.layout.item_payment_summary_alipay_payment_method_selection);
      sKeys.put("layout/item_payment_summary_alipay_payment_methods_0", R.layout.item_payment_summary_alipay_payment_methods);
      sKeys.put("layout/item_payment_summary_passenger_0", R.layout.item_payment_summary_passenger);
      sKeys.put("layout/item_payment_summary_payment_form_0", R.layout.item_payment_summary_payment_form);
      sKeys.put("layout/item_payment_summary_save_card_0", R.layout.item_payment_summary_save_card);
      sKeys.put("layout/item_payment_summary_security_icons_0", R.layout.item_payment_summary_security_icons);
      sKeys.put("layout/item_payment_summary_subtitle_0", R.layout.item_payment_summary_subtitle);
      sKeys.put("layout/item_payment_summary_terms_and_conditions_checkbox_0", R.layout.item_payment_summary_terms_and_conditions_checkbox);
      sKeys.put("layout/item_payment_summary_terms_and_conditions_header_0", R.layout.item_payment_summary_terms_and_conditions_header);
      sKeys.put("layout/item_payment_summary_update_card_reminder_0", R.layout.item_payment_summary_update_card_reminder);
      sKeys.put("layout/item_payment_supported_card_0", R.layout.item_payment_supported_card);
      sKeys.put("layout/item_select_travel_doc_0", R.layout.item_select_travel_doc);
      sKeys.put("layout/item_terms_and_conditions_accordion_0", R.layout.item_terms_and_conditions_accordion);
      sKeys.put("layout/item_travel_alert_0", R.layout.item_travel_alert);
      sKeys.put("layout/item_travel_doc_caac_info_card_0", R.layout.item_travel_doc_caac_info_card);
      sKeys.put("layout/item_travel_doc_caac_member_remark_panel_card_0", R.layout.item_travel_doc_caac_member_remark_panel_card);
      sKeys.put("layout/item_travel_doc_caac_name_card_0", R.layout.item_travel_doc_caac_name_card);
      sKeys.put("layout/item_travel_doc_caac_remark_panel_card_0", R.layout.item_travel_doc_caac_remark_panel_card);
      sKeys.put("layout/item_travel_document_check_adcmessage_0", R.layout.item_travel_document_check_adcmessage);
      sKeys.put("layout/item_travel_document_check_extra_info_0", R.layout.item_travel_document_check_extra_info);
      sKeys.put("layout/item_travel_notice_0", R.layout.item_travel_notice);
      sKeys.put("layout/layout_airports_search_result_item_0", R.layout.layout_airports_search_result_item);
      sKeys.put("layout/layout_cabin_class_picker_0", R.layout.layout_cabin_class_picker);
      sKeys.put("layout/layout_cancel_booking_flight_item_0", R.layout.layout_cancel_booking_flight_item);
      sKeys.put("layout/layout_cancel_booking_passenger_item_0", R.layout.layout_cancel_booking_passenger_item);
      sKeys.put("layout/layout_custom_snackbar_0", R.layout.layout_custom_snackbar);
      sKeys.put("layout/layout_fare_rules_item_0", R.layout.layout_fare_rules_item);
      sKeys.put("layout/layout_fare_rules_od_item_0", R.layout.layout_fare_rules_od_item);
      sKeys.put("layout/layout_flight_summary_header_0", R.layout.layout_flight_summary_header);
      sKeys.put("layout/layout_flight_summary_item_0", R.layout.layout_flight_summary_item);
      sKeys.put("layout/layout_full_screen_popup_0", R.layout.layout_full_screen_popup);
      sKeys.put("layout/layout_get_mbp_via_email_item_0", R.layout.layout_get_mbp_via_email_item);
      sKeys.put("layout/layout_get_mbp_via_sms_item_0", R.layout.layout_get_mbp_via_sms_item);
      sKeys.put("layout/layout_header_0", R.layout.layout_header);
      sKeys.put("layout/layout_home_header_bell_0", R.layout.layout_home_header_bell);
      sKeys.put("layout/layout_ibe_upsell_detail_footer_0", R.layout.layout_ibe_upsell_detail_footer);
      sKeys.put("layout/layout_ibe_upsell_detail_header_0", R.layout.layout_ibe_upsell_detail_header);
      sKeys.put("layout/layout_ibe_upsell_detail_item_0", R.layout.layout_ibe_upsell_detail_item);
      sKeys.put("layout/layout_message_center_header_0", R.layout.layout_message_center_header);
      sKeys.put("layout/layout_ndc_confirmation_price_0", R.layout.layout_ndc_confirmation_price);
      sKeys.put("layout/layout_ndc_divider_item_0", R.layout.layout_ndc_divider_item);
      sKeys.put("layout/layout_ndc_fare_conditions_item_0", R.layout.layout_ndc_fare_conditions_item);
      sKeys.put("layout/layout_ndc_flight_info_layer_0", R.layout.layout_ndc_flight_info_layer);
      sKeys.put("layout/layout_ndc_flight_info_overlay_item_0", R.layout.layout_ndc_flight_info_overlay_item);
      sKeys.put("layout/layout_ndc_flight_item_0", R.layout.layout_ndc_flight_item);
      sKeys.put("layout/layout_ndc_flight_summary_earning_points_0", R.layout.layout_ndc_flight_summary_earning_points);
      sKeys.put("layout/layout_ndc_flight_summary_fare_conditions_0", R.layout.layout_ndc_flight_summary_fare_conditions);
      sKeys.put("layout/layout_ndc_flight_summary_price_0", R.layout.layout_ndc_flight_summary_price);
      sKeys.put("layout/layout_ndc_flight_summary_us_service_charge_0", R.layout.layout_ndc_flight_summary_us_service_charge);
      sKeys.put("layout/layout_ndc_header_title_item_0", R.layout.layout_ndc_header_title_item);
      sKeys.put("layout/layout_ndc_non_member_retrieve_booking_selection_0", R.layout.layout_ndc_non_member_retrieve_booking_selection);
      sKeys.put("layout/layout_ndc_pax_item_0", R.layout.layout_ndc_pax_item);
      sKeys.put("layout/layout_ndc_pax_list_layer_0", R.layout.layout_ndc_pax_list_layer);
      sKeys.put("layout/layout_ndc_payment_breakdown_booking_total_item_0", R.layout.layout_ndc_payment_breakdown_booking_total_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_detail_item_0", R.layout.layout_ndc_payment_breakdown_detail_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_expand_button_item_0", R.layout.layout_ndc_payment_breakdown_expand_button_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_layer_0", R.layout.layout_ndc_payment_breakdown_layer);
      sKeys.put("layout/layout_ndc_payment_breakdown_message_item_0", R.layout.layout_ndc_payment_breakdown_message_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_pax_total_item_0", R.layout.layout_ndc_payment_breakdown_pax_total_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_promotion_tag_item_0", R.layout.layout_ndc_payment_breakdown_promotion_tag_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_sub_total_item_0", R.layout.layout_ndc_payment_breakdown_sub_total_item);
      sKeys.put("layout/layout_ndc_payment_method_layer_0", R.layout.layout_ndc_payment_method_layer);
      sKeys.put("layout/layout_ndc_payment_summary_0", R.layout.layout_ndc_payment_summary);
      sKeys.put("layout/layout_ndc_remark_item_0", R.layout.layout_ndc_remark_item);
      sKeys.put("layout/layout_ndc_solid_divider_item_0", R.layout.layout_ndc_solid_divider_item);
      sKeys.put("layout/layout_notification_alert_bar_0", R.layout.layout_notification_alert_bar);
      sKeys.put("layout/layout_olci_hub_last_disclaimer_0", R.layout.layout_olci_hub_last_disclaimer);
      sKeys.put("layout/layout_olci_hub_store_profile_0", R.layout.layout_olci_hub_store_profile);
      sKeys.put("layout/layout_olci_hub_top_error_and_alert_0", R.layout.layout_olci_hub_top_error_and_alert);
      sKeys.put("layout/layout_passenger_tab_0", R.layout.layout_passenger_tab);
      sKeys.put("layout/layout_passenger_tab_item_detail_0", R.layout.layout_passenger_tab_item_detail);
      sKeys.put("layout/layout_passenger_tab_item_footer_0", R.layout.layout_passenger_tab_item_footer);
      sKeys.put("layout/layout_passenger_tab_item_header_0", R.layout.layout_passenger_tab_item_header);
      sKeys.put("layout/layout_passenger_tab_item_simple_0", R.layout.layout_passenger_tab_item_simple);
      sKeys.put("layout/layout_passenger_tab_pax_0", R.layout.layout_passenger_tab_pax);
      sKeys.put("layout/layout_payment_breakdown_charges_and_fee_item_0", R.layout.layout_payment_breakdown_charges_and_fee_item);
      sKeys.put("layout/layout_payment_breakdown_surcharge_item_0", R.layout.layout_payment_breakdown_surcharge_item);
      sKeys.put("layout/layout_payment_surcharge_item_0", R.layout.layout_payment_surcharge_item);
      sKeys.put("layout/layout_remark_bar_0", R.layout.layout_remark_bar);
      // The key spells the name layout_terms_of_ues_header, the same spelling used in the R field
      // and in case 218.
      sKeys.put("layout/layout_terms_of_ues_header_0", R.layout.layout_terms_of_ues_header);
      sKeys.put("layout/layout_terms_of_use_item_0", R.layout.layout_terms_of_use_item);
      sKeys.put("layout/layout_travel_document_contact_information_0", R.layout.layout_travel_document_contact_information);
      sKeys.put("layout/layout_travel_document_contact_reminder_message_0", R.layout.layout_travel_document_contact_reminder_message);
      sKeys.put("layout/layout_travel_document_personal_info_0", R.layout.layout_travel_document_personal_info);
      sKeys.put("layout/more_offer_sort_filter_bar_0", R.layout.more_offer_sort_filter_bar);
      sKeys.put("layout/notice_view_0", R.layout.notice_view);
      sKeys.put("layout/offer_detail_destination_item_0", R.layout.offer_detail_destination_item);
      sKeys.put("layout/offer_detail_origin_item_0", R.layout.offer_detail_origin_item);
      sKeys.put("layout/olci_travel_document_header_0", R.layout.olci_travel_document_header);
      sKeys.put("layout/pop_window_0", R.layout.pop_window);
      // Last entry; with the extra sw321dp key the map ends up holding 230 entries.
      sKeys.put("layout/pup_flight_filtering_and_sorting_0", R.layout.pup_flight_filtering_and_sorting);
    }
  }

    // Maps numeric data binding variable IDs to their variable names.
    public static class BrLookup {
        /**
         * 158 entries for ids 0 to 157, with no gaps. SparseArray keeps its keys sorted and finds
         * them by binary search, so putting 0 after 1 and 2 does not change any lookup.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(158);
        static {
            // Ids 1 and 2 start with a capital letter while the rest start in lower case. The ids
            // follow the order in which the names are listed, not the case of the names.
            sKeys.put(1, "AdultViewModel");
            sKeys.put(2, "InfantViewModel");
            // Id 0 carries the name _all, the data binding library's id for all properties of an
            // observable object.
            sKeys.put(0, "_all");
            sKeys.put(3, "acceptUseModel");
            sKeys.put(4, "actionListener");
            sKeys.put(5, "activityViewModel");
            sKeys.put(6, "adcModel");
            sKeys.put(7, "addedBenefits");
            sKeys.put(8, "baggageViewModel");
            sKeys.put(9, "bannerViewModel");
            sKeys.put(10, "bannerVisibility");
            sKeys.put(11, "builder");
            sKeys.put(12, "cabinClassBackgroundColor");
            sKeys.put(13, "cabinClassColor");
            sKeys.put(14, "cabinPreferenceListModel");
            sKeys.put(15, "cardHolderNameErrorMsg");
            sKeys.put(16, "cardNumberErrorMsg");
            sKeys.put(17, "citySelectionModel");
            sKeys.put(18, "contactInfoViewModel");
            sKeys.put(19, "content");
            sKeys.put(20, "controller");
            sKeys.put(21, "countStrList");
            sKeys.put(22, "countryAndLanguageViewModel");
            sKeys.put(23, "ctaModel");
            sKeys.put(24, "ctaViewModel");
            sKeys.put(25, "currency");
            sKeys.put(26, "currentBookingContactInfoViewModel");
            sKeys.put(27, "data");
            sKeys.put(28, "date");
            sKeys.put(29, "defCount");
            sKeys.put(30, "description");
            sKeys.put(31, "destinationViewModel");
            sKeys.put(32, "detail");
            sKeys.put(33, "detailcontentvm");
            sKeys.put(34, "detailtitlevm");
            sKeys.put(35, "detailvm");
            sKeys.put(36, "dialog");
            sKeys.put(37, "dialogHandler");
            sKeys.put(38, "disclaimer");
            sKeys.put(39, "errorBarModel");
            sKeys.put(40, "errorBookingReference");
            sKeys.put(41, "errorETicket");
            sKeys.put(42, "errorFamilyName");
            sKeys.put(43, "errorGivenName");
            sKeys.put(44, "errorModel");
            sKeys.put(45, "expiryDateErrorMsg");
            sKeys.put(46, "fareModel");
            sKeys.put(47, "ffpModel");
            sKeys.put(48, "flight");
            sKeys.put(49, "flightRearrangeModel");
            sKeys.put(50, "flightTimeColor");
            sKeys.put(51, "focusOnBooking");
            sKeys.put(52, "focusOnETicket");
            sKeys.put(53, "focusOnFamilyName");
            sKeys.put(54, "focusOnGivenName");
            sKeys.put(55, "guideline");
            sKeys.put(56, "handler");
            sKeys.put(57, "headerViewModel");
            sKeys.put(58, "height");
            sKeys.put(59, "icon");
            sKeys.put(60, "image");
            sKeys.put(61, "index");
            sKeys.put(62, "isCompanionBooking");
            sKeys.put(63, "isDeparture");
            sKeys.put(64, "isInsideSolleBex");
            sKeys.put(65, "isLastItem");
            sKeys.put(66, "isMaskingInfantName");
            sKeys.put(67, "isMaskingMessage");
            sKeys.put(68, "isMaskingName");
            sKeys.put(69, "isMaskingPassengerName");
            sKeys.put(70, "isMaskingTabLayout");
            sKeys.put(71, "isMember");
            sKeys.put(72, "isNameFieldVisible");
            sKeys.put(73, "isOnHold");
            sKeys.put(74, "isPreviousErrorShow");
            sKeys.put(75, "isRedemption");
            sKeys.put(76, "isRoundTrip");
            sKeys.put(77, "isStaffBooking");
            sKeys.put(78, "isSuccessful");
            sKeys.put(79, "item");
            sKeys.put(80, "itemClickable");
            sKeys.put(81, "itemText");
            sKeys.put(82, "itemViewModel");
            sKeys.put(83, "leftImage");
            sKeys.put(84, "leg");
            sKeys.put(85, "legend");
            sKeys.put(86, "mealItemModel");
            sKeys.put(87, "mealPreSelectItem");
            sKeys.put(88, "mealPreSelectStatusBarViewModel");
            sKeys.put(89, "message");
            sKeys.put(90, "messageCenterModel");
            sKeys.put(91, "messageCenterViewModel");
            // The name is stored as it is spelled; convertBrIdToString returns it for 92
            // unchanged.
            sKeys.put(92, "messagrCenterViewModel");
            sKeys.put(93, "model");
            sKeys.put(94, "name");
            sKeys.put(95, "nameCard");
            sKeys.put(96, "odModel");
            sKeys.put(97, "onInfoIconClickListener");
            sKeys.put(98, "onSelectionFieldClickListener");
            sKeys.put(99, "originViewModel");
            sKeys.put(100, "otherBookingContactInfoViewModel");
            sKeys.put(101, "passengersModel");
            sKeys.put(102, "paxNameTooLongErrorBarModel");
            sKeys.put(103, "paxTabContactInfoVM");
            sKeys.put(104, "paxTabSolleBexDetailVM");
            sKeys.put(105, "paxTabSolleBexFooterVM");
            sKeys.put(106, "paxTabSolleBexHeaderVM");
            sKeys.put(107, "paxTabSolleBexSimpleVM");
            sKeys.put(108, "position");
            sKeys.put(109, "priceStrList");
            sKeys.put(110, "purchaseCallback");
            sKeys.put(111, "radioBtnLabel");
            sKeys.put(112, "ratingDialogViewModel");
            sKeys.put(113, "regionViewModel");
            sKeys.put(114, "remark");
            sKeys.put(115, "remarkBarCallback");
            sKeys.put(116, "remarkBarModel");
            sKeys.put(117, "remarkPanelEventListener");
            sKeys.put(118, "reminderMessage");
            sKeys.put(119, "retrieveBookingModel");
            sKeys.put(120, "rightImage");
            sKeys.put(121, "searchMsg");
            sKeys.put(122, "seatMapLegendModel");
            // Id 123 is stored with the name exactly as written, between seatMapLegendModel at 122
            // and seattabitemvm at 124.
            sKeys.put(123, "mibeNiaListModel");
            sKeys.put(124, "seattabitemvm");
            sKeys.put(125, "seattabtitlevm");
            sKeys.put(126, "securityCodeErrorMsg");
            sKeys.put(127, "segment");
            sKeys.put(128, "selectViewModel");
            sKeys.put(129, "selectedBookingReference");
            sKeys.put(130, "selectorModel");
            sKeys.put(131, "separatorColor");
            sKeys.put(132, "showDetail");
            sKeys.put(133, "smartTips");
            sKeys.put(134, "staffPriorityLabel");
            sKeys.put(135, "statusBarViewModel");
            sKeys.put(136, "storedCardTypeDebitImage");
            sKeys.put(137, "storedCardTypeImage");
            sKeys.put(138, "summaryViewModel");
            sKeys.put(139, "summaryvm");
            sKeys.put(140, "textFieldEventListener");
            sKeys.put(141, "timeString");
            sKeys.put(142, "tip");
            sKeys.put(143, "title");
            sKeys.put(144, "titleKey");
            sKeys.put(145, "titleList");
            sKeys.put(146, "titleStringByType");
            sKeys.put(147, "transportIndicatorIcon");
            sKeys.put(148, "transportModel");
            // Ids 149 to 151 follow transportModel at 148, so this part of the list does not keep
            // the alphabetical order of the names.
            sKeys.put(149, "drataDex");
            sKeys.put(150, "drataDexViewModel");
            sKeys.put(151, "solleBexViewModel");
            sKeys.put(152, "tsaModel");
            sKeys.put(153, "url");
            sKeys.put(154, "value");
            sKeys.put(155, "viewMode");
            sKeys.put(156, "viewModel");
            // The highest id, 157. convertBrIdToString returns null for 158 and above.
            sKeys.put(157, "vm");
        }
    }
}
