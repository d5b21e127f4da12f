package com.ixtafen.cxmobile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
import com.ixtafen.cxmobile.databinding.SimpleItemBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailInputFormDividerBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentHubPromotionBannerBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSupportedCardBinding;
import com.ixtafen.cxmobile.databinding.PriceBookingTotalBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailInputFormHeaderBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentHubStaticMessageBinding;
import com.ixtafen.cxmobile.databinding.ItemSelectSolleBexBinding;
import com.ixtafen.cxmobile.databinding.MibeNiaItemBinding;
import com.ixtafen.cxmobile.databinding.PriceDetailBinding;
import com.ixtafen.cxmobile.databinding.ContactEmailLayout;
import com.ixtafen.cxmobile.databinding.ItemPaymentHubStoreCardBinding;
import com.ixtafen.cxmobile.databinding.PricePaxTotalBinding;
import com.ixtafen.cxmobile.databinding.ContactPhoneLayout;
import com.ixtafen.cxmobile.databinding.RadioButtonItemBinding;
import com.ixtafen.cxmobile.databinding.PriceBreakdownBinding;
import com.ixtafen.cxmobile.databinding.PriceSubTotalBinding;
import com.ixtafen.cxmobile.databinding.MealContentView;
import com.ixtafen.cxmobile.databinding.ItemPaymentSummaryAlipayPaymentMethodsBinding;
import com.ixtafen.cxmobile.databinding.ItemIbeFlightSummaryTaxSubitemChargeYrvaBinding;
import com.ixtafen.cxmobile.databinding.DividerSolidBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailStoredForCaacBinding;
import com.ixtafen.cxmobile.databinding.ItemPaymentSummaryPassengerBinding;
import com.ixtafen.cxmobile.databinding.RolloverInfo;
import com.ixtafen.cxmobile.databinding.ChargesFeeBinding;
import com.ixtafen.cxmobile.databinding.ItemPassengerDetailStoredTitleForCaacBinding;
import com.ixtafen.cxmobile.databinding.CardPaymentFormBinding;

import org.jmrtd.e_2;

/**
 * Each case pairs a layout ID with one exact tag string and one binding class. Change all three
 * together, because the tag check decides which class is built for a given ID.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout IDs 101 to 150 to their binding classes and checks each layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in a return, so no case falls through into the next. An ID with no case here
    // leaves the switch and reaches the final null.
    switch(internalId) {
        case  101: {
          // The tag must equal the full string, including the "layout/" prefix and the "_0"
          // suffix. If the tag is null, equals returns false, so a view with no tag takes the
          // rejection path instead of throwing here.
          if ("layout/item_ibe_flight_summary_tax_subitem_charge_0".equals(tag)) {
            // The binding is built only after the tag has matched. This keeps a class from being
            // attached to a view tree that was inflated from some other layout.
            return new PriceBreakdownBinding(component, view);
          }
          // The rejection path passes the tag it received, so a mismatch can be traced to the
          // actual value. Whatever this call does, the shown code still returns null afterwards if
          // the call comes back normally.
          e_2.a("The tag for item_ibe_flight_summary_tax_subitem_charge is invalid. Received: ", tag);
          // A null result means this mapper produced no binding for the view. It is the same
          // outcome as an unknown ID, except that the received tag has also been reported.
          return null;
        }
        case  102: {
          // The match is exact, not a prefix match.
          // "layout/item_ibe_flight_summary_tax_subitem_charge_0" from ID 101 can never satisfy
          // this case, and this longer "_yrva" tag can never satisfy case 101.
          if ("layout/item_ibe_flight_summary_tax_subitem_charge_yrva_0".equals(tag)) {
            return new ItemIbeFlightSummaryTaxSubitemChargeYrvaBinding(component, view);
          }
          e_2.a("The tag for item_ibe_flight_summary_tax_subitem_charge_yrva is invalid. Received: ", tag);
          return null;
        }
        case  103: {
          // The word "total" sits in the middle of this name, so it differs from the charge tags
          // at 101 and 102. Only exact equality tells the three apart.
          if ("layout/item_ibe_flight_summary_tax_total_subitem_0".equals(tag)) {
            return new RolloverInfo(component, view);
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
        case  108: {
          // The name ends in "available", and the tag must carry the "_0" suffix directly after
          // it. "layout/item_lowest_fare_available" with no suffix falls through to the rejection
          // path.
          if ("layout/item_lowest_fare_available_0".equals(tag)) {
            return new ItemLowestFareAvailableBinding(component, view);
          }
          e_2.a("The tag for item_lowest_fare_available is invalid. Received: ", tag);
          return null;
        }
        case  109: {
          if ("layout/item_mbp_flight_item_0".equals(tag)) {
            return new ItemMbpFlightItemBinding(component, view);
          }
          e_2.a("The tag for item_mbp_flight_item is invalid. Received: ", tag);
          return null;
        }
        case  110: {
          if ("layout/item_mbp_passenger_0".equals(tag)) {
            return new SimpleItemBinding(component, view);
          }
          e_2.a("The tag for item_mbp_passenger is invalid. Received: ", tag);
          return null;
        }
        case  111: {
          // The tag at 139 ends in "_selection_0" and this one ends in "_methods_0". Both start
          // with "layout/item_payment_summary_alipay_payment_method", and they are kept apart only
          // by the exact comparison.
          if ("layout/item_mbp_passenger_detail_0".equals(tag)) {
            return new PriceBookingTotalBinding(component, view);
          }
          e_2.a("The tag for item_mbp_passenger_detail is invalid. Received: ", tag);
          return null;
        }
        case  112: {
          // The tag differs from the one at 130 only in the segment before "_for_caac". Any edit
          // to one of these three caac strings must keep all three distinct.
          if ("layout/item_new_olci_hub_adult_info_0".equals(tag)) {
            return new PriceDetailBinding(component, view);
          }
          e_2.a("The tag for item_new_olci_hub_adult_info is invalid. Received: ", tag);
          return null;
        }
        case  113: {
          // The adult and infant tags differ in a single word. A tag built from the wrong variant
          // is rejected here, and no binding is made for the other layout.
          if ("layout/item_new_olci_hub_infant_info_0".equals(tag)) {
            return new PricePaxTotalBinding(component, view);
          }
          e_2.a("The tag for item_new_olci_hub_infant_info is invalid. Received: ", tag);
          return null;
        }
        case  114: {
          if ("layout/item_new_search_button_0".equals(tag)) {
            return new PriceSubTotalBinding(component, view);
          }
          e_2.a("The tag for item_new_search_button is invalid. Received: ", tag);
          return null;
        }
        case  115: {
          if ("layout/item_notification_hub_message_0".equals(tag)) {
            return new DividerSolidBinding(component, view);
          }
          e_2.a("The tag for item_notification_hub_message is invalid. Received: ", tag);
          return null;
        }
        case  116: {
          if ("layout/item_notification_hub_no_message_0".equals(tag)) {
            return new ChargesFeeBinding(component, view);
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
        case  121: {
          if ("layout/item_passenger_detail_flyer_program_0".equals(tag)) {
            return new ItemPassengerDetailFlyerProgramBinding(component, view);
          }
          e_2.a("The tag for item_passenger_detail_flyer_program is invalid. Received: ", tag);
          return null;
        }
        case  122: {
          if ("layout/item_passenger_detail_guideline_0".equals(tag)) {
            return new MibeNiaItemBinding(component, view);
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
        case  125: {
          if ("layout/item_passenger_detail_input_form_phone_number_0".equals(tag)) {
            return new ContactEmailLayout(component, view);
          }
          e_2.a("The tag for item_passenger_detail_input_form_phone_number is invalid. Received: ", tag);
          return null;
        }
        case  126: {
          if ("layout/item_passenger_detail_input_form_text_box_0".equals(tag)) {
            return new ContactPhoneLayout(component, view);
          }
          e_2.a("The tag for item_passenger_detail_input_form_text_box is invalid. Received: ", tag);
          return null;
        }
        case  127: {
          if ("layout/item_passenger_detail_profile_selector_0".equals(tag)) {
            return new MealContentView(component, view);
          }
          e_2.a("The tag for item_passenger_detail_profile_selector is invalid. Received: ", tag);
          return null;
        }
        case  128: {
          // Cases 128, 129 and 130 share the "item_passenger_detail_stored_" start and the
          // "_for_caac_0" end. Each tag still has to match its own ID exactly.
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
        case  131: {
          // The tag ends in "tsa_0". A layout file with the same name in another folder would
          // produce a different prefix than "layout/", and it would not match here.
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
        case  146: {
          if ("layout/item_payment_summary_terms_and_conditions_checkbox_0".equals(tag)) {
            // The checkbox and header tags at 146 and 147 share the "terms_and_conditions_" part.
            // Swapping their case labels would build the other class against a view whose tag
            // names the other layout.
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
        case  149: {
          if ("layout/item_payment_supported_card_0".equals(tag)) {
            return new ItemPaymentSupportedCardBinding(component, view);
          }
          e_2.a("The tag for item_payment_supported_card is invalid. Received: ", tag);
          return null;
        }
        case  150: {
          // This is the top of this method's range. Layout ID 151 and above, and 100 and below,
          // have no case here, so they skip the tag check and the reporting call entirely.
          if ("layout/item_select_travel_doc_0".equals(tag)) {
            return new ItemSelectSolleBexBinding(component, view);
          }
          e_2.a("The tag for item_select_travel_doc is invalid. Received: ", tag);
          return null;
        }
    }
    // This is reached only for IDs outside 101 to 150. Unlike a tag mismatch, it returns null
    // silently without reporting anything.
    return null;
  }
  
}
