/*
 * Collects two names plus either a six-character booking reference or a "160 "-prefixed e-ticket
 * number, and validates them while the user types. The watchers store the text and per-field
 * validity flags, and updateSubmitButton enables the CTA only when both names and the chosen
 * method's field are valid. Losing focus copies a flag to the view model, so errors appear after
 * leaving a field. The CTA stores a LoginModel in CXMobileApplication and SessionManager and opens
 * ContactDialog. Its callback, onLoginModelReady, passes the model to
 * RetrieveBookingViewModel.retrieveBooking. The country code decides which name goes in the upper
 * field.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.ixtafen.cxmobile.R;

import com.app.mobile.databinding.ActivityRetrieveBookingBinding;
import com.jallenex.mobile.CXMobileApplication;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.userProfile.LoginModel;
import com.jallenex.mobile.helper.ContactDialog;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ResponseCallback;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.CacheHelper;
import com.jallenex.mobile.utils.EventTypes;
import com.jallenex.mobile.util.OpenBySource;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.viewmodel.ActivityPresenter;
import com.jallenex.mobile.viewmodel.RetrieveBookingViewModel;
import com.orhanobut.logger.Logger;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RetrieveBookingActivity extends BaseActivity implements View.OnClickListener, ContactDialog.LoginCallback {
    /**
     * Text of the two name fields; which field feeds which depends on isSupportedCountry. The CTA
     * click does nothing while either one is empty.
     */
    private String familyName;
    private String givenName;
    private String rlocText;
    private String eticketText;
    /**
     * These flags are set only while a field is non-empty. Clearing a field leaves its flag at its
     * last value and resets the view model's validity to true instead.
     */
    private boolean isFamilyNameValid;
    private boolean isGivenNameValid;
    private boolean isRlocValid;
    private boolean isEticketValid;
    private Context context;
    /**
     * Allows letters, whitespace, apostrophe and hyphen. The * also matches empty text, but the
     * watchers only test non-empty input.
     */
    private final String NAME_REGEX = "[a-zA-Z\\s'-]*";
    /**
     * Together with the length filter of 6 and the length check in the watcher, a valid reference
     * is exactly six letters or digits.
     */
    private final String RLOC_REGEX = "[a-zA-Z0-9]*";
    /**
     * Checked against the e-ticket text with spaces removed, so the prefix's space does not make
     * it fail.
     */
    private final String ETICKET_REGEX = "[0-9]*";
    /**
     * Includes the trailing space; the e-ticket watcher keeps one space after the third character.
     */
    private final String ETICKET_PREFIX = "160 ";
    /**
     * In these countries the upper field holds the given name and the lower field the family name;
     * everywhere else the order is reversed.
     */
    private String[] supportedCountries = {"MY", "AU", "IN", "US"};
    private ActivityRetrieveBookingBinding binding;
    private RetrieveBookingViewModel viewModel;
    public static final String LOG_TAG = RetrieveBookingActivity.class.getSimpleName();

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("MMB", "frmMmbRetrieveBooking", "Retrieve Booking");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_page);
        context = this;
        ActivityPresenter activityPresenter = new ActivityPresenter(this);
        viewModel = new RetrieveBookingViewModel(activityPresenter);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_page);
        binding.setViewModel(viewModel);

        initViews(binding, viewModel);
        bindTextWatchers(binding, viewModel);


        // The watchers are already bound, so setting cached text runs validation. A cached booking
        // reference takes priority over a cached e-ticket number. The e-ticket path inserts a
        // space after the first "160", so 1601234567890 becomes 160 1234567890, and then selects
        // the e-ticket option through onClick.
        String cachedPNR = CacheHelper.getString(this, "CACHE_PNR");
        String cachedEticketNo = CacheHelper.getString(this, "CACHE_ETICKET_NO");
        if (!TextUtils.isEmpty(cachedPNR)) {
            binding.etBookingReference.setText(cachedPNR.toUpperCase());
        } else if (!TextUtils.isEmpty(cachedEticketNo)) {
            binding.etEticket.setText(cachedEticketNo.replaceFirst("160", "160 "));
            onClick(binding.rlEticket);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initViews(ActivityRetrieveBookingBinding binding, RetrieveBookingViewModel viewModel) {
        setHeaderTitle(viewModel.title);

        //convert the last name and booking reference to upper case
        String lowerCaseLastName = binding.lastNameView.getText().toString();
        binding.lastNameView.setText(lowerCaseLastName.toUpperCase());

        String lowerCaseRloc = binding.rlocView.getText().toString();
        binding.rlocView.setText(lowerCaseRloc.toUpperCase());

        // AllCaps upper-cases typed letters, and LengthFilter stops input at six characters.
        binding.etBookingReference.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});
    }

    private void bindTextWatchers(final ActivityRetrieveBookingBinding binding, final RetrieveBookingViewModel viewModel) {
        // Computed once and captured by the watchers, so the field mapping is fixed for the life
        // of this screen.
        final boolean supported = isSupportedCountry();
        if (supported) {
            showEticketFields(viewModel);
        } else {
            showRlocFields(viewModel);
        }

        bindFocusListeners(binding, viewModel);


        //validate each input and toggle its clear button while typing
        binding.etUpperName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // The upper field's result always goes to isGivenNameValid, even when that
                    // field holds the family name. updateSubmitButton requires both name flags, so
                    // the swap does not change whether the CTA is enabled.
                    isGivenNameValid = Pattern.matches(NAME_REGEX, s);
                    viewModel.setUpperNameClearVisible(true);
                } else {
                    viewModel.setUpperNameClearVisible(false);
                    viewModel.setUpperNameValid(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (supported) {
                    givenName = s.toString();
                } else {
                    familyName = s.toString();
                }
                updateSubmitButton();
            }
        });
        binding.etLowerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    isFamilyNameValid = Pattern.matches(NAME_REGEX, s);
                    viewModel.setLowerNameClearVisible(true);
                } else {
                    viewModel.setLowerNameClearVisible(false);
                    viewModel.setLowerNameValid(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (supported) {
                    familyName = s.toString();
                } else {
                    givenName = s.toString();
                }
                updateSubmitButton();
            }
        });
        binding.etBookingReference.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: AB12C shows the error hint and sets the flag false, while AB12CD is
                // tested against the regex and gets the normal hint back.
                if (s.length() > 0) {
                    viewModel.setBookingReferenceClearVisible(true);
                    if (s.length() < 6) {
                        binding.tvBookingReferenceHint.setText(viewModel.bookingReferenceError);
                        isRlocValid = false;
                    } else {
                        isRlocValid = Pattern.matches(RLOC_REGEX, s);
                        binding.tvBookingReferenceHint.setText(viewModel.bookingReferenceHint);
                    }
                } else {
                    viewModel.setBookingReferenceClearVisible(false);
                    viewModel.setBookingReferenceValid(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                rlocText = s.toString();
                updateSubmitButton();
            }
        });
        binding.etEticket.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.toString().length();
                if (s.length() > 0) {
                    char[] ch = s.toString().toCharArray();
                    // Keeps exactly one space after the third character. This fires when a
                    // character is typed at index 3, so 160 plus 1 gives 1601, which is rebuilt as
                    // 160 1 with the cursor at the end. It also fires when one character is
                    // deleted and more than four remain; the spaces are then stripped and
                    // re-inserted, and the cursor stays at the deletion point.
                    if ((before == 0 && start == 3) || (before == 1 && len > 4)) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < ch.length; i++) {
                            if (ch[i] != ' ') {
                                sb.append(ch[i]);
                            }
                        }
                        sb.insert(3, " ");
                        binding.etEticket.setText(sb.toString());
                        binding.etEticket.setSelection(before == 1 ? Math.min(start, sb.length()) : sb.length());
                    }
                    // Deleting one character so that three remain, such as removing the space from
                    // "160 ", keeps only the first two characters, 16.
                    if (before == 1 && len == 3) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < 2; i++) {
                            sb.append(ch[i]);
                        }
                        binding.etEticket.setText(sb.toString());
                        binding.etEticket.setSelection(sb.length());
                    }
                    viewModel.setEticketClearVisible(true);
                    // Fourteen characters are the four-character prefix plus ten digits. Anything
                    // shorter shows the error hint and is marked invalid.
                    if (s.length() < 14) {
                        binding.tvEticketHint.setText(viewModel.eticketError);
                        isEticketValid = false;
                    } else {
                        String reg = binding.etEticket.getText().toString().replace(" ", "");
                        isEticketValid = Pattern.matches(ETICKET_REGEX, reg);
                        binding.tvEticketHint.setText(viewModel.eticketHint);
                    }
                } else {
                    viewModel.setEticketClearVisible(false);
                    viewModel.setEticketValid(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                eticketText = s.toString();
                // Text that is only the prefix is shown as valid, so a freshly seeded field shows
                // no error. isEticketValid stays false, so the CTA stays off.
                if (ETICKET_PREFIX.equals(eticketText)) {
                    viewModel.setEticketValid(true);
                }
                updateSubmitButton();
            }
        });

        binding.rlBookingReference.setOnClickListener(this);
        binding.rlEticket.setOnClickListener(this);
        binding.tvCTA.setOnClickListener(this);
        binding.tvSignIn.setOnClickListener(this);
    }

    private void bindFocusListeners(final ActivityRetrieveBookingBinding binding, final RetrieveBookingViewModel viewModel) {
        // On focus loss, a non-empty field has its stored flag pushed to the view model; an empty
        // field is left as it is.
        binding.etUpperName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String text = binding.etUpperName.getText().toString();
                if (text.length() > 0) {
                    viewModel.setUpperNameValid(isGivenNameValid);
                }
            }
        });
        binding.etLowerName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String text = binding.etLowerName.getText().toString();
                if (text.length() > 0) {
                    viewModel.setLowerNameValid(isFamilyNameValid);
                }
            }
        });
        binding.etBookingReference.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String text = binding.etBookingReference.getText().toString();
                if (text.length() > 0) {
                    viewModel.setBookingReferenceValid(isRlocValid);
                }
            } else {
                // Focusing the booking reference field keeps what it holds, including a value
                // restored from cache, and puts the cursor after it.
                EditText editText = (EditText) v;
                String text = editText.getText().toString();
                if (text.length() > 0) {
                    editText.setSelection(text.length());
                }
            }
        });
        // Gaining focus on an empty e-ticket field seeds it with the prefix and puts the cursor
        // after it; a field that already has text is left untouched.
        binding.etEticket.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(binding.etEticket.getText().toString())) {
                    return;
                } else {
                    binding.etEticket.setText(ETICKET_PREFIX);
                    binding.etEticket.setSelection(ETICKET_PREFIX.length());
                }
            }
            else {
                if (!hasFocus) {
                    String text = binding.etEticket.getText().toString();
                    if (text.length() > 0 ) {
                        viewModel.setEticketValid(isEticketValid);
                    }
                }
            }
        });
    }


    /**
     * Linear search of supportedCountries against AppUtils.getCountryCode() that returns true on
     * the first match.
     */
    private boolean isSupportedCountry() {
        for (int i = 0; i < supportedCountries.length; i++) {
            if (supportedCountries[i].equals(AppUtils.getCountryCode())) {
                return true;
            }
        }
        return false;
    }


    private void showRlocFields(RetrieveBookingViewModel viewModel) {
        binding.tvUpperNameLabel.setText(viewModel.familyNameLabel);
        binding.etUpperName.setHint(viewModel.familyNameHint);

        binding.tvLowerNameLabel.setText(viewModel.givenNameLabel);
        binding.etLowerName.setHint(viewModel.givenNameHint);
    }

    private void showEticketFields(RetrieveBookingViewModel viewModel) {
        binding.tvUpperNameLabel.setText(viewModel.givenNameLabel);
        binding.etUpperName.setHint(viewModel.givenNameHint);

        binding.tvLowerNameLabel.setText(viewModel.familyNameLabel);
        binding.etLowerName.setHint(viewModel.familyNameHint);
    }

    /**
     * Both enabling branches apply the same active style. The radio check means only the selected
     * method's flag counts, so an invalid e-ticket does not block a valid booking reference.
     */
    private void updateSubmitButton() {
        if (isGivenNameValid && isFamilyNameValid && isRlocValid && binding.rbBookingReference.isChecked()) {
            binding.tvCTA.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cta_background_active));
            binding.tvCTA.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvCTA.setEnabled(true);
        } else if (isGivenNameValid && isFamilyNameValid && isEticketValid && binding.rbEticket.isChecked()) {
            binding.tvCTA.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cta_background_active));
            binding.tvCTA.setTextColor(context.getResources().getColor(R.color.white));
            binding.tvCTA.setEnabled(true);
        } else {
            binding.tvCTA.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cta_background_inactive));
            binding.tvCTA.setTextColor(context.getResources().getColor(R.color.text_CTA_button));
            binding.tvCTA.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Choosing a method toggles both radios and the view model flag, then rechecks the CTA,
        // because its enabled state depends on which radio is checked.
        switch (v.getId()) {
            case R.id.rlBookingReference:
                binding.rbBookingReference.setChecked(true);
                binding.rbEticket.setChecked(false);
                viewModel.setBookingReferenceSelected(true);
                updateSubmitButton();
                break;
            case R.id.rlEticket:
                binding.rbBookingReference.setChecked(false);
                binding.rbEticket.setChecked(true);
                viewModel.setBookingReferenceSelected(false);
                updateSubmitButton();
                break;
            case R.id.tvCTA:
                // Empty names end the click silently, with no message shown.
                if (TextUtils.isEmpty(familyName) || TextUtils.isEmpty(givenName)) {
                    return;
                } else {
                    submitRetrieveRequest();
                }

                break;
            case R.id.tvSignIn:
                OpenBySource.openLogin(context);
                break;
        }
    }

    /**
     * With neither radio checked, the model carries only the names and staySignedIn. An empty
     * value for the chosen method returns without opening the dialog. The model is published
     * before the dialog opens, and this activity is registered as the dialog's LoginCallback.
     */
    private void submitRetrieveRequest() {

        if (AppUtils.isNetworkAvailable(this)) {
            LoginModel loginModel = new LoginModel();
            loginModel.setFamilyName(familyName);
            loginModel.setGivenName(givenName);
            loginModel.setStaySignedIn(false);
            if (binding.rbBookingReference.isChecked()) {
                if (TextUtils.isEmpty(rlocText)) {
                    return;
                } else {
                    loginModel.setLoginType("rloc");
                    loginModel.setRloc(rlocText.toUpperCase());
                    loginModel.setEticketNumber("");
                }
            } else if (binding.rbEticket.isChecked()) {
                if (TextUtils.isEmpty(eticketText)) {
                    return;
                } else {
                    loginModel.setLoginType("eticket");
                    // The space inserted by the watcher is stripped, so 160 1234567890 is sent as
                    // 1601234567890.
                    loginModel.setEticketNumber(eticketText.replace(" ", ""));
                    loginModel.setRloc("");
                }
            }
            CXMobileApplication.loginModel = loginModel;
            SessionManager.setLoginModel(loginModel);
            ContactDialog contactDialog = new ContactDialog(this);
            contactDialog.setLoginCallback(this);
            contactDialog.show((ResponseCallback) null);

        } else {
            AppUtils.showNoInternetPage(this, viewModel.title);
        }
    }

    /**
     * Left empty without calling super, so the back key does not leave this screen.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK with request code 11 runs the whole submit again, reading the current field
        // values.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 11)) {

            Logger.t(LOG_TAG).d("handler no network in retrieve booking activity, retry retrieve again");
            submitRetrieveRequest();

        }
    }


    /**
     * EventBus subscriber that runs on the main thread; the dismiss case is skipped when no dialog
     * is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadingDialog(EventTypes.LoadingState event) {
        switch (event) {
            case show:
                showLoadingDialog();
                break;
            case dismiss:
                if (isLoadingDialogShowing()) {
                    dismissLoadingDialog();
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Any loading dialog still showing is dismissed as the screen finishes.
        handleLoadingDialog(EventTypes.LoadingState.dismiss);
    }


    @Override
    public void onLoginModelReady(LoginModel loginModel) {
        // The model returned by the dialog is flagged as a staff booking and replaces the one
        // stored in CXMobileApplication.
        loginModel.setStaffBooking(true);
        CXMobileApplication.loginModel = loginModel;

        // Offline, the no-internet page is started with request code 0, which onActivityResult
        // does not act on; only request code 11 triggers a retry.
        if (!AppUtils.isNetworkAvailable(this)) {
            Intent intent = new Intent(this, NoInternetPageActivity.class);
            intent.putExtra("no_internet_header_title", StringResources.get("registerUser.frmUserRegistration.formHeader"));
            startActivityForResult(intent, 0);
        } else {
            if (viewModel != null) {
                viewModel.retrieveBooking(loginModel);
            }
        }
    }
}
