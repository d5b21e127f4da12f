package com.ixtafen.cxmobile;
import android.view.View;

import androidx.databinding.DataBinderMapper;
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
import com.ixtafen.cxmobile.databinding.ActivityGenericErrorStopPageBinding;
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
import com.ixtafen.cxmobile.databinding.OlciSolleBexBinding3;
import com.ixtafen.cxmobile.databinding.ActivitySplashBinding;
import com.ixtafen.cxmobile.databinding.ActivityDetailedMessageBinding2;
import com.ixtafen.cxmobile.databinding.ActivityNativeContentPageBinding;
import com.ixtafen.cxmobile.databinding.ActivityPassengerDetailBinding;
import com.ixtafen.cxmobile.databinding.ActivityFareRulesErrorBinding;
import com.ixtafen.cxmobile.databinding.ActivityNdcFullScreenPopUpBinding2;
import com.ixtafen.cxmobile.databinding.ActivityPassengerNameInputTipBinding2;
import com.ixtafen.cxmobile.databinding.ActivityFareRulesPageBinding2;

import org.jmrtd.e_2;

/**
 * Maps a numeric layout id plus the tag carried by the inflated root view to the binding class for
 * that layout. Each id from 1 to 50 is tied to exactly one tag string and one binding class, so
 * adding, removing or renumbering a layout means changing the case number, the tag literal and the
 * constructed class together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds a binding only when layoutId and tag agree. The result is null for an id outside 1..50,
   * and also for a known id whose tag does not match. Callers must handle null.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // The ids form a dense run from 1 to 50 in alphabetical order of layout name. Inserting a
    // layout in the middle shifts every later case, so each id must keep naming the same layout
    // its tag literal names.
    switch(layoutId) {
      case  1: {
        // The literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException. A null tag therefore falls through to the e_2.a call like any
        // other mismatch. The match is exact and case-sensitive:
        // "layout/activity_accept_terms_of_use_0" matches, but
        // "layout/activity_accept_terms_of_use" or a differently suffixed variant does not.
        if ("layout/activity_accept_terms_of_use_0".equals(tag)) {
          return new ActivityAcceptTermsOfUseBinding(bindingComponent, view);
        }
        // Reached only when the id is known but the tag differs. The message names the expected
        // layout and passes the received tag as a separate argument. Control goes on to return
        // null if e_2.a returns normally.
        e_2.a("The tag for activity_accept_terms_of_use is invalid. Received: ", tag);
        // Every mismatch branch ends with this null, so no case falls through into the next one.
        return null;
      }
      case  2: {
        // The binding class is chosen by the case, not by the layout name. Here
        // activity_baggage_boarding yields BaggageBinding, so the class name cannot be derived
        // from the tag.
        if ("layout/activity_baggage_boarding_0".equals(tag)) {
          return new BaggageBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_baggage_boarding is invalid. Received: ", tag);
        return null;
      }
      case  3: {
        // Another pairing where the names differ: activity_boardingpass_hub_page builds
        // BoardingPassSendBinding, not a class named after the hub page.
        if ("layout/activity_boardingpass_hub_page_0".equals(tag)) {
          return new BoardingPassSendBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_boardingpass_hub_page is invalid. Received: ", tag);
        return null;
      }
      case  4: {
        // activity_boardingpass_passenger_selection builds SelectPassengersBinding, while id 5,
        // whose layout name only adds "_info_page", has its own class. The two tags differ only by
        // that suffix, and equals keeps them apart.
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
      case  6: {
        if ("layout/activity_boardingpass_send_via_email_0".equals(tag)) {
          return new SendViaEmailBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_boardingpass_send_via_email is invalid. Received: ", tag);
        return null;
      }
      case  7: {
        if ("layout/activity_boardingpass_send_via_sms_0".equals(tag)) {
          // This case constructs the Impl class directly, unlike most neighbouring cases, which
          // use the binding type name without an Impl suffix.
          return new SendViaSmsBindingImpl(bindingComponent, view);
        }
        e_2.a("The tag for activity_boardingpass_send_via_sms is invalid. Received: ", tag);
        return null;
      }
      case  8: {
        if ("layout/activity_boardingpass_sent_confirmation_0".equals(tag)) {
          return new ActivityBoardingpassSentConfirmationBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_boardingpass_sent_confirmation is invalid. Received: ", tag);
        return null;
      }
      case  9: {
        if ("layout/activity_booking_krconsent_0".equals(tag)) {
          return new ActivityBookingKrconsentBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_booking_krconsent is invalid. Received: ", tag);
        return null;
      }
      case  10: {
        if ("layout/activity_deeplink_0".equals(tag)) {
          return new ActivityDeeplinkBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_deeplink is invalid. Received: ", tag);
        return null;
      }
      case  11: {
        if ("layout/activity_detailed_message_0".equals(tag)) {
          return new ActivityDetailedMessageBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_detailed_message is invalid. Received: ", tag);
        return null;
      }
      case  12: {
        if ("layout/activity_fare_rules_error_0".equals(tag)) {
          return new ActivityFareRulesErrorBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_fare_rules_error is invalid. Received: ", tag);
        return null;
      }
      case  13: {
        if ("layout/activity_fare_rules_page_0".equals(tag)) {
          // Several cases construct a class with a trailing digit, such as
          // ActivityFareRulesPageBinding2. The digit is part of the class name used here and is
          // not tied to the layout tag.
          return new ActivityFareRulesPageBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_fare_rules_page is invalid. Received: ", tag);
        return null;
      }
      case  14: {
        if ("layout/activity_first_local_select_list_0".equals(tag)) {
          return new ActivityFirstLocalSelectListBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_first_local_select_list is invalid. Received: ", tag);
        return null;
      }
      case  15: {
        if ("layout/activity_flight_selection_overlay_0".equals(tag)) {
          return new ActivityFlightSelectionOverlayBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_flight_selection_overlay is invalid. Received: ", tag);
        return null;
      }
      case  16: {
        if ("layout/activity_flight_status_0".equals(tag)) {
          return new ActivityFlightStatusBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_flight_status is invalid. Received: ", tag);
        return null;
      }
      case  17: {
        if ("layout/activity_frm_olci_tsa_notice_0".equals(tag)) {
          // activity_frm_olci_tsa_notice builds ContentDetailBinding. As elsewhere, only the case
          // number and tag decide which class is created.
          return new ContentDetailBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_frm_olci_tsa_notice is invalid. Received: ", tag);
        return null;
      }
      case  18: {
        if ("layout/activity_full_screen_app_tips_0".equals(tag)) {
          return new ActivityFullScreenAppTipsBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_full_screen_app_tips is invalid. Received: ", tag);
        return null;
      }
      case  19: {
        if ("layout/activity_generic_error_stop_page_0".equals(tag)) {
          return new ActivityGenericErrorStopPageBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_generic_error_stop_page is invalid. Received: ", tag);
        return null;
      }
      case  20: {
        if ("layout/activity_lrp_settings_0".equals(tag)) {
          return new ActivityLrpSettingsBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_lrp_settings is invalid. Received: ", tag);
        return null;
      }
      case  21: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_main is invalid. Received: ", tag);
        return null;
      }
      case  22: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_message_center is invalid. Received: ", tag);
        return null;
      }
      case  23: {
        if ("layout/activity_mmb_hub_flight_info_overlay_box_0".equals(tag)) {
          return new ActivityMmbHubFlightInfoOverlayBoxBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_mmb_hub_flight_info_overlay_box is invalid. Received: ", tag);
        return null;
      }
      case  24: {
        if ("layout/activity_mobile_boarding_passes_0".equals(tag)) {
          return new ActivityMobileBoardingPassesBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_mobile_boarding_passes is invalid. Received: ", tag);
        return null;
      }
      case  25: {
        if ("layout/activity_native_content_page_0".equals(tag)) {
          return new ActivityNativeContentPageBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_native_content_page is invalid. Received: ", tag);
        return null;
      }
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
      case  28: {
        if ("layout/activity_new_olci_hub_0".equals(tag)) {
          return new ActivityNewOlciHubBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_new_olci_hub is invalid. Received: ", tag);
        return null;
      }
      case  29: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          return new ActivityNotificationSettingsBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_notification_settings is invalid. Received: ", tag);
        return null;
      }
      case  30: {
        if ("layout/activity_occi_booking_mismatch_overlay_0".equals(tag)) {
          // activity_occi_booking_mismatch_overlay builds MismatchSummaryBinding.
          return new MismatchSummaryBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_occi_booking_mismatch_overlay is invalid. Received: ", tag);
        return null;
      }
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
      case  35: {
        if ("layout/activity_olci_passenger_responsibility_0".equals(tag)) {
          return new ActivityOlciPassengerResponsibilityBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_olci_passenger_responsibility is invalid. Received: ", tag);
        return null;
      }
      case  36: {
        if ("layout/activity_olci_travel_document_0".equals(tag)) {
          // Ids 36 and 37 have tags sharing the prefix "layout/activity_olci_travel_document".
          // Because the check is whole-string equality, the "_step_two" tag never satisfies case
          // 36.
          return new ActivityOlciTravelDocumentBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_olci_travel_document is invalid. Received: ", tag);
        return null;
      }
      case  37: {
        if ("layout/activity_olci_travel_document_step_two_0".equals(tag)) {
          // activity_olci_travel_document_step_two builds OlciSolleBexBinding3.
          return new OlciSolleBexBinding3(bindingComponent, view);
        }
        e_2.a("The tag for activity_olci_travel_document_step_two is invalid. Received: ", tag);
        return null;
      }
      case  38: {
        if ("layout/activity_passenger_detail_0".equals(tag)) {
          return new ActivityPassengerDetailBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_passenger_detail is invalid. Received: ", tag);
        return null;
      }
      case  39: {
        if ("layout/activity_passenger_name_input_tip_0".equals(tag)) {
          return new ActivityPassengerNameInputTipBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_passenger_name_input_tip is invalid. Received: ", tag);
        return null;
      }
      case  40: {
        if ("layout/activity_payment_hub_0".equals(tag)) {
          return new ActivityPaymentHubBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_payment_hub is invalid. Received: ", tag);
        return null;
      }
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
      case  43: {
        if ("layout/activity_ru_registration_0".equals(tag)) {
          // activity_ru_registration builds RegisterUserBindingImpl, the second case that
          // constructs an Impl class directly.
          return new RegisterUserBindingImpl(bindingComponent, view);
        }
        e_2.a("The tag for activity_ru_registration is invalid. Received: ", tag);
        return null;
      }
      case  44: {
        if ("layout/activity_select_language_dialog_0".equals(tag)) {
          return new ActivitySelectLanguageDialogBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_select_language_dialog is invalid. Received: ", tag);
        return null;
      }
      case  45: {
        if ("layout/activity_select_travel_doc_sub_page_0".equals(tag)) {
          return new ActivitySelectSolleBexSubPageBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_select_travel_doc_sub_page is invalid. Received: ", tag);
        return null;
      }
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
      case  48: {
        if ("layout/activity_sign_out_0".equals(tag)) {
          return new ActivitySignOutBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_sign_out is invalid. Received: ", tag);
        return null;
      }
      case  49: {
        if ("layout/activity_specific_privacy_policy_0".equals(tag)) {
          return new ActivitySpecificPrivacyPolicyBinding2(bindingComponent, view);
        }
        e_2.a("The tag for activity_specific_privacy_policy is invalid. Received: ", tag);
        return null;
      }
      case  50: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        e_2.a("The tag for activity_splash is invalid. Received: ", tag);
        return null;
      }
    }
    // Any layoutId outside 1..50, including 0 and negative values, skips every case and returns
    // null without calling e_2.a.
    return null;
  }

}
