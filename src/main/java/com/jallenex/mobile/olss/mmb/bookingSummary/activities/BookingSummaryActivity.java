/*
 * Shows a booking summary in a tabbed ViewPager and switches the screen between a loading
 * fragment, the summary layout and a failure fragment. onCreate builds the view model and pager
 * adapter and seeds hasCacheOrSuccessResponse from whether the summary cache is unexpired. It then
 * asks for the loading state, which that flag may turn into the summary state. EventBus
 * subscribers react to retrieve-summary results: success fetches the member communication
 * preference and tracks the page, while failure only tracks the page. updateUiState acts only when
 * the state changes, so repeated requests for the current state do nothing.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.booking2.MmbMemberSummaryPrefs;

import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.MemberCommsPrefResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.databinding.ActivityBookingSummaryBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel2;
import com.jallenex.mobile.olss.mmb.fragment.LoadingFragmentV2;
import com.jallenex.mobile.olss.mmb.loadBookingFailed.fragment.LoadDorraViaFragment;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.api3.NetworkCallback;
import app.booking.model.ResponseWrapper;
import app.booking3.PageViewTrackingModel;
import app.mmb.summary.BookingSummaryPagerAdapter;
import app.context.AppContextHolder;
import app.valviza.remarkbar.RemarkBarController;
import navigation.AppRouter;
import app.peltabex.api.MemberCommsApi;
import booking.action.RetrieveBookingAction;
import localization.LocalizedStrings;
import responsemodel.ErrorResponse;
import responsemodel.ExtraResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class BookingSummaryActivity extends OLSSBaseActivity {

    public BookingSummaryViewModel2 viewModel;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ActivityBookingSummaryBinding binding;

    private List<MmbBookingModel> bookingSummaryList = new ArrayList<>();
    private RemarkBarController remarkBarHandler;

    /**
     * While true, updateUiState shows the summary whatever state is requested. It can be changed
     * from outside through its setter.
     */
    private boolean hasCacheOrSuccessResponse;

    /**
     * Starts at 0, which matches none of the UI constants, so the first updateUiState call always
     * runs its switch.
     */
    private int currentUiType;

    public static final int UI_LOADING = 1;
    public static final int UI_SUMMARY = 2;
    public static final int UI_FAILED = 3;

    /**
     * Keeps viewModel.selectedTab in step with the page the user lands on. The scroll callbacks
     * are left empty.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //Empty methods
        }

        @Override
        public void onPageSelected(int position) {
            viewModel.selectedTab.set(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //Empty methods
        }
    };

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel(
                "MANAGE-BOOKING",
                "frmMmbBookingSummaryPage",
                "BOOKINGSUMMARY",
                "MMB"
        );
    }

    /**
     * Registered as the back callback in onCreate. It navigates through the app router and then
     * closes this activity.
     */
    private void navigateAwayAndFinish() {
        AppRouter router = Router.get(AppRouter.class);
        router.navigate(this);
        finish();
    }
    /**
     * Handed to the view model so it can trigger the dispatcher's back handling.
     */
    private void goBack(){
        getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_summary);
        viewModel = new BookingSummaryViewModel2(this,this::goBack);
        viewModel.viewPagerAdapter = new BookingSummaryPagerAdapter(getSupportFragmentManager());
        binding.setViewModel(viewModel);
        // Must be set before the updateUiState call below. With an unexpired cache, the loading
        // request becomes UI_SUMMARY and no loading fragment is shown.
        hasCacheOrSuccessResponse = !new MmbHubHelper(this).isSummaryCacheExpired();
        // Runs after binding is assigned, because updateUiState reads the binding's views.
        updateUiState(UI_LOADING, null);
        tabLayout = binding.tlViewBooking;
        viewPager = binding.vpViewBooking;
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSmoothScrollingEnabled(true);
        remarkBarHandler = new RemarkBarController(this, binding.footer);
        remarkBarHandler.initialize();
        // Page tracking is triggered instead from onDataSuccess and onDataFail below.
        trackPageOnResume = false;

        addBackCallback(this::navigateAwayAndFinish);

    }

    /**
     * Nothing is requested without a stored booking token. A successful response with a body
     * copies the opt-in flag into the view model. Errors and empty bodies leave the flag as it
     * was.
     */
    public void loadMemberCommsPref() {
        String bookingToken = MmbMemberSummaryPrefs.INSTANCE.getBookingToken(this);
        if (TextUtils.isEmpty(bookingToken)) {
            return;
        }


        MemberCommsApi.getMemberCommsPref(this, "v1", bookingToken, new NetworkCallback.ResultListener<MemberCommsPrefResponseModel>() {
            @Override
            public void onError(@NonNull ApiServiceFailure apiError) {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(@NonNull retrofit2.Response<MemberCommsPrefResponseModel> response) {
                if (response.body() != null) {
                    viewModel.isOptedInComms.set(response.body().isOptedInComms());
                }
            }

        });
    }

    /**
     * Only a failure of the retrieve-summary request leads to page tracking; all other error
     * events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataFail(ErrorResponse response) {
        final app.booking.model.RequestModelBase bookingAction = response.getRequestDataModel();
        if (RetrieveBookingAction.isRetrieveSummary(bookingAction)) {
            trackPage();
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataSuccess(ExtraResponse response) {
        // Delete-all-data events return here, before the request model is read.
        if (OlssHelper.INSTANCE.isDeleteAllDataEvent(response)) return;
        final app.booking.model.RequestModelBase bookingAction = response.getRequestDataModel();
        // The comms preference request starts before the page is tracked, and only for the
        // retrieve-summary request.
        if (RetrieveBookingAction.isRetrieveSummary(bookingAction)) {
            loadMemberCommsPref();
            trackPage();
        }
    }

    public List<MmbBookingModel> getBookingSummaryList() {
        return this.bookingSummaryList;
    }

    public RemarkBarController getRemarkBarHandler() {
        return this.remarkBarHandler;
    }

    public boolean getHasCacheOrSuccessResponse() {
        return this.hasCacheOrSuccessResponse;
    }

    /**
     * Stores the list reference itself; the getter hands out that same object, so callers share
     * it.
     */
    public void setBookingSummaryList(List<MmbBookingModel> list) {
        this.bookingSummaryList = list;
    }

    public void setHasCacheOrSuccessResponse(boolean hasCacheOrSuccessResponse) {
        this.hasCacheOrSuccessResponse = hasCacheOrSuccessResponse;
    }

    /**
     * Example: with hasCacheOrSuccessResponse true, updateUiState(UI_LOADING, null) becomes
     * UI_SUMMARY. If UI_SUMMARY is already current, nothing happens. A uiType that matches no case
     * changes no views but is still recorded as current.
     */
    public void updateUiState(int uiType, ResponseWrapper response) {
        if (hasCacheOrSuccessResponse) {
            uiType = UI_SUMMARY;
        }
        if (currentUiType != uiType) {
            switch (uiType) {
                case UI_LOADING:
                    // The summary is hidden while the loading fragment fills the container.
                    binding.llBookingSummary.setVisibility(View.INVISIBLE);
                    LoadingFragmentV2 loadingFragment = LoadingFragmentV2.newInstance();
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_in_sharp, R.anim.fade_out_sharp)
                            .replace(R.id.flFragmentContainer, loadingFragment)
                            .commit();
                    binding.flFragmentContainer.setVisibility(View.VISIBLE);
                    break;
                case UI_SUMMARY:
                    // Made invisible before the fade-in so the animation starts from a hidden
                    // layout. The container fades out only if a loading or failure fragment is
                    // currently showing in it.
                    binding.llBookingSummary.setVisibility(View.INVISIBLE);
                    binding.llBookingSummary.startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.fade_in));
                    binding.llBookingSummary.setVisibility(View.VISIBLE);

                    if (binding.flFragmentContainer.getVisibility() == View.VISIBLE) {
                        binding.flFragmentContainer.startAnimation(
                                AnimationUtils.loadAnimation(
                                        this, R.anim.fade_out_sharp
                                ));
                        binding.flFragmentContainer.setVisibility(View.GONE);
                    }
                    break;
                case UI_FAILED:
                    binding.llBookingSummary.setVisibility(View.INVISIBLE);
                    LoadDorraViaFragment loadDorraViaFragment;
                    // UI_FAILED needs the response to be an ErrorResponse. Error type 1 means the
                    // data model is a RetrofitErrorModel whose first error supplies the title and
                    // message. Any other type shows the generic timeout header, with {{uuid}} in
                    // the message replaced by a short UUID from the app context.
                    if (((ErrorResponse) response).getErrorType() != 1) {
                        loadDorraViaFragment = LoadDorraViaFragment.newInstance(
                                LocalizedStrings.getLocalizedString("common.timeOutErrorHeader"),
                                LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
                                        .replace("{{uuid}}", AppLocaleUtils.getShortUuid(AppContextHolder.INSTANCE.getContext())),
                                "");
                    } else {
                        RetrofitErrorModel.ErrorModel errors = ((RetrofitErrorModel) response.getDataModel()).getErrors().get(0);
                        loadDorraViaFragment = LoadDorraViaFragment.newInstance(
                                errors.getTitle(),
                                errors.getMessage(),
                                "");
                    }
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_in_sharp, R.anim.fade_out_sharp)
                            .replace(R.id.flFragmentContainer, loadDorraViaFragment)
                            .commit();
                    binding.flFragmentContainer.setVisibility(View.VISIBLE);
                    break;
            }
            // Recorded even when no case matched, so the same value will not be applied again.
            currentUiType = uiType;
        }
    }
}
