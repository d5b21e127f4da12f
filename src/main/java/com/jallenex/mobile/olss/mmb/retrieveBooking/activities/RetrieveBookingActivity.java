/*
 * Provides a base screen for retrieving a booking, binding activity_retrieve_booking to a
 * BookingLoginViewModel held in a protected field. It builds a navigation bar whose close item
 * acts like the back button and shows localized info dialogs for the two intro icons. It also
 * switches the view model between booking reference and e-ticket input, moving focus to the
 * matching field. The class is abstract, so it is used through subclasses, and onCreate hands the
 * binding whatever viewModel holds at that moment.
 */
package com.jallenex.mobile.olss.mmb.retrieveBooking.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.databinding.RetrieveBookingBinding;
import com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.BookingLoginViewModel;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem;

import localization.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

public abstract class RetrieveBookingActivity extends OLSSBaseActivity {
    public static final int TYPE_GENERAL_ERROR = 0;
    protected RetrieveBookingBinding mBinding;
    protected BookingLoginViewModel viewModel;

    public void setNavigationBar(String actionBarTitle) {
        CXNavigationBar cxActionBar = mBinding.layoutRetrieveBookingNavBar;
        cxActionBar.setTitleText(cxActionBar, actionBarTitle);
        List<CXNavigationBarItem> leftItems = new ArrayList<>();
        // The close icon is the only left-hand item. Tapping it goes through the back-press
        // dispatcher, so registered back callbacks run just as they do for the system back button.
        CXNavigationBarItem closeItem = new CXNavigationBarItem(this,false, R.drawable.icon_tabbar_close, null);
        closeItem.setOnClickListener(view -> goBack(view));
        leftItems.add(closeItem);
        cxActionBar.setLeftItemsGroup(leftItems);
    }

    private void goBack(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void onIntroClick(View v) {
        // Only the booking reference icon selects the rloc keys; any other view shows the e-ticket
        // texts.
        boolean isBookingReference = (v.getId() == R.id.ivBookingReferenceIntro);
        String title = isBookingReference ? "mmb.frmMmbBookingLogin.rlocInfoTitle" : "mmb.frmMmbBookingLogin.eTicketInfoTitle";
        String details = isBookingReference ? "mmb.frmMmbBookingLogin.rlocInfoDetails" : "mmb.frmMmbBookingLogin.eTicketInfoDetails";
        showInfoDialog(title, details);
    }

    public void onCheckedChanged(View v) {
        int id = v.getId();
        // Any view other than the two options falls back to booking reference.
        if (id == R.id.rlBookingReference) {
            viewModel.isBookingReferenceSelected.set(true);
            mBinding.inputFields.iBookingReference.cetContent.requestFocus();
        } else if (id == R.id.rlEticket) {
            viewModel.isBookingReferenceSelected.set(false);
            mBinding.inputFields.iETicket.cetContent.requestFocus();
        } else {
            viewModel.isBookingReferenceSelected.set(true);
            mBinding.inputFields.iBookingReference.cetContent.requestFocus();

        }
        // execute runs on every branch, after the selection and focus have been updated.
        viewModel.execute();

    }


    private void showInfoDialog(String title, String details) {
        CustomErrorDialog errorDialog = new CustomErrorDialog(this);
        errorDialog
                .createBuilder()
                .setTitle(LocalizedStrings.getLocalizedString(title))
                .setContent(LocalizedStrings.getLocalizedString(details), this)
                .setPositiveText(LocalizedStrings.getLocalizedString("common.ok"))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is cleared before super.onCreate, so the flag is already false while the base
        // class's onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_booking);
        mBinding.setViewModel(viewModel);
        setupHeader(LocalizedStrings.getLocalizedString("mmb.frmMmbBookingLogin.retrieveBooking"));
    }
}
