/*
 * Shows flight status results for a row of dates as swipeable tabs, one page per entry in the
 * shared date list. The launching intent supplies the first result, the search parameters and the
 * selected date index, and that result seeds a cache keyed by date index that the pager adapter
 * reads. Moving to a page with no flight list calls loadFlights, which sends either a route query
 * or a flight-number query. A successful reply replaces the whole cache with that one date's entry
 * and redraws the pages. bindViews must run before initData because updateRefreshState uses the
 * refresh layout, and initData must run before initView because the adapter needs the cache and
 * date list.
 */
package com.jallenex.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.adapters.FlightSummaryPagerAdapter;
import com.jallenex.mobile.dataModel.common.SearchFlightModel;
import com.jallenex.mobile.dataModel.common.SearchFlightStatusParamModel;
import com.jallenex.mobile.dataModel.flightstatus.FlightDateListObject;
import com.jallenex.mobile.fragment.FlightSummaryResultPageFragment;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.interfaces.ApiCallback;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.tl.uicomponent.utils.SwipeRefreshStyler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.jallenex.mobile.utils.FlightStatusDates;
import com.jallenex.mobile.utils.RetrofitFactory;
import com.jallenex.mobile.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import api.service.FlightStatusService;

import app.booking3.PageViewTrackingModel;

import cn.ixtafen.cxmobile.R;

import retrofit2.Call;
import retrofit2.Response;

public class FlightStatusSummaryActivity extends TLPlatformActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private final String TAG = FlightStatusSummaryActivity.class.getSimpleName();

    /**
     * Set when the activity is destroyed so that late network replies are ignored instead of
     * touching views that are gone.
     */
    private boolean isDestroy = false;
    /**
     * Mirrors whether pull-to-refresh is allowed for the current result, so it can be switched
     * back on after each horizontal swipe.
     */
    private boolean isRefreshEnable = false;

    private StatusBar mStatusBar;
    private TabLayout mTabLayout;
    private SwipeRefreshLayout mRefreshLayout;
    private ViewPager mViewPager;
    private LinearLayout mNotificationBarLayout;
    private TextView mTvNotificationBarLeft;
    private TextView mTvNotificationBarRight;
    private LinearLayout mNotificationInfoLayout;

    private Context mContext;

    private FlightSummaryPagerAdapter mAdapter;
    /**
     * Date index to result. After replaceFlightCache runs it holds only the most recently loaded
     * date, and the same map is handed to the adapter.
     */
    private HashMap<Integer, SearchFlightModel> flightCacheMap;
    private SearchFlightStatusParamModel searchParamModel;
    private ArrayList<FlightDateListObject> dateList;
    /**
     * Date index of the request in flight, which becomes the loaded date once a reply arrives.
     * lastPosition is the last date that actually got a result and is where the pager falls back
     * to on failure.
     */
    private int datePosition = -1;//index from intent
    private int lastPosition = -1;

    private FlightStatusService searchFlightApi;
    private ApiCallback<SearchFlightModel> apiCallback;

    private void initData() {
        dateList = FlightStatusDates.getInstance().getFlightStatusDates();
        Intent intent = getIntent();
        if(intent != null) {
            SearchFlightModel searchFlightModel = (SearchFlightModel) intent.getSerializableExtra("flightList");
            searchParamModel = (SearchFlightStatusParamModel) intent.getSerializableExtra("searchFlightStatusParam");
            datePosition = intent.getIntExtra("position", -1);
            lastPosition = datePosition;

            flightCacheMap = new HashMap<>();

            updateRefreshState(searchFlightModel);
            // The intent's result is stored under its date index, or under -1 if the intent had no
            // position extra.
            flightCacheMap.put(datePosition, searchFlightModel);
        }
    }

    private void initView() {
        initStatusBar();
        setupViewPager();
    }

    private void initStatusBar() {
        View header = findViewById(R.id.header);
        if (header != null) {
            mStatusBar = new StatusBar(header);
        }
        // The back arrow runs onClick, so it closes the info panel first when that is open.
        mStatusBar.setBackVisible(true);
        mStatusBar.setRlNotificationVisible(false);
        mStatusBar.setTitle(MessageHandler.getMessage("flightstatus.frmFlightStatusSearchResult.formHeaderDeparting"));
        mStatusBar.setOnBackListener(this);
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Result summary", "GENERAL");
    }

    public final void updateRefreshState(SearchFlightModel flightModel) {
        // Refresh is allowed only for a flight-number search whose result has exactly one flight.
        // Route searches and empty or multi-flight results turn it off. searchParamModel must
        // already be set.
        if (!searchParamModel.isByCity() && flightModel.getFlights() != null && flightModel.getFlights().size() == 1) {
            mRefreshLayout.setEnabled(true);
            isRefreshEnable = true;
        } else {
            mRefreshLayout.setEnabled(false);
            isRefreshEnable = false;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            // Back first collapses an open notification detail panel and finishes the activity
            // only when the panel is already hidden.
            if (mNotificationInfoLayout.getVisibility() == View.VISIBLE) {
                hideNotificationInfo();
            } else {
                finish();
            }
        }

        // Tapping the notification bar toggles the detail panel and records a page view for
        // whichever view is now showing.
        if (view.getId() == R.id.llDrataDexBar) {
            if (mNotificationInfoLayout.getVisibility() == View.GONE) {
                mNotificationInfoLayout.setVisibility(View.VISIBLE);
                TealiumEventTracker.trackPage4(this, new PageViewTrackingModel("Notification Bar Details", "GENERAL"));
            } else {
                mNotificationInfoLayout.setVisibility(View.GONE);
                TealiumEventTracker.trackPage4(this, getPageInfo());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_status_summary);
        mContext = this;

        bindViews();
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        // Set before anything else so callbacks that arrive during or after teardown return early.
        isDestroy = true;
        super.onDestroy();
        mAdapter.clearCache();
        if (flightCacheMap != null) {
            flightCacheMap.clear();
            flightCacheMap = null;
        }
    }

    public final void bindViews() {
        bindNotificationViews();

        mTabLayout = (TabLayout) findViewById(R.id.tlFlightSummary);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srlFlightSummaryActivity);
        mViewPager = (ViewPager) findViewById(R.id.vpFlightSummary);
    }

    public void hideNotificationBar() {
        mNotificationBarLayout.setVisibility(View.GONE);
    }

    public final void bindNotificationViews() {
        mNotificationBarLayout = (LinearLayout) findViewById(R.id.llDrataDexBar);
        mTvNotificationBarLeft = (TextView) findViewById(R.id.tvTravelContentLeft);
        mTvNotificationBarRight = (TextView) findViewById(R.id.tvTravelContentRight);
        // The right-hand text of the bar is kept hidden. Only the left text is filled, by
        // showNotificationBar.
        mTvNotificationBarRight.setVisibility(View.GONE);
        mNotificationBarLayout.setOnClickListener(this);
        mNotificationInfoLayout = (LinearLayout) findViewById(R.id.llBarInfo);
        TextView contentTitle = (TextView) findViewById(R.id.tvBarInfoTitle);
        TextView content = (TextView) findViewById(R.id.tvBarInfoContent);
        contentTitle.setText(MessageHandler.getMessage("flightstatus.common.lastUpdateTimestampNotificationDetailTitle"));
        content.setText(MessageHandler.getMessage("flightstatus.common.lastUpdateTimestampNotificationDetailContent"));
    }

    public final void setupViewPager() {
        SwipeRefreshStyler.INSTANCE.applyRefreshColors(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter = new FlightSummaryPagerAdapter(getSupportFragmentManager(), datePosition, dateList, flightCacheMap, searchParamModel);
        mViewPager.addOnPageChangeListener(viewPagerChangeListener);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        AppUtils.setupTabs(this, mTabLayout, false);

        // Jumps straight to the date from the intent with no animation.
        mViewPager.setCurrentItem(datePosition, false);
    }

    private ViewPager.OnPageChangeListener viewPagerChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            AppUtils.highlightSelectedTab(mTabLayout, position);
            Fragment currentFragmentView = mAdapter.getFragment(position);
            // A page is fetched only if its fragment has no flight list. Pages already holding
            // data are shown as they are.
            if(currentFragmentView instanceof FlightSummaryResultPageFragment) {
                FlightSummaryResultPageFragment currentFragmentObj = ((FlightSummaryResultPageFragment) mAdapter.getFragment(position));
                boolean hasFlightList = currentFragmentObj.hasFlightList();
                if (!hasFlightList) {
                    loadFlights(position);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // While the pager is being dragged or is settling, the vertical refresh gesture is
            // disabled so the two gestures don't compete. It is turned back on when the pager is
            // idle, but only if refresh is allowed at all.
            if (isRefreshEnable) {
                mRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        }
    };


    public final void replaceFlightCache(SearchFlightModel model) {
        flightCacheMap.clear();
        // The requested date becomes the last good date. For example, on tab 2 the user swipes to
        // tab 3 and loadFlights(3) sets datePosition to 3. On success the cache becomes {3: model}
        // and lastPosition becomes 3. On failure lastPosition stays 2 and the pager returns there.
        lastPosition = datePosition;
        flightCacheMap.put(datePosition, model);
        refreshAdapter();
        updateRefreshState(model);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the last date that got a result, not necessarily the tab that
        // was being swiped to.
        loadFlights(lastPosition);
    }

    public final void loadFlights(int position) {
        if (searchFlightApi == null) {
            // The service is created on first use and reused for later requests.
            searchFlightApi = RetrofitFactory.createFlightStatusRetrofit(this).create(FlightStatusService.class);
        }
        // The swipe spinner is stopped at once because progress is shown by showLoading instead.
        mRefreshLayout.setRefreshing(false);

        // Recorded before the reply so replaceFlightCache can file the result under this date.
        datePosition = position;
        String searchDate = dateList.get(position).getDateInApiCall();
        String firstCharOfDirection = "";
        // Direction code sent to the API: "D" for departures, "A" for arrivals.
        if(searchParamModel.isDeparting()) {
            firstCharOfDirection = "D";
        }else {
            firstCharOfDirection = "A";
        }

        final Call flightCall;
        // Route searches query by departure and arrival airport codes. Other searches query by
        // flight number.
        if (searchParamModel.isByCity()) {
            flightCall = searchFlightApi.fetchFlightStatusByRoute(
                    "v1",
                    searchDate,
                    firstCharOfDirection,
                    searchParamModel.getDepartureAirportCode(),
                    searchParamModel.getArrivalAirportCode(),
                    AppUtils.getLocaleCode());
        } else {
            flightCall = searchFlightApi.fetchFlightStatus(
                    "v1",
                    searchDate,
                    firstCharOfDirection,
                    searchParamModel.getFlightNumber(),
                    AppUtils.getLocaleCode());
        }

        ServiceCallHelper.callService(this, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                FlightStatusSummaryActivity.this.showLoading();
                // Each request gets its own callback, and only the latest one may update the
                // cache, so a response from an older request is dropped.
                initApiCallback();
                flightCall.enqueue(apiCallback);
            }
        });
    }

    private void initApiCallback() {
        apiCallback = new ApiCallback<SearchFlightModel>(mContext) {
            @Override
            public void onResponseReceived(Response<SearchFlightModel> response) {
                if (isDestroy) {
                    return;
                }
                // The loading indicator is hidden for every reply, including stale ones, before
                // the staleness check.
                FlightStatusSummaryActivity.this.hideLoading();
                if (this != FlightStatusSummaryActivity.this.apiCallback) {
                    return;
                }
                // A 500 reply is shown as an empty flight list for the requested date. Because
                // replaceFlightCache also moves lastPosition to that date, the non-success branch
                // below keeps the pager on it instead of going back.
                if (response.code() == 500) {
                    SearchFlightModel model = new SearchFlightModel();
                    model.setFlights(new ArrayList<>());
                    replaceFlightCache(model);
                }
                if (!response.isSuccessful()) {
                    // Any other unsuccessful reply sends the pager back to the last date that
                    // loaded.
                    mViewPager.setCurrentItem(lastPosition);
                }
            }

            @Override
            public void onSuccess(Response<SearchFlightModel> response) {
                if (isDestroy || this != FlightStatusSummaryActivity.this.apiCallback) {
                    return;
                }
                // display the list of flight
                SearchFlightModel searchFlightModel = response.body();
                // A body that is null or has no flight list counts as a failure and returns to the
                // last loaded date. An empty but non-null list still replaces the cache.
                if (searchFlightModel != null && searchFlightModel.getFlights() != null) {
                    replaceFlightCache(searchFlightModel);
                } else {
                    mViewPager.setCurrentItem(lastPosition);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isDestroy) {
                    return;
                }
                FlightStatusSummaryActivity.this.hideLoading();
                if (this != FlightStatusSummaryActivity.this.apiCallback) {
                    return;
                }
                // Network or parsing failures also fall back to the last loaded date once the
                // indicator is hidden.
                mViewPager.setCurrentItem(lastPosition);
            }
        };
        apiCallback.setRequireDialogShowing(true);
        apiCallback.setNeedToHandleCode500(false);
    }

    public void showNotificationBar(String timeStamp) {
        mNotificationBarLayout.setVisibility(View.VISIBLE);
        // The timestamp is turned into formatted HTML through the message key and shown in the
        // bar's left text.
        mTvNotificationBarLeft.setText(Html.fromHtml(DateFormatHandler.formatTimestamp(timeStamp, "flightstatus.common.lastUpdateTimestampNotificationBarTitle")));
    }

    public final void refreshAdapter() {
        // Passes the current map to the adapter, rebuilds the pages, then restyles the tabs and
        // re-highlights the current one, since the rebuilt tabs lose their styling.
        mAdapter.setFlightCacheMap(flightCacheMap);
        mAdapter.refreshPages();
        AppUtils.setupTabs(this, mTabLayout, false);
        AppUtils.highlightSelectedTab(mTabLayout, mViewPager.getCurrentItem());
    }

    private void hideNotificationInfo() {
        if (mNotificationInfoLayout != null) {
            mNotificationInfoLayout.setVisibility(View.GONE);
        }
    }
}
