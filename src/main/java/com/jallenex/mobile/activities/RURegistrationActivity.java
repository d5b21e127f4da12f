/*
 * Runs a member-registration screen in one of two modes, chosen by the "isPrefilled" intent extra:
 * an empty form the user types into, or a form filled from passenger data carried in the launching
 * intent. onCreate builds the view model and binding, then runs initView, setupListeners and
 * initData in that order, and creates the dialog factory last. Text watchers, focus listeners, the
 * title dialog, the country picker result and observable callbacks all lead back to
 * updateCtaState, which decides from the mode and field values whether the call-to-action button
 * is enabled. The button either submits registration through the view model or opens MainActivity,
 * and the success dialog also ends in MainActivity.
 */
package com.jallenex.mobile.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import cn.ixtafen.cxmobile.R;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.dataModel.memberRegistration.MemberRegistrationRURequestDataModel;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.PassengerInfoHolder;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.olss.singleTextSelection.SingleTextSelectionActivity;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.jallenex.mobile.viewModel.UserRegistrationViewModel;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.ixtafen.cxmobile.databinding.ActivityRuRegistrationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.booking3.ContactValidator;
import app.booking3.PageViewTrackingModel;
import listeners.CtaClickListener;
import listeners.CustomErrorDialogCallback;
import app.travel.model.SelectorModel;
import model.CtaModel;
import model.ErrorBarModel;

/**
 * Shared state is the binding, the view model and the CTA model; the first two are set in onCreate
 * and the CTA model in setupListeners, so nothing that reads them may run before onCreate reaches
 * those calls.
 */
public class RURegistrationActivity extends TLPlatformActivity {

    private ActivityRuRegistrationBinding mBinding;
    private UserRegistrationViewModel mViewModel;
    private DialogFactory mDialogHandler;
    /**
     * Read once in onCreate. False selects the typed-in form with its text watchers and title and
     * country selectors; true selects the form whose names, title and email come from
     * nonMemberHandler.
     */
    private boolean isPrefilled = false;
    private Context mContext;
    /**
     * A fresh holder per onCreate, used to split the benefits HTML and convert dp, and in
     * prefilled mode to carry the passenger details read from the intent.
     */
    PassengerInfoHolder nonMemberHandler;
    private CtaModel ctaButtonViewModel;

    /**
     * Both are set in initData from AppUtils.getCountry() and stay false when that code is empty,
     * which keeps the default name order and labels; a single code can set at most one of them.
     */
    boolean isAUINUS, isMY;

    @SuppressLint("LayoutFileNameMatchesClass")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        nonMemberHandler = PassengerInfoHolder.newInstance();
        setContentView(R.layout.activity_ru_registration);
        mContext = this;
        // Defaults to false when the extra is absent, so a plain launch gets the typed-in form.
        isPrefilled = getIntent().getBooleanExtra("isPrefilled", false);

        // The view model gets the inverse of the prefilled flag and must exist before the binding
        // receives it and before initView reads its page title.
        mViewModel = new UserRegistrationViewModel(this, !isPrefilled);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ru_registration);
        mBinding.setViewModel(mViewModel);

        // Order matters: setupListeners creates the CTA model and registers the country callback
        // before initData assigns a country code, so that assignment already refreshes the button
        // state.
        initView();
        setupListeners();
        initData();

        // Built after the form is ready; only showSuccessDialog uses it, and that runs after a
        // registration submit.
        mDialogHandler = new DialogFactory(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the country selector logs another INITIATE
        // event.
        TealiumEventTracker.trackRuRegistration("REGISTRATION", "INITIATE", "");
    }

    /**
     * Lazily built cache of "Label (CODE)" strings handed to the country picker.
     */
    private ArrayList<String> nationalityList;

    /**
     * Rebuilds when the cache is null or empty, skipping selector entries whose value or label is
     * empty; a label "Australia" with value "AU" becomes "Australia (AU)", which onActivityResult
     * later splits back apart. If no entry qualifies, the list stays empty and is rebuilt on the
     * next call.
     */
    public final ArrayList<String> getNationalityList() {
        if (nationalityList == null) {
            nationalityList = new ArrayList<>();
        }
        if (nationalityList.size() <= 0) {
            List<SelectorModel> preferredLangSelectorList = MessageHandler.getSelectorList("common.ruLangPrefSelector");
            for (SelectorModel preferredLangSelectorModel : preferredLangSelectorList) {
                if (!TextUtils.isEmpty(preferredLangSelectorModel.getSelectedValue()) && !TextUtils.isEmpty(preferredLangSelectorModel.getDisplayLabel())) {
                    String nationality = preferredLangSelectorModel.getDisplayLabel() + " (" + preferredLangSelectorModel.getSelectedValue() + ")";
                    nationalityList.add(nationality);
                }
            }
        }
        return nationalityList;
    }

    /**
     * The back arrow is wired only when the status bar exists; without it, back handling falls to
     * the platform default.
     */
    private void initView() {
        setupHeader(mViewModel.getPageTitle());
        if (statusBar != null) {
            statusBar.setBackVisible(true);
            statusBar.setOnBackListener(this::handleBackClick);
        }
    }

    /**
     * Fills the benefits list, renders the terms and privacy texts with links, picks the name
     * order for the country, and seeds the country and, in prefilled mode, the passenger fields.
     */
    private void initData() {
        //register benefits
        String htmlBenefits = mViewModel.benefitsItems.get();
        // Each HTML block becomes one bullet row, appended in source order with a 10dp gap below
        // it.
        for (String benefitItem : nonMemberHandler.parseHtmlBlocks(htmlBenefits)) {
            // Inflated without a parent, so the row's layout params come from the addView call
            // below.
            View view = getLayoutInflater().inflate(R.layout.item_bullet_point_text_item, null);
            TextView tvBulletText = view.findViewById(R.id.tvBulletText);
            tvBulletText.setText(nonMemberHandler.fromHtml(benefitItem));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = nonMemberHandler.dpToPx(mContext, 10);
            layoutParams.topMargin = 0;
            mBinding.llBenefitsItems.addView(view, layoutParams);
        }
        //set term&conditions
        String registerTermsText = MessageHandler.getMessage("registerUser.frmUserRegistration.agreeOnTermsTitle");
        // With defaultValue(""), any tag other than locale renders as empty text instead of making
        // Mustache throw.
        Template termsTemplate = Mustache.compiler().defaultValue("").compile(registerTermsText);
        Map<String, Object> termsValues = new HashMap<>();
        termsValues.put("locale", AppLocaleUtils.getLocale(this));
        registerTermsText = termsTemplate.execute(termsValues);
        // The rendered text, with the locale filled into its links, is drawn into the terms view
        // without underlines; the privacy text below goes through the same steps.
        AppHyperlinkHandler appHyperlinkHandler = new AppHyperlinkHandler(mBinding.tvRUAgree2, registerTermsText);
        appHyperlinkHandler.setUnderlined(false).render(this);
        //set privacy
        String registerPrivacyText = MessageHandler.getMessage("registerUser.frmUserRegistration.commPrefConsent");
        Template privacyTemplate = Mustache.compiler().defaultValue("").compile(registerPrivacyText);
        Map<String, Object> privacyValues = new HashMap<>();
        privacyValues.put("locale", AppLocaleUtils.getLocale(this));
        registerPrivacyText = privacyTemplate.execute(privacyValues);
        AppHyperlinkHandler appPrivacyHyperlinkHandler = new AppHyperlinkHandler(mBinding.tvCommPrefConsent, registerPrivacyText);
        appPrivacyHyperlinkHandler.setUnderlined(false).render(this);
        //name sequence
        String countryCode = AppUtils.getCountry();
        if(!(TextUtils.isEmpty(countryCode)))
        {
            if(countryCode.equalsIgnoreCase("AU")||
                    countryCode.equalsIgnoreCase("IN")||
                    countryCode.equalsIgnoreCase("US"))
            {
                isAUINUS = true;
            }
            else
            {
                isAUINUS = false;
            }
            if(countryCode.equalsIgnoreCase("MY"))
            {
                isMY = true;
            }
            else
            {
                isMY = false;
            }
        }

        if(!isPrefilled)
        {

            // For AU, IN, US and MY the given-name block moves to index 2 of the form; it is
            // removed first because a view still attached to a parent cannot be added again.
            if(isAUINUS||isMY)
            {
                ViewGroup linearLayout = mBinding.llRuPreReg;
                LinearLayout f_l = mBinding.llGivenNameOuter;
                linearLayout.removeView(f_l);
                linearLayout.addView(f_l, 2);
            }
            //prefiled country
            String locale = AppLocaleUtils.getCountry(this);
            if(locale!=null)
            {
                mViewModel.isPreferedCountryTitleShow.set(true);
                mViewModel.preferedCountryCode.set(locale);
                mViewModel.preferedCountryValue.set(MessageHandler.getFormattedMessage("common.ruLangPrefSelector", locale));

            }
        }
        else if(isPrefilled)
        {
            // Must run before the getters below, which read what it copies out of the intent.
            nonMemberHandler.readFromIntent(getIntent());

            // For AU, IN and US the family-name slot carries the first-name header and the given
            // name, and the given-name slot the last-name header and the family name; a given name
            // "Tai Man" thus shows first, under the first-name label.
            if(isAUINUS)
            {
                mViewModel.paxFamilyNameLaber.set(MessageHandler.getMessage("registerUser.frmUserRegistration.registeredUserFirstNameHeader"));
                mViewModel.paxGivenNameLaber.set(MessageHandler.getMessage("registerUser.frmUserRegistration.registeredUserLastNameHeader"));

                mViewModel.paxFamilyName.set(nonMemberHandler.getGivenName());
                mViewModel.paxGivenName.set(nonMemberHandler.getFamilyName());
            }
            else if(isMY)
            {
                mViewModel.paxFamilyNameLaber.set(MessageHandler.getMessage("registerUser.frmUserRegistration.registeredUserGivenNameHeader"));
                mViewModel.paxGivenNameLaber.set(MessageHandler.getMessage("registerUser.frmUserRegistration.registeredUserFamilyNameHeader"));

                mViewModel.paxFamilyName.set(nonMemberHandler.getGivenName());
                mViewModel.paxGivenName.set(nonMemberHandler.getFamilyName());
            }
            else
            {
                mViewModel.paxFamilyNameLaber.set(MessageHandler.getMessage("registerUser.frmUserRegistration.registeredUserFamilyNameHeader"));
                mViewModel.paxGivenNameLaber.set(MessageHandler.getMessage("registerUser.frmUserRegistration.registeredUserGivenNameHeader"));

                mViewModel.paxFamilyName.set(nonMemberHandler.getFamilyName());
                mViewModel.paxGivenName.set(nonMemberHandler.getGivenName());
            }

            mViewModel.paxTitleName.set(nonMemberHandler.getTitle());
            mViewModel.emailAd.set(nonMemberHandler.getEmail());

            // The passenger's departing country is tried first; if the message lookup gives no
            // text, the app's country code and its text are used instead. A null departing country
            // leaves the country unset, so the button stays disabled until one is picked, unless
            // ask-me-later is on.
            String locale = nonMemberHandler.getDepartingCountry();

            if(locale!=null)
            {
                String locale_Value = MessageHandler.getFormattedMessage("common.ruLangPrefSelector", locale);

                if(TextUtils.isEmpty(locale_Value)){
                    locale = AppUtils.getCountry();
                    locale_Value = MessageHandler.getFormattedMessage("common.ruLangPrefSelector", locale);
                }
                mViewModel.isPreferedCountryTitleShow.set(true);
                mViewModel.preferedCountryCode.set(locale);
                mViewModel.preferedCountryValue.set(locale_Value);
            }
        }
    }

    private void setupListeners() {
        //register now choice
        setupCtaButton();
        mBinding.rgRegistOrNot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The register-now option gets the Continue label and any other choice gets Done;
                // the button state is then re-evaluated.
                if (i == getBinding(RURegistrationActivity.this).rbRegisterNow.getId())
                    getCtaButtonViewModel(RURegistrationActivity.this).setButtonLabel(MessageHandler.getMessage("registerUser.frmUserRegistration.continueButton"));
                else
                    getCtaButtonViewModel(RURegistrationActivity.this).setButtonLabel(MessageHandler.getMessage("common.done"));
                RURegistrationActivity.refreshCtaState(RURegistrationActivity.this);
            }
        });
        //add input checks
        if (!isPrefilled) {
            //local listener
            mBinding.cetGivenNameEditText.addTextChangedListener(new FieldTextWatcher(mBinding.ctvGivenNameTitle, FieldTextWatcher.TYPE_GIVEN_NAME));
            // Only the name fields get focus listeners, for the passport-name tip and whitespace
            // cleanup; email is validated by its text watcher only.
            mBinding.cetGivenNameEditText.setOnFocusChangeListener(new ItemFocusListener(FieldTextWatcher.TYPE_GIVEN_NAME));
            mBinding.cetFamilyNameEditText.addTextChangedListener(new FieldTextWatcher(mBinding.ctvFamNameTitle, FieldTextWatcher.TYPE_FAMILY_NAME));
            mBinding.cetFamilyNameEditText.setOnFocusChangeListener(new ItemFocusListener(FieldTextWatcher.TYPE_FAMILY_NAME));
            mBinding.cetEmailEditText.addTextChangedListener(new FieldTextWatcher(mBinding.ctvEmailTitle, FieldTextWatcher.TYPE_EMAIL));
            //choose title
            mBinding.llTitleSelector.setOnClickListener(this::onTitleClick);
            //prefer lang
            mBinding.llPreferedCountrySelector.setOnClickListener(this::onCountryClick);
        } else {
            // In prefilled mode only the country can be changed here; both country selectors open
            // the same picker.
            mBinding.llPostPreferedCountrySelector.setOnClickListener(this::onPostCountryClick);
        }

        // The country code and the consent checkbox change without passing through a text watcher,
        // so these callbacks re-evaluate the button themselves.
        mViewModel.preferedCountryCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                RURegistrationActivity.refreshCtaState(RURegistrationActivity.this);
            }
        });
        //checkbox listeners
        mViewModel.isAgree2Check.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshCtaState(RURegistrationActivity.this);
            }
        });
    }


    /**
     * These static helpers pass straight through to private state and methods; the inner listener
     * classes and callbacks reach the activity through them.
     */
    public static ActivityRuRegistrationBinding getBinding(RURegistrationActivity activity) {
        return activity.mBinding;
    }

    public static UserRegistrationViewModel getViewModel(RURegistrationActivity activity) {
        return activity.mViewModel;
    }

    public static CtaModel getCtaButtonViewModel(RURegistrationActivity activity) {
        return activity.ctaButtonViewModel;
    }

    public static boolean isActivityPrefilled(RURegistrationActivity activity) {
        return activity.isPrefilled;
    }

    public static boolean hasInfoIconFor(RURegistrationActivity activity, ErrorBarModel model) {
        return activity.hasInfoIcon(model);
    }

    public static void showInfoErrorFor(RURegistrationActivity activity, ErrorBarModel model, String key) {
        activity.showInfoError(model, key);
    }

    public static void refreshCtaState(RURegistrationActivity activity) {
        activity.updateCtaState();
    }

    public static void validateFieldFor(RURegistrationActivity activity, String text, int itemType) {
        activity.validateInput(text, itemType);
    }

    /**
     * Info tips and validation errors both set isErrorShow, so the icon id is what tells them
     * apart; focus loss uses this to hide tips while keeping errors.
     */
    public final boolean hasInfoIcon(ErrorBarModel errorBarModel) {
        int icon = errorBarModel.errorIcon.get();
        return (icon == R.drawable.icn_notification_info);
    }

    /**
     * Note that an info tip also sets isErrorShow, which makes updateCtaState treat the field as
     * blocked, although the tip appears only for an empty field, which blocks the button anyway.
     */
    public final void showInfoError(ErrorBarModel errorBarModel, String errorMsgKey) {
        errorBarModel.errorMsg.set(MessageHandler.getMessage(errorMsgKey));
        errorBarModel.errorIcon.set(R.drawable.icn_notification_info);

        errorBarModel.isErrorShow.set(true);
        errorBarModel.iconBgColor.set(getResources().getColor(R.color.cx_grey_icon_bg)); //set info bg
    }

    /**
     * An error bar sets isErrorShow, which keeps the button disabled in typed mode until
     * validation clears it.
     */
    public final void showErrorState(ErrorBarModel errorBarModel, String errorMsgKey) {
        errorBarModel.errorMsg.set(MessageHandler.getMessage(errorMsgKey));
        errorBarModel.errorIcon.set(R.drawable.error_icon);
        errorBarModel.msgBgColor.set(getResources().getColor(R.color.divider));
        errorBarModel.iconBgColor.set(getResources().getColor(R.color.cx_special_red));

        errorBarModel.isErrorShow.set(true);
    }

    /**
     * A primary click first goes through ServiceCallHelper.callServiceChecked; when that finishes,
     * register-now submits through the view model with the typed-mode flag, and otherwise the user
     * goes to MainActivity. The secondary click does nothing. The initial label follows the
     * current isRegisterNow value.
     */
    public final void setupCtaButton() {
        CtaClickListener callback = new CtaClickListener() {
            @Override
            public void onSecondaryClick(View view, int financialId) {
            }
            @Override
            public void onPrimaryClick(View view, int financialId) {
                ServiceCallHelper.callServiceChecked(RURegistrationActivity.this, false, new ServiceCallHelper.ServiceCallbacks() {
                    @Override
                    public void onServiceFinished() {
                        if (getViewModel(RURegistrationActivity.this).isRegisterNow.get())
                            getViewModel(RURegistrationActivity.this).submitRegistration(!isActivityPrefilled(RURegistrationActivity.this));
                        else
                            goToMain();
                    }
                });
            }
        };
        ctaButtonViewModel = new CtaModel(callback, mViewModel.isRegisterNow.get() ? MessageHandler.getMessage("registerUser.frmUserRegistration.continueButton") : MessageHandler.getMessage("common.done"));
        mBinding.setCtaModel(ctaButtonViewModel);
    }

    /**
     * Typed mode simply returns to the caller; prefilled mode opens MainActivity and closes this
     * screen.
     */
    private void handleBackClick(View view) {
        if (!isPrefilled)
            finish();
        else
            goToMain();
    }

    /**
     * In prefilled mode ask-me-later enables the button no matter what the fields hold; otherwise
     * the pax fields, email, country and consent are required. In typed mode the title must also
     * differ from the default placeholder, and no name or email bar may be showing. For example, a
     * typed form with title, valid names and email and country "AU" but no consent stays disabled
     * until ticking consent fires its callback.
     */
    public final void updateCtaState() {
        if (isPrefilled) {
            if (mViewModel.isAskMeLater.get()) {
                ctaButtonViewModel.isEnabled.set(true);
                return;
            }
            if (TextUtils.isEmpty(mViewModel.paxTitleName.get()) ||
                    TextUtils.isEmpty(mViewModel.paxFamilyName.get()) ||
                    TextUtils.isEmpty(mViewModel.paxGivenName.get()) ||
                    TextUtils.isEmpty(mViewModel.emailAd.get()) ||
                    TextUtils.isEmpty(mViewModel.preferedCountryCode.get()) ||
                    !mViewModel.isAgree2Check.get()) {
                ctaButtonViewModel.isEnabled.set(false);
                return;
            }
        } else {
            if (TextUtils.isEmpty(mViewModel.titleValue.get()) ||
                    mViewModel.titleValue.get().equalsIgnoreCase(MessageHandler.getMessage("ibe.frmIbePassengerDetails.titleDefault")) ||
                    TextUtils.isEmpty(mViewModel.familyName.get()) ||
                    mViewModel.getFamilyNameErrorBarModel().isErrorShow.get() ||
                    TextUtils.isEmpty(mViewModel.givenName.get()) ||
                    mViewModel.getGivenNameErrorBarModel().isErrorShow.get() ||
                    TextUtils.isEmpty(mViewModel.email.get()) ||
                    mViewModel.getEmailErrorBarModel().isErrorShow.get() ||
                    TextUtils.isEmpty(mViewModel.preferedCountryCode.get()) ||
                    !mViewModel.isAgree2Check.get()) {
                ctaButtonViewModel.isEnabled.set(false);
                return;
            }
        }
        ctaButtonViewModel.isEnabled.set(true);
    }

    public final void onPostCountryClick(View view) {
        openCountrySelector();
    }

    public final void onCountryClick(View view) {
        openCountrySelector();
    }

    /**
     * Request code 1 is the value onActivityResult checks for; title and hint use the same
     * message.
     */
    public final void openCountrySelector() {
        Intent intent = new Intent();
        intent.setClass(mContext, SingleTextSelectionActivity.class);
        intent.putExtra("title", MessageHandler.getMessage("registerUser.frmUserRegistration.selectPreferredCountryOfDeparture"));
        intent.putExtra("data_list", getNationalityList());
        intent.putExtra("hint", MessageHandler.getMessage("registerUser.frmUserRegistration.selectPreferredCountryOfDeparture"));
        startActivityForResult(intent, 1);
    }

    /**
     * The selection is split at its last "(": "Australia (AU)" gives the country "Australia" and
     * the code "AU". With no bracket, the index becomes the length, so the whole string is the
     * country and the code is empty, which keeps the button disabled. A cancelled pick changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selection_value")) {
                String strIndex = data.getStringExtra("selection_value");
                int indexOfBracket = strIndex.lastIndexOf("(");

                int end = strIndex.length();
                if (indexOfBracket < 0) indexOfBracket = end;
                String strCountry = strIndex.substring(0, indexOfBracket).trim();
                String strCode = strIndex.substring(indexOfBracket, end).replace("(", "").replace(")", "");
                mViewModel.isPreferedCountryTitleShow.set(true);
                mViewModel.preferedCountryValue.set(strCountry);
                mViewModel.preferedCountryCode.set(strCode);
            }
        }
    }

    /**
     * Called by the text watchers with trimmed text. An empty name shows the passport tip, a valid
     * one hides the bar, and an invalid one shows an error. Email has no empty branch, so an empty
     * string goes to isValidEmail as well. The button is re-evaluated after every case, including
     * unknown types.
     */
    public final void validateInput(String inputText, int itemType) {
        switch (itemType) {
            case FieldTextWatcher.TYPE_GIVEN_NAME:
                if (inputText.length() == 0) {
                    showInfoError(mViewModel.getGivenNameErrorBarModel(), "ibe.frmIbePassengerDetails.tipNameAsOnPassport");
                } else {
                    if (ContactValidator.isValidGivenName(inputText)) {
                        mViewModel.getGivenNameErrorBarModel().isErrorShow.set(false);
                    } else {
                        showErrorState(mViewModel.getGivenNameErrorBarModel(), "ibe.frmIbePassengerDetails.clientSideErrors.givenNameValidChar");
                    }
                }
                break;
            case FieldTextWatcher.TYPE_FAMILY_NAME:
                if (inputText.length() == 0) {
                    showInfoError(mViewModel.getFamilyNameErrorBarModel(), "ibe.frmIbePassengerDetails.tipNameAsOnPassport");
                } else {
                    if (ContactValidator.isValidFamilyName(inputText)) {
                        mViewModel.getFamilyNameErrorBarModel().isErrorShow.set(false);
                    } else {
                        showErrorState(mViewModel.getFamilyNameErrorBarModel(), "ibe.frmIbePassengerDetails.clientSideErrors.familyNameValidChar");
                    }
                }
                break;
            case FieldTextWatcher.TYPE_EMAIL:
                if (ContactValidator.isValidEmail(inputText)) {
                    mViewModel.getEmailErrorBarModel().isErrorShow.set(false);
                } else {
                    showErrorState(mViewModel.getEmailErrorBarModel(), "olci.frmOlciPersonalDetails.clientSideErrors.invalidEmail");
                }
                break;
            default:
                break;
        }
        updateCtaState();
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        // The tracking names depend only on the mode.
        String siteSection = "RU";
        String pagePlugin = (isPrefilled)?"frmUserRegistration":"frmSignInRegistration";
        String pageName = (isPrefilled)?"User Registration Form":"Pre-booking RU registration";
        return new PageViewTrackingModel(siteSection, pagePlugin, pageName);
    }



    /**
     * Names and email come straight from the typed-mode edit texts and title and country from the
     * view model, not from the pax fields used in prefilled mode; "CX015" is passed as given.
     */
    public MemberRegistrationRURequestDataModel buildRegistrationRequest() {
        return new MemberRegistrationRURequestDataModel(
                "CX015",
                mBinding.cetEmailEditText.getText().toString(),
                mViewModel.titleValue.get(),
                mBinding.cetFamilyNameEditText.getText().toString(),
                mBinding.cetGivenNameEditText.getText().toString(),
                mViewModel.preferedCountryCode.get(),
                mViewModel.isMobilePushCheck.get(),
                mViewModel.isEmailCheck.get(),
                mViewModel.isAgree2Check.get()
        );
    }

    public final void onTitleClick(View view) {
        showTitleDialog();
    }

    /**
     * Titles come from a message list; the tapped label is translated in onTitleSelected before it
     * is stored.
     */
    public final void showTitleDialog() {
        ArrayList<String> titleList = MessageHandler.getMessageList("ibe.frmIbePassengerDetails.titleAdult");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_passenger_detail_spinner_dropdown, titleList);
        new AlertDialog.Builder(this).setAdapter(adapter, (dialog, position) -> onTitleSelected(titleList, dialog, position)).create().show();
    }

    /**
     * The title has no text watcher, so the button is refreshed here after storing the translated
     * value and showing the title header.
     */
    public final void onTitleSelected(ArrayList<String> titleList, DialogInterface dialog, int position) {
        String title = MessageHandler.translateLabel("ibe.frmIbePassengerDetails.titleAdult", titleList.get(position));
        mViewModel.isTitleTitleShow.set(true);
        mViewModel.titleValue.set(title);
        updateCtaState();
    }

    /**
     * A SUCCESS event is always logged, plus one more per opted-in channel. The email fills the
     * {{email}} placeholder by plain replacement, taken from emailAd in prefilled mode and from
     * the edit text otherwise. The negative label is empty, and OK leads to MainActivity.
     */
    public void showSuccessDialog() {
        TealiumEventTracker.trackRuRegistration("REGISTRATION", "SUCCESS", "");

        if(mViewModel.isMobilePushCheck.get())
            TealiumEventTracker.trackRuRegistration("REGISTRATION", "MOBILE_PUSH", "");

        if(mViewModel.isEmailCheck.get())
            TealiumEventTracker.trackRuRegistration("REGISTRATION", "EMAIL", "");

        mDialogHandler.newBuilder()
                .setTitle(MessageHandler.getMessage("registerUser.frmUserRegistration.successPopupTitle"))
                .setMessage(MessageHandler.getMessage("registerUser.frmUserRegistration.successPopupDetails").replace("{{email}}", isPrefilled ? mViewModel.emailAd.get() : mBinding.cetEmailEditText.getText().toString()))
                .setPositiveStr(MessageHandler.getMessage("registerUser.frmUserRegistration.okButton"))
                .setNegativeStr("")
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    public void onPositiveClick(View view) {
                        goToMain();
                    }

                    @Override
                    @DialogCallbackMarker
                    public void onNegativeClick(View view) {
                    }
                }).setCancelable(true)
                .show();
    }

    /**
     * Finishing after the start keeps back navigation from MainActivity from returning to this
     * form.
     */
    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    //region inner class

    public class ItemFocusListener implements View.OnFocusChangeListener {

        /**
         * One of FieldTextWatcher's TYPE constants; only the two name types do anything here.
         */
        private int itemType;

        public ItemFocusListener(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Each focus change puts the cursor at the end. Gaining focus shows the passport tip when
         * the field is empty and no bar is up. Losing focus hides a tip but keeps an error, then
         * cleans up the text. setText fires the field's text watcher, so the cleaned value is
         * validated again and the button refreshed.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast holds because setupListeners attaches this listener only to the two name
            // edit texts.
            CustomEditText editText = (CustomEditText) v;
            String existStr = editText.getText().toString();
            editText.setSelection(existStr.length());

            if (hasFocus) {
                // show the passport-name tip while an empty field is being edited
                switch (itemType) {
                    case FieldTextWatcher.TYPE_GIVEN_NAME:
                        if (!getViewModel(RURegistrationActivity.this).getGivenNameErrorBarModel().isErrorShow.get()
                                && getBinding(RURegistrationActivity.this).cetGivenNameEditText.getText().toString().length() == 0) {
                            showInfoErrorFor(RURegistrationActivity.this, getViewModel(RURegistrationActivity.this).getGivenNameErrorBarModel(), "ibe.frmIbePassengerDetails.tipNameAsOnPassport");
                        }
                        break;

                    case FieldTextWatcher.TYPE_FAMILY_NAME:
                        if (!getViewModel(RURegistrationActivity.this).getFamilyNameErrorBarModel().isErrorShow.get()
                                && getBinding(RURegistrationActivity.this).cetFamilyNameEditText.getText().toString().length() == 0) {
                            showInfoErrorFor(RURegistrationActivity.this, getViewModel(RURegistrationActivity.this).getFamilyNameErrorBarModel(), "ibe.frmIbePassengerDetails.tipNameAsOnPassport");
                        }
                        break;

                    default:
                        break;
                }
            } else {
                switch (itemType) {
                    case FieldTextWatcher.TYPE_GIVEN_NAME:
                        if (hasInfoIconFor(RURegistrationActivity.this,getViewModel(RURegistrationActivity.this).getGivenNameErrorBarModel())) {
                            getViewModel(RURegistrationActivity.this).getGivenNameErrorBarModel().isErrorShow.set(false);
                        }
                        // Given names keep single spaces: "  Tai   Man " becomes "Tai Man".
                        getBinding(RURegistrationActivity.this).cetGivenNameEditText.setText(getBinding(RURegistrationActivity.this).cetGivenNameEditText.getText().toString().replaceAll("\\s+", " ").trim());
                        break;

                    case FieldTextWatcher.TYPE_FAMILY_NAME:
                        if (hasInfoIconFor(RURegistrationActivity.this,getViewModel(RURegistrationActivity.this).getFamilyNameErrorBarModel())) {
                            getViewModel(RURegistrationActivity.this).getFamilyNameErrorBarModel().isErrorShow.set(false);
                        }
                        // Family names lose every plain space, so " Van Der " becomes "VanDer".
                        getBinding(RURegistrationActivity.this).cetFamilyNameEditText.setText(getBinding(RURegistrationActivity.this).cetFamilyNameEditText.getText().toString().trim().replace(" ", ""));
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Attached to each typed-mode field; after every edit it toggles the field's header label and
     * validates the new text.
     */
    public class FieldTextWatcher implements TextWatcher {

        /**
         * Matched in the switches of validateInput and ItemFocusListener to tell the fields apart.
         */
        public static final int TYPE_FAMILY_NAME = 2;
        public static final int TYPE_GIVEN_NAME = 3;
        public static final int TYPE_EMAIL = 4;

        /**
         * May be null, in which case the label toggling is skipped.
         */
        private TextView titleTextView;
        private int itemType;

        public FieldTextWatcher(TextView textView, int itemType) {
            this.titleTextView = textView;
            this.itemType = itemType;
        }

        /**
         * Visibility uses the untrimmed text while validation uses the trimmed text, so "  " shows
         * the header yet validates as empty and brings up the passport tip.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            boolean isEmpty = TextUtils.isEmpty(editable.toString());
            if (titleTextView != null)
                titleTextView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            validateFieldFor(RURegistrationActivity.this,editable.toString().trim(), itemType);
        }

        /**
         * Nothing happens before or during a change; all the work is in afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }
    //endregion

}
