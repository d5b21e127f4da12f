/*
 * Lets the user pick an airport from a searchable list and returns its code to the caller as an
 * activity result. onCreate registers a local broadcast receiver, reads the departing code from
 * the intent and builds the list and search box. It then either fills the list from
 * CitySelectionHandler straight away or shows loading until the receiver reports that metadata
 * preparation succeeded. Typing filters the adapter. Tapping an item sets RESULT_OK with
 * citySelectionAirportCode and finishes, while Cancel returns RESULT_CANCELED.
 */
package com.jallenex.mobile.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.adapters.CitySelectionAdapter;
import com.jallenex.mobile.dataModel.common.CitySelectionModel;
import com.jallenex.mobile.handlers.CitySelectionHandler;
import com.jallenex.mobile.handlers.LocalizedStrings;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.utils.AppCacheUtils;

import cn.ixtafen.cxmobile.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import listeners.CxMobileCallback;
import resources.ResourceDrawables;

import java.util.ArrayList;
import java.util.List;

import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.ui.UiUtils;

/**
 * City Selection Page
 */
public class CitySelectionActivity extends TLPlatformActivity {
    private static final String TAG = "CitySelectionActivity";

    private StatusBar mStatusBar;
    private EditText mEtAirports;
    private RecyclerView mRvAirports;
    private CitySelectionAdapter mAdapter;
    private TextView mTvCancel;
    private ImageView mIvCancelSearch;

    private String mDepartingCode;
    /**
     * Empty initial list handed to the adapter; refreshAirportData later passes the adapter a new
     * list through setData.
     */
    private List<CitySelectionModel> mAirportDetailData = new ArrayList<>();
    private CitySelectionHandler mHandler;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private DataReceiver mDataReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_selection);
        // Registered before initData, so a finish broadcast sent while loading is shown reaches
        // refreshAirportData.
        registerDataReceiver();
        mHandler = new CitySelectionHandler();

        loadDepartingCode();
        // initView must run before initData, because refreshAirportData uses the mAdapter created
        // in initView.
        initView();
        initData();
        setClickListeners();
    }

    /**
     * Get departing value from intent
     */
    public final void loadDepartingCode() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent; the same key carries the chosen code back in
            // the result.
            mDepartingCode = intent.getStringExtra("citySelectionAirportCode");
        }
    }

    /**
     * if data not cache and show loading progress,set data after receive update data broadcast,refresh airport list
     */
    private void initData() {
        // Loading is shown if either cached map is null or empty. After that, only a broadcast
        // with a true result or onDestroy hides it.
        if (AppCacheUtils.getOdPairMap() == null || AppCacheUtils.getOdPairMap().size() == 0 || AppCacheUtils.getCachedScheduleMap() == null || AppCacheUtils.getCachedScheduleMap().size() == 0) {
            showLoading();
        } else {
            refreshAirportData();
        }
    }

    private void initView() {
        mEtAirports = (EditText) findViewById(R.id.etAirports);
        mRvAirports = (RecyclerView) findViewById(R.id.rvAirports);
        mTvCancel = (TextView) findViewById(R.id.tvCancel);
        mIvCancelSearch = (ImageView) findViewById(R.id.ivCancelSearch);

        mTvCancel.setText(LocalizedStrings.getText("common.cancel"));
        resetLoadingDialog();
        setupStatusBar();

        mRvAirports.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ResourceDrawables.getDrawable(this, R.drawable.divider));
        mRvAirports.addItemDecoration(itemDecoration);
        mAdapter = createAdapter();
        mRvAirports.setAdapter(mAdapter);

        TextWatcher inputSearch = createSearchTextWatcher();
        mEtAirports.addTextChangedListener(inputSearch);

        // Any scroll state change, including the start of a drag, hides the keyboard.
        mRvAirports.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                UiUtils.hideKeyboard(CitySelectionActivity.this);
            }
        });
    }

    @NonNull
    public final CitySelectionAdapter createAdapter() {
        return new CitySelectionAdapter(mAirportDetailData, CitySelectionActivity.this,new CxMobileCallback() {
            @Override
            public void onAction(int type, Object data, String airportCode, int position, boolean flag) {
                // Only action type 1 selects an airport; other types are ignored and the screen
                // stays open.
                if (type != 1) {
                    return;
                }
                // The result is set before finish so that the caller receives the chosen code.
                setResultAirportCode(airportCode);
                finish();
            }
        });
    }

    @NonNull
    public final TextWatcher createSearchTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box has text. Every change re-filters, so
                // clearing the box calls filter with an empty string.
                if (TextUtils.isEmpty(s)) {
                    mIvCancelSearch.setVisibility(View.GONE);
                } else {
                    mIvCancelSearch.setVisibility(View.VISIBLE);
                }

                mAdapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    private void setClickListeners() {
        mIvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which hides this icon and resets the
                // filter.
                mEtAirports.setText("");
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data intent goes back with the cancelled result.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void setupStatusBar() {
        View viewById = findViewById(R.id.header);
        if (viewById != null) {
            mStatusBar = new StatusBar(viewById);
        }

        // The header shows neither a back arrow nor the notification area; the Cancel text is the
        // on-screen exit.
        mStatusBar.setBackVisible(false);
        mStatusBar.setRlNotificationVisible(false);
        mStatusBar.setTitle(LocalizedStrings.getText("flightstatus.frmFlightStatusSearch.formHeader"));
    }

    private void registerDataReceiver() {
        mDataReceiver = new DataReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("metadata_preparation_finish");
        LocalBroadcastManager.getInstance(this).registerReceiver(mDataReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides loading in case the screen closes before the finish broadcast arrives, then
        // unregisters the receiver added in onCreate.
        hideLoading();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDataReceiver);
    }

    public final void setResultAirportCode(String airportCode) {
        Intent intent = new Intent();
        // Uses the same extra key as the incoming departing code.
        intent.putExtra("citySelectionAirportCode", airportCode);
        setResult(RESULT_OK, intent);
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("General", "frmDataPicker", "Data Picker");
    }

    /**
     * BroadcastReceiver
     * Refreshes the airport list once metadata preparation has finished
     */
    public class DataReceiver extends BroadcastReceiver {
        public DataReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or false result extra leaves the list unchanged and loading still shown.
            if (intent.getBooleanExtra("metadata_preparation_result", false)) {
                refreshAirportData();
            }
        }
    }


    public final void refreshAirportData() {
        hideLoading();
        // Replaces any earlier data with the handler's list for the departing code; called from
        // initData or from the receiver.
        mAdapter.setData(mHandler.getCitySelectionList(mDepartingCode));
        mAdapter.notifyDataSetChanged();
    }
}
