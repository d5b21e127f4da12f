/*
 * Shows offers for one or more cities as tabs over a pager that cannot be swiped, or a no-offers
 * view with a new-search button when the OffersUtil argument has no cities. Selecting a tab
 * changes its font and, depending on that city's list state, asks the host activity either to
 * fetch offers for the city or to update the selection. Both requests go through two callback
 * interfaces the host must implement. The activity later pushes new data through updateOffers,
 * which hands it to the pager adapter.
 */
package com.jallenex.mobile.moreOffers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.MoreOffersCitiesModel;
import com.jallenex.mobile.dataModel.common.MoreOffersContentModel;
import com.jallenex.mobile.ui.CustomTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

public class MoreOfferFragment extends Fragment {
    private final String TAG = this.getClass().getSimpleName();
    CustomTabLayout tabLayout;
    MoreOfferPagerAdapter moreOfferPagerAdapter;
    MoreOfferViewPager mViewPager;
    View mFragmentView;
    OfferServiceCallback onCallService;
    CitySelectionListener onUpdateCitySelection;
    OffersUtil offersData;
    /**
     * Passed to the pager's setPagingEnabled; false means pages change only through tab selection.
     */
    Boolean enableSwipe = false;

    public interface OfferServiceCallback {
        public void onCallOfferService(String city);
    }

    public interface CitySelectionListener {
        public void onUpdateCitySelection(String city);
    }

    /**
     * Forwards to the host set in onAttach, so it needs the fragment to be attached.
     */
    public void callOfferService(String city) {
        Logger.t(TAG).d("onCallOfferService");
        onCallService.onCallOfferService(city);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Skips saving instance state.
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.t(TAG).d("onViewCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Expects an OffersUtil stored under the key data in the arguments; a missing one makes
        // the next line throw.
        offersData = (OffersUtil) getArguments().getSerializable("data");
        Logger.t(TAG).d("onCreateView offersData:" + offersData.toString());
        int cityCount = offersData.getCities().size();
        String[] citiesLabel = new String[cityCount];
        for (int i = 0; i < offersData.getCities().size(); i++) {
            citiesLabel[i] = offersData.getCities().get(i).getLabel();
        }
        MoreOffersContentModel labels = offersData.getLabels();
        View.OnClickListener newSearchClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MoreOfferActivity) getActivity()).openCitySelector();
            }
        };

        // With no cities the no-offers layout is returned early, so the pager, adapter and tab
        // layout are never set up for this view.
        if (cityCount == 0) {
            mFragmentView = inflater.inflate(R.layout.more_offer_no_offers_view, container, false);
            TextView tvNoOffersLabel = mFragmentView.findViewById(R.id.tvNoOffers);
            Button btnNewSearch = mFragmentView.findViewById(R.id.btnNewSearch);
            tvNoOffersLabel.setText(labels.getLocaleNoOffer());
            btnNewSearch.setText(labels.getNewSearch());
            btnNewSearch.setOnClickListener(newSearchClick);
            return mFragmentView;
        } else {
            mFragmentView = inflater.inflate(R.layout.more_offer_main_fragment, container, false);
        }

        moreOfferPagerAdapter = new MoreOfferPagerAdapter(getChildFragmentManager());
        moreOfferPagerAdapter.setAllOffers(offersData);

        mViewPager = mFragmentView.findViewById(R.id.pager);
        mViewPager.setAdapter(moreOfferPagerAdapter);
        mViewPager.setPagingEnabled(enableSwipe);

        // Opens at the data's initial position without animation; the tab strip is scrolled to the
        // same position so the two agree.
        mViewPager.setCurrentItem(offersData.getInitialPosition(), false);
        tabLayout = mFragmentView.findViewById(R.id.tlCities);
        // autoRefresh is false, so the tabs are not rebuilt when the adapter reports a data change
        // in updateOffers.
        tabLayout.setupWithViewPager(mViewPager, false);
        tabLayout.setScrollPosition(offersData.getInitialPosition(), 0, true);

        View singleCityForm = mFragmentView.findViewById(R.id.llSingleCityFromContainer);
        View multiCityForm = mFragmentView.findViewById(R.id.rlMultipleCityFromContainer);
        LinearLayout moreOfferContainer = mFragmentView.findViewById(R.id.llMoreOfferMainLayout);

        if (cityCount != 0) {
            if (cityCount == 1) {
                singleCityForm.setVisibility(View.VISIBLE);
                multiCityForm.setVisibility(View.GONE);
                TextView tvSingleCityFrom = mFragmentView.findViewById(R.id.tvSingleCityFrom);
                TabLayout.Tab mTab = tabLayout.getTabAt(0);
                CharSequence cityTabStr = mTab.getText();
                // Example: with one city whose tab reads Paris and a label of From #cityName#, the
                // text becomes From Paris; the tab and the container then get the single-city
                // heights.
                tvSingleCityFrom.setText(labels.getFromPlusCity().replace("#cityName#", cityTabStr));
                tabLayout.getLayoutParams().height = (int) getResources().getDimension(R.dimen.more_offer_tab_height_for_single_city);
                moreOfferContainer.getLayoutParams().height = (int) getResources().getDimension(R.dimen.more_offer_container_height_for_single_city);
            } else {
                singleCityForm.setVisibility(View.GONE);
                multiCityForm.setVisibility(View.VISIBLE);
                TextView tvCityFrom = mFragmentView.findViewById(R.id.tvCityFrom);
                tvCityFrom.setText(labels.getFrom());
                tabLayout.getLayoutParams().height = (int) getResources().getDimension(R.dimen.more_offer_tab_height_for_multi_city);
                moreOfferContainer.getLayoutParams().height = (int) getResources().getDimension(R.dimen.more_offer_container_height_for_multi_city);
            }
        }

        // Requests a new layout pass after the heights above were changed.
        tabLayout.forceLayout();

        // Added after the tabs are populated, so the tab selected during setup does not trigger a
        // fetch.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.t(getLogTag(MoreOfferFragment.this)).d("onTabReselected");
                Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AktivGrotesk-Medium.ttf");
                updateTabTypeface(MoreOfferFragment.this,tab,font);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                Logger.t(getLogTag(MoreOfferFragment.this)).d("onTabSelected");
                Typeface font = Typeface.createFromAsset(getContext().getAssets(), getString(R.string.font_medium));
                updateTabTypeface(MoreOfferFragment.this,tab,font);
                //Scroll to the selected tab
                int tabViewCordinate = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition()).getLeft();
                tabLayout.smoothScrollTo(tabViewCordinate, 0);

                // A list state of 0 means the city's offers were never fetched, so the host is
                // asked to fetch them; any other state only updates the selection. Example: with
                // states [1, 0], selecting tab 1 calls callOfferService with city 1's value.
                int viewState = offersData.getOffersListState().get(tab.getPosition());
                Logger.t(getLogTag(MoreOfferFragment.this)).d("onTabSelected viewState: " + viewState);
                MoreOffersCitiesModel city = offersData.getCities().get(tab.getPosition());
                if (viewState == 0) {
                    callOfferService(city.getValue());
                } else {
                    updateCitySelection(city.getValue());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.t(getLogTag(MoreOfferFragment.this)).d("onTabUnselected : " + tab.toString());
                Typeface font = Typeface.createFromAsset(getContext().getAssets(), getString(R.string.font_regular));
                updateTabTypeface(MoreOfferFragment.this,tab,font);
            }
        });

        return mFragmentView;
    }

    public static String getLogTag(MoreOfferFragment mMoreOfferFragment) {
        return mMoreOfferFragment.TAG;
    }

    public static void updateTabTypeface(MoreOfferFragment mMoreOfferFragment, TabLayout.Tab tab, Typeface font) {
        mMoreOfferFragment.setTabTypeface(tab,font);
    }

    /**
     * Sets the font on every TextView inside the tab's view; a null tab is ignored.
     */
    public final void setTabTypeface(TabLayout.Tab tab, Typeface font) {
        if (tab != null) {
            ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
            int tabChildCount = tabView.getChildCount();
            Logger.t(TAG).d("tabChildCount : " + tabChildCount);
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = tabView.getChildAt(i);
                Logger.t(TAG).d("tabViewChild instanceof TextView : " + (tabViewChild instanceof TextView));
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(font, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Keeps the new data and pushes it to the adapter, and notifyDataSetChanged redraws the pages.
     * Needs the pager layout, which only exists when the first data had cities.
     */
    public void updateOffers(OffersUtil allOffers) {
        offersData = allOffers;
        Logger.t(TAG).d("allOffers.getOffersListState() : " + allOffers.getOffersListState());
        moreOfferPagerAdapter.updateAllOffers(offersData);
        moreOfferPagerAdapter.notifyDataSetChanged();
    }

    public void updateCitySelection(String city) {
        Logger.t(TAG).d("updateCitySelection");
        onUpdateCitySelection.onUpdateCitySelection(city);
    }


    /**
     * The host activity is cast to both callback interfaces, so a host missing either one throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity a;

        a = (Activity) context;
        onCallService = (OfferServiceCallback) a;
        onUpdateCitySelection = (CitySelectionListener) a;

    }

}
