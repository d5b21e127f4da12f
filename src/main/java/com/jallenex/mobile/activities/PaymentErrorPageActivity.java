/*
 * Shows a full-screen payment error page and sends the user on to a new search or to the home
 * screen. onCreate runs in a fixed order: it binds the layout, reads the ErrorPageViewModel from
 * the intent, then builds the single action button from that model. The model's searchAgain flag
 * decides both the button label and where the button goes. The back button is disabled, so the
 * action button is the only way to leave the page.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.ixtafen.cxmobile.databinding.ActivityPaymentErrorPageBinding;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.common.StringResources;
import listeners.CtaClickListener;
import com.jallenex.mobile.utils.StatusBarColorHelper;
import model.CtaModel;
import com.jallenex.mobile.viewmodels.payment.error.ErrorPageViewModel;

public class PaymentErrorPageActivity extends BaseActivity {

    public static final String TAG = "PaymentErrorPageActivity";

    // region data binding

    private ActivityPaymentErrorPageBinding binding;

    // endregion

    // region UI properties

    private CtaModel actionButtonModel;

    // endregion

    private ErrorPageViewModel errorPageViewModel;
    /**
     * Page-view tracking values reported for this screen.
     */
    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Booking","frmPaymentErrorNote","Full screen error");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Each step below depends on the one before it. The binding must exist before the toolbar
        // and button are set up, and the view model must be read before setupActionButton
        // dereferences it.
        super.onCreate(savedInstanceState);

        // Status bar
        StatusBarColorHelper.setStatusBarColor(this, getResources().getColor(R.color.primary));

        // Create UI binding
        bindLayout();

        // Toolar title
        setupToolbar(false, StringResources.get("payment.frmPaymentOption.formHeader"));

        // Read intent extras
        readIntentExtras();

        // Create action button model
        setupActionButton();


    }

    private void bindLayout() {

        // Inflates the layout and keeps the generated binding, which setupActionButton later fills
        // with both models.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_error_page);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // The sender must put the model under this key. setupActionButton reads
        // errorPageViewModel.searchAgain without a null check, so a missing extra fails there.
        errorPageViewModel = (ErrorPageViewModel) intent.getSerializableExtra("INTENT_ERROR_PAGE_VIEW_MODEL");
    }

    private void setupActionButton() {

        CtaClickListener actionListener = new CtaClickListener() {

            @Override
            public void onPrimaryClick(View view, int position) {

                // When the same flag is set, the button label is the "searchAgain" string. When it
                // is clear, the label is "returnHome", so the label and this target always match.
                if (errorPageViewModel.searchAgain) {

                    Intent intent = new Intent(PaymentErrorPageActivity.this, BookingPanelActivity.class);
                    // Asks the booking panel to reapply the most recent search rather than open
                    // empty.
                    intent.putExtra("apply_recent_search", true);
                    // CLEAR_TOP removes the activities above an existing BookingPanelActivity in
                    // the task, so the payment screens do not stay on the back stack. finish()
                    // also removes this page.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    PaymentErrorPageActivity.this.finish();
                }
                else {

                    Intent intent = new Intent(PaymentErrorPageActivity.this, HomeScreenActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    PaymentErrorPageActivity.this.finish();

                }
            }

            // The error page has only one button, so the secondary click does nothing.
            @Override
            public void onSecondaryClick(View view, int position) {

            }
        };

        if (errorPageViewModel.searchAgain) {
            actionButtonModel = new CtaModel(actionListener, StringResources.get("payment.frmPaymentErrorNote.searchAgain"));
        }
        else {
            actionButtonModel = new CtaModel(actionListener, StringResources.get("payment.frmPaymentErrorNote.returnHome"));
        }

        binding.setActionButtonModel(actionButtonModel);
        // The button is enabled at once, because there is no form to validate on this page.
        actionButtonModel.isEnabled.set(true);

        // Binds the error model so the layout can show its content.
        binding.setErrorPageViewModel(errorPageViewModel);

    }

    /**
     * Overrides back without calling super, so the system back button does nothing on this page.
     */
    @Override
    public void onBackPressed() {
    }
}
