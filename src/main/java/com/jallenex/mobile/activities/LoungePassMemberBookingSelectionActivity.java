/*
 * Lists the signed-in member's bookings from the session and, when one is tapped, runs a chain of
 * asynchronous requests toward a lounge pass claim. The chain looks up the tapped booking by PNR,
 * then checks lounge access for its first journey, then either requests the lounge pass or opens
 * the other-booking login, depending on selectedMethod. Each step starts the next from its
 * Retrofit callback. The shared claim object is filled with the OLCI cookie and journey id between
 * steps, so requestLoungePass and the next screens depend on the lookup having succeeded first.
 * One loading dialog stays open from the PNR lookup until the access check answers, and every
 * failure branch dismisses it before showing an error dialog.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.LoungePassMemberBookingSelectionBinding;
import com.jallenex.mobile.adapter.BookingListAdapter;
import com.jallenex.mobile.dataModel.benefit.LoungePassClaim;
import com.jallenex.mobile.dataModel.benefit.LoungePassRequestBody;
import com.jallenex.mobile.dataModel.benefit.MyBooking;
import com.jallenex.mobile.dataModel.benefit.OlciLoungeAccess;
import com.jallenex.mobile.dataModel.benefit.response.RetrieveLoungePass;
import com.jallenex.mobile.dataModel.common.BookingDataModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.viewBooking.BookingModel;
import com.jallenex.mobile.dataModel.viewBooking.ViewBookingModel;
import com.jallenex.mobile.dialog.AlertDialogBuilder;
import com.jallenex.mobile.dialog.ContactDialog;
import com.jallenex.mobile.dialog.StringResources;
import com.jallenex.mobile.callback.ActionCallback;
import com.jallenex.mobile.api.LoungeService;
import com.jallenex.mobile.api.OlciApiService;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.BookingTypeHelper;
import com.jallenex.mobile.utils.EventTypes;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.viewmodel.ActivityPresenter;
import com.jallenex.mobile.viewmodel.LoungePassViewModel;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoungePassMemberBookingSelectionActivity extends BaseActivity implements ActionCallback {

    /**
     * Created in setupBinding; refreshBookingList writes the status message, contact button
     * visibility and list adapter through it.
     */
    LoungePassMemberBookingSelectionBinding binding;
    public static final String TAG = "LoungePassMemberBookingSelectionActivity";
    private List<BookingDataModel> bookings;
    private BookingListAdapter adapter;
    /**
     * Comes from the "selected_method" extra, defaulting to 0. After a passed access check, 0
     * requests the lounge pass and 1 opens the other-booking login; any other value does nothing
     * further. It also picks the tracked page name.
     */
    private int selectedMethod;
    private LoungePassViewModel viewModel;
    /**
     * Read from the intent, then mutated by handleViewBookingResponse (cookie and journey id)
     * before buildMyBooking and the next activities read it.
     */
    private LoungePassClaim claim;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("MPO", "", BookingTypeHelper.getPageName(selectedMethod, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupBinding must run first because refreshBookingList uses both binding and viewModel;
        // loadIntentExtras must also precede it because it creates the adapter.
        setupBinding();
        setupHeader();
        loadIntentExtras();
        refreshBookingList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is only used by requestLoungePass's no-internet page, so returning OK
        // from there retries the pass request; pages opened with code 1 are not retried.
        if (resultCode == RESULT_OK && requestCode == 0) {
            requestLoungePass();
        }
    }

    private void setupBinding() {
        ActivityPresenter presenter = new ActivityPresenter(this);
        viewModel = new LoungePassViewModel(presenter);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lounge_pass_member_booking_selection);
        binding.setViewModel((viewModel));
        binding.contactButton.setOnClickListener(v -> showContactDialog());
    }

    private void setupHeader() {
        initHeader(false, StringResources.getString("mpo.frmLoungeMbrBkg.formHeader"));
        setupTrayNavigationBar();
    }

    private void loadIntentExtras() {
        selectedMethod = getIntent().getIntExtra("selected_method", 0);
        // The adapter receives this activity, which implements ActionCallback and handles taps in
        // onAction.
        adapter = new BookingListAdapter(this);
        claim = (LoungePassClaim) getIntent().getSerializableExtra("lounge_pass_claim");
    }

    /**
     * Handles four cases: no booking info or a null list sets hasBookings false; an empty list
     * shows a message chosen by the loading state; a non-empty list with a FAILED state shows the
     * failure message and leaves hasBookings and the list unchanged; otherwise the list is rebuilt
     * and shown. It runs on create and again on each UPDATE_BOOKING event.
     */
    private void refreshBookingList() {
        if (SessionManager.getBookingInfo() != null) {
            if (SessionManager.getBookingInfo().getBookings() != null && SessionManager.getBookingInfo().getBookings().size() == 0) {
                viewModel.hasBookings.set(false);
                // Loading states other than FAILED and SUCCESS match no case, so the message and
                // contact button keep their previous state.
                switch (SessionManager.getBookingInfo().getLoadingState()) {
                    case FAILED: {
                        binding.messageText.setText(StringResources.getString("general.moduleNavPanel.bookingRetrieveFailed"));
                        binding.contactButton.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SUCCESS:
                        binding.messageText.setText(StringResources.getString("general.moduleNavPanel.noBooking"));
                        binding.contactButton.setVisibility(View.GONE);
                        break;
                }
            } else if (SessionManager.getBookingInfo().getBookings() != null) {
                // This compares the booking info's loading state with FAILED.
                if (EventTypes.LoadingState2.FAILED.equals(SessionManager.getBookingInfo().getLoadingState())) {
                    binding.messageText.setText(StringResources.getString("general.moduleNavPanel.bookingRetrieveFailed"));
                    binding.contactButton.setVisibility(View.VISIBLE);
                    return;
                }
                binding.messageText.setText("");
                binding.contactButton.setVisibility(View.GONE);
                // Translate BookingModel to BookingData
                bookings = new ArrayList<>();
                for (BookingModel model : SessionManager.getBookingInfo().getBookings()) {
                    bookings.add(new BookingDataModel(model, 1));
                }
                // Load to view model
                viewModel.setBookings(bookings);
                viewModel.hasBookings.set(true);
                // Load to adapter
                adapter.setBookings(bookings);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                binding.bookingList.setLayoutManager(layoutManager);
                binding.bookingList.setAdapter(adapter);
            } else {
                viewModel.hasBookings.set(false);
            }
        } else {
            viewModel.hasBookings.set(false);
        }
    }

    /**
     * Only the payload decides the outcome: a BookingDataModel starts the PNR lookup, while any
     * other payload or a thrown exception shows the generic error (type 1). Position is only
     * logged; the other arguments are unused.
     */
    @Override
    public void onAction(int eventType, Object payload, String title, int position, boolean enable) {
        Logger.t(TAG).d(position + "");
        try {
            if (payload instanceof BookingDataModel) {
                retrieveBookingByPnr(((BookingDataModel) payload).getRecordLocator());
            } else {
                Logger.t(TAG).e("Get pnr failed.");
                showErrorDialog(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.t(TAG).e("Get pnr failed.");
            showErrorDialog(1);
        }
    }

    /**
     * Posts {"pnr": pnr} to the booking service and hands the response to
     * handleViewBookingResponse. On success the loading dialog is left open for checkOlciAccess to
     * close; onFailure closes it and shows the generic error.
     */
    private void retrieveBookingByPnr(String pnr) {
        // No Internet and return
        if (!AppUtils.isNetworkAvailable((Context) this)) {
            Intent intent = new Intent(this, NoInternetPageActivity.class);
            intent.putExtra("no_internet_header_title", StringResources.getString("registerUser.frmUserRegistration.formHeader"));
            // Uses request code 1, so a successful return from this page retries neither this
            // lookup nor the lounge pass request.
            startActivityForResult(intent, 1);
            return;
        }
        // Show dialog
        showLoadingDialog();

        OlciApiService getPnrModel = ServiceLocator.getRetrofit().create(OlciApiService.class);

        // Bearer token from the session member's access token; all three requests in this activity
        // build the header this way.
        String authHeader = "Bearer " + (SessionManager.getUserInfo().getMemberData().getAccessToken());
        // Create request body
        Map<String, Object> params = new ArrayMap<>();
        params.put("pnr", pnr);
        // Send the post
        Call<ViewBookingModel> call = getPnrModel.retrieveBooking("v2", AppUtils.getAppVersion(),
                authHeader, RequestBodyFactory.create(params), "");
        call.enqueue(new Callback<ViewBookingModel>() {
            @Override
            public void onResponse(Call<ViewBookingModel> call, Response<ViewBookingModel> response) {
                Logger.t(TAG).d(new Gson().toJson(response.body()));
                // Handle response
                handleViewBookingResponse(response);
            }

            @Override
            public void onFailure(Call<ViewBookingModel> call, Throwable t) {
                dismissLoadingDialog();
                Logger.t(TAG).e("Unknown error!");
                showErrorDialog(1);
            }
        });
    }

    /**
     * A non-2xx response or any 2xx code other than 200 shows the generic error. A 200 whose body
     * carries errors shows the OLCI booking error (type 0). A clean 200 stores the cookie and
     * journey id in the claim and moves on to checkOlciAccess with the dialog still showing.
     */
    private void handleViewBookingResponse(Response<ViewBookingModel> response) {
        if (!response.isSuccessful()) {
            dismissLoadingDialog();
            showErrorDialog(1);
        } else {
            if (response.code() == 200) {
                if (response.body().isErrorsEmpty()) {
                    ViewBookingModel viewBookingModel = response.body();
                    claim.setOlciCookie(viewBookingModel.getCookie());
                    // The journey id comes only from the first booking's first segment.
                    claim.setJourneyId(viewBookingModel.getBookings().get(0).getSegments().get(0).getTransport().getJourneyID());
                    checkOlciAccess(claim.getOlciCookie(), claim.getJourneyId());
                } else {
                    dismissLoadingDialog();
                    showErrorDialog(0);
                }
            } else {
                dismissLoadingDialog();
                showErrorDialog(1);
            }
        }
    }

    /**
     * Asks the lounge service whether the member can proceed, sending the OLCI cookie as an
     * argument and the journey id in a header map. When offline, it closes the dialog left open by
     * the PNR lookup and opens the no-internet page with code 1, so nothing is retried on return.
     */
    private void checkOlciAccess(String olci, String journeyId) {
        // No Internet and return
        if (!AppUtils.isNetworkAvailable((Context) this)) {
            Intent intent = new Intent(this, NoInternetPageActivity.class);
            intent.putExtra("no_internet_header_title", StringResources.getString("registerUser.frmUserRegistration.formHeader"));
            dismissLoadingDialog();
            startActivityForResult(intent, 1);
            return;
        }

        LoungeService checkMultipleAirportsTier = ServiceLocator.getLoungeRetrofit().create(LoungeService.class);

        String authHeader = "Bearer " + (SessionManager.getUserInfo().getMemberData().getAccessToken());

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("journeyId", journeyId);

        Call<OlciLoungeAccess> call = checkMultipleAirportsTier.checkLoungeAccess("v1", "",
                authHeader, olci, headerMap);
        call.enqueue(new Callback<OlciLoungeAccess>() {
            @Override
            public void onResponse(Call<OlciLoungeAccess> call, Response<OlciLoungeAccess> response) {
                // Dismissed before any branch because requestLoungePass opens its own loading
                // dialog.
                dismissLoadingDialog();

                Logger.t(TAG).d(new Gson().toJson(response.body()));
                // Only a 200 is examined. A null body or canProceed false gives the member error
                // (type 2); any other status gives the generic error.
                if (response.code() == 200) {
                    OlciLoungeAccess olciLoungeAccess = response.body();
                    if (olciLoungeAccess != null && olciLoungeAccess.isCanProceed()) {
                        if (selectedMethod == 0) {
                            requestLoungePass();
                        } else if (selectedMethod == 1) {
                            openOtherBookingLogin();
                        }
                    } else {
                        showErrorDialog(2);
                    }
                } else {
                    showErrorDialog(1);
                }
            }

            @Override
            public void onFailure(Call<OlciLoungeAccess> call, Throwable t) {
                dismissLoadingDialog();
                showErrorDialog(1);
            }
        });
    }

    /**
     * Sends the claim's cookie and journey id, so it needs handleViewBookingResponse to have
     * filled the claim first. When offline, it uses request code 0 so onActivityResult can retry
     * it after the user returns with OK.
     */
    private void requestLoungePass() {

        if (!AppUtils.isNetworkAvailable((Context) this)) {
            Intent intent = new Intent(this, NoInternetPageActivity.class);
            intent.putExtra("no_internet_header_title", StringResources.getString("registerUser.frmUserRegistration.formHeader"));
            startActivityForResult(intent, 0);
            return;
        }

        showLoadingDialog();

        LoungeService retrieve = ServiceLocator.getLoungeRetrofit().create(LoungeService.class);

        String authHeader = "Bearer " + (SessionManager.getUserInfo().getMemberData().getAccessToken());

        LoungePassRequestBody lr = new LoungePassRequestBody();
        lr.setMyBooking(buildMyBooking());

        // The body is the Gson JSON of a request that has only myBooking set.
        RequestBody requestBody = RequestBodyFactory.create(new Gson().toJson(lr));
        Call<RetrieveLoungePass> call = retrieve.retrieveLoungePass(
                "v1",
                AppUtils.getAppVersion(),
                "",
                authHeader,
                requestBody);

        call.enqueue(new Callback<RetrieveLoungePass>() {
            @Override
            public void onResponse(Call<RetrieveLoungePass> call, Response<RetrieveLoungePass> response) {
                Logger.t(TAG).d(new Gson().toJson(response.body()));
                // Exceptions from the handler, such as an error-body conversion failure, end in
                // the generic error dialog instead of escaping the callback.
                try {
                    handleLoungePassResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    showErrorDialog(1);
                }
            }

            @Override
            public void onFailure(Call<RetrieveLoungePass> call, Throwable t) {
                dismissLoadingDialog();
                showErrorDialog(1);
            }
        });
    }

    /**
     * Takes the body path when the response is null, successful, or has no error body. Null or
     * empty bookings there show the generic error; otherwise the airport selection screen opens
     * with the bookings and the claim. The error path parses the error body as RetrieveLoungePass
     * and shows its first error message under the ineligible-booking title, or the generic error
     * if it lists none.
     */
    private void handleLoungePassResponse(Response<RetrieveLoungePass> response) throws Exception {
        if (response == null || response.isSuccessful() || response.errorBody() == null) {
            dismissLoadingDialog();
            RetrieveLoungePass result = response.body();
            if (result == null || result.getBookings() == null || result.getBookings().size() == 0) {
                showErrorDialog(1);
            } else {
                Intent intent = new Intent(this, LoungePassClaimSelectAirportActivity.class);
                // Copied into an ArrayList so it can travel as a Serializable extra.
                intent.putExtra("retrieve_lounge_pass_bookings", new ArrayList<>(result.getBookings()));
                intent.putExtra("lounge_pass_claim", claim);
                startActivity(intent);
            }
        } else {
            dismissLoadingDialog();
            // Uses the general Retrofit instance's converter with no annotations to read the error
            // JSON.
            Converter<ResponseBody, RetrieveLoungePass> errorConverter = ServiceLocator.getRetrofit()
                    .responseBodyConverter(RetrieveLoungePass.class, new Annotation[0]);
            RetrieveLoungePass result = errorConverter.convert(response.errorBody());
            if (!result.isErrorsEmpty()) {
                new AlertDialogBuilder(this)
                        .init()
                        .setTitle(StringResources.getString("mpo.frmLoungeOtherBkg.ineligibleBookingErrorTitle"))
                        .setMessage(result.getErrors().get(0).getMessage())
                        .setPositiveButton(StringResources.getString("common.ok"))
                        .setCancelable(true)
                        .show();
            } else {
                showErrorDialog(1);
            }
        }
    }

    /**
     * Built from the cookie and journey id stored in the claim by handleViewBookingResponse.
     */
    private MyBooking buildMyBooking() {
        return new MyBooking(claim.getOlciCookie(), claim.getJourneyId());
    }

    /**
     * Type 0 is the OLCI booking error, 1 the timeout title with the generic message, and 2 the
     * OLCI member error. Any other type shows the generic message with an empty title.
     */
    private void showErrorDialog(int type) {
        String header = "";
        String content = "";
        switch (type) {
            case 0:
                header = StringResources.getString("mpo.frmLoungeMbrBkg.olciBookingErrorTitle");
                content = StringResources.getString("mpo.frmLoungeMbrBkg.olciBookingErrorContent");
                break;

            case 1:
                header = StringResources.getString("common.timeOutErrorHeader");
                content = StringResources.getString("common.serverSideErrors.genericErrorMessage");
                break;

            case 2:
                header = StringResources.getString("mpo.frmLoungeMbrBkg.olciMemberErrorTitle");
                content = StringResources.getString("mpo.frmLoungeMbrBkg.olciMemberErrorContent");
                break;

            default:
                content = StringResources.getString("common.serverSideErrors.genericErrorMessage");
                break;
        }
        new AlertDialogBuilder(this)
                .init()
                .setTitle(header)
                .setMessage(content)
                .setPositiveButton(StringResources.getString("common.ok"))
                .setCancelable(true)
                .show();
    }

    private void openOtherBookingLogin(){
        // Passes the claim, already holding the cookie and journey id, to the login screen.
        Intent intent = new Intent(this, LoungePassClaimOtherBookingLoginActivity.class);
        intent.putExtra("lounge_pass_claim",claim);
        startActivity(intent);
    }

    private void showContactDialog(){
        ContactDialog contactDialog = new ContactDialog(this);
        contactDialog.show();
    }

    /**
     * EventBus subscriber on the main thread; only UPDATE_BOOKING reloads the list and other
     * account events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTrayNavigationBar(EventTypes.AccountEvent event) {
        switch (event) {
            case UPDATE_BOOKING: {
                refreshBookingList();
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadingDialog(EventTypes.LoadingDialogEvent event) {
        switch (event) {
            case show: {
                showLoadingDialog();
                break;
            }
            case dismiss: {
                // The check lets a dismiss event arrive when no dialog is open without calling
                // dismiss.
                if (isLoadingDialogShowing()) {
                    dismissLoadingDialog();
                }
                break;
            }
        }
    }
}
