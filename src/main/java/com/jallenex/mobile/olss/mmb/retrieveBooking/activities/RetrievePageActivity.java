/*
 * Runs the screen where a passenger looks up a booking by family name, given name and either a
 * six-character booking reference or an e-ticket number. onCreate builds the view model and data
 * binding, wires text watchers and focus listeners through setupViews, and then prefills fields
 * from intent extras or from the encrypted cache. On each edit, a validate method runs from
 * onTextChanged and sets a per-field flag, then an on...Changed method runs from afterTextChanged,
 * stores the text and recomputes the submit button from those flags. Submitting saves the login
 * details to the profile cache and asks the view model to fetch the booking, whose loading,
 * failure and success arrive as EventBus events handled on the main thread.
 */
package com.jallenex.mobile.olss.mmb.retrieveBooking.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.jallenex.cxmobile.lrp.activity.SignInActivity;
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager;
import com.jallenex.cxmobile.lrp_profile_aos.utils.ProfileCacheHelper;
import com.jallenex.cxmobile.router.Router;
import com.jallenex.cxmobile.router.SignOutCallback;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OCCIDeepLinkInfo;
import com.jallenex.mobile.olss.databinding.RetrieveBookingFragmentBinding;
import com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.RetrieveBookingViewModel;
import com.jallenex.mobile.olss.utils.DialogVisibility;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem;

import app.analytics.DeeplinkCampaignTracker;
import booking.action.RetrieveBookingAction;
import app.booking3.AppUtils;
import app.booking3.PageViewTrackingModel;
import optimizely.flags.OptimizelyClient;
import localization.LocalizedStrings;
import app.login.LoginDataModel;
import responsemodel.ErrorResponse;
import responsemodel.ExtraResponse;
import responsemodel.ResultResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A activity class to retrieve booking or ticket.
 */
public class RetrievePageActivity extends OLSSBaseActivity implements View.OnClickListener {

    /**
     * Name pattern of letters and whitespace only: "Mary Ann" passes, "O'Neil" fails. It would
     * also match an empty string, but validateName only applies it to non-empty input.
     */
    private static final String REG_EXP = "[a-zA-Z\\s]*";
    /**
     * Booking reference pattern of ASCII letters and digits. It is checked only once the text has
     * at least six characters, and the input filter caps it at six.
     */
    private static final String REG_EXP_REFERENCE = "[a-zA-Z0-9]*";
    /**
     * E-ticket pattern of digits only, applied after spaces are stripped. Combined with the
     * 14-character length check in validateETicket, it accepts exactly 13 digits.
     */
    private static final String REG_EXP_E_TICKET = "[0-9]*";
    public static final String TAG = "RetrievePageActivity";
    /**
     * Prefix placed in an empty e-ticket field when it gains focus. It is four characters
     * including the trailing space, which is why the cursor goes to index 4 and why the formatted
     * number is 14 characters long.
     */
    private static final String DEFAULT_ETICKET_PREFIX = "160 ";
    private RetrieveBookingViewModel mViewmodel;
    private RetrieveBookingFragmentBinding mBinding;
    /**
     * Raw field texts, written only by the afterTextChanged handlers. They are read when the
     * submit button is tapped and when the login data is built.
     */
    private String mFamilyName;
    private String mGivenName;
    private String mBookingNo;
    private String mEticketNo;
    /**
     * Per-field validity flags, set from onTextChanged before afterTextChanged recomputes the
     * button. All start false, so the submit button stays disabled until every required field has
     * been validated.
     */
    private boolean isFamilyNameValidated;
    private boolean isGivenNameValidated;
    private boolean isBookingNoValidated;
    private boolean isETicketNoValidated;
    private CXNavigationBar cxNavigationBar;
    /**
    * Binding
    * */
    public static RetrieveBookingFragmentBinding getBinding(RetrievePageActivity retrievePageActivity) {
        return retrievePageActivity.mBinding;
    }
    /**
    * mContext
    * */
    private Context mContext;

    /**
     * These static accessors take the activity explicitly, so the anonymous callbacks below can
     * reach its private state through them.
     */
    public static Context getContext(RetrievePageActivity retrievePageActivity) {
        return retrievePageActivity.mContext;
    }

    public static String getBookingNo(RetrievePageActivity retrievePageActivity) {
        return retrievePageActivity.mBookingNo;
    }

    public static String getEticketNo(RetrievePageActivity retrievePageActivity) {
        return retrievePageActivity.mEticketNo;
    }

    public static String getFamilyName(RetrievePageActivity retrievePageActivity) {
        return retrievePageActivity.mFamilyName;
    }

    public static String getGivenName(RetrievePageActivity retrievePageActivity) {
        return retrievePageActivity.mGivenName;
    }

    /**
     * Each proxy forwards its arguments unchanged to the matching instance method. The text
     * watchers call the validate variants from onTextChanged and the on...Changed variants from
     * afterTextChanged, so the flags are always current by the time the button state is
     * recomputed.
     */
    public static void proxyBookingNoChanged(
            RetrievePageActivity retrievePageActivity,
            RetrieveBookingFragmentBinding retrieveBookingFragmentBinding,
            RetrieveBookingViewModel retrieveBookingViewModel,
            Editable editable) {
        retrievePageActivity.onBookingNoChanged(retrieveBookingFragmentBinding, retrieveBookingViewModel, editable);
    }

    public static void proxyBookingNoTextChanged(RetrievePageActivity retrievePageActivity,
            RetrieveBookingFragmentBinding retrieveBookingFragmentBinding,
            RetrieveBookingViewModel retrieveBookingViewModel,
            CharSequence charSequence) {
        retrievePageActivity.validateBookingNo(retrieveBookingFragmentBinding, retrieveBookingViewModel, charSequence);
    }

    public static void proxyETicketChanged(RetrievePageActivity retrievePageActivity,
            RetrieveBookingFragmentBinding retrieveBookingFragmentBinding,
            RetrieveBookingViewModel retrieveBookingViewModel,
            Editable editable) {
        retrievePageActivity.onETicketChanged(retrieveBookingFragmentBinding, retrieveBookingViewModel, editable);
    }

    public static void proxyETicketTextChanged(RetrievePageActivity retrievePageActivity,
            RetrieveBookingFragmentBinding retrieveBookingFragmentBinding,
            RetrieveBookingViewModel retrieveBookingViewModel,
            CharSequence charSequence, int before, int start) {
        retrievePageActivity.validateETicketText(retrieveBookingFragmentBinding, retrieveBookingViewModel, charSequence, before, start);
    }

    public static void proxyNameChanged(RetrievePageActivity retrievePageActivity,
            Editable editable,
            boolean isReverseFamilyNameAndGivenName, boolean isFamilyNameField) {
        retrievePageActivity.onNameChanged(editable, isReverseFamilyNameAndGivenName, isFamilyNameField);
    }

    public static void proxyNameTextChanged(RetrievePageActivity retrievePageActivity,
            CharSequence charSequence,
            RetrieveBookingViewModel retrieveBookingViewModel,
             boolean isFamilyNameField) {
        retrievePageActivity.validateName(charSequence, retrieveBookingViewModel, isFamilyNameField);
    }

    /**
     * Returns the view model created in onCreate; it is null until then.
     */
    public static RetrieveBookingViewModel getViewmodel(RetrievePageActivity retrievePageActivity) {
        return retrievePageActivity.mViewmodel;
    }

    /**
     * Method : validateBookingNo.
     * <p>
     *     Validate Booing no.
     * </p>
     * @param binding {@link RetrieveBookingFragmentBinding}
     * @param viewModel {@link RetrieveBookingViewModel}
     * @param s string.
     */
    public final void validateBookingNo(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel, CharSequence s) {
        // For a non-empty reference, the focus flag is raised and one of two error texts is
        // chosen: the length message below six characters, otherwise the pattern message. For
        // example, "AB12C" gets the length message, while "AB12C!" passes the length check but
        // fails the pattern.
        if (s.length() > 0) {
            viewModel.setFocusOnBooking(true);
            if (s.length() < 6) {
                isBookingNoValidated = false;
                binding.ctvBookingErrorMessage.setText(viewModel.mErrorBookingReferenceTextLength);
            } else {
                isBookingNoValidated = Pattern.matches(REG_EXP_REFERENCE, s);
                binding.ctvBookingErrorMessage.setText(viewModel.mErrorBookingReferenceText);
            }
        } else {
            // An empty field clears the flag and passes true to setErrorBookingReference, the same
            // value used when the input is valid.
            isBookingNoValidated = false;
            viewModel.setFocusOnBooking(false);
            viewModel.setErrorBookingReference(true);
        }
    }

    /**
     * Method : submitRetrieveBooking.
     * <p>
     *     Button click.
     * </p>
     */
    public void submitRetrieveBooking() {
        // The login data is built only inside the callback that ServiceCallHelper invokes. The
        // selected radio button decides which identifier is sent, and an empty value for that
        // identifier returns without saving or retrieving anything.
        ServiceCallHelper.callService(this, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                LoginDataModel loginData = new LoginDataModel();
                loginData.setFamilyName(RetrievePageActivity.getFamilyName(RetrievePageActivity.this));
                loginData.setGivenName(RetrievePageActivity.getGivenName(RetrievePageActivity.this));
                // Only one identifier is sent; the other is set to an empty string. The reference
                // is upper-cased, and the e-ticket has its spaces removed, so "160 1234567890"
                // becomes "1601234567890".
                if (getBinding(RetrievePageActivity.this).rbBookingReference.isChecked()) {
                    if (TextUtils.isEmpty(RetrievePageActivity.getBookingNo(RetrievePageActivity.this))) {
                        return;
                    }
                    loginData.setLoginType("rloc");
                    loginData.setRloc(RetrievePageActivity.getBookingNo(RetrievePageActivity.this).toUpperCase(Locale.getDefault()));
                    loginData.setEticketNumber("");
                } else if (getBinding(RetrievePageActivity.this).rbEticket.isChecked()){
                    if (TextUtils.isEmpty(RetrievePageActivity.getEticketNo(RetrievePageActivity.this))) {
                        return;
                    }
                    loginData.setLoginType("eticket");
                    loginData.setEticketNumber(RetrievePageActivity.getEticketNo(RetrievePageActivity.this).replace(" ", ""));
                    loginData.setRloc("");
                }
                // The cache must be written before retrieveBookingDetail runs, because the
                // retrieval follows directly afterwards in the same callback.
                ProfileCacheHelper.saveCache(RetrievePageActivity.getContext(RetrievePageActivity.this), loginData);
                getViewmodel(RetrievePageActivity.this).retrieveBookingDetail();
            }
        });
    }

    /**
     * Method : onETicketChanged.
     * <p>
     *     E ticket changed.
     * </p>
     * @param binding {@link RetrieveBookingFragmentBinding}
     * @param viewModel {@link RetrieveBookingViewModel}
     * @param s string.
     */
    public final void onETicketChanged(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel, Editable s) {
        // Runs after validateETicketText, which may already have reformatted the text, so the
        // stored value is the formatted one. Text equal to the bare prefix is treated like an
        // empty field for the error flag.
        mEticketNo = s.toString();
        if (DEFAULT_ETICKET_PREFIX.equals(mEticketNo)) {
            viewModel.setErrorETicket(true);
        }
        updateSubmitButtonState();
    }

    /**
     * Method : validateETicketText.
     * <p>
     *     Validate e ticket.
     * </p>
     * @param binding {@link RetrieveBookingFragmentBinding}
     * @param viewModel {@link RetrieveBookingViewModel}
     * @param s string.
     */
    public final void validateETicketText(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel, CharSequence s, int before, int start) {
        // The three branches handle typing, deletion and paste. Each setText call re-enters this
        // watcher with start 0 and before equal to the old length, so the branches only fire for
        // the user's original edit.
        int length = s.toString().length();
        if (s.length() > 0) {
            char[] chars = s.toString().toCharArray();

            // A character inserted at index 3, or a single-character deletion from text longer
            // than four, strips all spaces and reinserts one at index 3. For example, deleting the
            // space from "160 1234567890" gives "1601234567890", which is restored to "160
            // 1234567890" with the cursor at 3.
            if ((before == 0 && start == 3) || (before == 1 && length > 4)) {
                formatETicketWithSpaces(binding, chars);
                // A deletion keeps the cursor where the character was removed.
                if (before == 1) {
                    binding.cetETicket.setSelection(Math.min(start, binding.cetETicket.length()));
                }
            }

            // A single deletion that leaves three characters, such as backspacing over the space
            // in "160 " to get "160", cuts the text to its first two characters ("16"), with the
            // cursor at the end.
            if (before == 1 && length == 3) {
                trimETicketInput(binding, chars);
            }

            viewModel.setFocusOnETicket(true);
            String text = binding.cetETicket.getText().toString();
            // A 13-character insertion into an empty field, such as pasting "1601234567890", gets
            // a space at index 3 and becomes the 14-character formatted form before it is
            // validated.
            if (before == 0 && start == 0 && length == 13) {
                StringBuilder sb = new StringBuilder(text);
                sb.insert(3, " ");
                binding.cetETicket.setText(sb.toString());
                text = sb.toString();
            }
            // Validation uses the field's current text, which may differ from s after the
            // reformatting above.
            validateETicket(binding, viewModel, text);
        } else {
            // Clearing the field mirrors the empty case for the booking reference: the flag
            // becomes false and the error setter receives true.
            isETicketNoValidated = false;
            viewModel.setFocusOnETicket(false);
            viewModel.setErrorETicket(true);
        }
    }

    /**
     * Method : onNameChanged.
     * <p>
     *     Name changed.
     * </p>
     * @param s Editable
     * @param isReverseFamilyNameAndGivenName whether the name fields are swapped.
     * @param isFamilyNameField whether the change comes from the family name field.
     */
    public final void onNameChanged(Editable s, boolean isReverseFamilyNameAndGivenName, boolean isFamilyNameField) {
        // isFamilyNameField tells which field changed, not which name. With swapped labels the
        // family-name field holds the given name, so the stored values always follow their
        // meaning.
        if (isFamilyNameField) {
            if (isReverseFamilyNameAndGivenName) {
                mGivenName = s.toString();
            } else {
                mFamilyName = s.toString();
            }
        } else {
            if (isReverseFamilyNameAndGivenName) {
                mFamilyName = s.toString();
            } else {
                 mGivenName = s.toString();
            }
        }
        updateSubmitButtonState();
    }

    /**
     * Method : validateName.
     * <p>
     *     Validate name.
     * </p>
     * @param s CharSequence
     * @param viewModel {@link RetrieveBookingViewModel}
     * @param isFamilyNameField whether the text comes from the family name field.
     */
    public final void validateName(CharSequence s, RetrieveBookingViewModel viewModel, boolean isFamilyNameField) {
        // Both fields are checked against the same pattern; only the flags and view model setters
        // differ.
        if (s.length() > 0) {
            // isFamilyNameField selects the field (true for cetFamilyName), so each flag tracks a
            // field, not a name. The submit check needs both flags, so the swap does not matter
            // there.
            if (isFamilyNameField) {
                viewModel.setFocusOnFamilyName(true);
                isFamilyNameValidated = Pattern.matches(REG_EXP, s);
            } else {
                viewModel.setFocusOnGivenName(true);
                isGivenNameValidated = Pattern.matches(REG_EXP, s);
            }
        } else {
            // An empty field clears that field's flag and passes true to its error setter, as the
            // other empty-field cases do.
            if (isFamilyNameField) {
                isFamilyNameValidated = false;
                viewModel.setFocusOnFamilyName(false);
                viewModel.setErrorFamilyName(true);
            } else {
                isGivenNameValidated = false;
                viewModel.setFocusOnGivenName(false);
                viewModel.setErrorGivenName(true);
            }
        }
    }

    /**
     * Method : setupViews.
     *
     * @param binding binding object.
     * @param viewModel viewmodel object.
     */
    public final void setupViews(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel) {
        // The locale order is read once and captured by both name watchers, so the same order is
        // used for the labels and for mapping field text to the family and given names.
        boolean isReverseFamilyNameAndGivenName = AppUtils.isReorderLocale();

        // Relies on mViewmodel already being assigned, because updateNameLabels reads the field
        // rather than the viewModel parameter.
        updateNameLabels(isReverseFamilyNameAndGivenName);

        setupFocusListeners(binding, viewModel);

        setupFamilyNameWatcher(binding, viewModel, isReverseFamilyNameAndGivenName);

        setupGivenNameWatcher(binding, viewModel, isReverseFamilyNameAndGivenName);

        setupBookingTextWatcher(binding, viewModel);

        setupETicketTextWatcher(binding, viewModel);

        setupClickListeners(binding);

        setupSignInAccessibility(binding);
    }

    /**
     * Method : initLabels.
     * <p>
     *     Setting label contents..
     * </p>
     * @param binding {@link RetrieveBookingFragmentBinding}
     */
    public final void initLabels(RetrieveBookingFragmentBinding binding) {
        // Label texts from the layout are upper-cased in the default locale.
        String bookingFieldText = binding.ctvBookingLabel.getText().toString();
        binding.ctvBookingLabel.setText(bookingFieldText.toUpperCase(Locale.getDefault()));

        String eTicketLabelField = binding.ctvETicketLabel.getText().toString();
        binding.ctvETicketLabel.setText(eTicketLabelField.toUpperCase(Locale.getDefault()));
        // AllCaps upper-cases typed letters, and LengthFilter caps the field at six characters, so
        // validateBookingNo's length check can only fail below six.
        binding.cetBooking.setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(6) });
        // The submit button starts disabled, matching the all-false validation flags.
        CXCtaButton.setDisable(binding.ctaButton, true);

    }

    /**
     * Method : onETicketFocusChanged.
     * <p>
     *     E ticket focus handler.
     * </p>
     * @param binding {@link RetrieveBookingFragmentBinding}
     * @param viewModel {@link RetrieveBookingViewModel}
     * @param v view object.
     * @param hasFocus boolean check for focus.
     */
    public final void onETicketFocusChanged(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel, View v, boolean hasFocus) {
        // On focus, an empty field receives the prefix with the cursor after its space. That
        // setText runs the watchers: validateETicket sees length 4 and clears the flag, and
        // onETicketChanged sees the bare prefix.
        if (hasFocus) {
            if (TextUtils.isEmpty(binding.cetETicket.getText().toString())) {
                binding.cetETicket.setText(DEFAULT_ETICKET_PREFIX);
                binding.cetETicket.setSelection(4);
            }
        } else if (!hasFocus) {
            // On losing focus, the error state is set from the validation flag, but only when the
            // field has text. An empty field keeps the state set by the watcher.
            if (binding.cetETicket.getText().toString().length() > 0) {
                viewModel.setErrorETicket(isETicketNoValidated);
            }
        }
    }

    public final void onFamilyNameFocusChanged(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel, View v, boolean hasFocus) {
        // Errors are shown only when focus leaves a non-empty field, using the flag that
        // validateName set.
        if (!hasFocus) {
            if (binding.cetFamilyName.getText().toString().length() > 0) {
                viewModel.setErrorFamilyName(isFamilyNameValidated);
            }
        }
    }

    public final void onGivenNameFocusChanged(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel, View v, boolean hasFocus) {
        if (!hasFocus) {
            if (binding.cetGivenName.getText().toString().length() > 0) {
                viewModel.setErrorGivenName(isGivenNameValidated);
            }
        }
    }

    public final void onBookingNoFocusChanged(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel, View v, boolean hasFocus) {
        if (!hasFocus) {
            if (binding.cetBooking.getText().toString().length() > 0) {
                viewModel.setErrorBookingReference(isBookingNoValidated);
            }
        }
    }

    /**
     * Goes through the back dispatcher, so any registered back callbacks run as they do for the
     * system back action.
     */
    public final void goBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Method : setupFocusListeners.
     * <p>
     *     Setting focus listners to edittext.
     * </p>
     * @param binding {@link RetrieveBookingFragmentBinding}
     * @param viewModel {@link RetrieveBookingViewModel}
     */
    public final void setupFocusListeners(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel) {

        // Only focus listeners are installed here; the text watchers are added separately in
        // setupViews.
        setupNameFocusListeners(binding, viewModel);
        setupBookingFocus(binding, viewModel);
        setupETicketFocus(binding, viewModel);
    }

    /**
     * Starts the sign-out flow through the Router-registered SignOutCallback, with this activity
     * as the argument.
     */
    public void navigateToRouter() {
        Router.get(SignOutCallback.class).onSignOutStart(this);
    }

    public final void setupETicketFocus(@NonNull RetrieveBookingFragmentBinding binding, @NonNull final RetrieveBookingViewModel viewModel) {
        binding.cetETicket.setOnFocusChangeListener((v, hasFocus) -> onETicketFocusChanged(binding, viewModel, v, hasFocus));
    }

    private void setupCustomNavigationBar(String title) {
        // The navigation bar comes from the binding, so mBinding and mViewmodel.pageOpenBy must be
        // set before this runs.
        cxNavigationBar = mBinding.layoutRetrieveBookingNavBar;
        cxNavigationBar.setTitleText(this.cxNavigationBar, title);
        Runnable goBackRunnable = () -> RetrievePageActivity.this.goBack();
        // Chosen once at setup: when the screen was opened from "Booking confirmation", the close
        // button starts sign-out; otherwise it acts as back.
        Runnable closeButtonClickListener = mViewmodel.pageOpenBy.equals("Booking confirmation") ? () -> RetrievePageActivity.this.navigateToRouter() : goBackRunnable;
        List<CXNavigationBarItem> leftGroup = new ArrayList<>();
        View closeButton = new CXNavigationBarItem(this, false, R.drawable.icon_tabbar_close, null);
        closeButton.setOnClickListener(v -> closeButtonClickListener.run());
        leftGroup.add((CXNavigationBarItem) closeButton);
        cxNavigationBar.setLeftItemsGroup(leftGroup);
    }

    /**
     * Default order: the first field is labelled with the family name, the second with the given
     * name.
     */
    public final void bindNameLabels(RetrieveBookingViewModel viewModel) {
        mBinding.ctvFamilyNameLabel.setText(viewModel.mInfoFamilyName);
        mBinding.cetFamilyName.setHint(viewModel.mInfoFamilyNameHint);
        mBinding.ctvGivenNameLabel.setText(viewModel.mInfoGivenName);
        mBinding.cetGivenName.setHint(viewModel.mInfoGivenNameHint);
    }

    /**
     * Swapped order for reordered locales: cetFamilyName shows the given-name label and hint, and
     * cetGivenName shows the family-name ones. The view IDs keep their names, and onNameChanged
     * maps the text back to the correct name.
     */
    public final void bindSwappedNameLabels(RetrieveBookingViewModel viewModel) {
        mBinding.ctvFamilyNameLabel.setText(viewModel.mInfoGivenName);
        mBinding.cetFamilyName.setHint(viewModel.mInfoGivenNameHint);
        mBinding.ctvGivenNameLabel.setText(viewModel.mInfoFamilyName);
        mBinding.cetGivenName.setHint(viewModel.mInfoFamilyNameHint);
    }

    @NonNull
    @Override
    public PageViewTrackingModel getPageInfo() {
        // Fixed page-tracking values for this screen.
        return new PageViewTrackingModel("MMB", "frmMmbRetrieveBooking", "Retrieve Booking");
    }

    public final void setupNameFocusListeners(@NonNull final RetrieveBookingFragmentBinding binding, @NonNull final RetrieveBookingViewModel viewModel) {
        binding.cetFamilyName.setOnFocusChangeListener((v, hasFocus) -> {
            onFamilyNameFocusChanged(binding, viewModel, v, hasFocus);
        });
        binding.cetGivenName.setOnFocusChangeListener((v, hasFocus) -> {
            onGivenNameFocusChanged(binding, viewModel, v, hasFocus);
        });
    }

    public final void setupBookingFocus(@NonNull final RetrieveBookingFragmentBinding binding, @NonNull final RetrieveBookingViewModel viewModel) {
        binding.cetBooking.setOnFocusChangeListener((v, hasFocus) -> onBookingNoFocusChanged(binding, viewModel, v, hasFocus));
    }

    /**
     * Gives the sign-in text view the Button class name for accessibility.
     */
    public final void setupSignInAccessibility(RetrieveBookingFragmentBinding binding) {
        ViewBinder.setupAccessibility(binding.tvSignIn, Button.class.getName(), null, null);
    }

    /**
     * onTextChanged validates and sets isBookingNoValidated; afterTextChanged then stores the text
     * and updates the error state and the button, which reads that flag.
     */
    public final void setupBookingTextWatcher(@NonNull final RetrieveBookingFragmentBinding binding, @NonNull final RetrieveBookingViewModel viewModel) {
        binding.cetBooking.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                proxyBookingNoTextChanged(RetrievePageActivity.this, binding, viewModel, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                proxyBookingNoChanged(RetrievePageActivity.this, binding, viewModel, s);
            }
        });
    }

    /**
     * The activity is the single click listener, and onClick dispatches on the view ID.
     */
    public final void setupClickListeners(RetrieveBookingFragmentBinding binding) {
        binding.rlBookingReference.setOnClickListener(this);
        binding.rlEticket.setOnClickListener(this);
        binding.ctaButton.setOnClickListener(this);
        binding.tvSignIn.setOnClickListener(this);
        binding.ivBookingReference.setOnClickListener(this);
        binding.ivEticket.setOnClickListener(this);
    }

    public final void setupETicketTextWatcher(@NonNull final RetrieveBookingFragmentBinding binding, @NonNull final RetrieveBookingViewModel viewModel) {
        binding.cetETicket.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes before and start in that order, which matches validateETicketText's
                // parameter order.
                proxyETicketTextChanged(RetrievePageActivity.this, binding, viewModel, s, before, start);
            }

            @Override
            public void afterTextChanged(Editable s) {
                proxyETicketChanged(RetrievePageActivity.this, binding, viewModel, s);
            }
        });
    }

    /**
     * The family-name field always reports isFamilyNameField as true, whatever its label shows
     * after a locale swap.
     */
    public final void setupFamilyNameWatcher(@NonNull final RetrieveBookingFragmentBinding binding, @NonNull final RetrieveBookingViewModel viewModel, @NonNull final boolean isReverseFamilyNameAndGivenName) {
        binding.cetFamilyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                proxyNameTextChanged(RetrievePageActivity.this, s, viewModel, true);
            }

            @Override
            public void afterTextChanged(Editable s) {
                proxyNameChanged(RetrievePageActivity.this, s, isReverseFamilyNameAndGivenName, true);
            }
        });
    }

    /**
     * The given-name field always reports isFamilyNameField as false.
     */
    public final void setupGivenNameWatcher(@NonNull final RetrieveBookingFragmentBinding binding, @NonNull final RetrieveBookingViewModel viewModel, @NonNull final boolean isReverseFamilyNameAndGivenName) {
        binding.cetGivenName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                proxyNameTextChanged(RetrievePageActivity.this, s, viewModel, false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                proxyNameChanged(RetrievePageActivity.this, s, isReverseFamilyNameAndGivenName, false);
            }
        });
    }

    /**
     * Cached Model
     */
    public static class RetrieveBookingPrefill implements Serializable {

        /**
         * Serializable payload read from the "retrieveBookingPrefill" intent extra. It has a fixed
         * serialVersionUID.
         */
        private static final long serialVersionUID = 4514494503541864846L;
        /**
         * Defaults are empty strings, so getters on an unset field return "" rather than null.
         */
        private String familyName = "";
        private String givenName = "";
        private String eTicket = "";
        private String rloc = "";

        public String getFamilyName() {
            return familyName;
        }

        public String getGivenName() {
            return givenName;
        }

        public String getRloc() {
            return rloc;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setGivenName(String givenName) {
            this.givenName = givenName;
        }

        public void setRloc(String rloc) {
            this.rloc = rloc;
        }
    }

    /**
     * Method : updateNameLabels.
     *
     * @param isReverseFamilyNameAndGivenName boolean flag.
     */
    public final void updateNameLabels(boolean isReverseFamilyNameAndGivenName) {
        // Selects the label binding that matches the order setupViews reads from
        // AppUtils.isReorderLocale.
        RetrieveBookingViewModel viewModel = mViewmodel;
        if (isReverseFamilyNameAndGivenName) {
            bindSwappedNameLabels(viewModel);
        } else {
            bindNameLabels(viewModel);
        }
    }

    /**
     * Method : validateETicket.
     *
     * @param binding {@link RetrieveBookingFragmentBinding}
     * @param viewModel {@link RetrieveBookingViewModel}
     * @param eticket string.
     */
    public final void validateETicket(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel, String eticket) {
        // The length must be exactly 14 (three characters, a space, then ten more) before the
        // digit pattern is tried. For example, "160 123" gets the length message.
        if (eticket.length() != 14) {
            isETicketNoValidated = false;
            binding.ctvETicketErrorMessage.setText(viewModel.mErrorETicketLength);
        } else {
            // Spaces are removed before the digit match, so "160 1234567890" is checked as
            // "1601234567890" and passes.
            isETicketNoValidated = Pattern.matches(REG_EXP_E_TICKET, binding.cetETicket.getText().toString().replace(" ", ""));
            binding.ctvETicketErrorMessage.setText(viewModel.mErrorETicket);
        }
    }

    /**
     * Method : handleLoadingDialog.
     * <p>
     *     Loading hanlder method.
     * </p>
     *
     *  @param visibility enum object to manage called thread loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadingDialog(final DialogVisibility visibility) {
        // SHOW displays the loading dialog. DISMISS hides it only when it is showing and the
        // activity is not destroyed.
        switch (visibility) {
            case SHOW:
                showLoadingIf(true);
                break;
            case DISMISS:
                if (getTlActivityHandler().isLoadingShowing()) {
                    if (!isDestroyed()) {
                        hideLoading();
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-ifs; because the IDs differ, at most one of
        // them matches a given view.
        int id = v.getId();
        if (id == R.id.rlBookingReference) {
            mBinding.rbBookingReference.setChecked(true);
            mBinding.rbEticket.setChecked(false);
            mViewmodel.setSelectedBookingReference(true);
            updateSubmitButtonState();
        }
        // Selecting a radio row unchecks the other option, tells the view model which one is
        // selected, and rechecks the button, because the button's validity depends on which
        // identifier is selected.
        if (id == R.id.rlEticket) {
            mBinding.rbBookingReference.setChecked(false);
            mBinding.rbEticket.setChecked(true);
            mViewmodel.setSelectedBookingReference(false);
            updateSubmitButtonState();
        }
        // Resets the sign-in entry point, opens SignInActivity and reports a click event through
        // the feature-flag client.
        if (id == R.id.tvSignIn) {
            LrpInfoManager.setEntryPoint(null, null, null, false);
            Intent signIn = new Intent(RetrievePageActivity.this, SignInActivity.class);
            startActivity(signIn);
            final OptimizelyClient featureFlagClient = OptimizelyClient.Companion.getInstance();
            featureFlagClient.trackEvent("retrieve_booking_sign_in_click");
        }
        if (id == R.id.ctaButton) {
            // The submit path needs both stored names. The identifier itself is checked inside
            // submitRetrieveBooking.
            if (TextUtils.isEmpty(mFamilyName) || TextUtils.isEmpty(mGivenName)) {
                return;
            }

            submitRetrieveBooking();
        }
        // The info buttons show dialogs whose title and body come from localized string keys.
        if (id == R.id.ivBookingReference) {
            showInfoDialog("mmb.frmMmbBookingLogin.rlocInfoTitle", "mmb.frmMmbBookingLogin.rlocInfoDetails");
        }
        if (id == R.id.ivEticket) {
            showInfoDialog("mmb.frmMmbBookingLogin.eTicketInfoTitle", "mmb.frmMmbBookingLogin.eTicketInfoDetails");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        this.genericTaggingToggle = false;// Disable generic tagging
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_page);
        // mContext is this activity; the static getContext and showInfoDialog use it.
        mContext = this;
        // The view model must exist before the binding is given it and before setupViews, which
        // reads its label texts.
        mViewmodel = new RetrieveBookingViewModel(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_page);
        mBinding.setRetrieveBookingModel(mViewmodel);
        // The booking filters and the disabled button are set before the watchers are attached and
        // before any prefill.
        initLabels(mBinding);
        // Watchers are attached before the prefill below, so each setText there runs validation
        // and stores the field values just as typing would.
        setupViews(mBinding, mViewmodel);
        hideLoading();

        // Prefill priority: a deep-link flow first, then a passed prefill object, then the cached
        // booking reference, and finally the cached e-ticket.
        Bundle retrieveBookingBundle = getIntent().getExtras();
        // In the deep-link flow, the fields are filled and the retrieval starts at once, without a
        // tap on the submit button. That path still returns early unless the booking-reference
        // option is checked and a reference was stored.
        if (retrieveBookingBundle != null && retrieveBookingBundle.getBoolean("isOcciFlow", false)) {
            mViewmodel.setOcciFlow(true);
            OCCIDeepLinkInfo deepLinkInfo = (OCCIDeepLinkInfo) retrieveBookingBundle.getSerializable("occiDeeplinkInfo");
            if (deepLinkInfo != null) {
                // In reordered locales, the given name goes into cetFamilyName, whose label shows
                // the given name. onNameChanged then stores it back into mGivenName.
                mBinding.cetFamilyName.setText(AppUtils.isReorderLocale() ? deepLinkInfo.getGivenName() : deepLinkInfo.getFamilyName());
                mBinding.cetGivenName.setText(AppUtils.isReorderLocale() ? deepLinkInfo.getFamilyName() : deepLinkInfo.getGivenName());
                mBinding.cetBooking.setText(deepLinkInfo.getRloc());
                submitRetrieveBooking();
            }
        } else if (retrieveBookingBundle != null && retrieveBookingBundle.getSerializable("retrieveBookingPrefill") != null) {
            // Same field mapping as the deep-link branch, but only the names and reference are
            // filled and nothing is submitted.
            RetrieveBookingPrefill retrieveBookingPrefill = (RetrieveBookingPrefill) retrieveBookingBundle.getSerializable("retrieveBookingPrefill");
            mBinding.cetFamilyName.setText(AppUtils.isReorderLocale() ? retrieveBookingPrefill.getGivenName() : retrieveBookingPrefill.getFamilyName());
            mBinding.cetGivenName.setText(AppUtils.isReorderLocale() ? retrieveBookingPrefill.getFamilyName() : retrieveBookingPrefill.getGivenName());
            mBinding.cetBooking.setText(retrieveBookingPrefill.getRloc());
        } else {
            // Cached values are read through OlssHelper's decryption. A cached reference takes
            // precedence over a cached e-ticket.
            OlssHelper olssHelper = OlssHelper.INSTANCE;
            String cache_pnr = olssHelper.getDecryptedString(RetrievePageActivity.this, "CACHE_PNR");
            String cache_eticket_no = olssHelper.getDecryptedString(RetrievePageActivity.this, "CACHE_ETICKET_NO");
            if (!TextUtils.isEmpty(cache_pnr)) {
                mBinding.cetBooking.setText(cache_pnr.toUpperCase(Locale.getDefault()));
            } else if (!TextUtils.isEmpty(cache_eticket_no)) {
                // The space is inserted after the first occurrence of "160", so "1601234567890"
                // becomes "160 1234567890". Clicking the e-ticket row then selects that option and
                // rechecks the button.
                mBinding.cetETicket.setText(cache_eticket_no.replaceFirst("160", "160 "));
                onClick(mBinding.rlEticket);
            }
        }

        // pageOpenBy is overwritten only when the extra is present, and it is assigned before
        // setupCustomNavigationBar reads it.
        if (retrieveBookingBundle != null && retrieveBookingBundle.getString("retrieveBookingEntryPage") != null) {
            mViewmodel.pageOpenBy = retrieveBookingBundle.getString("retrieveBookingEntryPage");
        }

        // Campaign tracking runs only when the "~campaign" extra is present; the other "~" extras
        // are passed as they are, including null.
        if (retrieveBookingBundle != null && retrieveBookingBundle.getString("~campaign") != null) {
            DeeplinkCampaignTracker.INSTANCE.trackDeeplinkCampaign("APP/MMB/RETRIEVE BOOKING",
                    retrieveBookingBundle.getString("~feature"),
                    retrieveBookingBundle.getString("~channel"),
                    retrieveBookingBundle.getString("~campaign"),
                    retrieveBookingBundle.getString("~tags")
            );
        }

        // Called last, so the close button's behaviour reflects the final pageOpenBy.
        setupCustomNavigationBar(this.mViewmodel.mPageTitle);
    }

    /**
     * Method : onDataFail.
     * <p>
     *     This method will be called when required api calling is fail.
     * </p>
     *
     * @param errorResponse {@link ErrorResponse}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFail(ErrorResponse errorResponse) {
        // The loading dialog is hidden before the view model handles the failure.
        hideLoading();
        mViewmodel.onDataFail(errorResponse);
    }

    /**
     * Method : onDataLoading.
     * <p>
     *     This method will be called when required api calling is start loading.
     * </p>
     *
     * @param resultResponse {@link ResultResponse}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataLoading(ResultResponse resultResponse) {
        showLoadingIf(true);
    }

    /**
     * Method : onDataSuccess.
     * <p>
     *     This method will be called when required api calling is success.
     * </p>
     *
     * @param extraResponse {@link ExtraResponse}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSuccess(final ExtraResponse extraResponse) {
        // Success events are ignored unless they are not delete-all events, come from a
        // RetrieveBookingAction with action type "ACTION_MANUAL_RETRIEVE_DETAIL", and arrive while
        // the activity is active.
        if (!OlssHelper.INSTANCE.isDeleteAllDataEvent(extraResponse)) {
            if (extraResponse.getRequestDataModel() instanceof RetrieveBookingAction) {
                if (extraResponse.getRequestDataModel().getActionType().equals("ACTION_MANUAL_RETRIEVE_DETAIL")) {
                    if (isActive()) {
                        hideLoading();
                        mViewmodel.onBookingRetrieved(extraResponse);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // isDestroyed() is already true here, so the dialog is dismissed directly rather than via
        // the handler, before super.onDestroy.
        if (getTlActivityHandler().isLoadingShowing()) {
            hideLoading();
        }
        super.onDestroy();
    }

    /**
     * Method : updateSubmitButtonState.
     * <p>
     *     Validate button.
     * </p>
     */
    public final void updateSubmitButtonState() {
        // The button is enabled only when both name flags are true and the flag for the checked
        // identifier is true. For example, with valid names, the reference option checked and
        // isBookingNoValidated false, it stays disabled even if the e-ticket flag is true.
        boolean btnState = false;
        if (isFamilyNameValidated && isGivenNameValidated) {
            if (mBinding.rbBookingReference.isChecked()) {
                if (isBookingNoValidated) {
                    btnState = true;
                }
            }
            if (mBinding.rbEticket.isChecked()) {
                if (isETicketNoValidated) {
                    btnState = true;
                }
            }
        }
        // setDisable takes the inverse of the computed state.
        CXCtaButton.setDisable(mBinding.ctaButton, !btnState);
    }

    /**
     * Method : trimETicketInput.
     * <p>
     *     Keep only the first two characters of the e ticket input.
     * </p>
     * @param binding {@link RetrieveBookingFragmentBinding}
     * @param chars value.
     */
    public final void trimETicketInput(RetrieveBookingFragmentBinding binding, char[] chars) {
        // Requires at least two characters; the only caller passes a three-character array.
        int i;
        StringBuffer sb = new StringBuffer();
        for (i = 0; i < 2; i++) {
            sb.append(chars[i]);
        }
        binding.cetETicket.setText(sb.toString());
        binding.cetETicket.setSelection(sb.length());
    }

    /**
     * Method : formatETicketWithSpaces.
     * <p>
     *     Format Eticket
     * </p>
     * @param binding {@link RetrieveBookingFragmentBinding}
     * @param chars value.
     */
    public final void formatETicketWithSpaces(RetrieveBookingFragmentBinding binding, char[] chars) {
        // Needs at least three non-space characters for the insert at index 3. The cursor is then
        // moved to the end; validateETicketText moves it back to the edit point after deletions.
        StringBuffer sb = new StringBuffer();
        for (char aChar : chars) {
            if (aChar != ' ') {
                sb.append(aChar);
            }
        }
        sb = sb.insert(3, " ");
        binding.cetETicket.setText(sb.toString());
        binding.cetETicket.setSelection(sb.length());
    }

    /**
     * Method : showInfoDialog.
     * <p>
     *     Information dialog method.
     * </p>
     *
     * @param title dialog title message.
     * @param detailMessage dialog detail message.
     */
    public void showInfoDialog(String title, String detailMessage) {
        // Built on mContext, with the title, body and OK label all looked up through
        // LocalizedStrings.
        new CustomErrorDialog(mContext).createBuilder()
                .setTitle(LocalizedStrings.getLocalizedString(title))
                .setContent(LocalizedStrings.getLocalizedString(detailMessage), mContext)
                .setPositiveText(LocalizedStrings.getLocalizedString("common.ok"))
                .show();
    }

    /**
     * Method : onBookingNoChanged.
     *
     * @param binding {@link RetrieveBookingFragmentBinding}
     * @param viewModel {@link RetrieveBookingViewModel}
     * @param s CharSequence string value.
     */
    public final void onBookingNoChanged(RetrieveBookingFragmentBinding binding, RetrieveBookingViewModel viewModel, Editable s) {
        // The stored reference is the text after the input filters have applied, so it is already
        // upper-case and at most six characters.
        mBookingNo = s.toString();

        boolean errorBookingReference;
        // True for an empty field or a valid reference and false otherwise, the same value the
        // focus-loss handler passes from isBookingNoValidated.
        if (s.length() == 0 || isBookingNoValidated) {
            errorBookingReference = true;
        } else {
            errorBookingReference = false;
        }
        viewModel.setErrorBookingReference(errorBookingReference);
        updateSubmitButtonState();
    }
}
