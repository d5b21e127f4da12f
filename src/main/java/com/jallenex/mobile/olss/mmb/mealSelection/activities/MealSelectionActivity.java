/*
 * Lets the user choose meals for each passenger and infant on one segment of a managed booking,
 * then sends the choices to the server. onCreate reads the booking, segment and passenger keys,
 * either from the launching intent or from saved state. loadBookingData resolves those keys to
 * stored objects and loads the saved list of meal-consent records, and initViews then builds one
 * tab per segment passenger. Page fragments report each pick through onMealOptionSelected and then
 * updatePassengerMeal or updateInfantMeal, which merge it into updateMealDetails. The primary
 * button drops empty segments and submits. On success the picks are copied into the stored booking
 * and saved.
 */
package com.jallenex.mobile.olss.mmb.mealSelection.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.booking2.BookingStorage;
import app.booking.model.SignOutEvent;
import app.booking3.PageViewTrackingModel;
import app.compose.ComposeStabilityMarker;
import app.compose.SegmentUpdateKeys;
import model.CtaModel;
import listeners.CtaClickListener;
import app.error2.OlssErrorHandler;
import app.log2.LoggerKt;
import app.meal.MealBookingStorage;
import app.meal.model.MealPaxBookingInfo;
import app.meal.model.MealSegment;
import app.meal.model.MealUpdateRequestBody;
import localization.LocalizedStrings;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.databinding.MealSelectionBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.mmb.mealSelection.adapters.MealSelectionPagerAdapter;
import com.jallenex.mobile.olss.mmb.mealSelection.adapters.MealSelectionRecyclerAdapter;
import com.jallenex.mobile.olss.mmb.mealSelection.fragments.MealSelectionSegmentFragment;
import com.jallenex.mobile.olss.rating.InFlowRatingHandler;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.uicomponent.CXStyle;
import com.jallenex.mobile.uicomponent.CXTabLayout;
import com.jallenex.mobile.uicomponent.CxBlurDialog;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MealSelectionActivity extends OLSSBaseActivity {
    private static final String TAG = MealSelectionActivity.class.getName();
    private MealSelectionBinding mBinding;
    private boolean isEnterFromInfant;
    private MealSelectionPagerAdapter adapter;
    /**
     * Position of the tab opened first; loadBookingData sets it from passengerKey, and
     * setupViewPager selects it.
     */
    private int clickedPassengerIndex;
    private StatusBar mStatusBar;
    private CustomErrorDialog dialogHandler;
    /**
     * Consent records, each keyed by booking reference and passenger name; a matching record lets
     * a later non-default pick skip the consent dialog.
     */
    private List<MealPaxBookingInfo> mealBookingAndPaxList;
    private MmbHubHelper mmbDataHelper;
    private String bookingCompoundKey;
    private String bookingSegmentKey;
    private String passengerKey;
    private CtaModel ctaButtonViewModel;
    private BookingSegment dbBookingSegment;
    private MmbBookingModel dbMmbBooking;
    /**
     * Pending picks grouped by segment. The list starts empty in initUpdateMealDetails, fills
     * through syncSegmentSelections, and is pruned before it is sent.
     */
    private ArrayList<MealSegment> updateMealDetails;
    private ViewPager viewPager;
    private CXTabLayout tabLayout;
    private int tabSize;
    /**
     * The three codes below count as defaults: picking one never asks for consent,
     * hasNonDefaultMeal ignores them, and the first and third serve as fallbacks when a saved pick
     * has an empty code.
     */
    private static final String STANDAND_MEAL_CODE = "MA";
    private static final String BABY_MEAL_MEAL_CODE = "BBML";
    private static final String BABY_MEAL_NO_REQUEST_MEAL_CODE = "NA";
    private static final String OUT_STATE = "outState";
    private static final String STATE_BOOKING_COMPOUND_KEY = "stateBookingCompoundKey";
    private static final String STATE_SEGMENT_COMPOUND_KEY = "stateSegmentCompoundKey";
    private static final String STATE_PASSENGER_ID = "statePassengerID";
    private static final String STATE_IS_ENTER_FROM_INFANT = "stateIsEnterFromInfant";

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel(
                "MMB",
                "frmMmbPassengerAddMeal",
                "Passenger Add Meal"
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        // Must run before initViews, because loadBookingData looks up the booking and segment with
        // these keys.
        readIntentOrState(savedInstanceState);
        initViews();
    }

    /**
     * On a fresh start the keys come from intent extras. On re-creation they come from the nested
     * bundle written by createOutState; if that bundle is absent, all three keys stay null and the
     * flag keeps its default false.
     */
    public final void readIntentOrState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            //get values from Intent
            bookingCompoundKey = getIntent().getStringExtra("booking_compound_key");
            bookingSegmentKey = getIntent().getStringExtra("booking_segment_compound_key");
            passengerKey = getIntent().getStringExtra("booking_segment_passenger_compound_key");
            isEnterFromInfant = getIntent().getBooleanExtra("is_enter_meal_selection_from_infant", false);
        } else {
            //isRestoreView
            Bundle bundle = savedInstanceState.getBundle(OUT_STATE);
            if (bundle != null) {
                bookingCompoundKey = bundle.getString(STATE_BOOKING_COMPOUND_KEY);
                bookingSegmentKey = bundle.getString(STATE_SEGMENT_COMPOUND_KEY);
                passengerKey = bundle.getString(STATE_PASSENGER_ID);
                isEnterFromInfant = bundle.getBoolean(STATE_IS_ENTER_FROM_INFANT, false);
            }
        }
    }

    /**
     * When the lookup fails, the activity finishes without setting a content view. Otherwise the
     * order matters: bindViews fills the fields that setupViewPager uses, and updateMealDetails
     * exists before any page can report a pick.
     */
    public final void initViews() {
        if (!loadBookingData()) {
            finish();
        } else {
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_meal_selection);
            bindViews();
            setupHeaderAndCta();
            initUpdateMealDetails();
            setupViewPager();
        }
    }

    /**
     * Joins the localized prefix, a space, and the marketing company and segment number with no
     * space between them, so "XX" and "123" give "<prefix> XX123".
     */
    public String getAddMealTitle() {
        return String.format("%s %s%s",
                LocalizedStrings.getString("mmb.frmMmbPassengerAddMeal.addMealFor"),
                dbBookingSegment.getMarketCompany(),
                dbBookingSegment.getMarketSegmentNo());
    }

    public final void bindViews() {
        tabLayout = mBinding.tlMealSelection;
        viewPager = mBinding.vpMealSelection;
    }

    public final void initUpdateMealDetails() {
        updateMealDetails = new ArrayList<>();
    }

    public final void setupViewPager() {
        adapter = new MealSelectionPagerAdapter(getSupportFragmentManager(), dbBookingSegment, isEnterFromInfant);
        viewPager.addOnPageChangeListener(createPageChangeListener(tabLayout));
        viewPager.setAdapter(adapter);

        // tabSize counts the segment's passengers and decides the tab layout below.
        tabSize = dbBookingSegment.getSegmentPassengers().size();

        // Two or fewer tabs fill the width. Three or more scroll. With exactly one, the tab strip
        // is hidden.
        if (tabSize <= 2) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        tabLayout.setVisibility(tabSize == 1 ? View.GONE : View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager so the tab strip follows the preselected passenger's page.
        viewPager.setCurrentItem(clickedPassengerIndex);
    }

    private void setupHeaderAndCta() {
        View headerContent = findViewById(R.id.header);
        if (headerContent != null) {
            mStatusBar = new StatusBar(headerContent);
        }

        mStatusBar.setBackVisible(true);
        mStatusBar.setTitle(LocalizedStrings.getString("mmb.frmMmbPassengerAddMeal.formHeader"));

        mStatusBar.setOnBackListener(view -> getOnBackPressedDispatcher().onBackPressed());

        ctaButtonViewModel = new CtaModel(
                new CtaClickListener() {
                    @Override
                    public void onSecondaryClick(View view, int ctaPosition) {
                    }

                    @Override
                    public void onPrimaryClick(View view, int ctaPosition) {
                        // Makes sure the visible page has loaded its meals before the pending
                        // picks are checked.
                        MealSelectionSegmentFragment current = (MealSelectionSegmentFragment) adapter.getItem(viewPager.getCurrentItem());
                        if (current.needsLoad()) {
                            current.loadMealsIfVisible();
                        }

                        // If any segment still holds picks, the request goes out through
                        // confirmSubmit. Otherwise there is nothing to send, so only the update
                        // event is posted before closing.
                        if (removeEmptyMealDetails()) {
                            confirmSubmit();
                        } else {
                            sendMealUpdateEvent();
                            finish();
                        }

                    }
                },
                LocalizedStrings.getString("mmb.hub.passengerAddMeal.request"));
        ctaButtonViewModel.isEnabled.set(true);
        mBinding.setCtaModel(ctaButtonViewModel);
    }

    /**
     * True when at least one pick, in any segment, has a non-empty code that is none of the three
     * default codes. For example, picks "MA" and "" give false, while adding any other code gives
     * true.
     */
    public final boolean hasNonDefaultMeal() {
        return updateMealDetails.stream()
                .map(MealSegment::getMealDetails)
                .anyMatch(
                        details ->
                                details.stream()
                                        .anyMatch(
                                                meal ->
                                                        !TextUtils.isEmpty(meal.getMealCode())
                                                                && !STANDAND_MEAL_CODE.equals(meal.getMealCode())
                                                                && !BABY_MEAL_MEAL_CODE.equals(meal.getMealCode())
                                                                && !BABY_MEAL_NO_REQUEST_MEAL_CODE.equals(meal.getMealCode())));
    }

    /**
     * Loops over a copy so that removing from updateMealDetails inside the loop does not break the
     * iteration. It returns true if any segment kept details, and false for an empty list.
     */
    public final Boolean removeEmptyMealDetails() {
        Boolean isAtLeastOneChecked = false;
        for (MealSegment mealSegment : new ArrayList<>(updateMealDetails)) {
            if (OlssHelper.INSTANCE.isListNullOrEmpty(mealSegment.getMealDetails())) {
                updateMealDetails.remove(mealSegment);
            } else {
                isAtLeastOneChecked = true;
            }
        }

        return isAtLeastOneChecked;
    }

    //submits the meal update request; on success the changes are saved to the local booking
    public void submitMealSelection() {
        showLoading();
        // The body carries the booking reference, the non-default flag and the pruned list of
        // picks.
        MealUpdateRequestBody mealUpdateRequestBody = new MealUpdateRequestBody(dbMmbBooking.getBookingReference(), hasNonDefaultMeal(), updateMealDetails);
        MmbHubHelper mHelper = new MmbHubHelper(MealSelectionActivity.this);
        mHelper.submitMealSelection(MealSelectionActivity.this, dbMmbBooking, mealUpdateRequestBody,
                new MmbHubHelper.MmbHelperCallback<MmbBookingModel>() {
                    @Override
                    public void onSuccess(MmbBookingModel model) {
                        hideLoading();
                        // The stored booking is updated only after the server accepts the change.
                        // The segment-update and meal events follow, and then the screen closes.
                        saveBookingChanges();
                        EventBus.getDefault().post(new SegmentUpdateKeys(model.getCompoundKey(), bookingSegmentKey));
                        sendMealUpdateEvent();
                        finish();
                    }

                    @Override
                    public void onFailure(int eventType, RetrofitErrorModel retrofitErrorModel, Throwable message, MmbBookingModel correlatedObject) {
                        hideLoading();
                        switch (eventType) {
                            // Event type 0 passes the Retrofit error model with false. Type 1
                            // passes no model with true. Type 2 runs the whole submission again
                            // through confirmSubmit. Any other type only hides the loading view.
                            case 0:
                                OlssErrorHandler.Companion.createInstance().handleErrors(1, MealSelectionActivity.this, false, retrofitErrorModel, null);
                                break;
                            case 1:
                                OlssErrorHandler.Companion.createInstance().handleErrors(1, MealSelectionActivity.this, true, null, null);
                                break;
                            case 2:
                                // retry the submission
                                confirmSubmit();
                                break;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // do nothing
                    }
                }
        );
    }

    /**
     * Sends the submission through ServiceCallHelper.callService, so submitMealSelection starts
     * only from its onServiceFinished callback.
     */
    private void confirmSubmit() {

        ServiceCallHelper.callService(MealSelectionActivity.this, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                submitMealSelection();
            }
        });
    }

    /**
     * Records the last user action for the in-flow rating dialog. The marker is posted sticky, so
     * a subscriber that registers later still receives it.
     */
    private void sendMealUpdateEvent() {
        InFlowRatingHandler.INSTANCE.getRatingDialogViewModel().setLastUserAction("Update Meal");
        EventBus.getDefault().postSticky(new ComposeStabilityMarker());
    }

    /**
     * Indexes the pending picks by segment id. Collectors.toMap throws IllegalStateException if
     * two entries share an id. Only segments matching the current segment are changed, and then
     * the whole booking is written back to storage.
     */
    public final void saveBookingChanges() {
        Map<String, MealSegment> mealBySegmentId = updateMealDetails.stream()
                .collect(Collectors.toMap(MealSegment::getSegmentId, Function.identity()));

        dbMmbBooking.getSegments().stream()
                .filter(segment -> isSameSegment(segment))
                .forEach(segment -> applyMealDetailsToSegment(mealBySegmentId, segment));

        BookingStorage bookingStorage = BookingStorage.Companion.getInstance(this);
        bookingStorage.saveBooking(dbMmbBooking);
    }

    /**
     * TextUtils.equals also treats two null ids as equal.
     */
    public final boolean isSameSegment(BookingSegment segment) {
        return TextUtils.equals(segment.getSegmentId(), dbBookingSegment.getSegmentId());
    }

    /**
     * Segments with no pending entry are left unchanged.
     */
    public final void applyMealDetailsToSegment(Map<String, MealSegment> mealBySegmentId, BookingSegment segment) {
        MealSegment mealSegment = mealBySegmentId.get(segment.getSegmentId());
        if(mealSegment != null) {
            applySegmentMeals(segment, mealSegment);
        }
    }

    /**
     * One map covers adults and infants, since both are looked up by passenger id. Duplicate
     * passenger ids would make toMap throw.
     */
    public final void applySegmentMeals(BookingSegment segment, MealSegment mealSegment) {
        Map<String, MealSegment.MealDetail> mealByPassengerId = mealSegment.getMealDetails().stream()
                .collect(Collectors.toMap(MealSegment.MealDetail::getPassengerId, Function.identity()));

        segment.getSegmentPassengers().forEach(passenger -> applyMealsToPassenger(mealByPassengerId, passenger));
    }

    public final void applyMealsToPassenger(Map<String, MealSegment.MealDetail> mealByPassengerId,
                                       BookingSegmentPassenger passenger) {
        applyPassengerMeal(passenger, mealByPassengerId);
        applyInfantMeal(passenger, mealByPassengerId);
    }

    /**
     * Passengers without an entry keep their meal. An empty code is stored as STANDAND_MEAL_CODE.
     * The display name comes from the first option whose code matches; if none matches, the old
     * name stays.
     */
    public final void applyPassengerMeal(BookingSegmentPassenger passenger, Map<String, MealSegment.MealDetail> mealByPassengerId) {
        MealSegment.MealDetail meal = mealByPassengerId.get(passenger.getPassengerId());
        if (meal != null) {
            passenger.getMeal().setMealCode(TextUtils.isEmpty(meal.getMealCode()) ? STANDAND_MEAL_CODE : meal.getMealCode());
            passenger.getMealSelections().stream()
                    .filter(option -> option.getMealCode().equals(passenger.getMeal().getMealCode()))
                    .findFirst()
                    .ifPresent(option -> passenger.getMeal().setDisplayName(option.getDisplayName()));
        }
    }

    /**
     * Only the infant at getInfIndex is updated. An empty code falls back to
     * BABY_MEAL_NO_REQUEST_MEAL_CODE, and the display name is matched the same way as for adults.
     */
    public final void applyInfantMeal(BookingSegmentPassenger passenger, Map<String, MealSegment.MealDetail> mealByPassengerId) {
        if (!passenger.getInfants().isEmpty()) {
            BookingSegmentInfant infant = passenger.getInfants().get(passenger.getInfIndex());
            if (infant != null) {
                MealSegment.MealDetail infantMeal = mealByPassengerId.get(infant.getPassengerId());
                if (infantMeal != null) {
                    infant.getMeal().setMealCode(TextUtils.isEmpty(infantMeal.getMealCode()) ? BABY_MEAL_NO_REQUEST_MEAL_CODE : infantMeal.getMealCode());
                    infant.getMealSelections().stream()
                            .filter(option -> option.getMealCode().equals(infant.getMeal().getMealCode()))
                            .findFirst()
                            .ifPresent(option -> infant.getMeal().setDisplayName(option.getDisplayName()));
                }
            }
        }
    }

    /**
     * Stores the consent list as JSON. An empty string, as saved on sign-out, makes the next load
     * start with an empty list.
     */
    public final void saveMealDetails(String mealSelectionWithPayAndFlyList) {
        MealBookingStorage mealBookingStorage = new MealBookingStorage(MealSelectionActivity.this);
        mealBookingStorage.saveMealBookingInfo(mealSelectionWithPayAndFlyList);
    }

    /**
     * Returns false when the booking or segment is not found, or when the segment has no
     * passengers. It returns true after resolving the start tab and loading the consent list.
     */
    public final boolean loadBookingData() {
        dialogHandler = new CustomErrorDialog(this);
        mmbDataHelper = new MmbHubHelper(this);

        dbMmbBooking = mmbDataHelper.getBookingByCompoundKey(bookingCompoundKey);
        dbBookingSegment = mmbDataHelper.getSegmentByKey(bookingSegmentKey);

        if (dbMmbBooking == null || dbBookingSegment == null || OlssHelper.INSTANCE.isListNullOrEmpty(dbBookingSegment.getSegmentPassengers())) {
            return false;
        }

        // Stays 0 when no identifier matches passengerKey. With identifiers A, B and C and the key
        // B, the index becomes 1.
        clickedPassengerIndex = 0;
        if (dbBookingSegment != null) {
            for (int i = 0; i < dbBookingSegment.getSegmentPassengers().size(); i++) {
                if (dbBookingSegment.getSegmentPassengers().get(i).getIdentifier().equals(passengerKey)) {
                    clickedPassengerIndex = i;
                    break;
                }
            }
        }

        MealBookingStorage mealBookingStorage = new MealBookingStorage(MealSelectionActivity.this);
        String mealBookingPaxListJson = mealBookingStorage.loadMealBookingInfo();

        // No stored JSON gives an empty list, so every passenger needs consent for a non-default
        // pick.
        if (!TextUtils.isEmpty(mealBookingPaxListJson)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<MealPaxBookingInfo>>() {
            }.getType();
            mealBookingAndPaxList = gson.fromJson(mealBookingPaxListJson, type);
        } else {
            mealBookingAndPaxList = new ArrayList<>();
        }

        return true;
    }


    /**
     * Default codes need no consent. The code under BABY_MEAL_MEAL_CODE is exempt only for
     * infants, so an adult picking it is still asked. Otherwise the dialog is skipped when a
     * record matches both the booking reference and the family name followed directly by the
     * display name.
     */
    public void onMealOptionSelected(boolean isInfant, int clickedPassengerPosition, BookingSegmentPassenger dbBookingSegmentPassenger, String mealCode, final MealSelectionRecyclerAdapter.MealIndexListener onItemSelected) {
        if (STANDAND_MEAL_CODE.equals(mealCode) || BABY_MEAL_NO_REQUEST_MEAL_CODE.equals(mealCode) || (isInfant && BABY_MEAL_MEAL_CODE.equals(mealCode))) {
            return;
        }

        for (MealPaxBookingInfo p : mealBookingAndPaxList) {
            if (p.getBookingReference().equals(dbMmbBooking.getBookingReference()) && p.getPassengerId().equals(dbBookingSegmentPassenger.getFamilyName() + dbBookingSegmentPassenger.getDisplayName())) {
                return;
            }
        }

        // clickedPassengerPosition is handed through so that declining can restore the earlier
        // pick.
        showConsentDialog(clickedPassengerPosition, dbBookingSegmentPassenger, onItemSelected);
    }

    /**
     * Outside taps cannot cancel the dialog, so one of the two buttons always decides.
     */
    public final void showConsentDialog(final int prevPosition, final BookingSegmentPassenger dbBookingSegmentPassenger, final MealSelectionRecyclerAdapter.MealIndexListener onItemSelected) {

        new CxBlurDialog(this, CXStyle.SUN_STYLE)
                .setBlurColor(Color.BLACK)
                .setTitle(LocalizedStrings.getString("mmb.frmMmbPassengerAddMeal.consentTitle"))
                .setContent(LocalizedStrings.getString("mmb.frmMmbPassengerAddMeal.consentSummary"))
                .setPrimaryBtnStr(LocalizedStrings.getString("mmb.frmMmbPassengerAddMeal.consentProceedButton"))
                .setSecondaryBtnStr(LocalizedStrings.getString("mmb.frmMmbPassengerAddMeal.consentDeclineButton"))
                .setCanCancelOutside(false)
                .setDialogListener(new CxBlurDialog.CxBlurDialogListener() {
                    @Override
                    public void onPrimaryButtonClick(@NonNull CxBlurDialog cxBlurDialog) {
                        // Closes any dialog held by dialogHandler before recording consent.
                        if (dialogHandler.getDialog() != null) {
                            dialogHandler.getDialog().dismiss();
                        }
                        // Adds the record and saves the whole list, so later non-default picks for
                        // this passenger on this booking skip the dialog.
                        mealBookingAndPaxList.add(new MealPaxBookingInfo(dbBookingSegmentPassenger.getFamilyName() + dbBookingSegmentPassenger.getDisplayName(), dbMmbBooking.getBookingReference()));
                        String mealSelectionWithPayAndFlyList = new Gson().toJson(mealBookingAndPaxList);
                        saveMealDetails(mealSelectionWithPayAndFlyList);
                    }

                    @Override
                    public void onSecondaryButtonClick(@NonNull CxBlurDialog cxBlurDialog) {
                        if (dialogHandler.getDialog() != null) {
                            dialogHandler.getDialog().dismiss();
                        }
                        // Declining sends prevPosition back through the listener so the list
                        // returns to its previous selection.
                        onItemSelected.onItemSelected(prevPosition);
                    }

                    @Override
                    public void onStandaloneLinkClick(@NonNull CxBlurDialog cxBlurDialog) {

                    }
                })
                .show();
    }

    /**
     * syncSegmentSelections merges the pick into updateMealDetails, using the segment id and the
     * passenger id; applyToAll is passed on unchanged. The JSON for the log is built only when
     * debug logging is enabled.
     */
    public void updatePassengerMeal(BookingSegmentPassenger selectedPassenger, String mealCode, boolean applyToAll) {
        mmbDataHelper.syncSegmentSelections(updateMealDetails, bookingCompoundKey, dbBookingSegment.getSegmentId(), selectedPassenger.getPassengerId(), mealCode, applyToAll);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            LoggerKt.logDebug(TAG, "updateMealDetails: " + new Gson().toJson(updateMealDetails));
        }
    }

    /**
     * Same merge as for adults, keyed by the infant's own passenger id.
     */
    public void updateInfantMeal(BookingSegmentInfant selectedPassenger, String mealCode, boolean applyToAll) {
        mmbDataHelper.syncSegmentSelections(updateMealDetails, bookingCompoundKey, dbBookingSegment.getSegmentId(), selectedPassenger.getPassengerId(), mealCode, applyToAll);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            LoggerKt.logDebug(TAG, "updateMealDetails: " + new Gson().toJson(updateMealDetails));
        }
    }

    /**
     * Runs on the main thread, and also for a sign-out posted before registration because the
     * event is sticky. Removing the event stops it from being delivered again, and saving an empty
     * string clears all stored consent records.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSignOut(SignOutEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        saveMealDetails("");
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        outState.putBundle(OUT_STATE, createOutState());
    }

    public final Bundle createOutState() {
        Bundle state = new Bundle();
        state.putString(STATE_BOOKING_COMPOUND_KEY, bookingCompoundKey);
        state.putString(STATE_SEGMENT_COMPOUND_KEY, bookingSegmentKey);
        state.putString(STATE_PASSENGER_ID, passengerKey);
        state.putBoolean(STATE_IS_ENTER_FROM_INFANT, isEnterFromInfant);
        return state;
    }

    public final ViewPager.OnPageChangeListener createPageChangeListener(final TabLayout tabLayout) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Loads the newly selected passenger's meals when the user swipes or taps to that
                // page.
                MealSelectionSegmentFragment current = (MealSelectionSegmentFragment) adapter.getItem(position);
                current.loadMealsIfVisible();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

}
