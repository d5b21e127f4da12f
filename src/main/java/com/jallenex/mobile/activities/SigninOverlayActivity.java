/*
 * Presents the sign-in overlay: a member number and PIN form bound to SignInViewModel, a
 * forgot-PIN link, and a sign-in button that starts disabled until setSignInEnabled turns it on. A
 * cached member id and name prefill the form. attemptSignIn checks the network, records a
 * LoginModel in the application and in SessionManager, then hands the credentials to
 * ContactDialog. A blocking loading dialog is shown and dismissed through EventBus LoadingState
 * events, which the activity receives from onCreate to onDestroy.
 */
package com.jallenex.mobile.activities;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivitySigninOverlayBinding;
import com.jallenex.mobile.CXMobileApplication;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.userProfile.LoginModel;
import com.jallenex.mobile.helper.ActionLink;
import com.jallenex.mobile.helper.ContactDialog;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.BookingTypeHelper;
import com.jallenex.mobile.utils.CacheHelper;
import com.jallenex.mobile.utils.EventTypes;
import com.jallenex.mobile.utils.LoadingDialogHelper;
import com.jallenex.mobile.utils.SessionManager;
import com.jallenex.mobile.utils.StatusBarColorHelper;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.viewmodel.SignInViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SigninOverlayActivity extends AppCompatActivity {

    public static final String TAG = "SigninOverlayActivity";
    private SignInViewModel viewModel;
    private ActivitySigninOverlayBinding binding;
    private HeaderViewModel headerModel;
    private ActionButtonModel signInButton;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarColorHelper.setStatusBarColor(this, getResources().getColor(R.color.primary));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_signin_overlay);
        viewModel = new SignInViewModel(this);

        String savedMemberId = CacheHelper.getString(this, "CACHE_MEMBER_ID");
        String savedMemberName = CacheHelper.getString(this, "CACHE_MEMBER_NAME");
        // Prefill happens only when both cached values exist. A cached id without a name leaves
        // hasCachedMember and the fields untouched.
        if(savedMemberName != null && savedMemberId != null) {
            viewModel.hasCachedMember.set(true);
            viewModel.memberName.set(savedMemberName);
            viewModel.memberId.set(savedMemberId);

        }


        binding.setViewModel(viewModel);

        // Registration has to come before any LoadingState post this screen should react to. The
        // unregister in onDestroy balances it.
        EventBus.getDefault().register(this);
        loadingDialog = LoadingDialogHelper.create(this, null);
        // Because it is not cancelable, the back key cannot close it. Only a dismiss event or
        // finish closes it.
        loadingDialog.setCancelable(false);

        setupHeader();
        setupSignIn();
    }

    @Override
    protected void onResume() {
        super.onResume();

        BookingTypeHelper.trackPageView(this, new PageViewTrackingModel("General", "frmSignIn", "Sign in page"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-down exit animation is applied after super, which finishes the activity by
        // default.
        playExitAnimation();
    }

    private void setupSignIn() {

        // A tap on the link opens the URL extracted from the clicked text, passing the same
        // resource text with its HTML stripped as the second argument.
        ActionLink forgotPinLink = new ActionLink(binding.tvForgotPin, StringResources.get("mmb.frmMmbBookingLogin.forgotPinLink"),
                (text, textBlock, clickedIndex) ->
                        AppUtils.openLink(AppUtils.extractUrl(text),
                                Html.fromHtml(StringResources.get("mmb.frmMmbBookingLogin.forgotPinLink")).toString(), SigninOverlayActivity.this));

        forgotPinLink.apply();

        signInButton = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                attemptSignIn();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }, StringResources.get("mmb.frmMmbBookingLogin.signIn"));
        // The button starts disabled. signInButton is null until this method runs, so
        // setSignInEnabled must not be called earlier.
        signInButton.enabled.set(false);
        binding.setSignInButton(signInButton);

    }

    private void setupHeader() {
        View view = findViewById(R.id.header);
        if (view != null) {
            headerModel = new HeaderViewModel(view);
        }
        headerModel.showBackButton(true);
        headerModel.showRightIcon(false);
        headerModel.showCloseButton(false);
        headerModel.setTitle(StringResources.get("mmb.frmMmbBookingLogin.signIn"));
        headerModel.setOnBackClickListener(view1 -> {
            finish();
            playExitAnimation();
        });
    }

    /**
     * With no network, the no-network screen is shown and nothing is sent. Otherwise only the
     * member id and the stay-signed-in choice go into the LoginModel, which is stored in the
     * application's static field and in SessionManager before ContactDialog signs in with the id
     * and PIN.
     */
    private void attemptSignIn() {
        if(!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showNoNetworkScreen(this, "");
            return;
        }

        String memberNumber = viewModel.memberId.get();
        String memberPin = viewModel.memberPin.get();

        LoginModel loginModel = new LoginModel();
        loginModel.setMemberID(memberNumber);
        boolean staySignedIn = binding.cbStaySignedIn.isChecked();
        loginModel.setStaySignedIn(staySignedIn);
        CXMobileApplication.loginModel = loginModel;
        SessionManager.setLoginModel(loginModel);

        ContactDialog contactDialog = new ContactDialog(this);
        contactDialog.signIn(memberNumber, memberPin, null);
    }

    private void playExitAnimation() {
        overridePendingTransition(R.anim.unchange, R.anim.slide_out_down);
    }

    public void setSignInEnabled(boolean enabled) {
        if(enabled) {
            signInButton.enabled.set(true);
        } else {
            signInButton.enabled.set(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadingDialog(EventTypes.LoadingState state) {

        if(loadingDialog != null) {
            // The Subscribe annotation makes this run on the main thread. dismiss checks isShowing
            // first, so a dismiss when no dialog is up does nothing. Other states are only logged.
            switch(state) {
                case show:
                    loadingDialog.show();
                    break;
                case dismiss:
                    if(loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    break;
                default:
                    Logger.t(TAG).d("handleLoadingDialog default");
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result for request 11 repeats the whole sign-in, including the network check.
        if(resultCode == RESULT_OK && requestCode == 11) {
            Logger.t(TAG).d("handler no network in sign in activity, retry sign in again");
            attemptSignIn();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Dismissing here means a loading dialog that is still up does not outlive the activity,
        // whichever path finishes it.
        handleLoadingDialog(EventTypes.LoadingState.dismiss);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showPassword(){
        binding.ivPasswordToggle.setImageResource(R.drawable.icn_eye_show);
        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public void hidePassword(){
        binding.ivPasswordToggle.setImageResource(R.drawable.icn_eye_hide);
        binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    public void resetPasswordVisibility() {
        // Masks the field, shows the eye-show icon and clears passwordVisible, so the view model's
        // flag matches the field.
        binding.ivPasswordToggle.setImageResource(R.drawable.icn_eye_show);
        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        viewModel.passwordVisible = false;
    }
}
