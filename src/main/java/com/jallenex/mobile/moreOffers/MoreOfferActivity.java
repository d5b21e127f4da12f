/*
 * Hosts the more-offers screen: it reads an OffersUtil from the launching intent, shows a loading
 * fragment and toolbar when labels are present, then either shows MoreOfferFragment at once or
 * asks for offer data for a city on a background HandlerThread. Result messages carrying an
 * IntentData JSON are parsed on that thread, merged into the shared OffersUtil, and passed on as
 * small integer codes to a main-thread Handler. That handler creates or refreshes the fragment, or
 * closes the activity when another page reports ready. startHandlerThread must run before
 * postToKonyHandler, since the background handler is built lazily from that thread's looper.
 */
package com.jallenex.mobile.moreOffers;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.ixtafen.cxmobile.R;

import com.jallenex.cxmobile.router.Router;
import navigation.AppRouter;
import com.jallenex.mobile.activities.TLPlatformActivity;
import com.jallenex.mobile.dataModel.common.IntentData;
import com.jallenex.mobile.dataModel.common.MoreOffersModel;
import com.jallenex.mobile.fragment.LoadingScreenFragment;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;

import java.util.ArrayList;
import java.util.List;

import app.booking3.PageViewTrackingModel;

public class MoreOfferActivity extends TLPlatformActivity implements
        MoreOfferFragment.OfferServiceCallback, MoreOfferFragment.CitySelectionListener {

    /**
     * Simple name of the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Static, so it is shared by all instances of this activity; onCreate resets it to
     * NOT_INITIALIZED, and it becomes INITIALIZED once the fragment is shown directly or a tab
     * asks for a city. The UI callback reads it to choose between creating the fragment and
     * refreshing it.
     */
    private static int dataModelState;
    private final static int NOT_INITIALIZED = 0;
    private final static int INITIALIZED = 1;
    /**
     * Values compared with the type field of the incoming IntentData to pick a branch in the
     * background handler.
     */
    private static final String OFFER_STORE = "offerStore";
    private static final String RECEIVED_ALL_OFFER_MODEL_DATA = "receivedAllOfferModelData";
    private static final String ON_OFFER_DETAILS_PAGE_READY = "onOfferDetailsPageReady";
    private static final String ON_HOME_PAGE_READY = "onHomePageReady";
    private static final String ON_SEARCH_PAGE_READY = "onSearchPageReady";
    /**
     * Message codes sent from the background handler to the UI handler and handled in
     * createUiHandlerCallback.
     */
    private static final int OFFERS_LIST_READY_MSG = 1;
    private static final int OFFER_DETAILS_PAGE_READY_MSG = 2;
    private static final int HOME_PAGE_READY_MSG = 3;
    private static final int SEARCH_PAGE_READY_MSG = 4;
    /**
     * Values of MoreOffersModel.getLoadingState; any other value matches no case, so no UI message
     * is sent.
     */
    private static final int LOADING_STATE_SUCCESS = 1;
    private static final int LOADING_STATE_ERROR = 2;
    /**
     * Created on the first postToKonyHandler call and bound to mHandlerThread's looper; stays null
     * until then.
     */
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    LoadingScreenFragment mLoadingFragment;
    private Bundle mSavedInstanceState;
    private MoreOfferFragment mainFragment;
    private Toolbar mainToolBar;
    /**
     * Replaced whole by a success response whose city is not in selectedCityCodes, and set to null
     * by resetAndFinish.
     */
    private OffersUtil offerUtil = null;
    /**
     * Cities whose offers were asked for; a success response for one of these is merged into
     * offerUtil instead of replacing it.
     */
    private ArrayList<String> selectedCityCodes = new ArrayList<>();

    /**
     * Shared by the registered back handler and the toolbar home button: clears the static
     * click-page list, runs the subclass hook, then finishes.
     */
    private void handleBackNavigation() {
        Printer printer = Logger.t(TAG);
        printer.d("onBackPressed stack : " + getSupportFragmentManager().getBackStackEntryCount());
        if (MoreOfferListFragment.clickPages != null) {
            MoreOfferListFragment.clickPages.clear();
        }
        onBackPressedHook();
        finish();
    }

    /**
     * Decides the first screen. With a location set and shouldShowOffers true, the fragment is
     * shown at once and no request is made. With a location set and no offers, the city is
     * recorded and a request for it is queued. With no location, a request with a null city is
     * queued.
     */
    public final void initOffers() {

        startHandlerThread();
        offerUtil = new OffersUtil(getIntent());
        if (offerUtil.getLabels() != null) {
            Logger.t(TAG).d("initOffers labels : " + offerUtil.getLabels());
            // The loading screen and toolbar both read labels, so they are only set up when labels
            // exist.
            showLoadingScreen();
            setupToolbar();
        }
        String selectedCity = offerUtil.getLocation();
        if (selectedCity == null || selectedCity.isEmpty()) {
            Logger.t(TAG).d("No selected city, call Kony service using default city");
            invokeKonyService(null);
        } else {

            Logger.t(TAG).d("initOffers selected city : " + selectedCity);
            selectedCityCodes.add(selectedCity);
            Logger.t(TAG).d("initOffers isSelectedCityHasOffers : " + offerUtil.shouldShowOffers());
            if (offerUtil.shouldShowOffers()) {
                Logger.t(TAG).d("Selected city has offers, show more offers page");
                // Marked before showMoreOffers so that later list-ready messages refresh the
                // fragment rather than recreate it.
                dataModelState = INITIALIZED;
                showMoreOffers();
                removeLoadingScreen();
            } else {
                Logger.t(TAG).d("Selected city has no offer, call Kony service using selected city");
                invokeKonyService(selectedCity);
            }
        }
    }

    /**
     * Each call creates and starts a new thread. onDestroy quits it.
     */
    public final void startHandlerThread() {
        mHandlerThread = new HandlerThread("OfferHandlerThread");
        mHandlerThread.start();
    }

    /**
     * Hides the right button, shows a back icon and writes the header label into the custom title
     * view instead of the default action bar title. Needs non-null offerUtil labels.
     */
    public final void setupToolbar() {
        mainToolBar = findViewById(R.id.toolbar);
        mainToolBar.setTitleTextAppearance(this, R.style.stylePageTitle);
        ImageButton rightBtn = mainToolBar.findViewById(R.id.rightButton);
        rightBtn.setVisibility(View.GONE);
        mainToolBar.setNavigationIcon(R.drawable.general_back_button);
        setSupportActionBar(mainToolBar);

        TextView tvTitle = mainToolBar.findViewById(R.id.tvTitle);
        tvTitle.setText(offerUtil.getLabels().getMoreOffersHeader());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Runs the request on the background thread rather than the caller's.
     */
    public final void invokeKonyService(final String cityCode) {
        postToKonyHandler(new Runnable() {
            @Override
            public void run() {
                callInvokeKonyOfferService(MoreOfferActivity.this, cityCode);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.t(TAG).d("onCreate");
        // Set before super.onCreate, so any read of it in the base onCreate already gets false.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_more_offer);
        // Resets the static state, which a previous instance may have left as INITIALIZED.
        dataModelState = 0;
        // Must follow setContentView, since the toolbar and the loading container are looked up in
        // that layout.
        initOffers();
        resetLoadingDialog();
        registerBackHandler(() -> handleBackNavigation());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.t(TAG).d("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.t(TAG).d("onPause");
    }

    @Override
    public void onDestroy() {
        if (mHandlerThread != null) {
            // quitSafely lets messages already due run and drops later ones, so responses arriving
            // after this point are not handled.
            mHandlerThread.quitSafely();
        }
        super.onDestroy();
    }

    public final void showLoadingScreen() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mLoadingFragment = new LoadingScreenFragment();
        Bundle args = new Bundle();
        // The loading fragment receives its text under the key loadingMessage.
        args.putString("loadingMessage", offerUtil.getLabels().getLoadingPleaseWait());
        mLoadingFragment.setArguments(args);
        ft.add(R.id.fragmentContainer, mLoadingFragment);
        // Allowing state loss lets this commit run even after the activity state was saved, where
        // a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

    /**
     * If the labels were null, mLoadingFragment is never created, and there is nothing to
     * remove.
     */
    public void removeLoadingScreen() {
        if (mLoadingFragment == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.remove(mLoadingFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Called by the fragment when a tab whose list was never loaded is selected. It records the
     * city so its response is merged, and marks the state initialized so the response refreshes
     * the existing fragment.
     */
    @Override
    public void onCallOfferService(String cityCode) {
        Logger.t(TAG).d("onCallOfferService " + cityCode);
        selectedCityCodes.add(cityCode);
        dataModelState = INITIALIZED;
        invokeKonyService(cityCode);
    }

    /**
     * Called for a tab whose list already has a state; unlike onCallOfferService, this runs on the
     * calling thread and does not record the city.
     */
    @Override
    public void onUpdateCitySelection(String cityCode) {
        Logger.t(TAG).d("updateCitySelection " + cityCode);
        invokeKonyOfferService(cityCode);
    }

    public final void invokeKonyOfferService(String cityCode) {
        Logger.t(TAG).d("invokeKonyOfferService started ");
        List<String> cityCodes = new ArrayList<>();
        cityCodes.add(cityCode);
    }

    public void showMoreOffers() {
        Logger.t(TAG).d("showMoreOffers mSavedInstanceState : " + mSavedInstanceState);
        // On a restore the fragment manager brings the fragment back itself, so none is created
        // and mainFragment stays null until it is looked up.
        if (mSavedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            mainFragment = new MoreOfferFragment();
            mainFragment.setArguments(offerUtil.toBundle());
            // replace also drops the loading fragment from the container; the entry goes on the
            // back stack, whose count resetAndFinish checks.
            ft.replace(R.id.fragmentContainer, mainFragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Returns the first MoreOfferFragment held by the fragment manager, or null if there is none.
     */
    private MoreOfferFragment findRestoredMainFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoreOfferFragment) {
                return (MoreOfferFragment) fragment;
            }
        }
        return null;
    }

    public final void handleOfferStore() {
    }

    @Override
    public void finish() {
        // Fade used for every close of this activity, including back navigation and
        // resetAndFinish.
        super.finish();
        overridePendingTransition(R.anim.fade, R.anim.fade);
    }

    public void onCitiesSelected(ArrayList<String> cityCodes) {

    }

    public void onBackPressedHook() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            handleBackNavigation();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Queues r on the background thread. The first call builds both handlers: the UI handler binds
     * to the calling thread's looper, so this must first be called from the main thread, and
     * getLooper waits until the HandlerThread's looper is ready.
     */
    public final void postToKonyHandler(Runnable r) {
        if (mHandler == null) {
            Looper konyLooper = mHandlerThread.getLooper();
            final Handler uiHandler = new Handler(createUiHandlerCallback());

            mHandler = new Handler(konyLooper) {
                @Override
                public void handleMessage(Message msg) {

                    Bundle messageData = msg.getData();
                    // The message carries an IntentData JSON string under the key intentData.
                    String intentDataJson = (String) messageData.get("intentData");
                    try {
                        Gson gs = new Gson();
                        IntentData data = gs.fromJson(intentDataJson, IntentData.class);
                        // A null JSON, null data or null type throws inside this try and is only
                        // logged, and the message is then dropped.
                        if (data.getData().getType().equals(OFFER_STORE)) {
                            handleOfferStore(MoreOfferActivity.this);
                        } else if (data.getData().getType().equals(RECEIVED_ALL_OFFER_MODEL_DATA)) {
                            MoreOffersModel offersModel = data.getData().getInfo();
                            switch (offersModel.getLoadingState()) {
                                case LOADING_STATE_ERROR: {
                                    if (getDataModelState() == INITIALIZED) {
                                        // Once initialized, the failing city's list is marked as
                                        // an error at that city's index, and then the UI is told
                                        // to refresh.
                                        getOfferUtil(MoreOfferActivity.this).markOfferError(getOfferUtil(MoreOfferActivity.this).indexOfCity(offersModel.getLocation()));
                                    }

                                    uiHandler.sendEmptyMessage(OFFERS_LIST_READY_MSG);
                                    break;
                                }
                                case LOADING_STATE_SUCCESS: {
                                    Logger.t(getLogTag(MoreOfferActivity.this)).d("executeKonyEventListener LOADING_STATE_SUCCESS");
                                    Logger.t(getLogTag(MoreOfferActivity.this)).d("executeKonyEventListener offersModel.getLocation() : " + offersModel.getLocation());
                                    Logger.t(getLogTag(MoreOfferActivity.this)).d("executeKonyEventListener selectedCityCodes : " + getSelectedCityCodes(MoreOfferActivity.this).toString());
                                    // Example: selectedCityCodes holds the launch city and a
                                    // response for that city arrives, so its offers go in at that
                                    // city's index and the filter and sort lists are replaced. A
                                    // response for a city never asked for replaces offerUtil with
                                    // one built from that response alone.
                                    if (getSelectedCityCodes(MoreOfferActivity.this).size() > 0 && offersModel.getLocation() != null && getSelectedCityCodes(MoreOfferActivity.this).contains(offersModel.getLocation())) {

                                        getOfferUtil(MoreOfferActivity.this).addOffersAt(getOfferUtil(MoreOfferActivity.this).indexOfCity(offersModel.getLocation()), offersModel.getOffers());
                                        getOfferUtil(MoreOfferActivity.this).setFilterList(offersModel.getFilterOptions());
                                        getOfferUtil(MoreOfferActivity.this).setSortList(offersModel.getSortTypes());

                                    } else {
                                        setOfferUtil(MoreOfferActivity.this, new OffersUtil(offersModel));
                                    }
                                    uiHandler.sendEmptyMessage(OFFERS_LIST_READY_MSG);
                                    break;
                                }
                            }
                        } else if (data.getData().getType().equals(ON_OFFER_DETAILS_PAGE_READY)) {
                            Logger.t(getLogTag(MoreOfferActivity.this)).d("executeKonyEventListener ON_OFFER_DETAILS_PAGE_READY");
                            // Each of these page-ready events makes the UI handler close this
                            // activity through resetAndFinish.
                            uiHandler.sendEmptyMessage(OFFER_DETAILS_PAGE_READY_MSG);
                        } else if (data.getData().getType().equals(ON_HOME_PAGE_READY)) {
                            Logger.t(getLogTag(MoreOfferActivity.this)).d("executeKonyEventListener ON_HOME_PAGE_READY");
                            uiHandler.sendEmptyMessage(HOME_PAGE_READY_MSG);
                        } else if (data.getData().getType().equals(ON_SEARCH_PAGE_READY)) {
                            Logger.t(getLogTag(MoreOfferActivity.this)).d("executeKonyEventListener ON_SEARCH_PAGE_READY");
                            uiHandler.sendEmptyMessage(SEARCH_PAGE_READY_MSG);
                        }
                    } catch (Exception exc) {
                        Logger.t(getLogTag(MoreOfferActivity.this)).d("executeKonyEventListener exception e : " + exc.toString());
                    }
                }
            };
        }
        mHandler.post(r);
    }

    /**
     * Runs on the main thread and is the only place where the fragment is created or refreshed
     * after a response.
     */
    public final Handler.Callback createUiHandlerCallback() {
        Handler.Callback uiHandlerCallback = new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case OFFERS_LIST_READY_MSG: {
                        Logger.t(getLogTag(MoreOfferActivity.this)).d("More Offers Page dataModelState : " + getDataModelState());
                        // On first data while nothing is shown, the fragment is created and the
                        // loading screen removed; dataModelState is left unchanged here.
                        if (getDataModelState() == NOT_INITIALIZED) {
                            showMoreOffers();
                            removeLoadingScreen();
                        } else {
                            // mainFragment is null when showMoreOffers skipped creation during a
                            // restore, so the restored fragment is looked up.
                            if (mainFragment == null) {
                                mainFragment = findRestoredMainFragment();
                            }
                            if (mainFragment != null) {
                                // Passes the current offerUtil, which the background handler may
                                // have just merged into or replaced.
                                getMainFragment(MoreOfferActivity.this).updateOffers(getOfferUtil(MoreOfferActivity.this));
                            }
                        }
                        break;
                    }
                    case OFFER_DETAILS_PAGE_READY_MSG: {
                        Logger.t(getLogTag(MoreOfferActivity.this)).d("Offer Details is showing, hide More Offers page");
                        hideMoreOffersPage(MoreOfferActivity.this);
                        break;
                    }
                    case HOME_PAGE_READY_MSG: {
                        Logger.t(getLogTag(MoreOfferActivity.this)).d("Home Page is showing, hide More Offers page");
                        hideMoreOffersPage(MoreOfferActivity.this);
                        break;
                    }
                    case SEARCH_PAGE_READY_MSG: {
                        Logger.t(getLogTag(MoreOfferActivity.this)).d("New Search is showing, hide More Offers page");
                        hideMoreOffersPage(MoreOfferActivity.this);
                        break;
                    }
                }
                // Returning false lets the Handler's own handleMessage run too, which does nothing
                // for this plain Handler.
                return false;
            }
        };
        return uiHandlerCallback;
    }

    /**
     * Clears the static click-page list, pops the top back stack entry unless exactly one is left,
     * drops the offer data, hides the base loading indicator and finishes.
     */
    public final void resetAndFinish() {
        if (MoreOfferListFragment.clickPages != null) {
            MoreOfferListFragment.clickPages.clear();
        }
        if (getSupportFragmentManager().getBackStackEntryCount() != 1) {
            getSupportFragmentManager().popBackStack();
        }
        offerUtil = null;
        hideLoading();
        finish();
    }

    /**
     * Static accessors used from the anonymous handlers; each reads or writes the given activity's
     * field.
     */
    public static String getLogTag(MoreOfferActivity mMoreOfferActivity) {
        return mMoreOfferActivity.TAG;
    }

    public static MoreOfferFragment getMainFragment(MoreOfferActivity mMoreOfferActivity) {
        return mMoreOfferActivity.mainFragment;
    }

    public static OffersUtil getOfferUtil(MoreOfferActivity mMoreOfferActivity) {
        return mMoreOfferActivity.offerUtil;
    }

    public static ArrayList getSelectedCityCodes(MoreOfferActivity mMoreOfferActivity) {
        return mMoreOfferActivity.selectedCityCodes;
    }

    public static void setOfferUtil(MoreOfferActivity mMoreOfferActivity, OffersUtil offerUtil) {
        mMoreOfferActivity.offerUtil = offerUtil;
    }

    public void openCitySelector() {
        Router.get(AppRouter.class).openBookTab(this);
    }

    /**
     * Entry point for the runnable posted by invokeKonyService, so it runs on the background
     * thread.
     */
    public static void callInvokeKonyOfferService(MoreOfferActivity activity, String cityCode) {
        activity.invokeKonyOfferService(cityCode);
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return null;
    }

    /**
     * Reads the static state shared by all instances.
     */
    public static int getDataModelState() {
        return dataModelState;
    }

    public static void handleOfferStore(MoreOfferActivity activity) {
        activity.handleOfferStore();
    }

    public static void hideMoreOffersPage(MoreOfferActivity activity) {
        activity.resetAndFinish();
    }

}
