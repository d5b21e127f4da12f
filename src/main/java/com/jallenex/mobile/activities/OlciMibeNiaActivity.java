/*
 * Shows one seat-preference page per passenger for a single flight of an online check-in, then
 * sends every passenger's choice to the check-in API and returns the updated passenger model to
 * the caller. onCreate must run its setup in order: the footer first, then the per-passenger view
 * models from the intent extras, then the pager that displays them. The seatPreferences map is
 * shared by the pager pages, the footer-enable check, the update request and the write-back into
 * passengerModel. On a successful update, the chosen values are copied onto the passengers'
 * flights and the activity finishes with RESULT_OK.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.databinding.OlciMibeNiaBinding;
import com.jallenex.mobile.adapters.OlciMibeNiaPagerAdapter;
import com.jallenex.mobile.dataModel.api.RetrofitErrorModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.olci.passenger.Flight;
import com.jallenex.mobile.dataModel.olci.passenger.FlightDidModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.HubPassenger;
import com.jallenex.mobile.dataModel.olci.passenger.OlciPassengerModel;
import com.jallenex.mobile.helpers.ErrorHandler;
import com.jallenex.mobile.helpers.JourneyHelper;
import com.jallenex.mobile.helpers.StringResources;
import com.jallenex.mobile.listeners.ActionCallback;
import com.jallenex.mobile.listeners.ApiCallback3;
import com.jallenex.mobile.listeners.ItemClickListener;
import com.jallenex.mobile.api.OlciApiService;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.RequestBodyFactory;
import com.jallenex.mobile.utils.ServiceLocator;
import com.jallenex.mobile.viewmodels.ActionButtonModel;
import com.jallenex.mobile.viewmodels.MibeNiaMap;
import com.jallenex.mobile.viewmodels.MibeNiaViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import e.l;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ac;

public class OlciMibeNiaActivity extends BaseActivity {

    private static final String TAG = OlciMibeNiaActivity.class.getName();
    /**
     * Set from the passenger list size in setupPager and used there to pick the tab mode and tab
     * visibility.
     */
    private int passengerCount = 0;
    /**
     * Index of the page to open first, from the "passenger_index" extra (0 when absent).
     */
    private int passengerIndex;
    private Context context;
    private ArrayList<FlightDidModel> flightDids;
    /**
     * Index into each passenger's flight list, from the "flightPosition" extra, choosing which
     * flight's seat preference is edited and written back.
     */
    private int flightPosition;
    private HeaderViewModel header;
    private OlciMibeNiaBinding binding;
    ActionButtonModel footerModel;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private OlciMibeNiaPagerAdapter pagerAdapter;
    private OlciPassengerModel passengerModel;
    /**
     * Holds one MibeNiaViewModel per passenger, keyed by unique customer id, and is filled in
     * loadSeatPreferences before setupPager hands it to the adapter.
     */
    private MibeNiaMap seatPreferences;

    @Override
    protected PageViewTrackingModel createPageViewTrackingModel() {
        return new PageViewTrackingModel("Check in", "frmOlciMibeNia", "Seat preference");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_seat_preference_selection);
        context = this;
        setupMenu();
        bindViews();
        setupHeaderAndFooter();
        // The view-model change callbacks refer to footerModel, so the footer must already exist,
        // and the pager adapter receives seatPreferences, so the map must be filled before
        // setupPager.
        loadSeatPreferences();
        setupPager();

        setActivityCallback(new BaseActivityCallback() {
            @Override
            public void onInactivityStateChanged(boolean isInitInactivityTimer) {
                // Whenever the inactivity state changes, the flag is passed straight to the
                // footer's enabled field, whether or not every preference is filled.
                if (isInitInactivityTimer) {
                    footerModel.enabled.a(true);
                } else {
                    footerModel.enabled.a(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // No result is set, so the caller receives RESULT_CANCELED and none of the edited
        // preferences.
        finish();
    }

    /**
     * Function to find all views in the xml layout
     */
    private void bindViews() {
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
    }

    /**
     * Function to load header and footer layout
     */
    private void setupHeaderAndFooter() {
        // setup header
        View headerLayout = findViewById(R.id.header);
        // The header model is only created when the layout contains the header view.
        if (headerLayout != null) {
            header = new HeaderViewModel(headerLayout);
        }
        header.setBackButtonVisible(true);
        header.setMenuButtonVisible(true);
        header.setTitle(StringResources.getString("mmb.frmMmbSelectMibeNia.formHeader"));
        header.setBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        header.setMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });

        // setup footer
        footerModel = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onPrimaryAction(View v, int position) {
                submitSeatPreferences();
            }

            @Override
            public void onSecondaryAction(View v, int position) {
            }
        }, StringResources.getString("mmb.frmMmbSelectMibeNia.done"));
        // The footer starts disabled; the view-model callbacks and the inactivity callback change
        // it later.
        footerModel.enabled.a(false);
        binding.setFooterModel(footerModel);
    }

    /**
     * Function to read the intent extras and build the seat preference model of each passenger
     */
    private void loadSeatPreferences() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both integer extras default to 0, so without them the first passenger page and the
            // first flight are used.
            passengerIndex = getIntent().getIntExtra("passenger_index", 0);
            passengerModel =
                    (OlciPassengerModel) getIntent().getSerializableExtra("olciPassengerModel");
            flightPosition = intent.getIntExtra("flightPosition", 0);
            flightDids = (ArrayList<FlightDidModel>) intent.getSerializableExtra("flightDid");
        }
        seatPreferences = new MibeNiaMap();
        // Builds a view model for every passenger from that passenger's flight at flightPosition.
        for (int i = 0; i < passengerModel.getPassengers().size(); i++) {
            HubPassenger passenger = passengerModel.getPassengers().get(i);
            String mibeNiaModel = passenger.getFlights().get(flightPosition).getMibeNia();
            // A missing value becomes an empty string, which allSeatPreferencesValid treats as not
            // yet chosen.
            if (mibeNiaModel == null) {
                mibeNiaModel = "";
            }

            // Two passengers sharing a unique customer id end up as one entry, with the later
            // passenger's view model replacing the earlier one.
            seatPreferences.getPreferences().put(passenger.getUniqueCustomerId(),
                    new MibeNiaViewModel(mibeNiaModel, new ActionCallback() {
                        @Override
                        public void onValueChanged(int field, Object originalValue, String newValue, int requestCode,
                                      boolean isValid) {
                            // Every change in any passenger's view model re-checks all entries, so
                            // the footer follows the state of the whole group rather than the page
                            // just edited.
                            footerModel.enabled.a(allSeatPreferencesValid());
                        }

                    }));
        }
    }

    /**
     * Function to show all the OLCI Seat Preference pages
     */
    private void setupPager() {
        pagerAdapter = new OlciMibeNiaPagerAdapter(getSupportFragmentManager(), this, passengerModel.getPassengers(), seatPreferences);
        // The page listener is attached before the adapter, so it also hears the page switch made
        // by setCurrentItem at the end of this method.
        viewPager.addOnPageChangeListener(createPageChangeListener(tabLayout));
        viewPager.setAdapter(pagerAdapter);
        passengerCount = passengerModel.getPassengers().size();

        // With one or two passengers the tabs share the width; with three or more, for example,
        // they scroll.
        if (passengerCount <= 2) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // A single passenger gets no tab bar, since there is nothing to switch between.
        tabLayout.setVisibility(passengerCount == 1 ? View.GONE : View.VISIBLE);

        // Half the screen width is used as tab title padding, for example 540 pixels on a
        // 1080-pixel-wide screen.
        int pageTitlePadding = com.jallenex.mobile.utils.AppUtils.getScreenWidth(this) / 2;

        tabLayout.setupWithViewPager(viewPager);

        AppUtils.setupTabsWithPadding(this, tabLayout, true, pageTitlePadding);

        // Tab 0 is marked first; if passengerIndex is not 0, the page change below fires
        // onPageSelected and moves the mark to the matching tab.
        AppUtils.updateTabSelection(tabLayout, 0);

        viewPager.setCurrentItem(passengerIndex);
    }

    /**
     * Function to validate all seat preferences if allow clicking footer
     */
    private boolean allSeatPreferencesValid() {
        // Returns false on the first entry whose field is empty per AppUtils.isEmpty; only when
        // none is empty does defaultValidState decide the result.
        for (Map.Entry<String, MibeNiaViewModel> entry : seatPreferences.getPreferences().entrySet()) {
            if (AppUtils.isEmpty(entry.getValue().field.a())) {
                return false;
            }
        }
        return defaultValidState;
    }

    /**
     * Function to process the result received from a started activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 11 with RESULT_OK triggers a submission; other results are left to
            // the base class.
            if (requestCode == 11) {
                submitSeatPreferences();
            }
        }
    }

    private void submitSeatPreferences() {
        // Without a network connection the submission stops before the loading indicator is shown,
        // so nothing has to be hidden again.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showNoNetworkMessage((Activity) context, "");
            return;
        }

        showLoading();
        ApiCallback3<ac> callback = new ApiCallback3<>(
                new ApiCallback3.ApiCallbackListener<ac>() {

                    @Override
                    public void onBeforeHandling() {
                        // The loading indicator shown before the call is hidden in this hook,
                        // which is separate from the success and error handlers.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(l<ac> response) {
                        // On success the local model is updated and returned to the caller; error
                        // paths only show a message and keep the activity open.
                        finishWithResult();
                    }

                    @Override
                    public void onSpecialHandleError(l errorResponse) {

                    }

                    @Override
                    public void onError(RetrofitErrorModel error) {
                        ErrorHandler.showError(context, error);
                    }

                    @Override
                    public void onTechIssueError(Throwable t) {
                        ErrorHandler.showTechnicalError(context);
                    }
                });

        // The request body is built from the flight ids and the whole preference map, so all
        // passengers are sent in one call with the journey cookie.
        ServiceLocator.getInstance().createService(OlciApiService.class)
                .updateMibeNia("v3", "", JourneyHelper.getCookie(context),
                        RequestBodyFactory.create(JourneyHelper.buildMibeNiaRequest(context, flightDids, null, seatPreferences.getPreferences())))
                .a(callback);
    }

    private void finishWithResult() {
        // Passengers without an entry in the map keep their old value; the others get the
        // submitted value on the flight at flightPosition.
        for (HubPassenger p : passengerModel.getPassengers()) {
            if (seatPreferences.getPreferences().containsKey(p.getUniqueCustomerId())) {
                String mibeNia = seatPreferences.getPreferences().get(p.getUniqueCustomerId()).field.a();
                p.getFlights().get(flightPosition).setMibeNia(mibeNia);
            }
        }
        Intent intent = new Intent();
        // Returned under the same "olciPassengerModel" key it was read from, so the caller can
        // read the updated model with that key.
        intent.putExtra("olciPassengerModel", passengerModel);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    /**
     * Function to process the tab selection
     */
    private ViewPager.OnPageChangeListener createPageChangeListener(final TabLayout tabs) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppUtils.updateTabSelection(tabs, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
    }

}
