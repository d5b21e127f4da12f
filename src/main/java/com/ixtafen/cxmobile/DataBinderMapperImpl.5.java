package com.ixtafen.cxmobile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

import org.jmrtd.e_2;

/**
 * Layout-to-binding mapper for this module, used by androidx data binding. It builds the generated
 * binding for a layout id and lists the mappers of the other modules whose layouts and BR ids must
 * also resolve.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 151 to 200 once the view's tag matches the layout.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case pairs one internal id with one tag string and one binding class. Renumbering a
    // case or swapping its tag breaks that pairing, and views get bound with the wrong class or
    // not at all.
    switch(internalId) {
      case 151: {
        // Calling equals on the literal keeps a null tag from throwing: null simply fails the
        // match. Only this exact "layout/..._0" string is accepted, so a root view carrying any
        // other tag takes the error path below.
        if ("layout/item_terms_and_conditions_accordion_0".equals(tag)) {
          return new ItemTermsAndConditionsAccordionBinding(component, view);
        }
        // The message names the layout and appends the tag that was received. The null return that
        // follows is reached only if this call returns instead of throwing.
        e_2.a("The tag for item_terms_and_conditions_accordion is invalid. Received: ", tag);
        return null;
      }
      case 152: {
        if ("layout/item_travel_alert_0".equals(tag)) {
          return new DrataDexItemBinding(component, view);
        }
        e_2.a("The tag for item_travel_alert is invalid. Received: ", tag);
        return null;
      }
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
      // The match goes by the tag, not the class name. Here the layout_fare_rules_item tag yields
      // TermsSelectorBinding. Cases 152, 168, 179, 182 and 183 also build classes whose names
      // differ from their layout names, so renaming a class leaves the matching unchanged.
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
      // The tag for layout_ndc_flight_item builds FlightItemBindingImpl directly rather than a
      // class named after the layout.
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
      case 179: {
        if ("layout/layout_ndc_divider_item_0".equals(tag)) {
          return new LayoutNdcDividerItemBinding2(component, view);
        }
        e_2.a("The tag for layout_ndc_divider_item is invalid. Received: ", tag);
        return null;
      }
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
      case 182: {
        if ("layout/layout_ndc_flight_info_overlay_item_0".equals(tag)) {
          return new NdcFlightOverlayBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_flight_info_overlay_item is invalid. Received: ", tag);
        return null;
      }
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
      case 200: {
        if ("layout/layout_ndc_payment_method_layer_0".equals(tag)) {
          return new LayoutNdcPaymentMethodLayerBinding(component, view);
        }
        e_2.a("The tag for layout_ndc_payment_method_layer is invalid. Received: ", tag);
        return null;
      }
    }
    // Any id not listed above, that is, anything below 151 or above 200, ends here with null and
    // without the error call.
    return null;
  }

  /**
   * Returns the mappers of the modules whose layouts this app also binds, so that their layouts
   * and BR ids can be resolved through this one entry point. A new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 equals the number of mappers added below. Adding a module only
    // grows the list, but keeping the two in step avoids a resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The base-adapters mapper comes from the data binding library itself. The rest are the
    // mappers of the app's own library modules.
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
   * Maps a BR field id back to its name through BrLookup.sKeys. Only ids held in that table yield
   * a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrLookup.sKeys.get(localId);
  }
}
