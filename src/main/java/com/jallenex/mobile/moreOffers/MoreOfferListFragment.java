/*
 * Shows one pager page of offers for a city, chosen by the page's offer state: a loading view, a
 * no-offers view with a new-search button, or an offer list with a filter and sort tab bar.
 * initOffers must supply the shared OffersUtil before onCreateView runs, because onCreateView
 * reads it at once. refreshOffers later rebuilds the page by detaching and re-attaching it when
 * its state calls for it. Filter and sort choices arrive through
 * FilterSortAdapter.FilterSortListener; they update this page's list in OffersUtil and then redraw
 * the list, header and sort tab through refreshAdapter. Tapping a tab opens
 * MoreOfferFragmentFilterAndSort aligned with the tab bar.
 */
package com.jallenex.mobile.moreOffers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.MoreOffersCitiesModel;
import com.jallenex.mobile.dataModel.common.MoreOffersContentModel;
import com.jallenex.mobile.dataModel.common.OfferModel;
import com.jallenex.mobile.dataModel.common.OfferSortTypeModel;
import com.jallenex.mobile.ui.UiUtils;
import com.jallenex.mobile.utils.AppUtils;
import com.orhanobut.logger.Logger;

import java.util.HashSet;
import java.util.List;

public class MoreOfferListFragment extends Fragment implements MoreOfferPagerAdapter.OfferStateUpdatable,
        FilterSortAdapter.FilterSortListener {
    private final String TAG = this.getClass().getSimpleName();

    View view;
    View mFragmentView;
    private static final String ARG_POSITION = "position";
    private int position;
    private int offerState; // the actual offer state of the position
    /**
     * Set from the old state on each refresh, and only logged in onCreateView.
     */
    private int previousOfferState = 0;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private OfferListAdapter mAdapter;
    private OffersUtil allOffers = null;
    private String cityCode;

    private MoreOffersContentModel labels;

    /**
     * Last filter key chosen; passed on to each dialog this page opens.
     */
    private String filterBy = "";
    /**
     * Index into the sort list. The default of 0 means the first sort type is applied when the
     * list first appears.
     */
    private int sortType = 0;

    private LinearLayout mFilter;

    /**
     * Static, so it is shared by all pages for the life of the process. It holds the positions
     * whose tab bar has already animated in, so the slide plays once per position.
     */
    public static HashSet<Integer> clickPages = new HashSet<>();

    /**
     * Placeholders in the to-destination-count label that updateHeader replaces.
     */
    private final String destinationTag = "#destinationName#";
    private final String countTag = "#count#";

    public MoreOfferListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MoreOfferListFragment.
     */
    public static MoreOfferListFragment newInstance(int position) {
        MoreOfferListFragment fragment = new MoreOfferListFragment();
        Bundle args = new Bundle();
        // onCreate reads this index back from the arguments.
        args.putInt(ARG_POSITION, position);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSortCheckedChanged(boolean isChecked, int i) {
        // Passes the checkbox state to setSortAppExclusive for this page and stores it on sort
        // entry i, then redraws.
        allOffers.setSortAppExclusive(isChecked, position);

        allOffers.getSortList().get(i).setChecked(isChecked);

        refreshAdapter();
    }


    /**
     * Expects the view field to be set already, because updateHeader reads the field rather than
     * the argument; onCreateView assigns it before calling here.
     */
    public void setupFilterTab(View view) {
        TextView tvFilter = (TextView) view.findViewById(R.id.tvMoreOfferFilter);

        updateHeader();

        SortTypeBinder.bindFirstSortType(view, allOffers.getSortList());

        mFilter = (LinearLayout) view.findViewById(R.id.llFilterTab);
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortFragment(MoreOfferFragmentFilterAndSort.TYPE_FILTER);
            }
        });

        RelativeLayout llAtoZSort = (RelativeLayout) view.findViewById(R.id.llAtoZSort);
        llAtoZSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortFragment(MoreOfferFragmentFilterAndSort.TYPE_SORT);
            }
        });

        // First showing: the container starts at height 1 with the tab transparent. It slides up
        // to the more_offer_filter_height dimension over 800 ms, then the tab fades in over 500
        // ms.
        if (clickPages.contains(position)) {
            mFilter.setVisibility(View.VISIBLE);
        } else {
            // filter tab not shown on this page before, play the animation

            clickPages.add(position);

            final LinearLayout filterTabContainer = (LinearLayout) view.findViewById(R.id
                    .filterTabContainer);

            LinearLayout llFilterTab = filterTabContainer.findViewById(R.id.llFilterTab);

            float height = getResources().getDimension(R.dimen.more_offer_filter_height);

            int[] heights = new int[] {0, (int) height};

            llFilterTab.setAlpha(0f);

            filterTabContainer.getLayoutParams().height = 1;

            filterTabContainer.setVisibility(View.VISIBLE);

            ValueAnimator slideAnimator = ValueAnimator
                    .ofInt(heights);

            slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    int value = (Integer) animation.getAnimatedValue();
                    Logger.t(TAG).d("onAnimationUpdate: " + value);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) filterTabContainer
                            .getLayoutParams();
                    lp.height = value;
                    filterTabContainer.setLayoutParams(lp);

                }
            });
            slideAnimator.setDuration(800);

            ObjectAnimator alphaAnimator = ObjectAnimator
                    .ofFloat(llFilterTab, "alpha", new float[] {0f, 1f});

            alphaAnimator.setDuration(500);

            AnimatorSet animatorSet = new AnimatorSet();

            // The fade starts only after the slide has finished.
            animatorSet.play(alphaAnimator).after(slideAnimator);

            animatorSet.start();

        }
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Needs the offers layout, because only that layout has filterTabContainer, and the tab clicks
     * that call this are wired only there.
     */
    public void showSortFragment(int type) {
        Logger.t(TAG).d("onShowArrangementFragment with type : " + type);

        View filterTabContainer = view.findViewById(R.id.filterTabContainer);

        int[] array = new int[2];

        // Padding is the container's y in the window minus the status bar height; for example, 420
        // - 60 gives 360 px, so the dialog content starts at the tab bar.
        filterTabContainer.getLocationInWindow(array);

        FragmentTransaction ft = getFragmentManager()
                .beginTransaction();

        MoreOfferFragmentFilterAndSort filterFragment = new MoreOfferFragmentFilterAndSort();

        filterFragment.setParentFragment(MoreOfferListFragment.this);

        filterFragment.setCurrentType(type);

        filterFragment.setAllOffers(allOffers);

        filterFragment.setFilterTop(array[1] - UiUtils.getStatusBarHeight(view));

        filterFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogNoTitle);

        filterFragment.setFilterBy(filterBy);

        filterFragment.setSortType(sortType);

        filterFragment.show(ft, "MoreOfferFragmentFilterAndSort");

    }

    /**
     * Detaches and re-attaches this page in its own fragment manager (two transactions: one that
     * holds both is merged into nothing), which rebuilds its view. It is skipped once detached or
     * without an activity, since getActivity() would be null.
     */
    public final void replaceFragment() {
        if (!isDetached() && getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getParentFragmentManager().beginTransaction()
                    .detach(MoreOfferListFragment.this)
                    .commitNow();
            getParentFragmentManager().beginTransaction()
                    .attach(MoreOfferListFragment.this)
                    .commitNow();
        }
    }

    /**
     * Same template fill as the dialog header, but using this page's position. With no filter and
     * 8 offers it shows the everywhere label and 8.
     */
    public final void updateHeader() {
        TextView tvFilter = (TextView) view.findViewById(R.id.tvMoreOfferFilter);

        tvFilter.setText(labels
                .getToDestinationCount()
                .replace(
                        destinationTag,
                        allOffers.getFilterBy() == null || AppUtils.isEmptyText(allOffers
                                .getFilterBy()) ? labels.getEverywhere() : allOffers
                                .getFilterBy()
                )
                .replace(
                        countTag,
                        String.valueOf(allOffers.getOffersList().get(position).size())
                ));

        ((TextView) view.findViewById(R.id.tvSort)).setText(labels.getSort());
    }

    /**
     * Gives a new page its index and the shared offers before its views exist; the list is drawn
     * from them when the view is created.
     */
    public void initOffers(int position, OffersUtil allOffers) {
        this.position = position;
        this.allOffers = allOffers;
        this.offerState = allOffers.getOffersListState().get(position);
        this.cityCode = allOffers.getCities().get(position).getValue();
        this.labels = allOffers.getLabels();
    }

    /**
     * Like initOffers but leaves position alone, since refreshOffers has already stored it; the
     * argument is used only for lookups.
     */
    public void updateOffers(int position, OffersUtil allOffers) {
        this.allOffers = allOffers;

        List<MoreOffersCitiesModel> models = allOffers.getCities();

        this.offerState = allOffers.getOffersListState().get(position);

        this.cityCode = models.get(position).getValue();

        this.labels = allOffers.getLabels();
    }

    public final void setPreviousOfferState(int previousOfferState) {
        this.previousOfferState = previousOfferState;
    }

    /**
     * The new-search button casts the host to MoreOfferActivity, so this page must be hosted by
     * that activity.
     */
    public final void showNoOffers(final View view) {
        TextView textView = (TextView) view.findViewById(R.id.tvNoOffers);

        Button btnNewSearch = (Button) view.findViewById(R.id.btnNewSearch);

        textView.setText(labels.getCityNoOffer());
        btnNewSearch.setText(labels.getNewSearch());

        btnNewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickView) {
                ((MoreOfferActivity) getActivity()).openCitySelector();
            }
        });
    }

    /**
     * Re-reads this page's list from OffersUtil and redraws it, then rebinds the current sort
     * entry and rewrites the header count. mAdapter exists only when the offers list layout was
     * inflated.
     */
    public final void refreshAdapter() {
        mAdapter.setDataset(allOffers.getOffersList().get(position));

        mAdapter.notifyDataSetChanged();

        OfferSortTypeModel sortType = allOffers.getSortList().get(this.sortType);

        SortTypeBinder.bindSortOption(view, sortType, false);

        updateHeader();
    }

    @Override
    public void onSortSelected(int sortType, String type) {
        // Sorts this page's offers by the entry's key first, then stores the index that
        // refreshAdapter binds.
        allOffers.sortOffersAt(sortType, position, type);

        this.sortType = sortType;

        refreshAdapter();
    }

    @Override
    public void refreshOffers(int position, OffersUtil allOffers) {
        Logger.t(TAG).d("update: allOffers: " + allOffers);

        this.position = position;

        // unchanged state needs no update, unless the offers are retrieved
        if (allOffers.offersListState.get(position) == offerState && offerState != 1) {
            return;
        } else {
            updateOffers(position, allOffers);

            setPreviousOfferState(offerState);

            // Re-attaching runs onCreateView again with the new state.
            replaceFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Reads the list before branching, so allOffers must be set even for a loading page.
        List<OfferModel> offers = allOffers.getOffersList().get(position);
        Logger.t(TAG).d("onCreateView this.offers.size(): " + allOffers.getOffersList().size());
        Logger.t(TAG).d("onCreateView offerState: " + offerState);

        // 1: offers retrieved, 0: still loading
        if (offerState == 1) {
            Logger.t(TAG).d("this.offers is retrieved");

            if (offers.size() > 0) {
                view = inflater.inflate(R.layout.more_offer_list_fragment, container, false);

                mRecyclerView = (RecyclerView) view.findViewById(R.id.rvMoreOfferList);

                mRecyclerView.setHasFixedSize(true);

                mLayoutManager = new LinearLayoutManager(view.getContext());

                mRecyclerView.setLayoutManager(mLayoutManager);

                mAdapter = new OfferListAdapter(offers, labels.getTaxesSurchargesRemark());

                mRecyclerView.setAdapter(mAdapter);

                Logger.t(TAG).d("previousOfferState : " + previousOfferState);

                int orgOffersSize = allOffers.getOrgOffersList().get(position).size();

                // The tab bar is shown only when the unfiltered list holds more than one offer;
                // with a single offer it is hidden.
                if (orgOffersSize > 1) {
                    setupFilterTab(view);
                    // Re-applies the stored sort index with its key; this also redraws through
                    // refreshAdapter.
                    onSortSelected(sortType, allOffers.getSortList().get(sortType).getKey());
                } else {
                    LinearLayout filterTabContainer = (LinearLayout) view.findViewById(R.id.filterTabContainer);

                    filterTabContainer.setVisibility(View.GONE);
                }

            } else {
                // Retrieved but empty: shows the same view as any state other than 0 or 1.
                view = inflater.inflate(R.layout.more_offer_no_offers_view, container, false);
                showNoOffers(view);
            }
        } else if (offerState == 0) {
            //show pre loading view
            view = inflater.inflate(R.layout.more_offer_panel_loading_view, container, false);
        } else {
            //show no offer view
            view = inflater.inflate(R.layout.more_offer_no_offers_view, container, false);
            showNoOffers(view);
        }

        mFragmentView = view;

        return mFragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Logger.t(TAG).d("onStart");
    }

    @Override
    public void onFilterSelected(String key) {
        // Applies the key to this page's list before storing it for the next dialog.
        allOffers.applyFilter(key, position);

        this.filterBy = key;

        refreshAdapter();
    }
}
