/*
 * Runs the home screen. It binds view models to the layout, loads promotion banners and offer
 * cards from the API, lets the user pick an origin city for offers, and handles deep links,
 * permission results and banner events. onCreate builds the view models, the two API callbacks and
 * the pagers. Each onStart opens Realm, resets or refreshes the view models and calls refreshData.
 * refreshData enqueues the banner and offer requests, each guarded by a loading flag that its
 * callback clears. The offer callback can open the origin picker or re-request offers for another
 * city, and it shares offerCardState with the picker and the data binding.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import cn.ixtafen.cxmobile.R;

import com.airbnb.lottie.LottieAnimationView;
import com.app.data.binding.ActivityHomeBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.adapter.BannerAdapter;
import com.jallenex.mobile.adapter.OfferAdapter;
import com.jallenex.mobile.dataModel.common.BFFOfferCardDeparturePeriodsItemModel;
import com.jallenex.mobile.dataModel.common.BFFOfferCardModel;
import com.jallenex.mobile.dataModel.common.BFFOfferCardOfferItemModel;
import com.jallenex.mobile.services.promotionService.dataModel.BFFOfferCardOriginListItemModel;
import com.jallenex.mobile.dataModel.common.BFFPromotionBannerItemModel;
import com.jallenex.mobile.dataModel.common.BFFPromotionBannerModel;
import app.booking3.PageViewTrackingModel;
import app.travel.model.SelectorModel;
import com.jallenex.mobile.helper.AlertDialogBuilder;
import com.jallenex.mobile.helper.ContactDialog;
import com.jallenex.mobile.helper.DateDifferenceHelper;
import com.jallenex.mobile.helper.LocalStore;
import com.jallenex.mobile.helper.NewFeatureTips;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.fragment.BannerFragment;
import com.jallenex.mobile.fragment.BookingFragment;
import com.jallenex.mobile.fragment.LoadingFragment;
import com.jallenex.mobile.fragment.RetryFragment;
import com.jallenex.mobile.fragment.WelcomeFragment;
import com.jallenex.mobile.listener.ApiCallback;
import com.jallenex.mobile.listener.DialogButtonListener;
import com.jallenex.mobile.listener.NotificationCallbacks;
import com.jallenex.mobile.api.ApiService;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.CacheHelper;
import com.jallenex.mobile.util.DeepLinkManager;
import com.jallenex.mobile.utils.EventTypes;
import com.jallenex.mobile.util.LocationProvider;
import com.jallenex.mobile.util.MessagingManager;
import com.jallenex.mobile.util.OpenBySource;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.viewmodel.ActivityPresenter;
import com.jallenex.mobile.viewmodel.BannerItemContext;
import com.jallenex.mobile.viewmodel.BannerItemViewModel;
import com.jallenex.mobile.viewmodel.HomeScreenViewModel;
import com.jallenex.mobile.viewmodel.OfferCardState;
import com.jallenex.mobile.viewmodel.OfferItemViewModel;
import com.jallenex.mobile.viewmodel.SessionViewModel;
import com.jallenex.mobile.ui.PagerTransformer;
import com.google.firebase.iid.FirebaseInstanceId;
import com.orhanobut.logger.Logger;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import network.ApiResponse;

import io.realm.Realm;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing OnRefreshListener lets the swipe layout call onRefresh, which reruns the same
 * request path as onStart.
 */
public class HomeScreenActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String logTag = HomeScreenActivity.class.getSimpleName();
    /**
     * Position of the chosen city in the picker's name list, used as the checked item of the
     * dialog; it can be -1 when a stored origin's name is not in the current list.
     */
    int selectedCityIndex = 0;
    /**
     * Opened in each onStart and closed in onStop, so localStore and the booking panel get a fresh
     * instance bound to it on every start.
     */
    private Realm realm;
    private LocalStore localStore;
    private ActivityHomeBinding binding;
    private HomeScreenViewModel viewModel;
    private SessionViewModel sessionViewModel;
    /**
     * Shared by the offer callback, the origin picker and the layout binding; it holds the city
     * code, the selected origin, the name-to-code map and the current offer items.
     */
    private OfferCardState offerCardState;
    private NotificationCallbacks dataListener;
    private ApiService apiService;
    private BannerFragment bannerFragment;
    private BannerAdapter bannerAdapter;
    private OfferAdapter offerAdapter;
    /**
     * Built once by loadHomeData and reused for every banner request that refreshData enqueues.
     */
    private ApiCallback<BFFPromotionBannerModel> promotionBannerCallback;
    /**
     * True from the moment a banner request is enqueued until any of its callback methods runs;
     * while true, refreshData sends no second banner request.
     */
    private boolean bannerLoading = false;
    /**
     * Replaced with a new instance each time the user picks a city in the origin picker.
     */
    private ApiCallback<BFFOfferCardModel> offerCardCallback;
    /**
     * Same guard as bannerLoading, applied to offer card requests.
     */
    private boolean offerLoading = false;
    private NewFeatureTips newFeatureTips;

    /**
     * Supplies the section, page and screen names that the base activity uses for page-view
     * tracking.
     */
    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("General", "frmHome", "Home Screen");
    }

    /**
     * Order matters here: dataListener must exist before the view models that take it, and the
     * binding must be set before the pager setup methods read binding. loadHomeData must also run
     * before onStart, because refreshData enqueues requests with the callbacks it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataListener = new ActivityPresenter(this);
        initApiService();
        viewModel = new HomeScreenViewModel(dataListener, new ContactDialog(this));
        sessionViewModel = new SessionViewModel(dataListener);
        offerCardState = new OfferCardState();
        // The adapter wraps the view model's banner list directly, so the banner callback only
        // needs to refill that list and notify the adapter.
        bannerAdapter = new BannerAdapter(this, viewModel.getBannerItems(), R.layout.item_home_screen_promotion_banner_item_ctv);
        binding = (ActivityHomeBinding) DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.setViewModel(viewModel);
        binding.setOfferCardState(offerCardState);
        binding.setSessionViewModel(sessionViewModel);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        AppUtils.setupRefreshLayout(binding.swipeRefreshLayout);

        refreshLabels();
        loadHomeData();
        /* setup views--*/
        setupBannerPager();
        setupOfferPager();
        // Reads the extras of the intent that launched the activity; later intents arriving
        // through onNewIntent are not checked for this flag.
        showTokenTimeoutDialog(getIntent());
        /* validate for new feature tips*/
        showNewFeatureTips();
        showSecurityDataLostPopup();

        setupRingAnimation();
        // Deep links on the launching intent are handled here; links on later intents go through
        // onNewIntent.
        handleDeepLink(this.getIntent());
    }

    /**
     * Runs on every return to the foreground, so the requests below repeat each time the screen
     * becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();

        realm = Realm.getDefaultInstance();
        localStore = new LocalStore(realm);
        if (sessionViewModel.needsReset()) {
            sessionViewModel.reset();
        }

        viewModel.start();
        // When the view model asks for a reset, the shared banner list is emptied and the adapter
        // refreshed, so old banners disappear before the new response arrives.
        if (viewModel.needsReset()) {
            viewModel.reset();
            viewModel.getBannerItems().clear();
            bannerAdapter.refresh();
            refreshLabels();
        }
        sessionViewModel.refresh();
        viewModel.refresh();
        // The booking panel is handed the LocalStore built on this start's Realm, replacing the
        // one from the previous start.
        viewModel.getBookingPanel().setLocalStore(localStore);
        refreshData();
        viewModel.calculateBookingPanelFragmentType(null);

        PermissionHelper.checkPermissions(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called directly on every resume, not only through the event bus, so the banner fragment
        // is rechecked against the current login state.
        refreshHomeBanner(EventTypes.HomeBannerEvent.UPDATE_HOMESCREEN_BANNER);
        Logger.t(logTag).d("onResume: CommonUtils.isLoggedIn()" + AppUtils.isLoggedIn());
        Logger.t(logTag).i("FCM token: %s", FirebaseInstanceId.getInstance().d());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.t(logTag).d("onNewIntent: ");
        super.onNewIntent(intent);
        // When the activity is reused, the banner pager scrolls back to its first page before the
        // new intent's deep link is handled.
        resetBannerPosition();

        this.handleDeepLink(intent);
    }

    /**
     * The spinner is turned off right away rather than when the responses arrive. The contact
     * dialog refresh is skipped while the banner type is "loading" or the user is signed out.
     */
    @Override
    public void onRefresh() {
        refreshData();
        if (!viewModel.getBannerType().equals("loading") && AppUtils.isLoggedIn()) {
            new ContactDialog(this).refresh();
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view model is stopped before Realm is closed; the null check covers a stop without a
        // matching start.
        viewModel.stop();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    protected void onDestroy() {
        Logger.t(logTag).d("Home screen is destroyed");
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    public void registerMessaging() {
        MessagingManager.getInstance().register(this);
    }

    /**
     * The location check runs whatever the request code is. Whenever fine location is not granted,
     * geofence messaging in the Marketing Cloud SDK is turned off once the SDK instance is
     * delivered to the lambda.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleResult(this, requestCode, grantResults);

        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            MarketingCloudSdk.requestSdk(sdk -> {
                sdk.getRegionMessageManager().disableGeofenceMessaging();
                Logger.t(logTag).d("Marketing Cloud SDK state: " + sdk.getSdkState());
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The tips activity starts only when there are tips and the cached last version is empty or
     * compareVersions returns 1 against "6.8.4". For example, with no cached version, showSignIn
     * is true and the screen opens if hasTips is true. The extra showSignIn is therefore always
     * true when sent.
     */
    private void showNewFeatureTips() {
        String lastLaunchTime = CacheHelper.getLastVersion(this);
        newFeatureTips = new NewFeatureTips(dataListener);
        boolean showSignIn = TextUtils.isEmpty(lastLaunchTime) || newFeatureTips.compareVersions(lastLaunchTime, "6.8.4") == 1;
        if (newFeatureTips.hasTips() && showSignIn) {
            Intent intent = new Intent(this, NewFeatureAppTipsActivity.class);
            Bundle conData = new Bundle();
            conData.putBoolean("showSignIn", showSignIn);
            // The display list is put into the bundle as a Serializable under the key displayList,
            // which the tips activity reads.
            conData.putSerializable("displayList", (Serializable) newFeatureTips.getDisplayList());
            intent.putExtras(conData);
            startActivity(intent);
        }
    }

    /* Setup for various ViewPager --*/
    private void setupBannerPager() {
        // The banner pager starts hidden; the banner callback makes it visible only when at least
        // one banner passed the filter. Keeping two offscreen pages on each side lets neighbouring
        // cards render for the transformer.
        binding.bannerPager.setAdapter(bannerAdapter);
        binding.bannerPager.setVisibility(View.GONE);
        binding.bannerPager.setTransformer(true, new PagerTransformer(this, 17.0f));
        binding.bannerPager.setOffscreenPageLimit(2);
    }

    /**
     * No adapter is set here; the offer callback creates a fresh OfferAdapter for every successful
     * response.
     */
    private void setupOfferPager() {
        binding.offerCard.offerPager.setVisibility(View.GONE);
        binding.offerCard.offerPager.setTransformer(true, new PagerTransformer(this, 17.0f));
        binding.offerCard.offerPager.setOffscreenPageLimit(2);
    }

    /**
     * Lazy creation keeps one ApiService instance for the life of the activity.
     */
    private void initApiService() {
        if (apiService == null) {
            apiService = ServiceLocator.getInstance().create(ApiService.class);
        }
    }

    /**
     * Only builds the callbacks; no request is sent until refreshData runs.
     */
    private void loadHomeData() {
        createBannerCallback();
        createOfferCallback();
    }

    /**
     * The city code is stored only when it is non-empty and not "ZZZ", but the request is still
     * sent with the code as given. An empty code on first load therefore asks the server without a
     * city.
     */
    private void loadOfferCard(String cityCode) {
        if (!TextUtils.isEmpty(cityCode) && !cityCode.equalsIgnoreCase("ZZZ")) {
            offerCardState.cityCode.set(cityCode);
        }
        String acceptLanguage = AppUtils.getLocale();
        apiService.getOfferCard("", "v2", acceptLanguage, cityCode, getScreenSizeParams()).enqueue(offerCardCallback);
    }

    private void createOfferCallback() {
        offerCardCallback = new ApiCallback<BFFOfferCardModel>(this) {
            @Override
            public void onSuccess(ApiResponse<BFFOfferCardModel> response) {
                // Every exit path of this callback clears offerLoading, so a later refreshData can
                // request offers again.
                offerLoading = false;
                BFFOfferCardModel bffOfferCardModel = response.body();
                // The card is set before the null check, so a null body clears the card and then
                // returns.
                offerCardState.setOfferCard(bffOfferCardModel);

                if (bffOfferCardModel == null || !bffOfferCardModel.hasOriginList()) {
                    return;
                }

                // The picker is prepared only when no city is selected yet, and it chooses a
                // default origin, whose name then becomes the card's city name.
                if (!offerCardState.isCitySelected()) {
                    showOriginPicker(bffOfferCardModel.getOriginList());
                    String cityName = offerCardState.selectedOrigin.get() == null ? "" : offerCardState.selectedOrigin.get().getCityName();
                    offerCardState.setCityName(cityName);
                }

                //2: update offers
                final ArrayList<OfferItemViewModel> filteredOfferItemsViewModels = new ArrayList<>();
                // A new list is created per response and the adapter is built over it. Items are
                // added after setAdapter, so the notify call at the end is what shows them.
                offerCardState.offerItems = filteredOfferItemsViewModels;
                offerAdapter = new OfferAdapter(HomeScreenActivity.this, offerCardState.offerItems, R.layout.item_home_screen_offer_card_item_ctv);
                binding.offerCard.offerPager.setAdapter(offerAdapter);
                if (bffOfferCardModel.hasOffers()) {
                    for (BFFOfferCardOfferItemModel offer : bffOfferCardModel.getOffers()) {
                        OfferItemViewModel offerItemViewModel = toOfferItem(offer);
                        filteredOfferItemsViewModels.add(offerItemViewModel);
                    }
                } else if (offerCardState.isCitySelected()) {
                    Logger.t(HomeScreenActivity.logTag).d("bffOfferCardModel.getOriginList().size() > 0");
                    String cityCode = HomeScreenActivity.this.resolveDefaultCityCode(bffOfferCardModel.getOriginList());
                    if (!TextUtils.isEmpty(cityCode) && !cityCode.equalsIgnoreCase("ZZZ") && !cityCode.equalsIgnoreCase(offerCardState.cityCode.get())) {
                        HomeScreenActivity.this.loadOfferCard(cityCode);
                        return;
                    }
                }
                offerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseReceived(ApiResponse<BFFOfferCardModel> response) {
                offerLoading = false;
                Log.d("onResponseReceived", "onResponseReceived");
                // Only an error body clears the offer card; a response without one leaves the
                // current card in place.
                if (response.errorBody() != null) {
                    offerCardState.setOfferCard((BFFOfferCardModel) null);
                }
            }

            @Override
            public void onRequestFail(Throwable throwable) {
                offerLoading = false;
                Log.d("onRequestFail", "onRequestFail");
                // A failed request clears the card, so the layout sees no offer data.
                offerCardState.setOfferCard((BFFOfferCardModel) null);
            }
        };
        offerCardCallback.setShowLoading(false);
    }

    private void createBannerCallback() {
        promotionBannerCallback = new ApiCallback<BFFPromotionBannerModel>(this) {
            @Override
            public void onSuccess(ApiResponse<BFFPromotionBannerModel> response) {
                bannerLoading = false;
                // The banner list is cleared before filtering, so each successful response fully
                // replaces the previous banners.
                BannerItemContext bannerItemContext = new BannerItemContext(context);
                viewModel.getBannerItems().clear();
                // A banner is kept only when it has criteria with a locale, its OS is not "ios",
                // and its locale list contains the app locale or is exactly "*". A missing OS
                // counts as not "ios".
                if (response.body() != null) {
                for (BFFPromotionBannerItemModel item : response.body().getHomeBanner()) {
                    if (item.getCriteria() != null && item.getCriteria().getLocale() != null &&
                            !"ios".equalsIgnoreCase(item.getCriteria().getOs()) &&
                            (item.getCriteria().getLocale().contains(AppUtils.getLocale()) || item.getCriteria().getLocale().equals("*"))) {
                        BannerItemViewModel bannerItemViewModel = new BannerItemViewModel(dataListener, bannerItemContext);
                        bannerItemViewModel.setDescription(item.getDescription());
                        bannerItemViewModel.setUrl(item.getUrl());
                        // Only banners of type "4" keep their image; every other type gets an
                        // empty image string.
                        if (item.getType().equalsIgnoreCase("4")) {
                            bannerItemViewModel.setImage(item.getImage());
                        } else {
                            bannerItemViewModel.setImage("");
                        }
                        bannerItemViewModel.setShadowColor(Integer.valueOf(getResources().getColor(R.color.lineShadow)));
                        viewModel.getBannerItems().add(bannerItemViewModel);
                    }
                }
                }

                // Visibility follows the filtered list: an empty result hides the pager even when
                // the response had banners.
                if (viewModel.getBannerItems() != null && viewModel.getBannerItems().size() > 0) {
                    binding.bannerPager.setVisibility(View.VISIBLE);
                } else {
                    binding.bannerPager.setVisibility(View.GONE);
                }
                // The adapter is both notified and refreshed after the shared list changes.
                bannerAdapter.notifyDataSetChanged();
                bannerAdapter.refresh();
            }

            @Override
            public void onResponseReceived(ApiResponse<BFFPromotionBannerModel> response) {
                bannerLoading = false;
                Logger.t("pbApiCallback").d("onResponseReceived");
            }

            @Override
            public void onRequestFail(Throwable throwable) {
                bannerLoading = false;
                Logger.t("pbApiCallback").d("onRequestFail");
                // A failure hides the pager but leaves the existing banner items in the list.
                binding.bannerPager.setVisibility(View.GONE);
            }
        };
        promotionBannerCallback.setShowLoading(false);
    }

    /**
     * Builds a name-to-code map and a name list from the origins. If two origins share a name, the
     * map keeps the later code while the list holds both names, and indexOf finds the first.
     */
    private void showOriginPicker(List<BFFOfferCardOriginListItemModel> originList) {
        List<String> cityNameList = new ArrayList<>();
        HashMap<String, String> cityMap = new HashMap<>();
        for (BFFOfferCardOriginListItemModel model : originList) {
            cityMap.put(model.getCityName(), model.getCityCode());
            cityNameList.add(model.getCityName());
        }

        // toArray never returns null; an empty origin list gives an empty array, and then no
        // origin is chosen below.
        final String[] nameArray = cityNameList.toArray(new String[cityNameList.size()]);

        offerCardState.cityMap.set(cityMap);
        // An existing selection is only looked up by name; indexOf gives -1 when that name is no
        // longer in the list.
        if (offerCardState.selectedOrigin.get() != null) {
            selectedCityIndex = cityNameList.indexOf(offerCardState.selectedOrigin.get().getCityName());
        } else {
            String cityName = "";
            // The loop does not stop at the first hit, so the last origin whose code matches the
            // stored city code, ignoring case, supplies the name.
            for (BFFOfferCardOriginListItemModel origin : originList) {
                if (origin.getCityCode().equalsIgnoreCase(offerCardState.cityCode.get())) {
                    cityName = origin.getCityName();
                }
            }
            if (!TextUtils.isEmpty(cityName)) {
                selectedCityIndex = cityNameList.indexOf(cityName);
            } else {
                selectedCityIndex = -1;
            }
            // For example, with names [A, B, C] and a stored code belonging to B, the index is 1
            // and B becomes the selected origin. With no match, the index falls back to 0 and A is
            // selected.
            if (nameArray != null && nameArray.length > 0) {
                if (selectedCityIndex >= 0) {
                    BFFOfferCardOriginListItemModel cityModel = new BFFOfferCardOriginListItemModel();
                    cityModel.setCityName(nameArray[selectedCityIndex]);
                    cityModel.setCityCode(offerCardState.cityMap.get().get(nameArray[selectedCityIndex]));
                    offerCardState.selectedOrigin.set(cityModel);
                } else {
                    selectedCityIndex = 0;
                    BFFOfferCardOriginListItemModel cityModel = new BFFOfferCardOriginListItemModel();
                    cityModel.setCityName(nameArray[selectedCityIndex]);
                    cityModel.setCityCode(offerCardState.cityMap.get().get(nameArray[selectedCityIndex]));
                    offerCardState.selectedOrigin.set(cityModel);
                }
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_offer_card_city_selector, R.id.ctv_home_screen_offer_card_city_selector, nameArray);

        // Picking a row stores that city as the selected origin and resets the offer state. A new
        // offer callback is then built before offers are requested for the picked city's code.
        AlertDialog selectorDialog = new AlertDialog.Builder(this).setSingleChoiceItems(adapter, selectedCityIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                    BFFOfferCardOriginListItemModel cityModel = new BFFOfferCardOriginListItemModel();
                    cityModel.setCityName(nameArray[position]);
                    cityModel.setCityCode(offerCardState.cityMap.get().get(nameArray[position]));
                    offerCardState.selectedOrigin.set(cityModel);
                    offerCardState.reset();
                    createOfferCallback();
                    loadOfferCard(offerCardState.selectedOrigin.get().getCityCode());
                dialog.dismiss();
            }
        }).b();
        // The dialog is handed to the offer state and is not shown here.
        offerCardState.setCityDialog(selectorDialog);
    }

    public HomeScreenViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Maps a banner type key to a new fragment; any key other than the four listed gives null.
     */
    private Fragment createFragmentFor(String fragmentKey) {

        if (fragmentKey.equals("welcome")) {
            return WelcomeFragment.newInstance();
        } else if (fragmentKey.equals("loading")) {
            return LoadingFragment.newInstance();
        } else if (fragmentKey.equals("retry")) {
            return RetryFragment.newInstance();
        } else if (fragmentKey.equals("booking")) {
            return BookingFragment.newInstance();
        } else {
            return null;
        }
    }

    /**
     * Builds the screen-size parameters sent with both the banner and the offer requests.
     */
    public Map getScreenSizeParams() {
        return RequestBodyFactory.build(new RequestBodyFactory.Param[]{RequestBodyFactory.Param.screenSize});
    }

    /**
     * Only the first origin can be a candidate for the nearest-city search, and only if the
     * session has a location for its code, so the map holds at most one entry. Without a last
     * known location, or when the search gives an empty code, the first origin's code is returned;
     * an empty or null list gives "".
     */
    private String resolveDefaultCityCode(List<BFFOfferCardOriginListItemModel> originList) {
        String defaultCityCode = "";

        Map offerCardCity = new HashMap<>();
        if (originList != null && originList.size() > 0 && SessionManager.getCityLocations() != null && SessionManager.getCityLocations().containsKey(originList.get(0).getCityCode())) {
            offerCardCity.put(originList.get(0).getCityCode(), SessionManager.getCityLocations().get(originList.get(0).getCityCode()));
        }

        Location lastLocation = LocationProvider.getInstance(this).getLastLocation();
        if (lastLocation != null) {
            defaultCityCode = AppUtils.findNearestCity(lastLocation, offerCardCity);
        }

        if (TextUtils.isEmpty(defaultCityCode) && originList != null && originList.size() > 0) {
            defaultCityCode = originList.get(0).getCityCode();
        }
        return defaultCityCode;
    }

    /**
     * The compiler's empty default value makes any variable other than price render as an empty
     * string. For example, the template "From {{price}}" with price "USD1,200" gives "From
     * USD1,200".
     */
    private String renderTemplate(String templateString, String price) {
        Template tpl = Mustache.compiler().defaultValue("").compile(templateString);

        Map<String, String> context = new HashMap<>();
        context.put("price", price);
        return tpl.execute(context);
    }

    /**
     * getBoolean returns false when the key is missing, so the dialog shows only when the
     * launching intent explicitly sets isStaySignInFail. The positive button opens sign-in; the
     * negative one does nothing.
     */
    private void showTokenTimeoutDialog(Intent intent) {
        if (intent != null && intent.getExtras() != null &&
                Boolean.valueOf(intent.getExtras().getBoolean("isStaySignInFail"))) {
            new AlertDialogBuilder(this)
                    .newBuilder()
                    .setTitle(StringResources.getString("common.tokenTimeoutPopupTitle"))
                    .setMessage(StringResources.getString("common.tokenTimeoutMsg"))
                    .setPositiveButton(StringResources.getString("general.frmHome.login"))
                    .setListener(new DialogButtonListener() {
                        @Override
                        public void onNegativeClick(View v) {

                        }

                        @Override
                        public void onPositiveClick(View v) {
                            OpenBySource.openSignIn((Context) HomeScreenActivity.this);
                        }

                    })
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * The view model state and the booking panel are refreshed even when offline. When offline, no
     * request is sent, the offer card is cleared and the banner pager is hidden. The offer request
     * uses whatever city code is stored, which can be empty on the first load.
     */
    public void refreshData() {
        viewModel.updateState();
        viewModel.getBookingPanel().refresh();
        if (AppUtils.isNetworkAvailable((Context) this)) {
            if (!bannerLoading) {
                apiService.getPromotionBanner("v1", AppUtils.getLocale(), getScreenSizeParams()).enqueue(promotionBannerCallback);
                bannerLoading = true;
            }
            if (!offerLoading) {
                loadOfferCard(offerCardState.cityCode.get());
                offerLoading = true;
            }
        } else {
            offerCardState.setOfferCard((BFFOfferCardModel) null);
            binding.bannerPager.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribed on the main thread for bus events and also called directly from onResume. A new
     * banner fragment is created when none exists, when its type differs from the view model's
     * banner type, or when the login state differs from the one the view model recorded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeBanner(EventTypes.HomeBannerEvent eventType) {
        switch (eventType) {
            case UPDATE_HOMESCREEN_BANNER:
                if (null != viewModel) {
                    if (null == bannerFragment ||
                            !bannerFragment.getType().equals(viewModel.getBannerType()) ||
                            viewModel.wasLoggedIn() != AppUtils.isLoggedIn()) {
                        bannerFragment = (BannerFragment) createFragmentFor(viewModel.getBannerType());
                        f().a().b(R.id.flHomeScreenBanner, (Fragment) bannerFragment).d();
                    }
                    // The view model state is updated whether or not a new fragment was created.
                    viewModel.updateState();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scrolls only a visible banner pager; the null checks cover a call before the binding exists.
     */
    private void resetBannerPosition() {
        if (null != binding && null != binding.bannerPager && binding.bannerPager.getVisibility() == View.VISIBLE) {
            binding.bannerPager.setCurrentItem(0);
        }
    }

    /**
     * Builds one offer card view model. A null item returns null, and the callback adds that null
     * to the list.
     */
    private OfferItemViewModel toOfferItem(BFFOfferCardOfferItemModel item) {
        if (item == null) {
            return null;
        }

        String cityName = item.getDestination() == null ? "" : item.getDestination().getCityName();
        // Mobile-only is set only when the promotion type equals "mobile-only", ignoring case.
        boolean mobileOnly = !TextUtils.isEmpty(item.getMobilePromotionType()) && item.getMobilePromotionType().equalsIgnoreCase("mobile-only");
        String promotionPriceText = StringResources.getString("general.frmHome.offerPriceFrom");
        final NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // Concatenating with "" lets parseDouble read the fare whatever its type; a non-numeric
        // fare throws NumberFormatException.
        final double fare = Double.parseDouble("" + item.getFare());
        // The fare is formatted with the default locale's grouping and prefixed by the currency.
        // For example, currency "USD" and fare 1200 give "USD1,200" where the locale groups with
        // commas, and this is inserted as {{price}}.
        String priceText = renderTemplate(promotionPriceText, item.getCurrency() + numberFormat.format(fare));
        /*  a whole new promotion offer item construction --*/
        String descriptionTemplateText = StringResources.getString("general.frmHome.offerDescription");
        List<BFFOfferCardDeparturePeriodsItemModel> offerCardPeriod = item.getDeparturePeriods();
        String offerDescText = "";
        if (item != null && offerCardPeriod != null && offerCardPeriod.size() > 0) {
            // Each departure period renders to one line; a newline goes between periods but not
            // after the last, so one period gives a single line with no newline.
            for (int i = 0; i < offerCardPeriod.size(); i++) {
                offerDescText += formatDeparturePeriod(descriptionTemplateText, item.getCabinClass(), offerCardPeriod.get(i));
                offerDescText += (i == offerCardPeriod.size() - 1) ? "" : "\n";
            }
        }
        String imageUrl = AppUtils.getImageUrl(item.getImagePath());
        boolean isPromoCode = !TextUtils.isEmpty(item.getPromotionCode());
        String promoType = item.getOfferTypeDescription();
        // An empty offer type description falls back to the localized special-fares text.
        promoType = TextUtils.isEmpty(promoType) ? StringResources.getString("general.frmHome.specialFares") : promoType;
        OfferItemViewModel offerModel = new OfferItemViewModel(item);
        offerModel.mobileOnly.set(mobileOnly);
        // The display mode is copied once when the card is built, so a later change in
        // offerCardState does not reach existing cards.
        offerModel.displayMode.set(offerCardState.displayMode.get());
        offerModel.destination.set(cityName);
        offerModel.description.set(offerDescText);
        offerModel.price.set(priceText);
        offerModel.imageUrl.set(imageUrl);
        offerModel.hasPromoCode.set(isPromoCode);
        offerModel.offerType.set(promoType);

        return offerModel;
    }

    /**
     * Fills the description template's booking-class, start-date and end-date variables. Dates
     * arrive as yyyy-MM-dd and are reformatted to the configured home date format.
     */
    private String formatDeparturePeriod(String template, String cabinClass, BFFOfferCardDeparturePeriodsItemModel departurePeriodsItem) {
        String classSelectorLable = "";
        List<SelectorModel> classSelectorDataSource = StringResources.getSelectors("general.frmHome.classSelector");
        if (classSelectorDataSource != null && classSelectorDataSource.size() > 0) {
            // The loop has no break, so the last selector whose value matches the cabin class,
            // ignoring case, supplies the label; with no match the label stays empty.
            for (SelectorModel classSelector : classSelectorDataSource) {
                if (cabinClass.equalsIgnoreCase(classSelector.getValue())) {
                    classSelectorLable = classSelector.getLabel();
                }
            }
        }
        final String outputDateFormat = AppUtils.toDateFormat(StringResources.getString("general.frmHome.offerDescriptionDateFormat"));
        String periodStartDateTxt = DateDifferenceHelper.formatDate("yyyy-MM-dd", departurePeriodsItem.getDeparturePeriodStartDate(), outputDateFormat, null);
        String periodEndDateTxt = DateDifferenceHelper.formatDate("yyyy-MM-dd", departurePeriodsItem.getDeparturePeriodEndDate(), outputDateFormat, null);

        Template tpl = Mustache.compiler().defaultValue("").compile(template);
        Map<String, String> context = new HashMap<>();
        context.put("booking-class", classSelectorLable);
        context.put("start-date", periodStartDateTxt);
        context.put("end-date", periodEndDateTxt);
        return tpl.execute(context);
    }

    /**
     * Back sends the whole task to the background instead of finishing the home screen.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * Opens the booking panel from the banner area's click handler set in the layout.
     */
    @SuppressWarnings("unused")
    public void onHomeScreenBannerClick(View view) {
        startActivity(new Intent(this, BookingPanelActivity.class));
    }

    // Shows a popup when the application flags that secure data was lost
    public void showSecurityDataLostPopup() {
        // Both buttons do nothing beyond closing the dialog. The flag is not cleared here, so the
        // popup appears on every creation of this screen while it stays set.
        if (CXMobileApplication.securityDataLost) {
            AlertDialogBuilder.Builder alertDialog = new AlertDialogBuilder(this).newBuilder();
            alertDialog.setMessage(StringResources.getString("general.frmHome.androidSecurityDataLostPopup"));
            alertDialog.setPositiveButton(StringResources.getString("common.ok"));
            alertDialog.setListener(new DialogButtonListener() {
                @Override
                public void onNegativeClick(View v) {
                }

                @Override
                public void onPositiveClick(View v) {
                }
            })
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Loads the ring animation and limits it to the first 60 percent of its progress (0.0 to 0.6);
     * playback is not started here.
     */
    private void setupRingAnimation() {
        LottieAnimationView rotatingRing = (LottieAnimationView) findViewById(R.id.ivRing);
        rotatingRing.setAnimation("lottieAnimation/ring_shake.json");
        rotatingRing.setMinAndMaxProgress(0.0f, 0.6f);
    }

    /**
     * A "signIn" first segment opens sign-in only for signed-out users, and any other non-empty
     * segment is ignored. The deep link manager's own handling is tried only when the first
     * segment is empty.
     */
    private void handleDeepLink(Intent intent) {
        if (DeepLinkManager.getInstance().isDeepLink(intent) && intent.getData() != null) {
            String UrlFirstSegment = DeepLinkManager.getInstance().getFirstSegment(intent.getData());

            if (!TextUtils.isEmpty(UrlFirstSegment)) {
                switch (UrlFirstSegment) {
                    case "signIn":
                        if (!AppUtils.isLoggedIn()) {
                            OpenBySource.openSignIn((Context) this);
                        }
                        break;

                    default:
                        break;
                }
            } else if (DeepLinkManager.getInstance().canHandle(intent)) {
                DeepLinkManager.getInstance().handle(intent, this);
            }
        }
    }
}
