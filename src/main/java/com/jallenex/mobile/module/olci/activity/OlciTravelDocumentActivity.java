/*
 * Collects one passenger's residence country, phone country codes, a US state and emergency
 * contact details on a collapsing-header form, then submits them. onCreate sets up the binding and
 * the three view models, initData reads the hub position, infIndex and the occiEligible flag from
 * the intent, and bindViewModelCallbacks sends view-model clicks to the bottom sheets and the
 * state dialog here. submitPaxInfo validates the form, builds a SubmitPaxInfoRequest with
 * buildSubmitRequest and posts it with a SubmitCallback, which calls back into onSubmitResponse on
 * success or handleContactInfoResult on failure. The PassengerBookingManager singleton is the
 * shared state: it supplies the picked passenger, booking token and journeys, and it receives the
 * new token and passenger info.
 */
package com.jallenex.mobile.module.olci.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import cn.ixtafen.cxmobile.R;

import com.jallenex.cxmobile.lrp.utils.ScreenUtils;
import com.jallenex.mobile.activities.TLPlatformActivity;
import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.OlssErrorHandler;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.module.olci.viewModel.ContactInfoFormViewModel;
import com.jallenex.mobile.module.olci.viewModel.OlciRequiredInfoViewModel;
import com.jallenex.mobile.module.olci.viewModel.PersonalInfoViewModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.Segment;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SubmitPaxInfoRequest;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ContactInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.DestinationAddress;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.EmailInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssPassengerInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.PhoneInfo;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.utils.OpacityUtils;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.tl.uicomponent.utils.TLLoadingDialogHelper;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.SelectListBottomSheetFragment;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.ItemData;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.jallenex.mobile.utils.TypefaceCache;
import com.jallenex.mobile.viewModel.ActivityHelperImpl;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ixtafen.cxmobile.databinding.OlciSolleBexBinding;

import app.boh.BookingSource;
import app.peltabex.api.OlciBookingApi;
import app.booking3.PageViewTrackingModel;
import app.session.PassengerBookingManager;
import app.ui.insets.InsetsPaddingKt;

import sollebex.BookingPassengerHolder;
import sollebex.ContactSaveResult;
import sollebex.SolleBexTransferModel;

import keyboard.KeyboardUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OlciTravelDocumentActivity extends TLPlatformActivity {
    public static final String TAG = OlciTravelDocumentActivity.class.getSimpleName();
    private OlciSolleBexBinding mBinding;
    private OlciRequiredInfoViewModel mSolleBexViewModel;
    private Context mContext;
    private TLLoadingDialogHelper mLoadingHelper;
    private HandlerProvider mActivityHelper;
    /**
     * Hub-page position from the "position" extra (-1 when absent); it is only stored and returned
     * in the result intent so the caller knows which row was edited.
     */
    private int paxIndexInOLCIHubPage;
    /**
     * Read from the "infIndex" extra (-1 when absent) and, like the position, only passed back in
     * the result.
     */
    private int infIndex;
    private CXCtaButton mCtaButton;
    private NestedScrollView mSvBasicInputForm;
    /**
     * Selects which phone-code field the shared country-code sheet fills: 0 for basic info, 1 for
     * emergency contact (the values of the two LAYOUT_TYPE constants), -1 until either field is
     * tapped. It is passed unchanged to setFieldValue.
     */
    private int mCountryCodeTriggerType = -1;
    private boolean mIsOcci;

    /**
     * Fragment tags for the two bottom sheets shown through the support fragment manager.
     */
    public static final String TRAVEL_DOC_COUNTRY_CODE = "TRAVEL_DOC_COUNTRY_CODE";
    public static final String TRAVEL_DOC_COUNTRY_RESIDENCE = "TRAVEL_DOC_COUNTRY_RESIDENCE";
    public static final int LAYOUT_TYPE_BASIC_INFO = 0;
    public static final int LAYOUT_TYPE_EMERGENCY_CONTACT = 1;

    /**
     * Connects view-model events to this activity. Residence taps open the residence sheet, the
     * page-one listener runs submitPaxInfo, and contact clicks open the state dialog or the
     * phone-code sheet. It runs last in onCreate, after the view model and binding exist.
     */
    private void bindViewModelCallbacks() {
        mSolleBexViewModel.setPersonalInfoOnClickListener(this::showResidenceSheet);
        mSolleBexViewModel.setSolleBexPageOneListener(this::submitPaxInfo);
        mSolleBexViewModel.setContactInfoOnClickListener(new OlciRequiredInfoViewModel.ContactInfoClickListener() {
            @Override public void onUsdaStateClick() {
                OlciTravelDocumentActivity.this.showUsStatesDialog();
            }

            @Override public void onBasicInfoPhoneCodeClick() {
                // Recorded before the sheet opens because onCountryCodeSelected reads it only
                // later, when an item is picked.
                mCountryCodeTriggerType = 0;
                OlciTravelDocumentActivity.this.showCountryCodeSheet();
            }

            @Override public void onEmergencyContactPhoneCodeClick() {
                mCountryCodeTriggerType = 1;
                OlciTravelDocumentActivity.this.showCountryCodeSheet();
            }

            @Override public void onCopyInfoClick() {
                mSolleBexViewModel.populateContactInfo();
            }
        });
        // Registers the decor-view insets listener that hides the keyboard once the IME is no
        // longer visible.
        setupWindowInsetsListener();
    }

    /**
     * The passenger comes from PassengerBookingManager's picked passenger, not from the intent;
     * only indices and the flag are extras. With a null intent nothing is set, including the
     * country lists the sheets read.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSolleBexViewModel.setHubPassenger(PassengerBookingManager.getInstance().getPickPassenger());
            paxIndexInOLCIHubPage = intent.getIntExtra("position", -1);
            infIndex = intent.getIntExtra("infIndex", -1);
            mIsOcci = intent.getBooleanExtra("occiEligible", false);
            mSolleBexViewModel.loadCountryLists();
        }
    }

    /**
     * Must run after mBinding is set, because both setup methods read mCtaButton, which is cached
     * here.
     */
    private void initView() {

        mCtaButton = mBinding.ctaBasicInputFormNext;
        mSvBasicInputForm = mBinding.svBasicInputForm;
        setupCtaButton();
        setupHeaderAndAppBar();
    }

    public final void setupCtaButton() {
        mCtaButton.setOnclickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The event is sent before onSolleBexNextClick runs, so it fires on every tap,
                // whatever that call then does.
                TealiumHelper.trackPageEvent("APP/OLCI/PASSENGER_INFO", "OLCI_PAXINFO_PAGE::SAVE_BTN");
                mSolleBexViewModel.onSolleBexNextClick(v);
            }
        });
    }

    /**
     * Fades the passenger name and icon as the app bar collapses, switches the toolbar title at
     * the fully expanded and fully collapsed positions, and disables the CTA while the network is
     * down.
     */
    public final void setupHeaderAndAppBar() {
        mBinding.header.tvTitle.setTypeface(TypefaceCache.loadTypeface(mContext, getResources().getString(R.string.font_regular)));
        mBinding.solleBexHeader.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Defaults, also restored when OpacityUtils throws: full scale 1 and full opacity
                // 255.
                float alpha = 255;
                float scale = 1;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset is 0 when expanded and negative while collapsing, so both
                // thresholds are negated to compare with the same sign. For example, a total range
                // of 300 gives unSelectSegmentOffset -300, the fully collapsed offset.
                int upperSegmentOffset = OpacityUtils.getUpperSegmentOffset(totalScrollRange) * -1;
                int unSelectSegmentOffset = totalScrollRange;
                unSelectSegmentOffset *= -1;
                try {
                    scale = OpacityUtils.getScaleForOffset(verticalOffset, upperSegmentOffset);
                    alpha = OpacityUtils.getAlphaForOffset(verticalOffset, upperSegmentOffset);
                } catch (Exception e) {
                    Logger.t(TAG).e(e.getMessage(), e);
                    scale = 1;
                    alpha = 255;
                }
                // Scrolled past the upper-segment threshold (more negative than it), the name and
                // icon are hidden outright, overriding the computed values.
                if (verticalOffset < upperSegmentOffset) {
                    scale = 0;
                    alpha = 0;
                }
                // setAlpha takes a 0–1 value, so scale drives the name, while setImageAlpha takes
                // a 0–255 int, so alpha is rounded for the icon.
                getSolleBexBinding(OlciTravelDocumentActivity.this).solleBexHeader.ctvPaxName.setAlpha(scale);
                getSolleBexBinding(OlciTravelDocumentActivity.this).solleBexHeader.ivPaxIcon.setImageAlpha(Math.round(alpha));
                // Fully expanded clears the toolbar title; fully collapsed shows the step title
                // from the header view model. Offsets in between leave the title as it was last
                // set.
                if (verticalOffset == 0) {
                    getSolleBexBinding(OlciTravelDocumentActivity.this).header.tvTitle.setText("");
                    getSolleBexBinding(OlciTravelDocumentActivity.this).header.rlHeaderComponent
                            .setBackgroundColor(getResources().getColor(R.color.cx_light_green));

                    getSolleBexBinding(OlciTravelDocumentActivity.this).header.rlHeaderComponent
                            .setBackgroundColor(getResources().getColor(R.color.cx_light_green));
                } else if (verticalOffset == unSelectSegmentOffset) {
                    getSolleBexBinding(OlciTravelDocumentActivity.this).header.tvTitle
                            .setText(getSolleBexViewModel(OlciTravelDocumentActivity.this).mHeaderViewModel.mStepTitle.getValue());
                    getSolleBexBinding(OlciTravelDocumentActivity.this).header.rlHeaderComponent
                            .setBackgroundColor(getResources().getColor(R.color.cx_light_green));
                }
            }
        });

        addOnNetworkStatusChangedListener(new BaseActivity.OnNetworkStatusChangedListener() {
            @Override public void onNetworkStatusChanged(boolean isNetworkConnected) {

                // The CTA is disabled whenever the network is reported down and enabled again when
                // it returns.
                CXCtaButton.setDisable(mCtaButton, !isNetworkConnected);
            }
        });
    }

    /**
     * These static accessors let SubmitCallback and the anonymous listeners reach the private
     * fields.
     */
    public static OlciSolleBexBinding getSolleBexBinding(OlciTravelDocumentActivity activity) {
        return activity.mBinding;
    }

    public static CXCtaButton getCtaButton(OlciTravelDocumentActivity activity) {
        return activity.mCtaButton;
    }

    public static TLLoadingDialogHelper getLoadingHelper(OlciTravelDocumentActivity activity) {
        return activity.mLoadingHelper;
    }

    public static OlciRequiredInfoViewModel getSolleBexViewModel(OlciTravelDocumentActivity activity) {
        return activity.mSolleBexViewModel;
    }

    // Entry points used by SubmitCallback
    public static void handleContactInfoFromActivity(OlciTravelDocumentActivity activity,
                                                     SolleBexTransferModel transferModel,
                                                     ApiServiceFailure failure) {
        activity.handleContactInfoResult(transferModel, failure);
    }

    public static void handleSubmitFromActivity(OlciTravelDocumentActivity activity,
                                                BookingPassengerHolder submissionModel,
                                                Response<ResponseBody> response,
                                                List<String> segmentIds) {
        activity.onSubmitResponse(submissionModel, response, segmentIds);
    }

    public final void showResidenceSheet() {
        showResidenceCountrySheet();
    }

    /**
     * On a failed validation, scrolls to the first failed view id. Otherwise it builds the
     * transfer model, turns its passenger holder into a request, derives segment ids from that
     * request and posts it with the display booking's token while a loading dialog is shown;
     * SubmitCallback hides the dialog. A null holder sends nothing and shows no dialog.
     */
    public final void submitPaxInfo() {
        final boolean isValidated = mSolleBexViewModel.validateForm();
        final OlciRequiredInfoViewModel viewModel= mSolleBexViewModel;
        if (isValidated) {
            final SolleBexTransferModel transferModel = viewModel.buildSolleBexData();
            new Gson().toJson(transferModel);
            final BookingPassengerHolder submissionModel = transferModel.getPassengerHolder();
            final List<String> segmentIds;
            final String bookingToken;
            if (submissionModel != null) {
                SubmitPaxInfoRequest request = buildSubmitRequest(submissionModel);
                // These segment ids travel with the callback and are later given to
                // updatePassengerInfo in onSubmitResponse.
                segmentIds = PassengerBookingManager.getInstance().getSegmentIds(request);
                bookingToken = PassengerBookingManager.getInstance().getDisplayBookingModel().getBookingToken();
                mLoadingHelper.showLoadingDialog(MessageHandler.getMessage("common.loading"), "");
                OlciBookingApi.submitPaxInfo(mContext, "v2", bookingToken, request, new SubmitCallback(this, submissionModel, segmentIds, transferModel));
            }
        } else {
            // Relies on validateForm having recorded at least one failed view id whenever it
            // returns false.
            scrollToView(viewModel.getValidateFailedViewIdList().get(0));
        }
    }

    /**
     * Translates the picked label back to a country code through the countryCode label table and
     * stores it in the field chosen by mCountryCodeTriggerType.
     */
    public final void onCountryCodeSelected(SelectListItemViewModel model, ItemData godData) {
        String countryCode = MessageHandler.translateLabel("ibe.frmIbePassengerDetails.countryCode", godData.getLabel());
        mSolleBexViewModel.setFieldValue(mCountryCodeTriggerType, countryCode);
    }

    /**
     * Takes the text inside the last parenthesised group of the label, because the greedy .*
     * backtracks to the final "(". For "A (B) C (D)" the value is "D". Labels with no non-empty
     * parentheses leave the residence unchanged.
     */
    public final void onResidenceSelected(SelectListItemViewModel model, ItemData godData) {
        Pattern pattern = Pattern.compile(".*\\(([^)]+)\\)");
        Matcher matcher = pattern.matcher(godData.getLabel());
        if (matcher.find()) {
            mSolleBexViewModel.setCorValue(matcher.group(1));
        }
    }
    /**
     * Hides the keyboard whenever the applied insets show the IME is not visible, for example
     * after the user dismisses it. The insets are returned unchanged so later handling still sees
     * them.
     */
    public final WindowInsets onWindowInsetsApplied(View view, WindowInsets insets) {
        if (!insets.isVisible(WindowInsets.Type.ime())) {
            KeyboardUtils.hideKeyboard(mBinding.rootLayout);
        }
        return insets;
    }

    /**
     * Returns early when ScreenUtils reports a fast double click, so a repeated tap does not stack
     * a second sheet. The keyboard is hidden just before show.
     */
    public final void showCountryCodeSheet() {
        if (ScreenUtils.INSTANCE.isFastDoubleClick())
            return;

        SelectListBottomSheetFragment.Builder builder = new SelectListBottomSheetFragment.Builder()
                .setBottomSheetTitle(MessageHandler
                        .getMessage("ibe.frmIbePassengerDetails.countryCodeDefault"))
                .setSearchTextFieldTitle(MessageHandler.getMessage("ibe.frmIbePassengerDetails.searchCountryCode"))
                .setSearchTextViewHint(MessageHandler.getMessage("ibe.frmIbePassengerDetails.searchCountryCode"))
                .showSearchView(true)
                .setTopFrequentlyListTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.frequentlyCountry"))
                .setMainListTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.fullCountry"));
        builder.setFrequentlyList(mSolleBexViewModel.getFrequentlyCodeItems());
        builder.setDataList(mSolleBexViewModel.getCountryCodeItems());
        // The pick reaches onCountryCodeSelected, which uses the trigger type set by whichever
        // phone-code field opened this sheet.
        builder.setItemClickedCallBack((model, item) -> onCountryCodeSelected(model, item));
        SelectListBottomSheetFragment fragment = builder.build(this);
        KeyboardUtils.hideKeyboardWithContext(mContext, mBinding.rootLayout);
        fragment.show(getSupportFragmentManager(), TRAVEL_DOC_COUNTRY_CODE);

    }

    /**
     * Built like the phone-code sheet but fed with residence-country items; a pick goes to
     * onResidenceSelected.
     */
    public final void showResidenceCountrySheet(){
        if (ScreenUtils.INSTANCE.isFastDoubleClick())
            return;

        SelectListBottomSheetFragment.Builder builder = new SelectListBottomSheetFragment.Builder();
        builder.setDataList(mSolleBexViewModel.getCountryOfResItems());
        builder.setFrequentlyList(mSolleBexViewModel.getFrequentlyItems());
        builder.setSearchTextViewHint(MessageHandler.getMessage("olci.frmOlciSolleBex.selectCountry"));
        builder.setSearchTextFieldTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.selectCountry"));
        builder.showSearchView(true);
        builder.setTopFrequentlyListTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.frequentlyCountry"));
        builder.setMainListTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.fullCountry"));
        builder.setBottomSheetTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.selectCountry"));
        builder.setItemClickedCallBack((model, item) -> onResidenceSelected(model, item));
        SelectListBottomSheetFragment fragment = builder.build(this);
        KeyboardUtils.hideKeyboardWithContext(mContext, mBinding.rootLayout);
        fragment.show(getSupportFragmentManager(), TRAVEL_DOC_COUNTRY_RESIDENCE); }
    public final void setupWindowInsetsListener() {
        getWindow().getDecorView().setOnApplyWindowInsetsListener((view, insets) ->
                onWindowInsetsApplied(view, insets));
    }

    /**
     * Shows the US state labels from the message bundle. The adapter is built from stateList, so
     * which indexes it directly. The tapped label is translated back to a state code under the
     * same message key before it is stored.
     */
    public final void showUsStatesDialog() {
        final ArrayList<String> stateList = MessageHandler.getMessageList("olci.frmOlciSolleBex.usStates");
        final ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<>(this, R.layout.item_passenger_detail_spinner_dropdown, stateList);
        AlertDialog.Builder stateDialog = new AlertDialog.Builder(this);
        stateDialog.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String stateCode =
                        MessageHandler.translateLabel("olci.frmOlciSolleBex.usStates",
                                stateList.get(which));
                mSolleBexViewModel.setUsdaStateCode(stateCode);
            }
        });
        stateDialog.create().show();
    }

    /**
     * Failure path for the submission: the error's retrofit model is turned into a
     * ContactSaveResult. If it has contact errors, they are put on the transfer model and the
     * contact view model, validateForm runs again, and the form scrolls to the first failed view
     * if any remain. Any other failure goes to OlssErrorHandler's generic handling.
     */
    public final void handleContactInfoResult(final SolleBexTransferModel tda,
                                              @NonNull final ApiServiceFailure error) {
        final ContactSaveResult result =
                PassengerBookingManager.getInstance().buildErrorResult(error.getCoreRetrofitErrorModel());
        if (!result.getContactErrors().isEmpty()) {
            tda.setContactInfos(result.getContactErrors());
            mSolleBexViewModel.mContactInfoViewModel.getValue().setSubmissionErrorList(result.getContactErrors());
            mSolleBexViewModel.validateForm();
            if (!AppUtils.isEmptyList(mSolleBexViewModel.getValidateFailedViewIdList())) {
                scrollToView(mSolleBexViewModel.getValidateFailedViewIdList().get(0));
            }
        } else {
            OlssErrorHandler.Companion.getInstance().handleApiFailure(mContext, error, null);
        }
    }

    /**
     * Success path: the body is parsed as OlssPassengerInfo, its booking token is stored, the
     * passenger's info is updated for the submitted segment ids, and the activity finishes with
     * RESULT_OK. An IOException while reading the body shows the generic error handler and leaves
     * the activity open.
     */
    public final void onSubmitResponse(final BookingPassengerHolder submissionModel,
                                       @NonNull final Response<ResponseBody> response,
                                       final List<String> segmentIds) {
        try {
            final String bookingReferenceString = response.body().string();
            final OlssPassengerInfo info =
                    new Gson().fromJson(bookingReferenceString, OlssPassengerInfo.class);
            PassengerBookingManager.getInstance().setBookingToken(info.getBookingToken());
            // The passenger update is skipped when the holder or its passenger is null, but the
            // activity still finishes with a result.
            if (submissionModel != null && submissionModel.getPassenger() != null) {
                PassengerBookingManager.getInstance()
                        .updatePassengerInfo(info, submissionModel.getPassenger().getPassengerId(), segmentIds, false);
            }
            finishWithResult();
        } catch (IOException e) {
            e.printStackTrace();
            OlssErrorHandler.Companion.getInstance().handleOlssErrors(mContext, true, null, null);
        }
    }

    @Override public BookingSource getPageConfig() {
        return BookingSource.OLCI;
    }

    /**
     * Blank page info; trackPage builds its own PageViewTrackingModel with real names.
     */
    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("",
                "",
                "");
    }

    @Override
    public boolean getEnableLrpNetworkChecking() {
        return true;
    }

    @Override public void onPointerCaptureChanged(boolean hasCapture) {}

    /**
     * Handles only RESULT_OK with request code 37 and non-empty extras; the returned intent
     * replaces this activity's intent. Without the back-to-hub flag, the shared transfer model is
     * reloaded from PassengerBookingManager, validated again and scrolled to its first failure.
     * With the flag, the returned position and infIndex are passed on in a RESULT_OK and this
     * screen closes too, so the user lands on the hub.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 37) {
                setIntent(data);
                if ((data != null) && (data.getExtras() != null)) {
                    Bundle bundle = data.getExtras();
                    boolean backToHubPage = bundle.getBoolean("olciSolleBexPageTwoBackToHubPage", false);
                    if (!backToHubPage) {
                        mSolleBexViewModel.setSolleBexDataTransferModel(PassengerBookingManager.getInstance()
                                .getSolleBexDataTransferModel());
                        mSolleBexViewModel.validateForm();
                        if (!AppUtils.isEmptyList(mSolleBexViewModel.getValidateFailedViewIdList())) {
                            scrollToView(mSolleBexViewModel.getValidateFailedViewIdList().get(0));
                        }
                    } else {
                        paxIndexInOLCIHubPage = bundle.getInt("position", -1);
                        infIndex = bundle.getInt("infIndex", -1);
                        Intent intent = new Intent();
                        intent.putExtra("position", paxIndexInOLCIHubPage);
                        intent.putExtra("infIndex", infIndex);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Top inset padding is applied once the window is attached, by which time onCreate has set
     * mBinding.
     */
    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        InsetsPaddingKt.applyTopPadding(mBinding.header.rlHeaderComponent);
    }

    /**
     * Order matters: the binding must exist before the view model is set on it, and initData,
     * initView and bindViewModelCallbacks all read mBinding or mSolleBexViewModel. All three view
     * models come from this activity's ViewModel scope, so they outlive configuration changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivityHelper = new ActivityHelperImpl(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_olci_travel_document);
        StatusBarUtils2.setDarkStatusBar(this, R.color.cx_light_green);
        mSolleBexViewModel = ViewModelProviders.of(this).get(OlciRequiredInfoViewModel.class);
        mSolleBexViewModel.setPersonalInfoViewModel(ViewModelProviders.of(this).get(PersonalInfoViewModel.class));
        mSolleBexViewModel.initStatusBar(mActivityHelper, this::finish);
        mSolleBexViewModel.setContactInfoViewModel(ViewModelProviders.of(this).get(ContactInfoFormViewModel.class));
        mBinding.setSolleBexViewModel(this.mSolleBexViewModel);
        // Lifecycle owners are set on the root and on both included layouts so that LiveData
        // bindings in each of them update.
        mBinding.setLifecycleOwner(this);
        mBinding.layoutPersonalInfo.setLifecycleOwner(this);
        mBinding.layoutContactInfo.setLifecycleOwner(this);
        mLoadingHelper = new TLLoadingDialogHelper(this);
        initData();
        initView();
        bindViewModelCallbacks();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Page name and title depend on mIsOcci, from the "occiEligible" extra (false when absent).
     */
    @Override
    public void trackPage() {
        String page = mIsOcci ? "frmOlciSolleBexForOcci" : "frmOlciSolleBex";
        String pageTitle = mIsOcci ? "OCCI Destination and Emergency Contact" : "OLCI Destination and Emergency Contact";
        TealiumEventTracker.trackPage4(this, new PageViewTrackingModel("Check in", page, pageTitle));
    }

    @Override public boolean shouldApplyBottomSystemWindowInsetWithoutRecord() {
        return true;
    }

    /**
     * Uses the same position, infIndex and back-to-hub keys that onActivityResult reads, with the
     * flag false, so the caller can treat this exit and a child's back-to-hub exit alike.
     */
    public final void finishWithResult() {
        Intent mIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", paxIndexInOLCIHubPage);
        bundle.putInt("infIndex", infIndex);
        bundle.putBoolean("olciSolleBexPageTwoBackToHubPage", false);
        mIntent.putExtras(bundle);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * Collapses the app bar with animation, then asks the view's parent for focus on it;
     * requestChildFocus bubbles up to the enclosing NestedScrollView, which scrolls the view into
     * sight. If the view is already focused, only the collapse happens. The id must resolve to a
     * view in this layout.
     */
    public final void scrollToView(int viewId) {

        mBinding.solleBexHeader.appBar.setExpanded(false, true);

        View descendantView = findViewById(viewId);
        int[] parentLocation = new int[2];
        descendantView.getLocationInWindow(parentLocation);
        if (!descendantView.isFocused()) {
            descendantView.getParent().requestChildFocus(descendantView, descendantView);
        }
    }

    /**
     * Builds the contactInfo update request for one passenger. It carries the booking reference,
     * the journey and passenger ids and the transit flag, plus an optional destination, contact
     * and emergency details, an optional accompanying passenger id and one Segment per
     * check-in-able segment of the matching journey.
     */
    @NonNull public final SubmitPaxInfoRequest buildSubmitRequest(final BookingPassengerHolder submissionModel) {
        final SubmitPaxInfoRequest request = new SubmitPaxInfoRequest();
        request.setRloc(PassengerBookingManager.getInstance().getBookingReference());
        request.setUpdateType("contactInfo");
        request.setJourneyId(submissionModel.getJourneyId());
        request.setPassengerId(submissionModel.getPassenger().getPassengerId());
        request.setTransit(submissionModel.getPassenger().isTransit());

        // A destination is sent only when the USDA section is displayed and the passenger is not
        // in transit. A state code with no name gets its name from the usStates message
        // translation.
        final boolean usdaFilled =
                Boolean.TRUE.equals(mSolleBexViewModel.mContactInfoViewModel.getValue().isUSDADisplay.getValue());
        if (usdaFilled && !request.isTransit()) {
            final DestinationAddress addr = submissionModel.getPassenger().getDestinationAddress();
            if (!TextUtils.isEmpty(addr.getStateCode()) && TextUtils.isEmpty(addr.getStateName())) {
                addr.setStateName(MessageHandler.translateValue("olci.frmOlciSolleBex.usStates", addr.getStateCode()));
            }
            request.setDestination(addr);
        }
        final ContactInfo info = submissionModel.getPassenger().getContactInfo();
        if (info != null) {
            // Each phone and email object in the passenger's own contact info is flagged with
            // whether its value contains masked characters; these same objects then go into the
            // request.
            PhoneInfo phone = info.getPhone();
            if (phone != null) {
                phone.setConvertToOlssContactPhone(app.booking3.AppUtils.containsMaskedChars(phone.getPhoneNumber()));
            }
            final EmailInfo email = info.getEmail();
            if (email != null) {
                email.setConvertToOlssContactEmail(app.booking3.AppUtils.containsMaskedChars(email.getAddress()));
            }
        }
        request.setContactInfo(info);
        request.setEmrContactInfo(submissionModel.getPassenger().getEmrContactInfo());

        // Sets the accompanying passenger: CHD and INS take the booking's adult passenger id, INF
        // takes the passenger's own parent id, and other types or an empty id leave it unset. For
        // example, type "inf" upper-cases to "INF" and uses getParentId().
        String accompanyPaxId = "";
        final String paxType = submissionModel.getPassenger().getPassengerType();
        if (!TextUtils.isEmpty(paxType)) {
            switch (paxType.toUpperCase(Locale.getDefault())) {
                case "CHD":
                case "INS":
                    accompanyPaxId = PassengerBookingManager.getInstance().getAdultPassengerId();
                    break;
                case "INF":
                    accompanyPaxId = submissionModel.getPassenger().getParentId();
                    break;
            }
        }
        if (!TextUtils.isEmpty(accompanyPaxId)) {
            request.setAccompanyPaxId(accompanyPaxId);
        }

        // Null segments become an empty list, which is set on the request before the adds below,
        // so the adds reach the request.
        final List<Segment> segments = Optional.ofNullable(request.getSegments()).orElseGet(ArrayList::new);
        request.setSegments(segments);
        final String countryOfResidence = submissionModel.getPassenger().getResidentCountry();

        // Takes the first journey in the display booking whose id equals the submitted journey id.
        // For each of its segments that can check in, it adds a Segment with the passenger's
        // residence country. With no booking, no journeys or no match, the list stays empty.
        Optional.ofNullable(PassengerBookingManager.getInstance().getDisplayBookingModel())
                .map(MmbBookingModel::getCprJourneys)
                .filter(journeys -> !journeys.isEmpty())
                .flatMap(journeys -> journeys.stream()
                        .filter(journey -> journey.getJourneyId().equals(submissionModel.getJourneyId()))
                        .findFirst())
                .ifPresent(journey -> journey.getSegments().forEach(segmentItem -> {
                    if (segmentItem.isCanCheckIn()) {
                        final Segment segment = new Segment();
                        segment.setSegmentId(segmentItem.getSegmentId());
                        segment.setCountryOfResidence(countryOfResidence);
                        segments.add(segment);
                    }
                }));
        return request;
    }
}
