package com.ixtafen.cxmobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import org.jmrtd.e_2;

/**
 * Maps layout ids to generated binding classes. It keeps two lookups, INTERNAL_LAYOUT_ID_LOOKUP
 * and DataBindingLayoutKeys.sKeys, which must agree on the same local ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for local ids 1 to 229. A layout id that was never put in gives 0 from
   * SparseIntArray.get, so 0 is reserved to mean "not a data-binding layout" and no real entry may
   * use it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(229);

  /**
   * Handles the fifth block of local ids, 201 to 229, which is (id - 1) / 50 == 4 in
   * getDataBinder. An id outside that range falls through every case and gets null.
   */
  public final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  201: {
        // The view's tag must equal the expected layout tag string exactly. A view inflated from
        // some other layout, or with a changed tag, gets no binding, even though the id matched.
        if ("layout/layout_ndc_payment_summary_0".equals(tag)) {
          return new NdcPaymentSummaryBinding3(bindingComponent, view);
        }
        // The mismatched tag is passed along with the message so the log shows what the view
        // actually carried. The caller still receives null and must handle it.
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
      case  204: {
        if ("layout/layout_notification_alert_bar_0".equals(tag)) {
          return new NotificationAlertBarBinding(bindingComponent, view);
        }
        e_2.a("The tag for layout_notification_alert_bar is invalid. Received: ", tag);
        return null;
      }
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
      case  214: {
        if ("layout/layout_payment_breakdown_charges_and_fee_item_0".equals(tag)) {
          return new ChargesAndFeeBindingImpl(bindingComponent, view);
        }
        e_2.a("The tag for layout_payment_breakdown_charges_and_fee_item is invalid. Received: ", tag);
        return null;
      }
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
      case  229: {
        if ("layout/pup_flight_filtering_and_sorting_0".equals(tag)) {
          return new PupFlightFilteringAndSortingBinding(bindingComponent, view);
        }
        e_2.a("The tag for pup_flight_filtering_and_sorting is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only for ids in no case above. Ids 230 to 250 of this block have no case, so they
    // end up here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Translates the global layout resource id into the dense local id used by the creator
    // methods.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not known to this mapper. It returns null without reading
    // the tag, so other views cost nothing here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every bound layout root is expected to carry a tag. Without one, the matching layout
      // variant cannot be checked, so no binding is built.
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
        return null;
      }
      // Layout ids are grouped in blocks of 50, each handled by its own creator method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: local id 50 gives (50 - 1) / 50 = 0 and goes here, while 51 gives 1 and
        // goes to the next creator. Each creator covers 50 ids, and ids start at 1, so the 1 is
        // subtracted first.
        case 0: {
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingForLayoutId(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          // Ids 201 to 229 land here, since 200 / 50 and 228 / 50 both give 4. A local id above
          // 250 would give 5 and fall to the final null.
          return createLayoutBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a layout tag to its local id. A null or unknown tag gives 0, matching the
   * "not known" value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Keys must be the exact tag strings that the creator methods compare against, or the two
    // lookups drift apart.
    Integer tmpVal = DataBindingLayoutKeys.sKeys.get(tag);
    // Unboxes only after the null check. Unboxing a missing entry directly would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted. The other root views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the tag-to-local-id table read by getLayoutId.
   */
  public static class DataBindingLayoutKeys {
    /**
     * The initial capacity of 230 leaves room for about as many entries as there are local ids.
     * HashMap still grows if more are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(230);

  }
}
