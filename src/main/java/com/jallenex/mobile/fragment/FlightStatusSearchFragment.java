/*
 * Hosts the flight status search screen: a ViewPager of search tabs under a TabLayout with custom
 * tab views, plus a primary button that the tabs enable through setCtaButtonEnabled. The selected
 * tab index lives in the activity's shared view model, so page changes write it and initTabs
 * restores it. A connectivity receiver, registered in onCreateView and unregistered in
 * onDestroyView, refreshes the current tab whenever connectivity changes. searchForPage starts the
 * search on the city tab at index 0 or the flight-number tab at index 1.
 */
package com.jallenex.mobile.fragment;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.activities.FlightStatusSearchActivity;
import com.jallenex.mobile.adapters.FlightStatusSearchPagerAdapter;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.receivers.NetworkStateReceiver;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightStatusSearchViewModel;
import com.google.android.material.tabs.TabLayout;
import com.ixtafen.cxmobile.databinding.FlightStatusSearchBinding2;

import model.CtaModel;
import listeners.CtaClickListener;

public class FlightStatusSearchFragment extends Fragment implements NetworkStateReceiver.ConnectionListener {
    private static final String TAG = FlightStatusSearchFragment.class.getSimpleName();
    private FlightStatusSearchBinding2 mBinding;
    private FlightStatusSearchViewModel activityViewModel;
    private FlightStatusSearchPagerAdapter adapter;
    private LayoutInflater inflater;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Bundle key under which onSaveInstanceState stores the button's enabled state.
     */
    private final String CTA_PRIMARY_BUTTON_STATUS = "ctaButton-primary-button-status";
    private CtaModel ctaButtonViewModel;
    public FlightStatusSearchFragment() {
        // Required empty public constructor
    }

    private void initTabs() {
        adapter = new FlightStatusSearchPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // setupWithViewPager creates the tabs from the adapter, so it must run before the loop
        // that gives each tab its custom view.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSmoothScrollingEnabled(true);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View custom = inflater.inflate(R.layout.tab_general_component, tabLayout, false);

            ((TextView) custom.findViewById(R.id.tvTabTitle)).setText(tab.getText());
            // The last tab has no divider
            if (i == tabLayout.getTabCount()-1) {
                custom.findViewById(R.id.ivTabDivider).setVisibility(View.GONE);
            }
            tab.setCustomView(custom);
        }
        // Reopens the tab last chosen, as stored in the shared view model.
        viewPager.setCurrentItem(activityViewModel.methodSelection.get());
    }

    public void searchForPage(int pageNumber) {
        // Indices other than 0 and 1 do nothing; each case casts the adapter's item to that tab's
        // fragment type.
        switch (pageNumber) {
            case 0:
                ((FlightStatusSearchByCityFragment)adapter.getItem(pageNumber)).searchFlights();
                break;
            case 1:
                ((FlightStatusSearchByFlightNumberFragment)adapter.getItem(pageNumber)).searchByFlightNumber();
                break;
        }
    }

    public final void updateTabTypeface(int selectedPosition) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            CustomTextView tabTextView = tab.getCustomView().findViewById(R.id.tvTabTitle);
            if (i == selectedPosition) {
                // Keeps the current font family and changes only the style, making the selected
                // tab bold and the rest normal.
                tabTextView.setTypeface(tabTextView.getTypeface(), Typeface.BOLD);
            } else {
                tabTextView.setTypeface(tabTextView.getTypeface(), Typeface.NORMAL);
            }

        }
    }

    public final void registerNetworkReceiver() {
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver, while the system's
        // connectivity broadcasts still reach it.
        ContextCompat.registerReceiver(getContext(), networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Saves the new index and hands the view model back, then refreshes the newly shown
            // tab so the button matches that tab's input.
            activityViewModel.methodSelection.set(position);
            ((FlightStatusSearchActivity)getActivity()).setViewModel(activityViewModel);
            ((FlightStatusSearchTabFragment)adapter.getItem(position)).refresh();
            updateTabTypeface(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void setCtaButtonEnabled(boolean enable) {
        // ctaButtonViewModel is data-bound to the button, so this changes its state on screen
        // directly.
        ctaButtonViewModel.isEnabled.set(enable);
    }

    @Override
    public void onConnectionChanged(boolean isOnline) {
        ((FlightStatusSearchTabFragment)adapter.getItem(viewPager.getCurrentItem())).refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        mBinding = DataBindingUtil.inflate(inflater, R.layout.flight_status_search_fragment, container, false);
        activityViewModel = ((FlightStatusSearchActivity) getActivity()).getViewModel();
        mBinding.setActivityViewModel(activityViewModel);
        ctaButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onPrimaryClick(View v, int eventId) {
                // The check-status click is handed to the activity's view model, which decides
                // which tab runs the search.
                activityViewModel.notifyCheckStatus();
            }


            @Override
            public void onSecondaryClick(View v, int eventId) {

            }
        }, MessageHandler.getMessage("flightstatus.frmFlightStatusSearch.checkStatusButton"));
        // The button starts disabled until a tab's refresh finds valid input.
        ctaButtonViewModel.isEnabled.set(false);
        mBinding.setCtaViewModel(ctaButtonViewModel);

        tabLayout = mBinding.flightStatusSearchTabLayout;
        viewPager = mBinding.pager;

        // The receiver is registered before the tabs exist, so tab fragments must be creatable
        // when a connectivity change arrives.
        registerNetworkReceiver();
        initTabs();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, pairing with registration in each
        // onCreateView.
        getActivity().unregisterReceiver(networkStateReceiver);
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whether the button was enabled when the state is saved.
        outState.putBoolean(CTA_PRIMARY_BUTTON_STATUS,ctaButtonViewModel.isEnabled.get());
    }
}
