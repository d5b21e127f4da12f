/*
 * Add-booking screen built on the retrieve-booking activity, which creates its own
 * AddBookingViewModel and prefills it before super.onCreate. Intent extras prefill the booking
 * reference from deep link info, and for NDC bookings also prefill the names and PNR. For a
 * logged-in member, the profile names then overwrite the name fields. Focus returns to the
 * booking-reference input on every resume.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.activities;

import android.os.Bundle;

import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OCCIDeepLinkInfo;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.AddBookingViewModel;
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrieveBookingActivity;
import com.jallenex.mobile.olss.utils.OlssHelper;

import app.booking3.AppUtils;
import app.booking3.PageViewTrackingModel;
import localization.LocalizedStrings;
import app.login.SessionStore;

public class MmbAddBookingActivity extends RetrieveBookingActivity {
  public static final String TAG_IS_FROM_NDC = "TAG_IS_FROM_NDC";
  public static final String TAG_FIRST_PAX_FAMILY_NAME = "TAG_FIRST_PAX_FAMILY_NAME";
  public static final String TAG_FIRST_PAX_GIVEN_NAME = "TAG_FIRST_PAX_GIVEN_NAME";
  public static final String TAG_NDC_PNR = "TAG_NDC_PNR";

  @Override
  public PageViewTrackingModel getPageInfo() {
    return new PageViewTrackingModel("MMB", "frmMmbAddBooking", "Add Booking");
  }

  /**
   * A deep link key holding null info prefills an empty reference. The NDC block runs afterwards,
   * so its PNR replaces the deep link reference when both keys are present. A false NDC flag
   * leaves the names untouched.
   */
  public final void prefillFromBundle(Bundle bundle) {
    if (bundle.containsKey("occiDeeplinkInfo")) {
      final OCCIDeepLinkInfo deepLinkInfo = (OCCIDeepLinkInfo) bundle.getSerializable("occiDeeplinkInfo");
      viewModel.vmRloc.setPrefill(deepLinkInfo != null ? deepLinkInfo.getRloc() : "");
    }
    if (bundle.containsKey(TAG_IS_FROM_NDC) && bundle.getBoolean(TAG_IS_FROM_NDC, false)) {
      viewModel.vmFamilyName.setPrefill(bundle.getString(TAG_FIRST_PAX_FAMILY_NAME, ""));
      viewModel.vmGivenName.setPrefill(bundle.getString(TAG_FIRST_PAX_GIVEN_NAME, ""));
      viewModel.vmRloc.setPrefill(bundle.getString(TAG_NDC_PNR, ""));
      viewModel.setFromNdc(true);
    }
  }

  /**
   * A null account detail or profile leaves the fields and the NDC flag unchanged. Otherwise
   * setFromNdc(false) overrides an NDC flag set earlier from the bundle.
   */
  public final void prefillFromProfile() {
    Profile profile = LrpMemberAccountDetailProvider.getData(this) != null ? LrpMemberAccountDetailProvider.getData(this).getProfile() : null;
    if (profile != null) {
      // Some locales show the given name in the family name field and vice versa
      boolean areNamesReordered = AppUtils.isReorderCountry(OlssHelper.INSTANCE.getLocaleVariant());
      if (areNamesReordered) {
        viewModel.vmFamilyName.setPrefill(profile.getCustomerRecord().getMemberName().getGivenName());
        viewModel.vmGivenName.setPrefill(profile.getCustomerRecord().getMemberName().getFamilyName());
      } else {
        viewModel.vmFamilyName.setPrefill(profile.getCustomerRecord().getMemberName().getFamilyName());
        viewModel.vmGivenName.setPrefill(profile.getCustomerRecord().getMemberName().getGivenName());
      }
      viewModel.setFromNdc(false);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Bundle prefill runs before profile prefill, so for a logged-in member the profile names
    // replace names from the intent. All of this happens before super.onCreate.
    viewModel = new AddBookingViewModel(this);
    final Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      prefillFromBundle(bundle);
    }
    if (SessionStore.isLoggedIn(this) && SessionStore.isMember(this)) {
      prefillFromProfile();
    }
    viewModel.execute();
    super.onCreate(savedInstanceState);
    setNavigationBar(LocalizedStrings.getLocalizedString("mmb.frmMmbAddBooking.formHeader"));

  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs after super.onResume, so the booking reference field gets focus each time the screen
    // comes back.
    mBinding.inputFields.iBookingReference.cetContent.requestFocus();
  }
}
