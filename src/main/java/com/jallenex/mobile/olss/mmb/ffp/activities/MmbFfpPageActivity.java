/*
 * Screen for choosing a program name from a list and entering a number, then submitting both
 * through the view model. onCreate binds the layout to an activity-scoped FfpViewModel2, observes
 * its API state and fills it from the intent extras. Number edits are validated as they happen,
 * and the list dialog hands its pick back through ItemClickListener. Submit calls submitFfp once
 * ServiceCallHelper reports it has finished, and the observed state then shows a spinner, closes
 * the screen or routes the error to OlssErrorHandler.
 */
package com.jallenex.mobile.olss.mmb.ffp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.databinding.MmbFfpPageBinding;
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpViewModel2;
import com.jallenex.mobile.olss.utils.LoadState;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXTextField;

import java.util.ArrayList;

import app.booking3.PageViewTrackingModel;
import app.error2.OlssErrorHandler;

public class MmbFfpPageActivity extends OLSSBaseActivity {
    public static final String TAG = "MmbFfpPageActivity";
    public static final String PAX_INDEX_KEY = "PAX_ID";
    public static final String BOOKING_COMPOUND_KEY = "BOOKING_COMPOUND";
    public static final String SEGMENT_ID_KEY = "SEGMENT_ID";
    public static final String PAX_NAME_KEY = "PAX_NAME";
    private Context mContext;
    private MmbFfpPageBinding mBinding;
    private FfpViewModel2 mViewModel;

    /**
     * Raised just before the intent data is loaded, so the next afterTextChanged skips validation
     * once and clears it.
     */
    private boolean mShouldIgnoreTextChange;

    /**
     * Package-private so ItemClickListener can write the dialog pick into this same view model.
     */
    FfpViewModel2 getViewModel() {
        return mViewModel;
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("MMB", "frmMmbManageFlight", "FFP");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarColor2(this, getResources().getColor(R.color.general_page_background));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mContext = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mmb_ffp_page);
        // Scoped to this activity, so the instance and its LiveData survive configuration changes
        // such as rotation.
        mViewModel = ViewModelProviders.of(this).get(FfpViewModel2.class);
        mBinding.setViewModel(mViewModel);
        mBinding.setLifecycleOwner(this);
        // Observed before the intent is loaded and before any submit, so no state change from
        // those is missed.
        mViewModel.mApiState.observe(this, this::onApiStateChanged);

        // initView must run first: the text listener it registers is what the ignore flag set in
        // loadIntentExtras targets.
        initView();
        loadIntentExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Boolean.TRUE.equals treats a null value the same as false.
        if (Boolean.TRUE.equals(mViewModel.isFFPDisabled.getValue())) {
            mViewModel.mSelectionShowError.setValue(3);
            mBinding.cxFfpProgramName.setSelectionShowMoreIcon(0);
            mBinding.cxFfpProgramNumber.setTextFieldState(3);
            mBinding.cxFfpProgramNumber.setInputAreaBackgroundResource(com.jallenex.mobile.uicomponent.R.drawable.bg_general_rect_grey_locked);
            mBinding.cxToggle.setEnabled(false);
            // The button is disabled only if either value is empty, so a locked screen with both
            // filled stays submittable.
            if (TextUtils.isEmpty(mViewModel.mSelectionContent.getValue())
                    || TextUtils.isEmpty(mViewModel.mInputFieldContent.getValue())) {
                CXCtaButton.setDisable(mBinding.cxButton, true);
            }
        }
    }

    public final void onApiStateChanged(LoadState loadState) {
        switch (loadState) {
            case LOADING:
                showLoadingIf(true);
                break;
            // A successful submit closes the screen straight away.
            case SUCCESS:
                hideLoading();
                finish();
                break;
            case FAILED:
                hideLoading();
                if (mViewModel.getNetworkError() != null) {
                    OlssErrorHandler.Companion.createInstance()
                            .handleApiErrors(1, mContext, mViewModel.getNetworkError());
                    // Cleared after it is shown, so a later failure with no network error falls
                    // back to the generic technical error.
                    mViewModel.setNetworkError(null);
                } else {
                    OlssErrorHandler.Companion.createInstance()
                            .handleTechErrors(1, mContext);
                }
                break;
        }
    }

    private void initView() {
        mBinding.ivBack.setOnClickListener(this::onBackClick);
        mBinding.cxButton.setOnclickListener(this::onSubmitClick);
        mBinding.cxFfpProgramName.setOnSelectionFieldClickListener(this::showProgramDialog);

        mBinding.cxFfpProgramNumber.setTextFieldEventListener(new CXTextField.TextFieldEventListener() {
            @Override
            public void afterTextChanged(CXTextField cxTextField, Editable s) {
                if (mShouldIgnoreTextChange) {
                    mShouldIgnoreTextChange = false;
                    return;
                }
                // Empty text is not validated, so clearing the field keeps whatever validity state
                // was set before.
                if (!TextUtils.isEmpty(s.toString())) {
                    boolean isValid = mViewModel.validateInput(true, s.toString());
                    validateNumberInput(isValid);
                }
            }

            @Override
            public void onFocusChange(CXTextField cxTextField, boolean isFocus) {

            }

            @Override
            public void onInfoIconClick(CXTextField cxTextField, View view) {

            }
        });
    }

    private void loadIntentExtras() {
        mShouldIgnoreTextChange = true;
        Bundle extras = getIntent().getExtras();
        mViewModel.loadFromBundle(extras);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        // When the input is invalid nothing happens here; any message comes from the view model's
        // bound state.
        if (mViewModel.isInputValid()) {
            showConfirmDialog();
        }
    }

    public final void validateNumberInput(boolean isValid) {
        if (isValid) {
            mViewModel.isNumberInputValid.set(true);
        } else {
            mViewModel.isNumberInputValid.set(false);

            // The notify message is set only when there is a validation error text, so an empty
            // error leaves the previous message in place.
            if (!TextUtils.isEmpty(mViewModel.getValidationError())) {
                mViewModel.mInputFieldNotifyMessage.setValue(mViewModel.getValidationError());
            }
        }
    }

    public final void showConfirmDialog() {
        ServiceCallHelper.callService(this, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                // The result comes back asynchronously through mApiState, handled by
                // onApiStateChanged.
                mViewModel.submitFfp();
            }
        });

    }

    public final void showProgramDialog(View view) {
        ArrayList<String> items = mViewModel.getFFPList();
        ArrayAdapter<String> selectProgramArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_passenger_detail_spinner_dropdown, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The same list goes to the adapter and to ItemClickListener, so the tapped position picks
        // the matching name.
        builder.setAdapter(selectProgramArrayAdapter, new ItemClickListener(this, items)).create().show();
    }
}
