/*
 * Turns inflated views from this payment module's seventeen layouts into their binding objects,
 * and answers the data binding library's lookups by id and by tag. A platform layout resource id
 * is first mapped to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then checked against the expected string, and only a match builds the binding class.
 * getLayoutId runs the reverse direction, from tag string to resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString reads names from BrIdStringLookup.
 * collectDependencies hands the library the mappers of other modules, so their layouts are
 * resolved there and not here.
 */
package com.jallenex.mobile.payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.databinding.PaymentActivitySecurityCodeIntroBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentActivityStoreCardIntroBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentGooglepayButtonBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentItemSingleTextSelectionBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutCheckboxItemBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutCtaBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutDialogBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutDialogOriginStyleBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutDividerItemBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutHeaderLabelItemBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutLabelItemBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutNewCardItemBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutOptionsItemBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutReminderItemBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutStoredCardItemBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentLayoutTermsItemBindingImpl;
import com.jallenex.mobile.payment.databinding.PaymentMilesCashBottomSheetLayoutBindingImpl;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The library's mapper contract is served by three tables filled in static blocks. They are ready
 * before any instance method runs, and no method writes to them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats 0 as "not one of this module's layouts". Each of the 17 values must stay
   * unique and must match a case label in getDataBinder.
   */
  private static final int LAYOUT_PAYMENTACTIVITYSECURITYCODEINTRO = 1;

  private static final int LAYOUT_PAYMENTACTIVITYSTORECARDINTRO = 2;

  private static final int LAYOUT_PAYMENTGOOGLEPAYBUTTON = 3;

  private static final int LAYOUT_PAYMENTITEMSINGLETEXTSELECTION = 4;

  private static final int LAYOUT_PAYMENTLAYOUTCHECKBOXITEM = 5;

  private static final int LAYOUT_PAYMENTLAYOUTCTA = 6;

  private static final int LAYOUT_PAYMENTLAYOUTDIALOG = 7;

  private static final int LAYOUT_PAYMENTLAYOUTDIALOGORIGINSTYLE = 8;

  private static final int LAYOUT_PAYMENTLAYOUTDIVIDERITEM = 9;

  private static final int LAYOUT_PAYMENTLAYOUTHEADERLABELITEM = 10;

  private static final int LAYOUT_PAYMENTLAYOUTLABELITEM = 11;

  private static final int LAYOUT_PAYMENTLAYOUTNEWCARDITEM = 12;

  private static final int LAYOUT_PAYMENTLAYOUTOPTIONSITEM = 13;

  private static final int LAYOUT_PAYMENTLAYOUTREMINDERITEM = 14;

  private static final int LAYOUT_PAYMENTLAYOUTSTOREDCARDITEM = 15;

  private static final int LAYOUT_PAYMENTLAYOUTTERMSITEM = 16;

  /**
   * This is the highest local number. It equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the map in InnerLayoutIdLookup, 17.
   */
  private static final int LAYOUT_PAYMENTMILESCASHBOTTOMSHEETLAYOUT = 17;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. Keeping the switch on
   * these small numbers leaves the case labels independent of the resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // A layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without the case, its local number matches no label and getDataBinder
    // falls through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_activity_security_code_intro, LAYOUT_PAYMENTACTIVITYSECURITYCODEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_activity_store_card_intro, LAYOUT_PAYMENTACTIVITYSTORECARDINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_googlepay_button, LAYOUT_PAYMENTGOOGLEPAYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_item_single_text_selection, LAYOUT_PAYMENTITEMSINGLETEXTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_checkbox_item, LAYOUT_PAYMENTLAYOUTCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_cta, LAYOUT_PAYMENTLAYOUTCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_dialog, LAYOUT_PAYMENTLAYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_dialog_origin_style, LAYOUT_PAYMENTLAYOUTDIALOGORIGINSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_divider_item, LAYOUT_PAYMENTLAYOUTDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_header_label_item, LAYOUT_PAYMENTLAYOUTHEADERLABELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_label_item, LAYOUT_PAYMENTLAYOUTLABELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_new_card_item, LAYOUT_PAYMENTLAYOUTNEWCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_options_item, LAYOUT_PAYMENTLAYOUTOPTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_reminder_item, LAYOUT_PAYMENTLAYOUTREMINDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_stored_card_item, LAYOUT_PAYMENTLAYOUTSTOREDCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_layout_terms_item, LAYOUT_PAYMENTLAYOUTTERMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_miles_cash_bottom_sheet_layout, LAYOUT_PAYMENTMILESCASHBOTTOMSHEETLAYOUT);
  }

  /**
   * Lists the mappers of seven other modules, including the base adapters of androidx data
   * binding, so the library can also look up the layouts and ids those modules own. A new list is
   * built on each call, sized for exactly the seven entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenex.cxmobile.lrp.DataBinderMapperImpl());
    result.add(new com.jallenex.cxmobile.lrp_profile_aos.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.payment.service.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.tl.uicomponent.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the property name for an id from BrIdStringLookup. SparseArray.get gives null for any
   * id outside 0 to 24; for example, 25 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdStringLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.payment_layout_cta looks up
   * to 6, the view's tag must equal layout/payment_layout_cta_0, and then a
   * PaymentLayoutCtaBindingImpl is created. A wrong or missing tag, or a layout id from another
   * module, yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts this module does not own return 0 here, the SparseIntArray default, so they skip
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is reported through ErrorReporter instead of thrown, and the method then
      // returns null.
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
      } else {
        // Each case compares with equals on the expected string, so a tag of another type or a
        // different string fails the check. The tag must match the string in full, including the
        // _0 suffix.
        switch(localizedLayoutId) {
          case  LAYOUT_PAYMENTACTIVITYSECURITYCODEINTRO: {
            if ("layout/payment_activity_security_code_intro_0".equals(tag)) {
              return new PaymentActivitySecurityCodeIntroBindingImpl(component, view);
            }
            // On a mismatch, the received tag is passed along with the message, and the case
            // returns null instead of creating a binding for the wrong view.
            org.jmrtd.e_2.a("The tag for payment_activity_security_code_intro is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTACTIVITYSTORECARDINTRO: {
            if ("layout/payment_activity_store_card_intro_0".equals(tag)) {
              return new PaymentActivityStoreCardIntroBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_activity_store_card_intro is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTGOOGLEPAYBUTTON: {
            if ("layout/payment_googlepay_button_0".equals(tag)) {
              return new PaymentGooglepayButtonBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_googlepay_button is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTITEMSINGLETEXTSELECTION: {
            if ("layout/payment_item_single_text_selection_0".equals(tag)) {
              return new PaymentItemSingleTextSelectionBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_item_single_text_selection is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTCHECKBOXITEM: {
            if ("layout/payment_layout_checkbox_item_0".equals(tag)) {
              return new PaymentLayoutCheckboxItemBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_checkbox_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTCTA: {
            if ("layout/payment_layout_cta_0".equals(tag)) {
              return new PaymentLayoutCtaBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_cta is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTDIALOG: {
            if ("layout/payment_layout_dialog_0".equals(tag)) {
              return new PaymentLayoutDialogBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_dialog is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTDIALOGORIGINSTYLE: {
            if ("layout/payment_layout_dialog_origin_style_0".equals(tag)) {
              return new PaymentLayoutDialogOriginStyleBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_dialog_origin_style is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTDIVIDERITEM: {
            if ("layout/payment_layout_divider_item_0".equals(tag)) {
              return new PaymentLayoutDividerItemBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_divider_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTHEADERLABELITEM: {
            if ("layout/payment_layout_header_label_item_0".equals(tag)) {
              return new PaymentLayoutHeaderLabelItemBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_header_label_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTLABELITEM: {
            if ("layout/payment_layout_label_item_0".equals(tag)) {
              return new PaymentLayoutLabelItemBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_label_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTNEWCARDITEM: {
            if ("layout/payment_layout_new_card_item_0".equals(tag)) {
              return new PaymentLayoutNewCardItemBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_new_card_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTOPTIONSITEM: {
            if ("layout/payment_layout_options_item_0".equals(tag)) {
              return new PaymentLayoutOptionsItemBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_options_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTREMINDERITEM: {
            if ("layout/payment_layout_reminder_item_0".equals(tag)) {
              return new PaymentLayoutReminderItemBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_reminder_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTSTOREDCARDITEM: {
            if ("layout/payment_layout_stored_card_item_0".equals(tag)) {
              return new PaymentLayoutStoredCardItemBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_stored_card_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTLAYOUTTERMSITEM: {
            if ("layout/payment_layout_terms_item_0".equals(tag)) {
              return new PaymentLayoutTermsItemBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_layout_terms_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_PAYMENTMILESCASHBOTTOMSHEETLAYOUT: {
            if ("layout/payment_miles_cash_bottom_sheet_layout_0".equals(tag)) {
              return new PaymentMilesCashBottomSheetLayoutBindingImpl(component, view);
            }
            org.jmrtd.e_2.a("The tag for payment_miles_cash_bottom_sheet_layout is invalid. Received: ", tag);
            return null;
          }
        }
      }
    }
    // Reached for a layout id not in the table, for a null tag, or for a local number that has no
    // case.
    return null;
  }

  /**
   * Maps a view tag back to its layout resource id through InnerLayoutIdLookup. For example,
   * layout/payment_layout_dialog_0 gives R.layout.payment_layout_dialog. A null tag, or a tag this
   * module does not list, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null from the map, and it becomes 0 here instead of failing with a
    // NullPointerException when unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding that spans several root views. No binding object is created on any
   * path, so it always returns null. A layout of this module whose first view lacks a tag is still
   * reported.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below: a null or empty array returns before any index is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses INTERNAL_LAYOUT_ID_LOOKUP's keys: the key is the tag string a layout's root view
   * carries, and the value is that layout's R.layout id. The keys must be spelled exactly as in
   * the checks in getDataBinder, since both sides compare the same strings.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/payment_activity_security_code_intro_0", R.layout.payment_activity_security_code_intro);
      sKeys.put("layout/payment_activity_store_card_intro_0", R.layout.payment_activity_store_card_intro);
      sKeys.put("layout/payment_googlepay_button_0", R.layout.payment_googlepay_button);
      sKeys.put("layout/payment_item_single_text_selection_0", R.layout.payment_item_single_text_selection);
      sKeys.put("layout/payment_layout_checkbox_item_0", R.layout.payment_layout_checkbox_item);
      sKeys.put("layout/payment_layout_cta_0", R.layout.payment_layout_cta);
      sKeys.put("layout/payment_layout_dialog_0", R.layout.payment_layout_dialog);
      sKeys.put("layout/payment_layout_dialog_origin_style_0", R.layout.payment_layout_dialog_origin_style);
      sKeys.put("layout/payment_layout_divider_item_0", R.layout.payment_layout_divider_item);
      sKeys.put("layout/payment_layout_header_label_item_0", R.layout.payment_layout_header_label_item);
      sKeys.put("layout/payment_layout_label_item_0", R.layout.payment_layout_label_item);
      sKeys.put("layout/payment_layout_new_card_item_0", R.layout.payment_layout_new_card_item);
      sKeys.put("layout/payment_layout_options_item_0", R.layout.payment_layout_options_item);
      sKeys.put("layout/payment_layout_reminder_item_0", R.layout.payment_layout_reminder_item);
      sKeys.put("layout/payment_layout_stored_card_item_0", R.layout.payment_layout_stored_card_item);
      sKeys.put("layout/payment_layout_terms_item_0", R.layout.payment_layout_terms_item);
      sKeys.put("layout/payment_miles_cash_bottom_sheet_layout_0", R.layout.payment_miles_cash_bottom_sheet_layout);
    }
  }
  /**
   * Names for property ids, used by convertBrIdToString. Its 25 keys run 0 to 24 without gaps, in
   * alphabetical order of the names, and an id not listed here maps to null.
   */
  public static class BrIdStringLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Key 0 is the all-properties id and carries the same name as BR._all, which is also 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "builder");
      sKeys.put(3, "countStrList");
      sKeys.put(4, "currency");
      sKeys.put(5, "defCount");
      sKeys.put(6, "description");
      sKeys.put(7, "detailcontentvm");
      sKeys.put(8, "detailtitlevm");
      sKeys.put(9, "detailvm");
      sKeys.put(10, "dialog");
      sKeys.put(11, "handler");
      sKeys.put(12, "index");
      sKeys.put(13, "itemText");
      sKeys.put(14, "onInfoIconClickListener");
      sKeys.put(15, "onSelectionFieldClickListener");
      sKeys.put(16, "priceStrList");
      sKeys.put(17, "purchaseCallback");
      sKeys.put(18, "remarkBarCallback");
      sKeys.put(19, "remarkBarModel");
      sKeys.put(20, "remarkPanelEventListener");
      sKeys.put(21, "summaryvm");
      sKeys.put(22, "textFieldEventListener");
      sKeys.put(23, "value");
      sKeys.put(24, "viewModel");
    }
  }
}
