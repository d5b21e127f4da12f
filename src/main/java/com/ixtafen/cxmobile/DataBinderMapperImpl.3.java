package com.ixtafen.cxmobile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

import org.jmrtd.e_2;

/**
 * Turns a layout id plus the tag found on the inflated root view into the matching binding class.
 * The two inputs check each other: the id selects the case, and the tag confirms which layout file
 * actually produced the view. A mismatch between them is reported and gives null, never a binding
 * of the wrong type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The ids run from 51 to 100 without gaps, and callers pass these same numbers as layoutId, so
   * changing a value here without changing it on the caller's side sends that layout to the wrong
   * case or to the final null. Two constants with the same value would not compile, because switch
   * labels must be distinct.
   */
  private static final int LAYOUT_ACTIVITYTERMSOFUSE = 51;

  private static final int LAYOUT_ACTIVITYTRAVELDOCUMENTCAAC = 52;

  private static final int LAYOUT_ACTIVITYTRAVELDOCUMENTCHECK = 53;

  private static final int LAYOUT_ACTIVITYTRAVELRESTRICTION = 54;

  private static final int LAYOUT_BINDINGSTATUSBAR = 55;

  private static final int LAYOUT_BOARDINGPASSPASSENGERITEM = 56;

  private static final int LAYOUT_COMMONERRORBAR = 57;

  private static final int LAYOUT_COMMONERRORBARWITHLINKS = 58;

  private static final int LAYOUT_CTAGENERAL = 59;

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

  private static final int LAYOUT_ITEMFLIGHTSTATUSDETAILCARD = 89;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFARE = 90;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFARESUBITEM = 91;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFLIGHT = 92;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFLIGHTDETAILS = 93;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFOOTERCHARGE = 94;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFOOTERREMARK = 95;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYFRANCEREFUNDREMARK = 96;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYLVO = 97;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYODBANNER = 98;

  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYTAXBREAKDOWN = 99;

  /**
   * This is the upper end of the block this class handles. A layout added after this one would
   * take 101 and needs a case of its own in the switch.
   */
  private static final int LAYOUT_ITEMIBEFLIGHTSUMMARYTAXSUBITEM = 100;

  // Creates the binding for layout ids 51 to 100; an unexpected tag is reported and yields null.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The switch works on the int constants because case labels must be compile-time constants.
    // Each case sits in its own braces, and no value is shared between cases.
    switch(layoutId) {
      case  LAYOUT_ACTIVITYTERMSOFUSE: {
        // The literal is the receiver of equals so that a null tag gives false instead of a
        // NullPointerException. A view with no tag then takes the report path and the method
        // returns null. The folder prefix and the "_0" suffix must match the inflated root view's
        // tag character for character, or every inflation of this layout ends up null.
        if ("layout/activity_terms_of_use_0".equals(tag)) {
          // The component and the view go straight to the binding's constructor. The view is the
          // root whose tag was just checked, so the binding is only built over a view from the
          // layout it expects.
          return new TermsOfUseActivityBinding(component, view);
        }
        // This line is reached only after the tag check has failed. If the call returns, the
        // method yields null rather than throwing, so callers must handle a null binding for a
        // known id with a wrong or missing tag.
        e_2.a("The tag for activity_terms_of_use is invalid. Received: ", tag);
        // Every case returns on both paths, so no case falls through into the next one. A new case
        // written without its final return would run on into the following case's block and could
        // build the wrong binding.
        return null;
      }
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
      case  LAYOUT_ACTIVITYTRAVELRESTRICTION: {
        if ("layout/activity_travel_restriction_0".equals(tag)) {
          return new TravelRestrictionActivityBinding(component, view);
        }
        e_2.a("The tag for activity_travel_restriction is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BINDINGSTATUSBAR: {
        if ("layout/binding_status_bar_0".equals(tag)) {
          return new BindingStatusBarBinding(component, view);
        }
        e_2.a("The tag for binding_status_bar is invalid. Received: ", tag);
        return null;
      }
      // The constant name, the layout name and the binding class name do not always line up; here
      // boardingpass_passenger_item is bound by PassengerItemBinding. What gets created is decided
      // by the tag string and the class in each case, not by the constant's name, so renaming a
      // constant changes nothing at runtime.
      case  LAYOUT_BOARDINGPASSPASSENGERITEM: {
        if ("layout/boardingpass_passenger_item_0".equals(tag)) {
          return new PassengerItemBinding(component, view);
        }
        e_2.a("The tag for boardingpass_passenger_item is invalid. Received: ", tag);
        return null;
      }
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
      case  LAYOUT_FLIGHTSEGMENTITEM: {
        if ("layout/flight_segment_item_0".equals(tag)) {
          return new FlightSegmentItemBinding2(component, view);
        }
        e_2.a("The tag for flight_segment_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_FLIGHTSTATUSCITYINPUTBOX: {
        if ("layout/flight_status_city_input_box_0".equals(tag)) {
          return new FlightStatusCityInputBoxBinding(component, view);
        }
        e_2.a("The tag for flight_status_city_input_box is invalid. Received: ", tag);
        return null;
      }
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
      case  LAYOUT_FRAGMENTTRAVELALERT: {
        if ("layout/fragment_travel_alert_0".equals(tag)) {
          return new DrataDexFragmentBinding(component, view);
        }
        e_2.a("The tag for fragment_travel_alert is invalid. Received: ", tag);
        return null;
      }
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
      case  LAYOUT_ITEMCOUNTRYANDLANGUAGE: {
        // The tag item_country_and_language_0 and the region group tag start with the same words.
        // The exact match keeps a region group view from being bound by this case.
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
      case  LAYOUT_ITEMFARECONDITIONSINFO: {
        if ("layout/item_fare_conditions_info_0".equals(tag)) {
          return new TellaTroInfoItemBinding(component, view);
        }
        e_2.a("The tag for item_fare_conditions_info is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFARERULES: {
        if ("layout/item_fare_rules_0".equals(tag)) {
          return new FareRulesItemBinding(component, view);
        }
        e_2.a("The tag for item_fare_rules is invalid. Received: ", tag);
        return null;
      }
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
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYFLIGHT: {
        // The tags for item_ibe_flight_summary_flight and item_ibe_flight_summary_flight_details
        // share a long common start. Only exact equality keeps them apart, so a prefix or contains
        // test here would send detail views into this summary binding.
        if ("layout/item_ibe_flight_summary_flight_0".equals(tag)) {
          return new FlightSummaryBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_flight is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYFLIGHTDETAILS: {
        if ("layout/item_ibe_flight_summary_flight_details_0".equals(tag)) {
          return new IbeFlightSummaryFlightDetailsItemBinding(component, view);
        }
        // The same layout id is served by two resource variants, the default folder and the
        // smallest-width 321dp qualifier folder. Each variant puts its own folder prefix into the
        // root view's tag, so the prefix alone picks the binding class. Both branches must stay:
        // without this one, a view inflated from the qualified folder falls through to the report
        // below and gets null. The two strings can never both match, so the order of the checks
        // does not change the result.
        if ("layout-sw321dp/item_ibe_flight_summary_flight_details_0".equals(tag)) {
          // The wide variant gets a separate binding class because it comes from a different
          // layout file. The constant stays the same for both, so callers cannot tell from the id
          // which class they will receive, only from the returned object.
          return new IbeFlightSummaryFlightDetailsWideItemBinding(component, view);
        }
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
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYLVO: {
        if ("layout/item_ibe_flight_summary_lvo_0".equals(tag)) {
          return new MemberBenefitsBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_lvo is invalid. Received: ", tag);
        return null;
      }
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
      case  LAYOUT_ITEMIBEFLIGHTSUMMARYTAXSUBITEM: {
        if ("layout/item_ibe_flight_summary_tax_subitem_0".equals(tag)) {
          return new IbeFlightSummaryTaxSubitemBinding(component, view);
        }
        e_2.a("The tag for item_ibe_flight_summary_tax_subitem is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only for a layoutId with no case, which here means anything outside 51 to 100.
    // Unlike a bad tag, nothing is reported on this path, so the caller just gets null. A new
    // constant therefore needs its own case, or it silently lands here.
    return null;
  }

}
