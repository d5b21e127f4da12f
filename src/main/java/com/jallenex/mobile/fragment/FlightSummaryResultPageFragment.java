/*
 * Shows one page of flight status search results: a flight list in a RecyclerView with an
 * origin-destination header and a last-updated footer, or a message when no flights were found.
 * The root view is inflated once and reused. Every onCreateView detaches it from its old parent
 * and calls loadArguments, which runs initData again. The hosting FlightStatusSummaryActivity
 * shows or hides the stale-data notification bar for this page. Tapping a flight row comes back
 * through onAction and opens FlightStatusDetailActivity.
 */
package com.jallenex.mobile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.activities.FlightStatusDetailActivity;
import com.jallenex.mobile.activities.FlightStatusSummaryActivity;
import com.jallenex.mobile.adapters.FlightSummaryListAdapter;
import com.jallenex.mobile.adapters.HeaderFooterAdapter;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.dataModel.common.FlightModel;
import com.jallenex.mobile.dataModel.common.SearchFlightModel;
import com.jallenex.mobile.dataModel.common.SearchFlightStatusParamModel;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.ixtafen.cxmobile.databinding.FlightSummaryHeaderBinding;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.booking3.AppUtils;

import widget.DividerItemDecoration;

import flightsummary.OdModel;

import resources.ResourceDrawables;

import callback.CxMobileCallback;

public class FlightSummaryResultPageFragment extends TLBaseFragment implements CxMobileCallback {
  private static final String TAG = FlightSummaryResultPageFragment.class.getSimpleName();
  private View mRootView;
  private RecyclerView mRecyclerView;
  private DividerItemDecoration mCustomDividerItemDecoration;
  private HeaderFooterAdapter<FlightSummaryListAdapter> mAdapter;
  private View mCardFooterView;
  private TextView mTvLastUpdatedTime;
  private SearchFlightModel mSearchFlightModel;
  /**
   * Set in onAttach only when the host is a FlightStatusSummaryActivity. updateLastUpdatedTime
   * dereferences it.
   */
  private FlightStatusSummaryActivity mFlightStatusSummaryActivity;

  private TextView mTvEmptyView;
  private Date mDate;
  /**
   * Tab label text, used as the date in the by-city empty message.
   */
  private String dateInTabLayout;

  private FlightSummaryHeaderBinding mLayoutFlightSummaryHeaderBinding;

  private SearchFlightStatusParamModel searchParamModel;

  public static FlightSummaryResultPageFragment newInstance(SearchFlightModel flightList, SearchFlightStatusParamModel searchParamModel, Date date, String dateInTabLayout) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("flightList", flightList);
    bundle.putSerializable("searchFlightStatusParam", searchParamModel);
    bundle.putSerializable("date", date);
    bundle.putString("date_in_tab_layout", dateInTabLayout);
    FlightSummaryResultPageFragment fragment = new FlightSummaryResultPageFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * A null model, a null list or a zero-size list shows the empty view. Otherwise the steps run in
   * order: the date is set on the adapter, then the header, then the footer or bar, and the rows
   * last.
   */
  private void initData() {
    if (mSearchFlightModel == null || mSearchFlightModel.getFlights() == null || mSearchFlightModel.getFlights().size() == 0) {
      showEmptyView();
    }
    else {
      mAdapter.getInnerAdapter().setSelectDate(mDate);
      bindHeader();
      updateLastUpdatedTime();
      updateAdapterData();
    }
  }

  /**
   * Runs only when the root view is first inflated. Passing this to FlightSummaryListAdapter makes
   * row taps arrive in onAction.
   */
  private void initView() {
    mRecyclerView = mRootView.findViewById(R.id.rvFlightSummary);
    mTvEmptyView = mRootView.findViewById(R.id.tvEmpty);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    mCustomDividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    mCustomDividerItemDecoration.setDrawable(ResourceDrawables.getDrawable(getContext(), R.drawable.divider));
    mRecyclerView.addItemDecoration(mCustomDividerItemDecoration);

    mAdapter = new HeaderFooterAdapter<>(new FlightSummaryListAdapter(this));
    mRecyclerView.setAdapter(mAdapter);

  }

  /**
   * Inflates the footer once and reuses it. Callers check getFooterCount() first, because each
   * call adds the view to the adapter.
   */
  public final void initFooterView() {
    if (this.mCardFooterView == null) {
      mCardFooterView = LayoutInflater.from(getContext())
              .inflate(R.layout.layout_flight_summary_footer, mRecyclerView, false);
      mTvLastUpdatedTime = mCardFooterView.findViewById(R.id.tvLastUpdatedTime);
    }

    mAdapter.addFooterView(mCardFooterView);
  }

  /**
   * bindHeader calls this only when the adapter has no header, so the header is added just once.
   */
  public final void addHeaderView() {
    inflateHeader();
    mAdapter.addHeaderView(mLayoutFlightSummaryHeaderBinding.getRoot());
  }

  /**
   * Runs on every onCreateView, so returning to the page re-reads the arguments and rebinds the
   * data.
   */
  public void loadArguments() {
    if (getArguments() != null) {
      Bundle args = getArguments();
      mSearchFlightModel = (SearchFlightModel) args.getSerializable("flightList");
      searchParamModel = (SearchFlightStatusParamModel) args.getSerializable("searchFlightStatusParam");
      mDate = (Date) (args.getSerializable("date"));
      dateInTabLayout = args.getString("date_in_tab_layout");
      this.initData();
    }
  }

  public final void inflateHeader() {
    // The binding is kept in onDestroyView while the adapter still holds its header, so the header
    // is not inflated again after the view is recreated.
    if (mLayoutFlightSummaryHeaderBinding != null && mLayoutFlightSummaryHeaderBinding.getRoot() != null) {
      return;
    }

    mLayoutFlightSummaryHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_flight_summary_header, mRecyclerView, false);
  }

  /**
   * True whenever the key is present, even if the stored value is null.
   */
  public boolean hasFlightList() {
    return getArguments() != null && getArguments().containsKey("flightList");
  }

  /**
   * Stale data tells the activity to show its bar, removes the footer and shows the divider. Fresh
   * data hides the bar and adds the footer only when none is present. An empty timestamp hides the
   * footer.
   */
  public final void updateLastUpdatedTime() {
    if (this.mSearchFlightModel != null) {
      // Data older than 30 minutes shows the notification bar instead of the footer
      if (AppUtils.isOlderThanMinutes(this.mSearchFlightModel.getLastUpdateTime(), 30)) {
        mFlightStatusSummaryActivity.showNotificationBar(this.mSearchFlightModel.getLastUpdateTime());
        removeFooterView();
        this.mCustomDividerItemDecoration.setDividerVisible(true);
      } else {
        mFlightStatusSummaryActivity.hideNotificationBar();
        if (mAdapter.getFooterCount() == 0) {
          initFooterView();
          this.mCustomDividerItemDecoration.setDividerVisible(false);
        }

        String lastUpdate = this.mSearchFlightModel.getLastUpdateTime();
        if (TextUtils.isEmpty(lastUpdate)) {
          mCardFooterView.setVisibility(View.GONE);
        } else {
          String lastUpdatedLabel = DateFormatHandler.formatLastUpdated(lastUpdate,
                  "flightstatus.frmFlightStatusSearchResult.lastUpdateTimestampMsg");
          mTvLastUpdatedTime.setText(Html.fromHtml(lastUpdatedLabel), TextView.BufferType.SPANNABLE);
        }
      }
    }
  }

  public final void removeFooterView() {
    if (mAdapter.getFooterCount() > 0 && mCardFooterView != null) {
      mAdapter.removeFooterView(mCardFooterView);
    }
  }

  /**
   * For a by-city search the header shows the searched airport codes. Otherwise it shows the first
   * flight's departure and arrival airports. With no flights odModel stays null, but initData only
   * calls this when the list is non-empty.
   */
  public final void bindHeader() {

    if (mAdapter.getHeaderCount() == 0) {
      this.addHeaderView();
    }

    OdModel odModel = null;

    if (this.searchParamModel.isByCity()) {
      odModel = new OdModel(this.searchParamModel.getDepartureAirportCode(), this.searchParamModel.getArrivalAirportCode());
    } else {
      List<FlightModel> flightModelList = this.mSearchFlightModel.getFlights();
      if (flightModelList != null && flightModelList.size() > 0) {
        FlightModel firstFlightModel = flightModelList.get(0);
        odModel = new OdModel(firstFlightModel.getDeparture().getAirport(), firstFlightModel.getArrival().getAirport());
      }
    }

    this.mLayoutFlightSummaryHeaderBinding.setViewModel(odModel);
  }
  public final void updateAdapterData() {
    this.mAdapter.getInnerAdapter().updateFlights(this.mSearchFlightModel);
  }

  /**
   * Hides the list and fills a Mustache message template. defaultValue("") turns unknown
   * placeholders into empty text, and escapeHTML(false) keeps the <b> tags for Html.fromHtml to
   * render in bold.
   */
  public final void showEmptyView() {
    mTvEmptyView.setVisibility(View.VISIBLE);
    mRecyclerView.setVisibility(View.GONE);
    String message;
    if (searchParamModel.isByCity()) {
      // City names are looked up in the cached schedule map by airport code. A code with no entry
      // gives an empty string rather than failing.
      String origin = ((AppCacheUtils.getCachedScheduleMap().get(this.searchParamModel.getDepartureAirportCode())) != null ? String.format("<b>%s</b>", AppCacheUtils.getCachedScheduleMap().get(this.searchParamModel.getDepartureAirportCode()).getCity().getName()) : "");
      String destination = (AppCacheUtils.getCachedScheduleMap().get(this.searchParamModel.getArrivalAirportCode()) != null ? String.format("<b>%s</b>", AppCacheUtils.getCachedScheduleMap().get(this.searchParamModel.getArrivalAirportCode()).getCity().getName()) : "");
      String dateStr = String.format("<b>%s</b>", dateInTabLayout);

      String template = MessageHandler.getMessage("flightstatus.frmFlightStatusSearchResult.serverSideErrors.noFlightFoundByCity");
      Template mustacheTemplate = Mustache.compiler().defaultValue("").escapeHTML(false).compile(template);
      Map constructMap = new HashMap<String, String>();
      constructMap.put("Origin", origin);
      constructMap.put("Destination", destination);
      constructMap.put("Date", dateStr);
      message = mustacheTemplate.execute(constructMap);

    } else {
      // Searches by flight number format the date from mDate instead of using the tab label.
      String dateStr = String.format("<b>%s</b>", AppUtils.formatDate(mDate, DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat()));
      String template = MessageHandler.getMessage("flightstatus.frmFlightStatusSearchResult.serverSideErrors.noFlightFoundByFlightNo");
      Template mustacheTemplate = Mustache.compiler().defaultValue("").escapeHTML(false).compile(template);
      Map constructMap = new HashMap<String, String>();
      constructMap.put("Date", dateStr);
      message = mustacheTemplate.execute(constructMap);
    }
    mTvEmptyView.setText(Html.fromHtml(message));
  }

  @Override
  public void onAction(int viewType, Object dataItem, String itemType, int sectionPosition, boolean isNextDayFlight) {
    switch (viewType) {
      case 1: {
        Intent intent = new Intent(getContext(), FlightStatusDetailActivity.class);
        intent.putExtra("flight", (FlightModel) dataItem);
        intent.putExtra("date", mDate);
        intent.putExtra("searchFlightStatusParam", searchParamModel);
        intent.putExtra("flight_status_last_udpate", mSearchFlightModel.getLastUpdateTime());
        startActivity(intent);
      }
      break;
      default:
        break;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof FlightStatusSummaryActivity) {
      mFlightStatusSummaryActivity = (FlightStatusSummaryActivity) activity;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // genericTaggingToggle is a TLBaseFragment field. It is cleared here before the base onCreate
    // runs.
    genericTaggingToggle = false;
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The cached root view keeps the adapter, header and footer across view recreation, so
    // initView runs only once.
    if (mRootView == null) {
      mRootView = inflater.inflate(R.layout.fragment_flight_summary_result_page, container, false);
      initView();
    }

    // A view can have only one parent. The container would throw if the reused root view were
    // still attached to its old parent.
    ViewGroup parent = (ViewGroup) mRootView.getParent();
    if (null != parent) {
      parent.removeView(mRootView);
    }

    this.loadArguments();
    return mRootView;
  }

  /**
   * The header binding is dropped only when the adapter holds no header. Otherwise it is kept so
   * inflateHeader reuses it.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mAdapter == null || mAdapter.getHeaderCount() == 0) {
      mLayoutFlightSummaryHeaderBinding = null;
    }
  }
}
