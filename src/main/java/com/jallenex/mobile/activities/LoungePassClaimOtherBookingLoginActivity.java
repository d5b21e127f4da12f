/*
 * Shows a form for claiming a lounge pass against another booking, identified either by an
 * e-ticket or by a booking reference. The LoungePassClaim from the intent supplies the selected
 * method, which names the tracked page, and is handed to OtherBookingViewModel together with a
 * presenter.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.c.a.a.ActivityLoungePassClaimOtherBookingLoginBinding;
import com.jallenex.mobile.dataModel.benefit.LoungePassClaim;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.f.StringResources;
import com.jallenex.mobile.n.BookingTypeHelper;
import com.jallenex.mobile.p.ActivityPresenter;
import com.jallenex.mobile.p.OtherBookingViewModel;

public class LoungePassClaimOtherBookingLoginActivity extends BaseActivity {
    private static final String TAG = "LoungePassClaimOtherBookingLoginActivity";
    private ActivityLoungePassClaimOtherBookingLoginBinding binding;
    private OtherBookingViewModel viewModel;
    private LoungePassClaim claim;
    private int selectedMethod;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("MPO", "", BookingTypeHelper.getPageName(selectedMethod, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The claim extra is required, since it is dereferenced on the next line.
        claim = (LoungePassClaim) getIntent().getSerializableExtra("lounge_pass_claim");
        selectedMethod = claim.getSelectedMethod();
        viewModel = new OtherBookingViewModel(new ActivityPresenter(this), claim);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lounge_pass_claim_other_booking_login);
        binding.setViewModel(viewModel);
        initHeader(false, StringResources.getString("mpo.frmLoungeOtherBkg.formHeader"));
        initPage();
    }

    /**
     * Takes the tapped row. The e-ticket row passes false to isBookingReference and focuses the
     * e-ticket field. The booking reference row, and any other view, passes true and focuses the
     * booking reference field. In every case the view model is then notified through
     * onSelectionChanged.
     */
    public void onCheckedChanged(View v) {
        switch (v.getId()) {
            case R.id.rlEticket:
                viewModel.isBookingReference.a(false);
                binding.bookingForm.eticket.editText.requestFocus();
                break;

            case R.id.rlBookingReference:
                viewModel.isBookingReference.a(true);
                binding.bookingForm.bookingReference.editText.requestFocus();
                break;

            default:
                viewModel.isBookingReference.a(true);
                binding.bookingForm.bookingReference.editText.requestFocus();
                break;
        }
        viewModel.onSelectionChanged();
    }
}
