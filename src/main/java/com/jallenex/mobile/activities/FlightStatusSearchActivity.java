/*
 * Hosts the flight status search screen. It sets the header, builds a view model (prefilled from a
 * deep link when the launch URI names an action), and places a single search fragment that the
 * view model drives. When the view model reports a change of search method, updateSearchMethod
 * forwards BY_CITY or BY_FLIGHT_NUMBER to that fragment. The activity also closes itself on a
 * local NATIVE_ACTIVITY_FINISH broadcast and runs location updates only while resumed.
 */
package com.jallenex.mobile.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ixtafen.cxmobile.R;

import app.booking3.PageViewTrackingModel;

import com.jallenex.mobile.fragment.FlightStatusSearchByCityFragment;
import com.jallenex.mobile.fragment.FlightStatusSearchByFlightNumberFragment;
import com.jallenex.mobile.fragment.FlightStatusSearchFragment;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.utils.DeepLinkHelper;
import com.jallenex.mobile.utils.LocationHelper;
import com.jallenex.mobile.viewModel.FlightStatusSearchViewModel;
import com.ixtafen.cxmobile.databinding.FlightStatusSearchBinding;

public class FlightStatusSearchActivity extends TLPlatformActivity implements View.OnClickListener {
    private static final String TAG = "FlightStatusSearchActivity";
    //search method
    public static final int BY_CITY = 0;
    public static final int BY_FLIGHT_NUMBER = 1;
    public static final String NATIVE_ACTIVITY_FINISH = "native_activity_finish";

    private FlightStatusSearchBinding mBinding;
    private FinishReceiver mFinishReceiver;
    private Context mContext;

    private FlightStatusSearchViewModel viewModel;
    private FlightStatusSearchFragment flightSearchFragment;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Search", "GENERAL");
    }

    public void updateSearchMethod() {
        // Calls are dropped unless the fragment is added and not detached, so a method change that
        // arrives before the fragment is attached has no effect.
        if (!flightSearchFragment.isAdded() || flightSearchFragment.isDetached()) return;
        if (viewModel.methodSelection.get() == BY_CITY) {
            flightSearchFragment.searchForPage(BY_CITY);
        } else if (viewModel.methodSelection.get() == BY_FLIGHT_NUMBER) {
            flightSearchFragment.searchForPage(BY_FLIGHT_NUMBER);
        }
    }

    public FlightStatusSearchViewModel getViewModel(){
        return viewModel;
    }

    @Override
    public void onClick(View v) {
        //nothing to do here
    }

    public final void setupViews() {

        setupHeader(MessageHandler.getText("flightstatus.frmFlightStatusSearch.formHeader"));
        if (statusBar != null) {
            statusBar.setBackVisible(true);
            statusBar.setRlNotificationVisible(false);
        }

        // The view model is given updateSearchMethod as a callback, which links its method
        // selection to the fragment's page.
        viewModel = new FlightStatusSearchViewModel(this::updateSearchMethod);

        // Prefill data is parsed only when the helper finds an action in the launch URI; otherwise
        // the view model starts without it.
        if(DeepLinkHelper.getInstance().getActionFromUri(getIntent().getData())!=null){
            viewModel.setPrefillDataModel(DeepLinkHelper.getInstance().parseFlightStatusPrefill(getIntent().getData()));
        }
        mBinding.setViewModel(viewModel);


        FlightStatusSearchByFlightNumberFragment.clearInstance();
        FlightStatusSearchByCityFragment.clearInstance();

        flightSearchFragment = new FlightStatusSearchFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.contentFragment, flightSearchFragment);
        transaction.commit();
    }
    public void setFragmentRefreshing(boolean refresh) {
        if (!flightSearchFragment.isAdded() || flightSearchFragment.isDetached()) return;
        // The flag is passed straight through as the search button's enabled state.
        flightSearchFragment.setCtaButtonEnabled(refresh);
    }
    public void setViewModel(FlightStatusSearchViewModel viewModel){
        // Only the layout binding changes; getViewModel and updateSearchMethod keep using the view
        // model made in setupViews.
        mBinding.setViewModel(viewModel);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarColor2(this, getResources().getColor(R.color.primary_light));
        // setContentView must come before setupViews, which uses mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_flight_status);
        mContext = this;
        setupViews();

        //register broadcast receiver
        mFinishReceiver = new FinishReceiver();
        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction(NATIVE_ACTIVITY_FINISH);
        // The receiver listens for the local NATIVE_ACTIVITY_FINISH action and is unregistered in
        // onDestroy to match this registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(mFinishReceiver, finishFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFinishReceiver);
    }

    public class FinishReceiver extends BroadcastReceiver {
        public FinishReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast closes this activity, whatever extras the intent carries.
            finish();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Location updates are stopped while the activity is paused and restarted in onResume, so
        // they run only while this screen is in the foreground.
        LocationHelper.getInstance(this).stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        LocationHelper.getInstance(this).startLocationUpdates();
    }
}
