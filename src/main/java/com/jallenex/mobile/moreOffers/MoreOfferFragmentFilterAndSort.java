/*
 * Shows a dialog that lets the user pick either a destination filter or a sort order for one
 * offers page, with two tabs to switch between the lists. The opening page passes in the shared
 * OffersUtil, the current filter key, the sort index, the tab to open and a top padding through
 * setters before show(), because onCreateView reads them straight away. onCreateView inflates the
 * layout, wires the tabs and the surrounding area, then calls populateOffers. populateOffers
 * restyles the tabs and builds a new FilterSortAdapter over either the filter options or the sort
 * list, giving it this dialog and the parent page.
 */
package com.jallenex.mobile.moreOffers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.OfferFilterOptionModel;
import com.jallenex.mobile.dataModel.common.OfferSortTypeModel;
import com.jallenex.mobile.utils.AppUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoreOfferFragmentFilterAndSort extends DialogFragment {
    private final String TAG = this.getClass().getSimpleName();
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private FilterSortAdapter mAdapter;
    private View view;
    /**
     * Top padding in pixels for the inflated root. The parent sets it so the dialog content starts
     * where its own tab bar sits in the window.
     */
    private int filterTop = 0;

    /**
     * Chooses which list populateOffers shows, TYPE_FILTER (0) or TYPE_SORT (1). The tab click
     * handlers change it before they repopulate.
     */
    private int currentType = 0;

    public final static int TYPE_FILTER = 0;
    public final static int TYPE_SORT = 1;
    private OffersUtil allOffers = null;

    private MoreOfferListFragment parentFragment;

    /**
     * Passed unchanged to each new adapter.
     */
    private String filterBy = "";

    /**
     * Index into allOffers.getSortList(). populateOffers reads that entry, so the parent must set
     * a valid index before the view is created.
     */
    private int sortType = -1;

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public void setAllOffers(OffersUtil allOffers) {
        this.allOffers = allOffers;
    }

    public void setFilterBy(String filterBy) {
        this.filterBy = filterBy;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setFilterTop(int filterTop) {
        this.filterTop = filterTop;
    }

    public void setParentFragment(MoreOfferListFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.t(TAG).d("MoreOfferFragmentFilterAndSort onViewCreated");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.t(TAG).d("MoreOfferFragmentFilterAndSort onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.t(TAG).d("MoreOfferFragmentFilterAndSort onCreateView");
        view = inflater.inflate(R.layout.more_offer_list_filter_fragment, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rvCitySelection);
        mLayoutManager = new LinearLayoutManager(view.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        TextView tvFilter = (TextView) view.findViewById(R.id.tvMoreOfferFilter);
        // Tapping the filter tab switches the list in place; the dialog stays open.
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentType(TYPE_FILTER);

                populateOffers();
            }
        });

        // The destination tag is filled with the current filter, or with the everywhere label when
        // the filter is null or empty. The count tag is filled with the size of the list at
        // allOffers.position, so a filter X with 12 offers puts X and 12 into the template.
        tvFilter.setText(allOffers.getLabels()
                .getToDestinationCount()
                .replace(
                        "#destinationName#",
                        allOffers.getFilterBy() == null || AppUtils.isEmptyText(allOffers
                                .getFilterBy()) ? allOffers.getLabels().getEverywhere() : allOffers
                                .getFilterBy()
                )
                .replace(
                        "#count#",
                        String.valueOf(allOffers.getOffersList().get(allOffers.position).size())
                ));

        ((TextView) view.findViewById(R.id.tvSort)).setText(allOffers.getLabels().getSort());

        LinearLayout llFilterReycerview = (LinearLayout) view.findViewById(R.id
                .llFilterRecyclerview);
        // Tapping the area that holds the list closes the dialog.
        llFilterReycerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreOfferFragmentFilterAndSort.this.getDialog().dismiss();
            }
        });

        RelativeLayout llAtoZSort = (RelativeLayout) view.findViewById(R.id.llAtoZSort);
        llAtoZSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentType(TYPE_SORT);

                populateOffers();
            }
        });

        // Fills the list for the tab the parent asked for before the view is returned.
        populateOffers();

        // Shifts the content down by filterTop so it starts at the parent tab bar's position.
        view.setPadding(0, filterTop, 0, 0);

        return view;
    }

    /**
     * Rebuilds the list for currentType. When the chosen list is empty, only the tab styles
     * change.
     */
    public final void populateOffers() {
        updateTabStyles(currentType);

        List allOfferFilters;

        if (currentType == TYPE_FILTER) {
            allOfferFilters = allOffers.getFilterOptionsWithAll();
        } else {
            allOfferFilters = allOffers.getSortList();
        }

        if (allOfferFilters.size() > 0) {
            List sortedAllOfferFilterOptionModel;
            if (currentType == TYPE_FILTER) {
                sortedAllOfferFilterOptionModel = new ArrayList<>();

                List<OfferFilterOptionModel> models = new ArrayList<>();
                List<OfferFilterOptionModel> allModels = new ArrayList<>();

                // [All, C, A, B] comes out as [All, A, B, C] when the comparator orders by name.
                for (int i = 0; i < allOfferFilters.size(); i++) {
                    // the first option stays on top, the rest are sorted
                    if (i == 0) {
                        models.add((OfferFilterOptionModel) allOfferFilters.get(i));
                    } else {
                        allModels.add((OfferFilterOptionModel) allOfferFilters.get(i));
                    }

                    Collections.sort(allModels, new FilterOptionNameComparator());

                }
                sortedAllOfferFilterOptionModel.addAll(0, models);
                sortedAllOfferFilterOptionModel.addAll(allModels);
            } else {
                // Sort options keep the order OffersUtil gives them.
                sortedAllOfferFilterOptionModel = allOfferFilters;
            }

            // A fresh adapter is made on every call, so switching tabs drops the state of the
            // previous list.
            mAdapter = new FilterSortAdapter(sortedAllOfferFilterOptionModel, this);

            mAdapter.setFilterBy(filterBy);

            mAdapter.setSortType(sortType);

            mAdapter.setUpdatableFragment(parentFragment);

            mRecyclerView.setAdapter(mAdapter);

            // Binds the chosen sort entry into the dialog's sort tab. The dialog passes true here;
            // the page passes false for its own tab.
            OfferSortTypeModel sortType = allOffers.getSortList().get(this.sortType);

            SortTypeBinder.bindSortOption(view, sortType, true);
        }
    }


    /**
     * Resets all three labels to dark grey. TYPE_FILTER gives the filter tab the active
     * background, and any other type gives it to the sort container.
     */
    public final void updateTabStyles(int type) {
        RelativeLayout sortTabContainer = (RelativeLayout) view.findViewById(R.id.llAtoZSort);
        TextView filterTab = (TextView) view.findViewById(R.id.tvMoreOfferFilter);

        TextView atoZLabel = (TextView) view.findViewById(R.id.tvAtoZ);
        TextView sortLabel = (TextView) view.findViewById(R.id.tvSort);

        filterTab.setTextColor(getResources().getColor(R.color.cx_grey_dark));
        atoZLabel.setTextColor(getResources().getColor(R.color.cx_grey_dark));
        sortLabel.setTextColor(getResources().getColor(R.color.cx_grey_dark));

        if (type != TYPE_FILTER) {
            filterTab.setBackgroundResource(R.drawable.more_offer_sort_filter_button_style_inactive);
            sortTabContainer.setBackgroundResource(R.drawable.more_offer_sort_filter_button_style_active);

        } else {
            filterTab.setBackgroundResource(R.drawable.more_offer_sort_filter_button_style_active);
            sortTabContainer.setBackgroundResource(R.drawable.more_offer_sort_filter_button_style_inactive);

        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.t(TAG).d("MoreOfferFragmentFilterAndSort onDestroy");
    }
}
