/*
 * Shows the status details of one flight as a list in a RecyclerView, and uses the last-updated
 * timestamp to choose between a stale-data notification bar and a footer that shows the time.
 * newInstance packs the flight, search parameters, date and timestamp into arguments, and onCreate
 * reads them back. onCreateView inflates the layout, initView builds the list and its adapter, and
 * then initData shows the bar or footer and refreshes the rows. updateData later swaps the model,
 * date and timestamp and runs initData again, so it needs the view to exist already. Tapping the
 * bar swaps the list for an info panel, and tapping it again swaps them back.
 */
package com.jallenex.mobile.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.adapters.FlightStatusDetailAdapter;
import com.jallenex.mobile.adapters.HeaderFooterAdapter;
import com.jallenex.mobile.dataModel.common.FlightModel;
import com.jallenex.mobile.dataModel.common.SearchFlightStatusParamModel;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.orhanobut.logger.Logger;

import java.util.Date;

import app.booking3.AppUtils;
import app.booking3.PageViewTrackingModel;

import widget.DividerItemDecoration;

import resources.ResourceDrawables;

public class FlightSummaryCardFragment extends Fragment implements View.OnClickListener {
  private static final String TAG = FlightSummaryCardFragment.class.getSimpleName();
  private FlightModel mFlightModel;
  private View mRootView;
  private RecyclerView mRecyclerView;
  private HeaderFooterAdapter<FlightStatusDetailAdapter> mAdapter;
  private DividerItemDecoration mDivider;
  /**
   * Search date handed to FlightStatusDetailAdapter in initView; updateData replaces it.
   */
  private Date mSelectDate;
  /**
   * Timestamp string behind the bar or footer choice: data older than 30 minutes shows the bar,
   * and an empty value hides the footer.
   */
  private String mLastUpdateTime;

  /**
   * Inflated at most once, then kept so the same view can be removed from and re-added to the
   * adapter.
   */
  private View mCardFooterView;
  private TextView mTvLastUpdatedTime;

  private TextView mTvNotificationBarLeft;
  private TextView mTvNotificationBarRight;
  private LinearLayout mNotificationBarLayout;
  private LinearLayout mNotificationInfoLayout;
  private SearchFlightStatusParamModel searchParamModel;

  private void prepareData() {

  }
  /**
   * Needs mRootView inflated and the arguments read first, because it dereferences
   * mFlightModel.getLegs() and searchParamModel.isDeparting().
   */
  private void initView() {

    this.initNotificationViews();

    this.mRecyclerView = mRootView.findViewById(R.id.rvFlightStatusDetailCardList);
    this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The decoration is kept in a field so refreshNotificationBar can turn its divider on or off
    // later.
    this.mDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    this.mDivider.setDrawable(ResourceDrawables.getDrawable(getContext(), R.drawable.flight_status_detail_card_divider));
    this.mRecyclerView.addItemDecoration(mDivider);
    // HeaderFooterAdapter wraps the leg adapter so a footer can be appended below the rows without
    // changing that adapter.
    this.mAdapter = new HeaderFooterAdapter<>(new FlightStatusDetailAdapter(mFlightModel, mSelectDate, searchParamModel.isDeparting()));
    Logger.t(TAG).d("initView legs: " + mFlightModel.getLegs().size());
    this.mRecyclerView.setAdapter(this.mAdapter);
  }

  /**
   * Inflates with mRecyclerView as the parent for layout params but does not attach, because the
   * adapter attaches footer views itself. Callers check getFooterCount() first, since this adds a
   * footer on every call.
   */
  private void initFooterView() {
    if (this.mCardFooterView == null) {
      mCardFooterView = LayoutInflater.from(getContext())
              .inflate(R.layout.layout_flight_summary_footer, mRecyclerView, false);
      mTvLastUpdatedTime = this.mCardFooterView.findViewById(R.id.tvLastUpdatedTime);
    }

    this.mAdapter.addFooterView(mCardFooterView);
  }

  private void hideNotificationBar() {
    this.mNotificationBarLayout.setVisibility(View.GONE);
  }

  /**
   * Both checks make this a no-op when there is no footer. The view stays in its field so a later
   * refresh can add it back.
   */
  private void removeFooterView() {
    if (this.mAdapter.getFooterCount() > 0 && this.mCardFooterView != null) {
      this.mAdapter.removeFooterView(mCardFooterView);
    }
  }

  /**
   * Called on every initData. Stale data shows the bar, drops the footer and shows the divider.
   * Fresh data hides the bar and adds the footer only if it is missing.
   */
  private void refreshNotificationBar() {
    // Data older than 30 minutes shows the notification bar instead of the footer
    if (AppUtils.isOlderThanMinutes(this.mLastUpdateTime, 30)) {
      showNotificationBar();
      removeFooterView();
      this.mDivider.setDividerVisible(true);
    } else {
      hideNotificationBar();

      // The count check stops repeated refreshes from stacking one footer on top of another.
      if (this.mAdapter.getFooterCount() == 0) {
        initFooterView();
        mDivider.setDividerVisibleForCount(false, this.mAdapter.getFooterCount());
      }

      // An empty timestamp hides the footer but leaves it in the adapter, so a later non-empty
      // update sets the text and makes it visible again.
      if (com.jallenex.mobile.utils.AppUtils.isEmptyText(mLastUpdateTime)) {
        mCardFooterView.setVisibility(View.GONE);
      } else {
        mCardFooterView.setVisibility(View.VISIBLE);
        // The message key supplies the label text, and formatLastUpdated places the timestamp in
        // it.
        String lastUpdatedLabel = DateFormatHandler.formatLastUpdated(mLastUpdateTime,
                "flightstatus.frmFlightStatusSearchResult.lastUpdateTimestampMsg");
        // The label may contain HTML markup, so it goes through Html.fromHtml and is stored as a
        // spannable.
        mTvLastUpdatedTime.setText(Html.fromHtml(lastUpdatedLabel), TextView.BufferType.SPANNABLE);
      }
    }
  }

  /**
   * Only the inner adapter is notified, because the footer is added and removed through the
   * wrapper.
   */
  private void notifyAdapterChanged() {
    this.mAdapter.getInnerAdapter().notifyDataSetChanged();
  }

  /**
   * The bar or footer is set before the rows are refreshed. Both onCreateView and updateData come
   * through here.
   */
  private void initData() {
    prepareData();
    refreshNotificationBar();
    notifyAdapterChanged();
  }


  /**
   * The bundle keys here must match the ones onCreate reads, including "flight_status_last_udpate"
   * as spelled.
   */
  public static FlightSummaryCardFragment newInstance(FlightModel flightModel,
                                                      SearchFlightStatusParamModel searchParam,
                                                      Date date,
                                                      String lastUpdateTime) {
    Bundle args = new Bundle();
    FlightSummaryCardFragment fragment = new FlightSummaryCardFragment();
    args.putSerializable("flight", flightModel);
    args.putSerializable("searchFlightStatusParam", searchParam);
    args.putSerializable("date", date);
    args.putString("flight_status_last_udpate", lastUpdateTime);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The null check lets this be called before onCreateView has found the panel.
   */
  public void hideNotificationInfo() {
    if (this.mNotificationInfoLayout != null) {
      this.mNotificationInfoLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Returns false until the views exist.
   */
  public boolean isNotificationInfoVisible() {
    return this.mNotificationInfoLayout != null &&
            this.mNotificationInfoLayout.getVisibility() == View.VISIBLE;
  }

  /**
   * Uses mAdapter and the notification views through initData, so it must be called after
   * onCreateView.
   */
  public void updateData(FlightModel flightModel, Date date, String lastUpdate) {
    this.mFlightModel = flightModel;
    this.mSelectDate = date;
    this.mLastUpdateTime = lastUpdate;
    this.initData();
  }

  /**
   * Hides the right-hand bar text and routes the bar's clicks to onClick. It fills the info
   * panel's title and content once from message keys.
   */
  private void initNotificationViews() {
    this.mNotificationBarLayout = mRootView.findViewById(R.id.llDrataDexBar);
    this.mTvNotificationBarLeft = mRootView.findViewById(R.id.tvTravelContentLeft);
    this.mTvNotificationBarRight = mRootView.findViewById(R.id.tvTravelContentRight);
    this.mTvNotificationBarRight.setVisibility(View.GONE);
    this.mNotificationBarLayout.setOnClickListener(this);

    this.mNotificationInfoLayout = this.mRootView.findViewById(R.id.llBarInfo);
    TextView tvTitle = this.mRootView.findViewById(R.id.tvBarInfoTitle);
    TextView tvContent = this.mRootView.findViewById(R.id.tvBarInfoContent);
    tvTitle.setText(MessageHandler.getMessage("flightstatus.common.lastUpdateTimestampNotificationDetailTitle"));
    tvContent.setText(MessageHandler.getMessage("flightstatus.common.lastUpdateTimestampNotificationDetailContent"));
  }

  /**
   * Builds the bar label from the current mLastUpdateTime, so it should be set before this runs.
   */
  public final void showNotificationBar() {
    mNotificationBarLayout.setVisibility(View.VISIBLE);
    String lastUpdatedLabel = DateFormatHandler.formatLastUpdated(mLastUpdateTime,
            "flightstatus.common.lastUpdateTimestampNotificationBarTitle");
    mTvNotificationBarLeft.setText(Html.fromHtml(lastUpdatedLabel));
  }

  @Override
  public void onClick(View v) {
   if(v.getId() == R.id.llDrataDexBar){
     // The info panel and the list are never shown together. Each tap records a page view named
     // after whichever one becomes visible.
     if(this.mNotificationInfoLayout.getVisibility() == View.GONE){
       this.mNotificationInfoLayout.setVisibility(View.VISIBLE);
       this.mRecyclerView.setVisibility(View.GONE);
       TealiumEventTracker.trackPage4(this.getActivity(), new PageViewTrackingModel("Notification Bar Details", "GENERAL"));
     }
     else{
       this.mNotificationInfoLayout.setVisibility(View.GONE);
       this.mRecyclerView.setVisibility(View.VISIBLE);
       TealiumEventTracker.trackPage4(this.getActivity(), new PageViewTrackingModel("Result details", "GENERAL"));
     }
   }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // newInstance always sets arguments. Without them every field stays null.
    if (getArguments() != null) {
      this.mFlightModel = (FlightModel) getArguments().getSerializable("flight");
      this.searchParamModel = (SearchFlightStatusParamModel) getArguments().getSerializable("searchFlightStatusParam");
      this.mSelectDate = (Date) getArguments().getSerializable("date");
      this.mLastUpdateTime = getArguments().getString("flight_status_last_udpate");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mRootView = inflater.inflate(R.layout.fragment_flight_status_detail, container, false);
    // initView runs before initData because initData needs the adapter and divider that initView
    // creates.
    this.initView();
    this.initData();
    return mRootView;
  }


}
