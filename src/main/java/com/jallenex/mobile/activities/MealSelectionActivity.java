/*
 * Lets the user pick in-flight meals for each passenger on one flight segment, with one pager tab
 * per passenger, and sends the picks to the server. onCreate reads the segment, the current meal
 * list and the meal options from the intent. It then stamps list positions and builds one request
 * per passenger, seeded with the current or default meal codes. Pages report picks through
 * updatePassengerMeal and updateInfantMeal, which edit both the request list and the meal list
 * model at the stamped positions. The done button posts the requests; on success the edited meal
 * list is returned under meal_list_model and the activity closes.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.view.binding.MealSelectionBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.adapter.MealSelectionPagerAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.common.noInternet.NoInternetApiModel;
import com.jallenex.mobile.dataModel.mmbHub.meal.InfantMealModel;
import com.jallenex.mobile.dataModel.mmbHub.meal.MmbHubMealListModel;
import com.jallenex.mobile.dataModel.mmbHub.meal.MmbHubPassengerMealModel;
import com.jallenex.mobile.dataModel.mmbHub.mealList.MealSelectionListModel;
import com.jallenex.mobile.dataModel.mmbHub.mealSubmit.InfantMealRequestModel;
import com.jallenex.mobile.dataModel.mmbHub.mealSubmit.MealUpdateBodyModel;
import com.jallenex.mobile.dataModel.mmbHub.mealSubmit.PassengerMealRequestModel;
import com.jallenex.mobile.dataModel.viewBooking.TransportModel;
import com.jallenex.mobile.helper.AlertDialogBuilder;
import com.jallenex.mobile.helper.MealAvailabilityChecker;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.callback.ActionCallback;
import com.jallenex.mobile.callback.ApiCallback2;
import com.jallenex.mobile.callback.DialogButtonListener;
import com.jallenex.mobile.callback.ItemClickListener;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.viewModel.ActionButtonModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.jallenex.mobile.api.CancelBookingApi;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import e.b_2;
import e.d_2;
import e.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealSelectionActivity extends BaseActivity {

    private static final String TAG = MealSelectionActivity.class.getName();
    private HeaderViewModel headerModel;
    private MealSelectionBinding binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MealSelectionPagerAdapter mealPagerAdapter;
    private MealSelectionListModel mealSelectionListModel;
    private TransportModel transportModel;
    private MmbHubMealListModel mmbHubMealListModel;
    private MmbHubPassengerMealModel passengerMealModel;
    /**
     * Holds one entry per passenger in mmbHubMealListModel order, built by buildPassengerRequests.
     * This list, not the meal list model, is what submitMealSelection serialises into the request
     * body.
     */
    ArrayList<PassengerMealRequestModel> passengerMealRequests;
    /**
     * Page to open first, from the passenger_index extra (0 if absent); it also indexes
     * mmbHubMealListModel's passengers for the first unavailable-meal notice.
     */
    private int selectedPassengerIndex;

    private int passengerCount = 0;

    private ActionButtonModel doneButtonModel;
    /**
     * Read together with suppressRetry in the failure handlers; while either is true, an error
     * shows no dialog.
     */
    private boolean isEnd = false;

    /**
     * One-shot switch: a failure that finds it true shows no dialog and clears it, so only that
     * one failure is silenced.
     */
    private boolean suppressRetry = false;

    /**
     * Maps passenger ID to whether that passenger's unavailable-meal notice has been handled, so
     * each passenger gets it at most once however often their page is revisited.
     */
    Map<String, Boolean> passengerDoneMap;

    @Override
    protected PageViewTrackingModel getPageTrackingModel() {
        return new PageViewTrackingModel("MMB", "frmMmbPassengerAddMeal", "Passenger Add Meal");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedPassengerIndex = getIntent().getIntExtra("passenger_index", 0);
        transportModel = (TransportModel) getIntent().getSerializableExtra("transport_model");
        mmbHubMealListModel = (MmbHubMealListModel) getIntent().getSerializableExtra("passenger_meal_list_model");
        mealSelectionListModel = (MealSelectionListModel) getIntent().getSerializableExtra("meal_selection_list_model");
        passengerMealModel = (MmbHubPassengerMealModel) getIntent().getSerializableExtra("passenger_meal_model");

        // Init passenger meal done map
        passengerDoneMap = new HashMap<>();
        // Runs before the null check below, so the meal_selection_list_model extra must be
        // present. Keys come from it while later lookups use IDs from mmbHubMealListModel, so both
        // lists must hold the same passenger IDs.
        for (int i = 0; i < mealSelectionListModel.getPassengers().size(); i++) {
            passengerDoneMap.put(mealSelectionListModel.getPassengers().get(i).getPassengerID(), false);
        }

        // Without the segment or the meal list there is nothing to show or submit, so the screen
        // closes before any layout is set.
        if (transportModel == null || mmbHubMealListModel == null) {
            Logger.t(TAG).d("segmentModel or mmbHubPassengerMealModel is null");
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meal_selection);
        // Must run before any page calls updatePassengerMeal or updateInfantMeal, which find meal
        // list entries by these stored positions.
        assignListPositions();
        setupWindow();
        bindViews();
        setupHeader();
        // Builds the request list that the done button submits; it has to exist before a page
        // reports a pick.
        buildPassengerRequests();
        setupViewPager();
    }

    private void bindViews() {
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
    }

    private void setupHeader() {
        View v = findViewById(R.id.header);
        if (v != null) {
            headerModel = new HeaderViewModel(v);
        }
        headerModel.setBackVisible(true);
        headerModel.setActionVisible(true);
        headerModel.setTitle(StringResources.get("mmb.frmMmbPassengerAddMeal.formHeader"));
        headerModel.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        headerModel.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderActionClick();
            }
        });

        // The done button always submits with auth false, so a failure may come back through the
        // action callback set in submitMealSelection.
        doneButtonModel = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                submitMealSelection(false);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }, StringResources.get("mmb.frmMmbPassengerAddMeal.done"));
        doneButtonModel.enabled.set(true);
        binding.setDoneButtonModel(doneButtonModel);
    }

    private void setupViewPager() {
        mealPagerAdapter = new MealSelectionPagerAdapter(getSupportFragmentManager(),
                transportModel, mealSelectionListModel, mmbHubMealListModel);
        viewPager.a(createPageChangeListener(tabLayout));
        viewPager.setAdapter(mealPagerAdapter);

        // Tab layout follows the segment's passenger count: 2 passengers give fixed tabs filling
        // the width, 3 give scrollable tabs, and a single passenger hides the tab strip.
        passengerCount = transportModel.getPassengers().size();

        if (passengerCount <= 2) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tabLayout.setVisibility((passengerCount == 1) ? View.GONE : View.VISIBLE);

        tabLayout.setupWithViewPager(viewPager);
        AppUtils.configureTabs(this, tabLayout, true);
        // Highlights tab 0 first; the page listener moves the highlight when setCurrentItem below
        // lands on another page.
        AppUtils.updateTabSelection(tabLayout, 0);

        viewPager.setCurrentItem(selectedPassengerIndex);

        // Show dialog to the first selected passenger
        if (!isPassengerDone(mmbHubMealListModel.getPassengers().get(selectedPassengerIndex).getPassengerID())) {
            // The first page's notice is checked against the passenger meal model from the
            // intent; later pages use their own passenger in onPageSelected.
            showMealUnavailableDialog(passengerMealModel);
            setPassengerDone(mmbHubMealListModel.getPassengers().get(selectedPassengerIndex).getPassengerID(), true);
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set here; only a successful submit hands the edited meal list back.
        finish();// Activity result will return
    }

    private ViewPager.OnPageChangeListener createPageChangeListener(final TabLayout tab) {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                AppUtils.updateTabSelection(tab, position);
                // The first visit to each page shows the notice for that page's passenger and
                // marks them done, so swiping back never repeats it. The position indexes
                // mmbHubMealListModel's passengers, so pages must follow that order.
                if (!isPassengerDone(mmbHubMealListModel.getPassengers().get(position).getPassengerID())) {
                    showMealUnavailableDialog(mmbHubMealListModel.getPassengers().get(position));
                    setPassengerDone(mmbHubMealListModel.getPassengers().get(position).getPassengerID(), true);
                }
            }
        };
    }

    private void buildPassengerRequests() {
        //assign mealCode to the passengerRequests
        passengerMealRequests = new ArrayList<>();
        int count = 0;
        // count walks mealSelectionListModel's passengers in step with this loop, so both lists
        // must be in the same order and the options list at least as long.
        for (MmbHubPassengerMealModel mmbHubPassengerMeal : mmbHubMealListModel.getPassengers()) {
            ArrayList<InfantMealRequestModel> infantRequests = null;
            // Only a passenger's first infant goes into a request; any further infants get none.
            if (mmbHubPassengerMeal.getInfants() != null && mmbHubPassengerMeal.getInfants().size() > 0) {
                InfantMealModel infantMeal = mmbHubPassengerMeal.getInfants().get(0);
                String infantMealCode = infantMeal.getMealCode();
                // An empty stored infant code falls back to the default from the meal options, so
                // the request carries a code even if the user never opens that page.
                if (AppUtils.isEmpty(infantMealCode)) {
                    infantMealCode = mealSelectionListModel.getPassengers().get(count).getDefaultInfantMealCode();
                }
                InfantMealRequestModel infantRequest = new InfantMealRequestModel(infantMeal.getInfantID(), infantMeal.getMealRequestID(), infantMealCode);
                infantRequests = new ArrayList<>();
                infantRequests.add(infantRequest);
            }

            // A passenger without an infant still gets an empty infant list rather than null, so
            // updateInfantMeal can iterate it.
            ArrayList<InfantMealRequestModel> infantMealRequests = new ArrayList<>();
            if (infantRequests != null) {
                infantMealRequests.add(infantRequests.get(0));
            }

            String mealCode = mmbHubPassengerMeal.getMealCode();
            // For example, a passenger whose stored meal code is empty is sent with their default
            // passenger meal code from the options list.
            if (AppUtils.isEmpty(mealCode)) {
                mealCode = mealSelectionListModel.getPassengers().get(count).getDefaultPassengerMealCode();
            }

            PassengerMealRequestModel passengerRequest = new PassengerMealRequestModel(mmbHubPassengerMeal.getPassengerID(), mmbHubPassengerMeal.getMealRequestID(), mealCode, infantMealRequests);
            passengerMealRequests.add(passengerRequest);

            count++;
        }
    }

    /**
     * Posts every passenger's meal request for this segment. With auth false (a button press), the
     * action callback resubmits with auth true when it receives action 32. With auth true the
     * callback is silent and gets no action callback, so that resubmit cannot chain into another.
     */
    public void submitMealSelection(final boolean auth) {
        MealUpdateBodyModel mealUpdateBodyModel = new MealUpdateBodyModel(transportModel
                .getBookingDetail().getReference(), transportModel.getSegmentID(), passengerMealRequests);
        ApiCallback2<MmbHubMealListModel> responseCallback = new ApiCallback2<MmbHubMealListModel>(this) {
            @Override
            public void onSuccess(l<MmbHubMealListModel> response) {
                // When the response lists passengers, the locally edited mmbHubMealListModel, not
                // the response body, goes back under meal_list_model. MmbHubActivity reads that
                // key for request code 12 and rebuilds its pages.
                if (response.e().getPassengers() != null) {
                    Intent intentBack = new Intent();
                    intentBack.putExtra("meal_list_model", mmbHubMealListModel);
                    setResult(Activity.RESULT_OK, intentBack);
                    MealSelectionActivity.this.finish();
                }
            }

            @Override
            public void onFailure(l<MmbHubMealListModel> response) {
                // The single & evaluates both flags. An error dialog shows only while neither
                // isEnd nor suppressRetry is set, and the else branch resets suppressRetry so it
                // silences just one failure.
                if (!isEnd & !suppressRetry) {
                    showErrorDialog();
                } else {
                    suppressRetry = false;
                }
            }

            @Override
            public void onError(Throwable t) {
                // Applies the same rule as onFailure, for errors thrown without a response.
                if (!isEnd & !suppressRetry) {
                    showErrorDialog();
                } else {
                    suppressRetry = false;
                }
            }
        };

        if (auth) {
            responseCallback.setSilent(true);
        } else {
            responseCallback.setActionCallback(new ActionCallback() {
                @Override
                public void onAction(int action, Object data, String message, int dialogId, boolean isExpired) {
                    if (action == 32) {
                        submitMealSelection(true);
                    }
                }
            });
        }

        CancelBookingApi cancelBookingApi = ServiceLocator.getInstance().getService(CancelBookingApi.class);

        // Without a logged-in member the header stays an empty string; with one it becomes Bearer
        // followed by the access token.
        String authorization = "";
        if(SessionManager.getMemberSession().getMemberData() != null) {
            authorization = "Bearer " + SessionManager.getMemberSession().getMemberData().getAccessToken();
        }

        b_2<MmbHubMealListModel> mealApiCall1 = cancelBookingApi.updateMeal("v1", AppUtils.getDeviceId(), ""
                , SessionManager.getMmbSession().getMmbCookie() , authorization, RequestBodyFactory.create(new Gson().toJson(mealUpdateBodyModel).toString()));
        // Online, the loading view shows and the call starts with the callback above. Offline, the
        // call is not started: it and its callback are stored in the application-wide
        // noInternetApiModel under the screen title, and an alert is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            showLoading();
            mealApiCall1.a(responseCallback);
        } else {
            List list = new ArrayList<>();
            list.add(mealApiCall1);
            List<d_2> responseCallbackList = new ArrayList<>();
            responseCallbackList.add(responseCallback);
            CXMobileApplication.noInternetApiModel = new NoInternetApiModel(StringResources.get("mmb.frmMmbPassengerAddMeal.formHeader"), list, responseCallbackList);
            AppUtils.showAlert(this, StringResources.get("mmb.frmMmbPassengerAddMeal.formHeader"));
        }

    }

    /**
     * Stamps each passenger with its index and each infant with its index within that passenger;
     * for example, the second infant of the third passenger gets 1 while its parent gets 2. The
     * update methods use these stamps to find the same objects again in mmbHubMealListModel.
     */
    private void assignListPositions() {
        for (int i = 0; i < mmbHubMealListModel.getPassengers().size(); i++) {
            mmbHubMealListModel.getPassengers().get(i).setListPosition(i);
            // A passenger with a null infant list has no infant positions to set.
            for (int j = 0; mmbHubMealListModel.getPassengers().get(i).getInfants() != null && j < mmbHubMealListModel.getPassengers().get(i).getInfants().size(); j++) {
                mmbHubMealListModel.getPassengers().get(i).getInfants().get(j).setListPosition(j);
            }
        }
    }

    /**
     * Pages call this when a passenger's pick changes. It finds the request with the same
     * passenger ID, stores the code there, and stores the code plus message on the meal list entry
     * at the passenger's list position. It stops at the first match; an unknown ID changes nothing
     * and only the log line runs.
     */
    public void updatePassengerMeal(MmbHubPassengerMealModel mealModel, String selectedCode, String message) {
        for (PassengerMealRequestModel request : passengerMealRequests) {
            if (request.getPassengerID().equals(mealModel.getPassengerID())) {
                request.setMealCode(selectedCode);
                mmbHubMealListModel.getPassengers().get(mealModel.getListPosition()).setMealCode(selectedCode);
                mmbHubMealListModel.getPassengers().get(mealModel.getListPosition()).setMessage(message);
                break;
            }
        }
        Logger.t(TAG).d("passengerRequestList: " + new Gson().toJson(passengerMealRequests).toString());
    }

    /**
     * Works like updatePassengerMeal for an infant: it matches the parent by passenger ID, then
     * the infant by infant ID within that request. The break leaves only the infant loop, so the
     * remaining passengers are still scanned. The meal list entry is found by the parent's and
     * infant's stored list positions.
     */
    public void updateInfantMeal(MmbHubPassengerMealModel parentModel, InfantMealModel infantModel, String selectedCode, String message) {
        for (PassengerMealRequestModel request : passengerMealRequests) {
            if (request.getPassengerID().equals(parentModel.getPassengerID())) {
                for (InfantMealRequestModel infantRequest : request.getInfantMealRequests()) {
                    if (infantRequest.getInfantID().equals(infantModel.getInfantID())) {
                        infantRequest.setMealCode(selectedCode);
                        mmbHubMealListModel.getPassengers().get(parentModel.getListPosition()).getInfants().get(infantModel.getListPosition()).setMealCode(selectedCode);
                        mmbHubMealListModel.getPassengers().get(parentModel.getListPosition()).getInfants().get(infantModel.getListPosition()).setMessage(message);
                        break;
                    }
                }
            }
        }
        Logger.t(TAG).d("passengerRequestList: " + new Gson().toJson(passengerMealRequests).toString());
    }

    // Passenger dialog status
    private void setPassengerDone(String passengerId, boolean isDone) {
        passengerDoneMap.put(passengerId, isDone);
    }

    /**
     * Returns the flag set in onCreate or by setPassengerDone; the ID must be a key of
     * passengerDoneMap.
     */
    private boolean isPassengerDone(String passengerId) {
        return passengerDoneMap.get(passengerId);
    }

    /**
     * Asks MealAvailabilityChecker about this passenger. Result 3 picks the both-unavailable
     * strings, 1 or 2 pick the single unavailable strings, and any other result returns without a
     * dialog. A null model shows nothing.
     */
    public void showMealUnavailableDialog(MmbHubPassengerMealModel passengerMealModel) {
        if (passengerMealModel != null) {
            String title = "";
            String message = "";
            int result = MealAvailabilityChecker.check(passengerMealModel);
            if (result == 3) {
                title = StringResources.get("mmb.frmMmbPassengerAddMeal.mealBothUnavailableTitle");
                message = StringResources.get("mmb.frmMmbPassengerAddMeal.mealBothUnavailableMessage");
            } else if (result == 1 || result == 2) {
                title = StringResources.get("mmb.frmMmbPassengerAddMeal.mealUnavailableTitle");
                message = StringResources.get("mmb.frmMmbPassengerAddMeal.mealUnavailableMessage");
            } else {
                return;
            }
        
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            final Dialog dialog = builder.getDialog();
            builder.init().setTitle(title)
                    .setMessage(message)
                    .setPositiveText(StringResources.get("common.ok"))
                    .setButtonListener(new DialogButtonListener() {
                        @Override
                        public void onPositiveClick(View view) {
                            // OK only dismisses; the dialog can also be cancelled, and nothing
                            // else reacts to it.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onNegativeClick(View view) {

                        }
                    }).setCancelable(true).show();
        }
    }

}
