/*
 * Loads the seat-preference options for a booked trip, shows one pager page per passenger, and on
 * Done either closes or posts the changed preferences and hands the updated seat list back to the
 * caller. onCreate reads the transport model, seat list and starting passenger index from the
 * intent, binds the views, builds the header and Done button, then calls fetchSeatPreferences. Its
 * success callback parses the list model and calls setupPager, which builds the MibeNiaViewModel
 * that both the pager adapter and submitSeatPreferences read. When offline, both network methods
 * store their call and callback in CXMobileApplication.noInternetApiModel and open the no-internet
 * page instead of sending.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.mobile.databinding.ActivitySeatPreferenceSelectionBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.adapter.MibeNiaPagerAdapter;
import com.jallenex.mobile.api.CancelBookingApi;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.common.noInternet.NoInternetApiModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubPassengerSeatModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel;
import com.jallenex.mobile.dataModel.mmbHub.seatList.MibeNiaListModel;
import com.jallenex.mobile.dataModel.mmbHub.seatList.MibeNiaPassengerModel;
import com.jallenex.mobile.dataModel.mmbHub.seatSubmit.SeatRequestModel;
import com.jallenex.mobile.dataModel.mmbHub.seatSubmit.SeatUpdateBodyModel;
import com.jallenex.mobile.dataModel.viewBooking.TransportModel;
import com.jallenex.mobile.helper.MealAvailabilityChecker;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ActionCallback;
import com.jallenex.mobile.listener.ApiCallback2;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.viewmodel.MibeNiaViewModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import e.b_2;
import e.d_2;
import e.l;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ac;

import org.json.JSONObject;

public class MibeNiaSelectionActivity extends BaseActivity {


    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("MMB", "frmMmbSelectMibeNia", "Seat preference");
    }

    /**
     * Set from the transport model's passenger list in setupPager, where it picks the tab mode and
     * whether the tabs show at all.
     */
    private int passengerCount = 0;

    private static final String LOG_TAG = MibeNiaSelectionActivity.class.getName();

    private ActionButtonModel doneButton;
    private HeaderViewModel headerView;
    private TransportModel transportModel;
    /**
     * Comes in through the intent and is changed in place by applySeatUpdateResult before being
     * returned as the activity result, so the caller receives the new codes.
     */
    private MmbHubSeatListModel seatListModel;
    /**
     * Parsed from the fetch response and read by hasUnselectedPreference; it stays null until a
     * non-empty body parses.
     */
    private MibeNiaListModel mibeNiaListModel;
    private ActivitySeatPreferenceSelectionBinding binding;
    private MibeNiaPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Page to open first, from the "passenger_index" extra, defaulting to 0.
     */
    private int passengerIndex;
    /**
     * Created in setupPager; submitSeatPreferences builds its request body from it.
     */
    private MibeNiaViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seat_preference_selection);
        transportModel = (TransportModel) getIntent().getSerializableExtra("transport_model");
        seatListModel = (MmbHubSeatListModel) getIntent().getSerializableExtra("passenger_seat_list_model");
        passengerIndex = getIntent().getIntExtra("passenger_index", 0);

        // bindViews has to run before setupPager, which the fetch callback calls, because
        // setupPager uses tabLayout and viewPager. setupHeaderAndDone creates doneButton, which
        // the fetch callback disables when parsing fails.
        setupBaseViews();
        bindViews();
        setupHeaderAndDone();
        fetchSeatPreferences();
    }

    /**
     * Posts the preference request built from the transport model by
     * MealAvailabilityChecker.buildRequest, along with the MMB cookie. When a member is signed in,
     * the token is "Bearer " plus the access token; otherwise it is an empty string.
     */
    private void fetchSeatPreferences() {
        showLoadingDialog();
        ApiCallback2<ac> apiCallback = new ApiCallback2<ac>(MibeNiaSelectionActivity.this) {
            @Override
            public void onSuccess(l<ac> response) {
                try {
                    // A failed parse closes the loading dialog, disables Done and skips
                    // setupPager.
                    String rowJsonStr = response.e().e();
                    if (rowJsonStr != null && rowJsonStr.length() > 0) {
                        // Parsing through JSONObject first makes a body that is not a JSON object
                        // throw into the catch before Gson sees it. An empty body leaves
                        // mibeNiaListModel as it was, and setupPager still runs.
                        JSONObject jsonObject = new JSONObject(rowJsonStr);
                        Type type = new TypeToken<MibeNiaListModel>() {
                        }.getType();
                        Gson gson = new Gson();
                        mibeNiaListModel = gson.fromJson(jsonObject.toString(), type);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    MibeNiaSelectionActivity.this.dismissLoadingDialog();
                    doneButton.enabled.a(false);
                    return;
                }
                setupPager();

            }

            @Override
            public void onFailure(l response) {
                MibeNiaSelectionActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                MibeNiaSelectionActivity.this.dismissLoadingDialog();
            }
        };

        // An action of type 32 reruns this whole method, which builds a new callback and a new
        // request rather than reusing these ones.
        apiCallback.setActionCallback(new ActionCallback() {
            @Override
            public void onAction(int type, Object object, String method, int status, boolean showFailMsg) {
                if (type == 32) {
                    fetchSeatPreferences();
                }
            }
        });

        String currentMmbHeader = "";
        CancelBookingApi mealHubApi = ServiceLocator.getInstance().create(CancelBookingApi.class);

        String token = "";
        if (SessionManager.getMemberProfile().getMemberData() != null) {
            token = "Bearer " + SessionManager.getMemberProfile().getMemberData().getAccessToken();
        }

        // Arguments are positional: version, language, cookie, body, header, token. The update
        // call in submitSeatPreferences takes them in a different order.
        b_2<ac> apiCall = mealHubApi.getSeatPreferences("v1", AppUtils.getLanguage(), SessionManager.getMmbSession().getMmbCookie(),
                RequestBodyFactory.create(MealAvailabilityChecker.buildRequest(transportModel)), currentMmbHeader, token);
        if (AppUtils.isNetworkAvailable(MibeNiaSelectionActivity.this)) {
            showLoadingDialog();
            apiCall.a(apiCallback);
        } else {
            // Offline, the call is not executed here. It and its callback are stored with the form
            // header in CXMobileApplication.noInternetApiModel before the no-internet page opens.
            List apiCalls = new ArrayList<>();
            apiCalls.add(apiCall);
            List<d_2> apiCallbacks = new ArrayList<>();
            apiCallbacks.add(apiCallback);

            CXMobileApplication.noInternetApiModel = new NoInternetApiModel(StringResources.get("mmb.frmMmbSelectMibeNia.formHeader"), apiCalls, apiCallbacks);

            AppUtils.showNoInternetPage(MibeNiaSelectionActivity.this, StringResources.get("mmb.frmMmbSelectMibeNia.formHeader"));
        }
    }

    private void setupPager() {
        viewModel = new MibeNiaViewModel(seatListModel, transportModel, mibeNiaListModel);
        pagerAdapter = new MibeNiaPagerAdapter(f(), viewModel);
        // The page listener is attached before the adapter and the tabs are wired, and it restyles
        // the tabs whenever the selected page changes.
        viewPager.a(createPageChangeListener(tabLayout));
        viewPager.setAdapter(pagerAdapter);

        passengerCount = transportModel.getPassengers().size();

        // One or two passengers get fixed tabs that fill the width, and three or more get
        // scrolling tabs. With exactly one passenger the tab strip is hidden.
        if (passengerCount <= 2) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tabLayout.setVisibility(passengerCount == 1 ? View.GONE : View.VISIBLE);

        // Half the screen width is handed to AppUtils.setupTabLayout; for example, a
        // 1080-pixel-wide screen gives 540.
        int halfWidth = AppUtils.getScreenWidth(MibeNiaSelectionActivity.this) / 2;
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.setupTabLayout(MibeNiaSelectionActivity.this, tabLayout, true, halfWidth);
        // The first tab is styled here. setCurrentItem then moves to passengerIndex, and the page
        // listener restyles the tabs if that page differs from 0.
        AppUtils.updateTabStyle(tabLayout, 0);

        viewPager.setCurrentItem(passengerIndex);
    }

    private void bindViews() {
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
    }

    private void setupHeaderAndDone() {

        View headerView = findViewById(R.id.header);
        if (headerView != null) {
            this.headerView = new HeaderViewModel(headerView);
        }

        this.headerView.setBackButtonVisible(true);
        this.headerView.setRightButtonVisible(true);

        this.headerView.setTitle(StringResources.get("mmb.frmMmbSelectMibeNia.formHeader"));
        this.headerView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.headerView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonClick();
            }
        });

        // Done either submits or just closes, depending on hasUnselectedPreference. The button
        // starts enabled and is disabled only when the preference response fails to parse.
        this.doneButton = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (hasUnselectedPreference()) {
                    submitSeatPreferences();
                } else {
                    MibeNiaSelectionActivity.this.finish();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }, StringResources.get("mmb.frmMmbSelectMibeNia.done"));
        this.doneButton.enabled.a(true);
        binding.setDoneButton(this.doneButton);
    }

    /**
     * Returns true when some passenger with no SSR and no seat location has a preference entry
     * whose current UI code differs from its member code. Example: passenger P1 has no SSR, an
     * empty seat location, member code W and UI code A, which gives true; if the UI code were also
     * W the loop would move on. Passengers with an SSR, with a seat, or with no matching entry
     * never count.
     */
    private boolean hasUnselectedPreference() {
        for (MmbHubPassengerSeatModel passenger : seatListModel.getPassengers()) {
            if (!passenger.isSSR() && TextUtils.isEmpty(passenger.getSeatLocation())){
                for (MibeNiaPassengerModel passengerPreference : mibeNiaListModel.getPassengerseatPreferenceCodeLists()) {
                    if (passengerPreference.getPassengerID().equals(passenger.getPassengerID())) {
                        if (passengerPreference.getMemberMibeNiaCode().equals(passengerPreference.getCurrentUISelectPreferenceCode()))
                            continue;
                        else
                            return true;
                    }
                }
            }
        }
        return false;
    }

    private void submitSeatPreferences() {
        // A null body from the view model means there is nothing to send, so the screen closes
        // without setting a result.
        SeatUpdateBodyModel seatUpdateBodyModel = viewModel.buildSeatUpdateBody();
        if (seatUpdateBodyModel == null) {
            finish();
            return;
        }

        showLoadingDialog();
        // The loading dialog is dismissed on every outcome, but only a success response with a
        // null errors value closes the screen. A parse failure is only printed.
        ApiCallback2<ac> responseCallback = new ApiCallback2<ac>(MibeNiaSelectionActivity.this) {
            @Override
            public void onSuccess(l<ac> response) {
                MibeNiaSelectionActivity.this.dismissLoadingDialog();
                try {
                    String rowJsonStr = response.e().e();
                    Logger.t(logTag).d("rawJsonStr: " + rowJsonStr);
                    if (rowJsonStr.length() > 0) {
                        JSONObject jsonObject = new JSONObject(rowJsonStr);
                        // Success means the response has an "errors" key whose value prints as
                        // "null". Any other response leaves the screen open.
                        if (jsonObject.has("errors") && jsonObject.get("errors").toString().equals("null")) {
                            applySeatUpdateResult(seatUpdateBodyModel);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("seat_list_model", seatListModel);
                            setResult(Activity.RESULT_OK, resultIntent);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(l response) {
                MibeNiaSelectionActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                MibeNiaSelectionActivity.this.dismissLoadingDialog();
            }
        };

        responseCallback.setActionCallback(new ActionCallback() {
            @Override
            public void onAction(int type, Object object, String method, int status, boolean showFailMsg) {
                if (type == 32) {
                    submitSeatPreferences();
                }
            }
        });

        CancelBookingApi updateSeatApi = ServiceLocator.getInstance().create(CancelBookingApi.class);

        // serializeNulls writes null fields into the JSON as explicit nulls instead of leaving
        // them out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String requestBodyJson = gson.toJson(seatUpdateBodyModel).toString();

        String currentMmbHeader = "";
        String token = "";
        if (SessionManager.getMemberProfile().getMemberData() != null) {
            token = "Bearer " + SessionManager.getMemberProfile().getMemberData().getAccessToken();
        }

        String authToken = SessionManager.getMmbSession().getMmbCookie();
        // Positional order here is version, language, header, cookie, token, body.
        b_2<ac> apiCall = updateSeatApi.updateSeatPreferences("v1", AppUtils.getLanguage(), currentMmbHeader, authToken, token,
                RequestBodyFactory.create(requestBodyJson));

        if (AppUtils.isNetworkAvailable(MibeNiaSelectionActivity.this)) {
            showLoadingDialog();
            apiCall.a(responseCallback);
        } else {
            List apiCalls = new ArrayList<>();
            apiCalls.add(apiCall);
            List<d_2> apiCallbacks = new ArrayList<>();
            apiCallbacks.add(responseCallback);

            CXMobileApplication.noInternetApiModel = new NoInternetApiModel(StringResources.get("mmb.frmMmbSelectMibeNia.formHeader"), apiCalls, apiCallbacks);

            AppUtils.showNoInternetPage(MibeNiaSelectionActivity.this, StringResources.get("mmb.frmMmbSelectMibeNia.formHeader"));
        }

    }

    /**
     * Copies each submitted passenger's preference name, preference code and a selected flag onto
     * the seat-list passenger with the same ID. If two requests share an ID, the later one wins,
     * and passengers absent from the request are left untouched.
     */
    private void applySeatUpdateResult(SeatUpdateBodyModel seatUpdateBodyModel) {
        for (MmbHubPassengerSeatModel passenger : seatListModel.getPassengers()) {
            for (SeatRequestModel request : seatUpdateBodyModel.getPassengers()) {
                if (passenger.getPassengerID().equals(request.getPassengerID())) {
                    passenger.setMessage(request.getMibeNiaName());
                    passenger.setSeatOrMibeNiaSelected(true);
                    passenger.setMibeNiaCode(request.getMibeNiaCode());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult returns RESULT_CANCELED to the caller, so no changes made
        // here are passed back.
        finish();
    }

    /**
     * Only the page-selected override, which takes the page index, has a body; it restyles the
     * tabs for the new page.
     */
    private ViewPager.f createPageChangeListener(final TabLayout viewPagerTab) {
        ViewPager.f pageChangeListener = new ViewPager.f() {

            @Override
            public void a(int arg0) {
            }

            @Override
            public void a(int arg0, float arg1, int arg2) {
            }

            @Override
            public void b(final int page) {
                AppUtils.updateTabStyle(viewPagerTab, page);
            }

        };
        return pageChangeListener;
    }

}
