/*
 * Collects a US destination address for one check-in passenger, submits it, and hands the server's
 * updated passenger back to the calling screen as the activity result. onCreate reads the
 * submission model and flags from the launching intent, binds a view model seeded from any address
 * already on the submission, and wires a Continue button that copies the fields into the
 * submission. Continue either posts the details directly or first runs a frequent-flyer step whose
 * success then posts them. A locked address can be unlocked through an e-ticket dialog that
 * re-fetches the passenger and rebinds the form.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;

import com.client.app.databinding.ActivityTravelDocDestAddressBinding;
import com.client.app.databinding.ETicketDialogBinding;
import com.jallenex.mobile.dataModel.api.RetrofitErrorModel;
import com.jallenex.mobile.dataModel.common.CxBaseDataModel;
import app.booking.model.ErrorModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.HubPassenger;
import com.jallenex.mobile.dataModel.olci.passenger.OlciPassengerModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SolleBexDestAddressModel;
import com.jallenex.mobile.dataModel.travelDocument.SolleBexRecyclerCopyInfoModel;
import com.jallenex.mobile.dataModel.travelDocument.SolleBexSubmissionModel;
import com.jallenex.mobile.dataModel.travelDocument.SolleBexUnLockSubmissionModel;
import com.jallenex.mobile.f.ActionLink;
import com.jallenex.mobile.f.ErrorHandler;
import com.jallenex.mobile.f.JourneyHelper;
import com.jallenex.mobile.f.StringResources;
import com.jallenex.mobile.f.SolleBexCopyInfoHelper;
import com.jallenex.mobile.g.ApiCallback3;
import com.jallenex.mobile.g.ItemClickListener;
import com.jallenex.mobile.l.OlciApiService;
import com.jallenex.mobile.n.AppUtils;
import com.jallenex.mobile.n.RequestBodyFactory;
import com.jallenex.mobile.n.ServiceLocator;
import com.jallenex.mobile.p.ActionButtonModel;
import com.jallenex.mobile.p.ETicketValidator;
import com.jallenex.mobile.p.ETicketViewModel;
import com.jallenex.mobile.p.SolleBexDestAddressViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.google.gson.Gson;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Screen state lives in fields shared by the click handlers and the network callbacks. The
 * submission is mutated in place and returned to the caller, and serverErrors collects error codes
 * from failed calls.
 */
public class TravelDocumentDestinationAddressSubPageActivity extends BaseActivity {

    private ActivityTravelDocDestAddressBinding binding;
    private SolleBexDestAddressViewModel viewModel;
    public ActionButtonModel continueButton;
    private Context context;
    private SolleBexSubmissionModel submission;
    private OlciApiService apiService;
    private HubPassenger firstPassenger;
    private CxBaseDataModel serverErrors;
    private List<RetrofitErrorModel.ErrorModel> retrofitErrors;
    private final String dateOfBirthErrorCode = "E15BDATEOFBIRTH";
    private final String expiryDateErrorCode = "E15BEXPIRYDATE";
    private final String firstErrorCode = "E13Z00148";
    private final String secondErrorCode = "W13Z11000";
    /**
     * Stays false unless assigned elsewhere; while false, returnResult sends the fetched passenger
     * rather than the error model.
     */
    private boolean hasServerError = false;
    /**
     * Taken from the "is_ffp_need" intent extra, defaulting to false; when true, Continue routes
     * through the frequent-flyer submit before the main one.
     */
    private boolean ffpNeeded = false;
    /**
     * Filled from the first passenger in a successful submit response, just before returnResult
     * puts it into the result intent.
     */
    private HubPassenger fetchedPassenger;

    @Override
    protected PageViewTrackingModel createPageViewTrackingModel() {
        return new PageViewTrackingModel("Check in",
                "frmOlciTravelDoc2",
                "Destination and Emergency Contact");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_document_destination_address_subpage);
        context = this;

        setupBaseLayout();

        // Order matters: readIntentExtras must run first because bindViewModel reads the
        // submission, and initViews needs the view model both for the Continue handler and for the
        // prefill check.
        readIntentExtras();
        bindViewModel();
        initViews();
        // Lets the base activity enable or disable Continue. continueButton is created in
        // initViews above, so this callback only fires after it exists.
        setBaseActivityCallback(new BaseActivityCallback() {
            @Override
            public void setContinueEnabled(boolean isEnabled) {
                if (isEnabled) {
                    continueButton.enabled.set(true);
                } else {
                    continueButton.enabled.set(false);
                }
            }
        });
    }

    private void bindViewModel() {
        // Starts from an empty address so the view model always gets a non-null model, replaced by
        // the submission's stored address when every link in the chain is present.
        SolleBexDestAddressModel destinationAddress = new SolleBexDestAddressModel();
        if (submission != null && submission.getPassenger() != null && submission.getPassenger().getDestinationAddress() != null) {
            destinationAddress = submission.getPassenger().getDestinationAddress();
        }

        viewModel = new SolleBexDestAddressViewModel(this, destinationAddress);
        binding.setViewModel(viewModel);
    }

    public void initViews() {
        headerViewModel = new HeaderViewModel(binding.header);
        headerViewModel.setBackButtonVisible(true);
        headerViewModel.setActionButtonVisible(true);
        headerViewModel.setTitle(StringResources.getString("olci.frmOlciSolleBex.destinationAddress"));
        headerViewModel.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        headerViewModel.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderActionClick();
            }
        });

        // Continue handler: stops when the form reports invalid input, resets the error list so
        // codes from a previous attempt do not carry over, and then builds a fresh address.
        continueButton = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (viewModel.hasInvalidInput()) {
                    return;
                }

                serverErrors = new CxBaseDataModel();
                serverErrors.setErrors(new ArrayList<>());
                hasServerError = false;

                SolleBexDestAddressModel destinationAddress = new SolleBexDestAddressModel();
                // The country code is fixed to "USA" and does not come from the form. The state
                // supplies both a code and a display name.
                destinationAddress.setCountryCode("USA");
                destinationAddress.setCity(viewModel.cityField.get().value.get());
                destinationAddress.setStateCode(viewModel.stateField.get().code.get());
                destinationAddress.setStateName(viewModel.stateField.get().value.get());
                destinationAddress.setStreet(viewModel.streetField.get().value.get());
                destinationAddress.setZipCode(viewModel.zipCodeField.get().value.get());
                // Writing into the submission here is what the later Gson serialisation sends. It
                // also means the caller receives these edits in the result intent.
                submission.getPassenger().setDestinationAddress(destinationAddress);
                submission.getPassenger().setTransit(viewModel.transit.get());

                // FFP path: submitFfpDetails runs first and its success callback calls
                // submitDetails, so the main submit still happens once the frequent-flyer step
                // succeeds.
                if (ffpNeeded) {
                    submitFfpDetails();
                } else {
                    submitDetails();
                }
            }

            @Override
            public void onItemSecondaryClick(View v, int position) {

            }
        }, StringResources.getString("olci.frmOlciSolleBex.continue"));
        binding.setContinueButton(continueButton);

        // Continue starts enabled; invalid input is caught by the hasInvalidInput check at click
        // time rather than by disabling the button.
        continueButton.enabled.set(true);
        // The prefill banner shows only when shouldPrefillAddress finds a usable first-passenger
        // address and the user has not already copied it into the form.
        if (shouldPrefillAddress()) {
            if (viewModel.addressCopied.get()) {
                binding.prefillAddressView.setVisibility(View.GONE);
            } else {
                binding.prefillAddressView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.prefillAddressView.setVisibility(View.GONE);
        }
        // When the address is locked, the copy-info panel is shown and its link text opens the
        // e-ticket dialog, which is the way to unlock editing.
        binding.copyInfo.getRoot().setVisibility(viewModel.isLocked() ? View.VISIBLE : View.GONE);
        if (viewModel.isLocked()) {
            SolleBexCopyInfoHelper copyInfoHelper = new SolleBexCopyInfoHelper();
            SolleBexRecyclerCopyInfoModel docCopyInfoModel = SolleBexCopyInfoHelper.buildCopyInfoModel();
            docCopyInfoModel.setNeedCheckBox(false);
            new ActionLink(binding.copyInfo.infoText, docCopyInfoModel.getContent(), new ActionLink.LinkClickListener() {
                @Override
                public void onLinkClicked(String url, String startTag, String endTag) {
                    showETicketDialog();
                }
            }).bind();
        }
    }

    /**
     * Returns true only when the first passenger has a complete, unlocked address and this
     * passenger has none stored yet. It does this by wrapping the first address in a throwaway
     * view model to reuse its isLocked and isComplete checks. As a side effect it stores that
     * address on the current view model so the prefill action can copy it.
     */
    private boolean shouldPrefillAddress() {
        SolleBexDestAddressModel submittedAddress = null;
        if (submission != null && submission.getPassenger() != null && submission.getPassenger().getDestinationAddress() != null) {
            submittedAddress = submission.getPassenger().getDestinationAddress();
        }

        if (firstPassenger != null && firstPassenger.getDestinationAddress() != null) {
            SolleBexDestAddressModel firstAddress = firstPassenger.getDestinationAddress();
            SolleBexDestAddressViewModel firstViewModel = new SolleBexDestAddressViewModel(this, firstAddress);
            if (!firstViewModel.isLocked() && firstViewModel.isComplete() && submittedAddress == null) {
                viewModel.firstPassengerAddress.set(firstAddress);
                return true;
            }
        }

        return false;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        // The extras are cast directly, so a missing submission extra leaves submission null, and
        // the Continue handler would then fail when it calls getPassenger.
        submission = (SolleBexSubmissionModel) intent.getSerializableExtra("travel_document_submission_model");
        ffpNeeded = intent.getBooleanExtra("is_ffp_need", false);
        firstPassenger = (HubPassenger) intent.getSerializableExtra("travel_document_first_passenger");
        // The API service is created once here and reused by both submit methods.
        apiService = ServiceLocator.getInstance().create(OlciApiService.class);
    }

    /**
     * Handles the main submit. onBeforeHandling clears the loading indicator that submitDetails
     * showed, before any outcome branch runs.
     */
    private ApiCallback3<ResponseBody> submitCallback = new ApiCallback3<>(new ApiCallback3.ApiCallbackListener<ResponseBody>() {
        @Override
        public void onBeforeHandling() {
            hideLoading();
        }

        @Override
        public void onSuccess(Response<ResponseBody> response) {
            try {
                // Only the first passenger of the response is taken, and a response with an empty
                // passenger list would throw here. An IOException while reading the body is logged
                // and shown as a technical issue error.
                OlciPassengerModel olciPassengerModel = new Gson().fromJson(response.body().string(), OlciPassengerModel.class);
                fetchedPassenger = (HubPassenger) olciPassengerModel.getPassengers().get(0);
                returnResult();
            } catch (IOException e) {
                e.printStackTrace();
                ErrorHandler.showTechIssueError(context);
            }
        }

        @Override
        public void onSpecialHandleError(Response<ResponseBody> response) {

        }

        @Override
        public void onError(RetrofitErrorModel error) {
            // API errors are handed to handleRetrofitError, which records their codes in
            // serverErrors; the screen stays open.
            handleRetrofitError(error);
        }

        @Override
        public void onTechIssueError(Throwable t) {
            ErrorHandler.showTechIssueError(context);
        }
    });

    /**
     * The extra true flag is the only difference from submitCallback's construction.
     * A technical failure on the FFP step shows the same tech issue error as submitCallback.
     */
    private ApiCallback3<ResponseBody> ffpSubmitCallback = new ApiCallback3<>(true, new ApiCallback3.ApiCallbackListener<ResponseBody>() {
        @Override
        public void onBeforeHandling() {
            hideLoading();
        }

        @Override
        public void onSuccess(Response<ResponseBody> response) {
            // Chains the main submit after a successful frequent-flyer step, using the same
            // submission that Continue has already updated.
            submitDetails();
        }

        @Override
        public void onSpecialHandleError(Response<ResponseBody> response) {

        }

        @Override
        public void onError(RetrofitErrorModel error) {
            handleRetrofitError(error);
        }

        @Override
        public void onTechIssueError(Throwable t) {
            ErrorHandler.showTechIssueError(context);
        }
    });

    /**
     * Serialises the whole submission with Gson and posts it with a fixed "v3" argument, the
     * current locale and the journey session id. The response is handled by submitCallback.
     */
    private void submitDetails() {
        showLoading();
        apiService.submitTravelDocument("v3", AppUtils.getLocale(), JourneyHelper.getSessionId(context),
                "", RequestBodyFactory.create(new Gson().toJson(submission))).enqueue(submitCallback);
    }

    private void submitFfpDetails() {
        showLoading();
        apiService.submitFfpTravelDocument("v3", AppUtils.getLocale(), JourneyHelper.getSessionId(context),
                "", RequestBodyFactory.create(new Gson().toJson(submission))).enqueue(ffpSubmitCallback);
    }

    /**
     * ErrorHandler.handleApiError both reports the error and returns its list. The codes are
     * copied into fresh ErrorModel objects, replacing the previous contents. This happens only if
     * Continue has already created serverErrors.
     */
    private void handleRetrofitError(RetrofitErrorModel error) {
        retrofitErrors = ErrorHandler.handleApiError(context, error);
        if (serverErrors != null && retrofitErrors != null) {
            serverErrors.getErrors().clear();
            for (RetrofitErrorModel.ErrorModel error1 : retrofitErrors) {
                ErrorModel errorModel = new ErrorModel();
                errorModel.setCode(error1.getCode());
                serverErrors.getErrors().add(errorModel);
            }
        }
    }

    /**
     * Always returns RESULT_OK with the mutated submission and finishes. The caller separates an
     * error result from a success by which extra is present: "travel_document_server_error" or
     * "olciPassengerModel".
     */
    private void returnResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("travel_document_submission_model", submission);
        if (hasServerError) {
            resultIntent.putExtra("travel_document_server_error", serverErrors);
        } else {
            resultIntent.putExtra("olciPassengerModel", fetchedPassenger);
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public void showETicketDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        final ETicketDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.e_ticket_dialog, null, false);
        // This local ETicketViewModel shadows the activity's viewModel field, which is the address
        // form and is unaffected by it. The invalid-length message is set in advance, and
        // showError toggles its visibility.
        final ETicketViewModel viewModel = new ETicketViewModel();
        viewModel.errorMessage.set(StringResources.getString("olci.popOlciETAuthen.clientSideErrors.errorETicketInvalidLength"));
        final ETicketValidator validator = new ETicketValidator(viewModel);
        dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String eTicket = dialogBinding.eTicketInput.getText().toString();
                // Requires at least 10 characters. A valid entry gets the fixed prefix "160", so
                // "1234567890" is sent as "1601234567890". The dialog is dismissed before the
                // request starts.
                if (eTicket.length() < 10) {
                    validator.getViewModel().showError.set(true);
                } else {
                    validator.getViewModel().showError.set(false);
                    dialog.dismiss();
                    unlockWithETicket(String.format("%s%s", "160", eTicket), dialog);
                }
            }
        });
        dialogBinding.eTicketInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard Done action only hides the keyboard and refreshes the length error;
                // it does not submit. Returning false leaves the default editor handling in place.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        textView.clearFocus();
                        InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        if (textView.getText().toString().length() < 10) {
                            validator.getViewModel().showError.set(true);
                        } else {
                            validator.getViewModel().showError.set(false);
                        }
                        break;
                }
                return false;
            }
        });
        dialogBinding.setValidator(validator);
        dialog.setView(dialogBinding.getRoot());
        dialog.show();
    }

    /**
     * Aborts with a no-network dialog when offline; otherwise it posts an unlock request built
     * from the ticket number and the current passenger.
     */
    private void unlockWithETicket(String eTicketNumber, final AlertDialog dialog) {
        if (AppUtils.isNetworkAvailable(context)) {
            OlciApiService unlockOlciApiService = ServiceLocator.getInstance().create(OlciApiService.class);
            ApiCallback3<OlciPassengerModel> callback = new ApiCallback3<>(new ApiCallback3.ApiCallbackListener<OlciPassengerModel>() {
                @Override
                public void onBeforeHandling() {
                    hideLoading();
                }

                @Override
                public void onSuccess(Response<OlciPassengerModel> response) {
                    // On success, the submission's passenger is replaced by the first returned
                    // passenger, and a new address view model is bound from that passenger's
                    // address, which may be null here. The Continue handler reads the viewModel
                    // field, so it picks up the rebuilt one.
                    HubPassenger passenger = (HubPassenger) response.body().getPassengers().get(0);
                    submission.setPassenger(passenger);

                    SolleBexDestAddressModel model = null;
                    if (submission != null && submission.getPassenger() != null && submission.getPassenger().getDestinationAddress() != null) {
                        model = submission.getPassenger().getDestinationAddress();
                    }

                    viewModel = new SolleBexDestAddressViewModel(TravelDocumentDestinationAddressSubPageActivity.this, model);
                    binding.setViewModel(viewModel);
                    // The dialog was already dismissed on confirm; this guards against a null
                    // dialog and repeats the dismissal.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onSpecialHandleError(Response<OlciPassengerModel> response) {

                }

                @Override
                public void onError(RetrofitErrorModel error) {
                    ErrorHandler.handleApiError(context, error);
                }

                @Override
                public void onTechIssueError(Throwable t) {
                    ErrorHandler.showTechIssueError(context);
                }
            });

            unlockOlciApiService.unlockTravelDocument("v3", AppUtils.getLocale(), "",
                    JourneyHelper.getSessionId(this), RequestBodyFactory.create(new Gson().toJson(buildUnlockRequest(eTicketNumber)))).enqueue(callback);
        } else {
            AppUtils.showNoNetworkDialog((Activity) context, "");
        }
    }

    /**
     * Builds a request for exactly one passenger, pairing the prefixed ticket number with the
     * current passenger's unique customer id under the journey id from JourneyHelper.
     */
    private SolleBexUnLockSubmissionModel buildUnlockRequest(String eTicketNumber) {
        SolleBexUnLockSubmissionModel unLockSubmissionModel = new SolleBexUnLockSubmissionModel();
        unLockSubmissionModel.setJourneyId(JourneyHelper.getJourneyId(this));
        ArrayList<SolleBexUnLockSubmissionModel.UnLockPassenger> passengers = new ArrayList<>();
        SolleBexUnLockSubmissionModel.UnLockPassenger passenger = new SolleBexUnLockSubmissionModel.UnLockPassenger();
        passenger.setETicketNumber(eTicketNumber);
        passenger.setUniqueCustomerId(submission.getPassenger().getUniqueCustomerId());
        passengers.add(passenger);
        unLockSubmissionModel.setPassengers(passengers);
        return unLockSubmissionModel;
    }

}
