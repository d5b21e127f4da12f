/*
 * Displays the live status of one flight in a summary card fragment and lets the user pull down to
 * fetch it again. onCreate reads the flight, search parameters, selected date and last update time
 * from the intent and builds the fragment from them. It also wires the swipe layout and the back
 * button, and creates one callback that every later refresh reuses. A refresh builds a request by
 * route or by flight number from the saved search parameters, shows a loading indicator and
 * enqueues the call. A non-empty result replaces the card's data with its first flight.
 */
package com.jallenex.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.service.FlightStatusService;

import cn.ixtafen.cxmobile.R;

import app.booking3.PageViewTrackingModel;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;
import com.jallenex.mobile.dataModel.common.FlightModel;
import com.jallenex.mobile.dataModel.common.SearchFlightModel;
import com.jallenex.mobile.dataModel.common.SearchFlightStatusParamModel;
import com.jallenex.mobile.fragment.FlightSummaryCardFragment;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.interfaces.ApiCallback;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.tl.uicomponent.utils.SwipeRefreshStyler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.RetrofitFactory;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class FlightStatusDetailActivity extends TLPlatformActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private FlightStatusService searchFlightApi;
    private FlightModel mFlightModel;
    private SearchFlightStatusParamModel searchParamModel;
    private StatusBar mStatusBar;
    private FlightSummaryCardFragment mFragment;
    private Context mContext;
    private Date mSelectDate;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String mLastUpdateTime;
    private ApiCallback<SearchFlightModel> apiCallback;

    public FlightStatusDetailActivity() { }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Result details", "GENERAL");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_status_detail);
        mContext = this;
        // The extras must be loaded before setupFragment, because the fragment is created from
        // them; the callback is created before any refresh can reach requestFlightStatus.
        loadIntentExtras();
        setupFragment();
        initApiCallback();
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        this.mFlightModel = (FlightModel)intent.getSerializableExtra("flight");
        this.searchParamModel = (SearchFlightStatusParamModel)intent.getSerializableExtra("searchFlightStatusParam");
        mSelectDate = (Date)getIntent().getSerializableExtra("date");
        mLastUpdateTime = getIntent().getStringExtra("flight_status_last_udpate");

    }

    private void setupFragment() {
        setupStatusBar();

        // The fragment is kept in mFragment because the back button and the API callback both work
        // with it after creation.
        mFragment = FlightSummaryCardFragment.newInstance(mFlightModel, searchParamModel, mSelectDate, mLastUpdateTime);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContent, mFragment).commit();


        mSwipeRefreshLayout = findViewById(R.id.srlFlightStatusDetailActivity);
        SwipeRefreshStyler.INSTANCE.applyRefreshColors(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupStatusBar() {
        View container = findViewById(R.id.header);
        if (container != null) {
            mStatusBar = new StatusBar(container);
        }
        mStatusBar.setBackVisible(true);
        mStatusBar.setRlNotificationVisible(false);
        mStatusBar.setTitle(MessageHandler.getText("flightstatus.frmFlightStatusSearchResult.formHeader"));
        mStatusBar.setOnBackListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Back first dismisses the fragment's notification info if it is showing; only a
                // press while that info is hidden closes the activity.
                if (mFragment!=null && mFragment.isNotificationInfoVisible()) {
                    mFragment.hideNotificationInfo();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        requestFlightStatus();
    }

    /**
     * One callback is made and stored, so each refresh enqueues the same instance; it uses
     * mFragment, mSelectDate and the swipe layout from the activity.
     */
    public final void initApiCallback() {
        apiCallback = new ApiCallback<SearchFlightModel>(mContext) {
            @Override
            public void onSuccess(Response<SearchFlightModel> response) {
                SearchFlightModel mSearchResult = response.body();
                // A missing body or an empty flight list leaves the card unchanged. Otherwise only
                // the first returned flight is shown, paired with the date originally selected
                // rather than one taken from the response.
                if(mSearchResult == null||mSearchResult.getFlights()==null||mSearchResult.getFlights().isEmpty()){ // null handle
                    return;
                }

                mFragment.updateData(mSearchResult.getFlights().get(0), mSelectDate , mSearchResult.getLastUpdateTime());

            }

            @Override
            public void onResponseReceived(Response<SearchFlightModel> response) {
                // The spinner and loading indicator are cleared here on a received response and in
                // onError alike, so a request ends with both hidden whether it gets a response or
                // fails.
                mSwipeRefreshLayout.setRefreshing(false);
                FlightStatusDetailActivity.this.hideLoading();
            }

            @Override
            public void onError(Throwable th) {
                mSwipeRefreshLayout.setRefreshing(false);
                FlightStatusDetailActivity.this.hideLoading();
            }
        };
        apiCallback.setRequireDialogShowing(true);
    }


    public final void requestFlightStatus() {
        // The service is created on the first refresh and reused after that.
        if (this.searchFlightApi == null ) {
            this.searchFlightApi = RetrofitFactory.createFlightStatusRetrofit(this).create(FlightStatusService.class);
        }

        // The pull-to-refresh spinner is stopped at once; progress is shown through showLoading
        // when the call is enqueued.
        mSwipeRefreshLayout.setRefreshing(false);

        String strDate = DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT,null).format(mSelectDate);
        // The journey type sent is "D" when searching departures and "A" otherwise.
        String strJourneyType = searchParamModel.isDeparting() ? "D" : "A";

        final Call<SearchFlightModel> flightCall;
        // A city search queries by departure and arrival airport codes, and any other search by
        // flight number; both pass the same version, date, journey type and locale.
        if (searchParamModel.isByCity()) {
            flightCall = searchFlightApi.fetchFlightStatusByRoute("v1", strDate,
                    strJourneyType, searchParamModel.getDepartureAirportCode(),
                    searchParamModel.getArrivalAirportCode(), AppUtils.getLocaleCode());
        } else {
            flightCall = searchFlightApi.fetchFlightStatus("v1", strDate,
                    strJourneyType, searchParamModel.getFlightNumber(), AppUtils.getLocaleCode());
        }
        // The call is enqueued only from onServiceFinished, after ServiceCallHelper has run, and
        // the loading indicator is shown just before enqueueing.
        ServiceCallHelper.callService(this, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                FlightStatusDetailActivity.this.showLoading();
                flightCall.enqueue(apiCallback);
            }
        });

    }


}
