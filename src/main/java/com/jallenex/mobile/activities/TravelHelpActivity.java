/*
 * Shows a travel-help page whose content is chosen by the "help_type" intent extra, with a header
 * back button that closes it. That same key selects the contact numbers shown when the view
 * model's contact-us action fires. If the session has no numbers for that key, the dialog falls
 * back to the view model's single phone number.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.client.app.databinding.ActivityTravelHelpBinding;
import com.jallenex.mobile.dataModel.common.DialNumberModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.metadata.MetadataContactNumberModel;
import com.jallenex.mobile.f.ActionLink;
import com.jallenex.mobile.f.StringResources;
import com.jallenex.mobile.n.ContactDialogHelper;
import com.jallenex.mobile.n.SessionManager;
import com.jallenex.mobile.p.TravelHelpViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TravelHelpActivity extends BaseActivity {
    private static final String TAG = TravelHelpActivity.class.getCanonicalName();

    private TravelHelpViewModel helpViewModel;
    private ActivityTravelHelpBinding binding;
    private HeaderViewModel header;
    private String helpType;

    @Override
    protected PageViewTrackingModel createPageViewTrackingModel() {
        return new PageViewTrackingModel("Booking",
                "frmIbeTravelHelp",
                "Travel Help");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_help);
        // helpType may be null if the extra is absent. It is passed to the view model and later
        // used as the lookup key in showContactDialog.
        helpType = getIntent().getStringExtra("help_type");
        helpViewModel = new TravelHelpViewModel(helpType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContactUsClicked();
            }
        });
        setupHeader(helpViewModel.title);
        binding.setViewModel(helpViewModel);

        // ActionLink binds the two content strings to their text views, making any links inside
        // them active.
        new ActionLink(binding.firstContentView, helpViewModel.firstContent).bind();
        new ActionLink(binding.secondContentView, helpViewModel.secondContent).bind();
    }

    /**
     * header is assigned only when the layout contains R.id.header, but the calls below run
     * regardless, so that view must exist. Back simply finishes the activity.
     */
    private void setupHeader(String headerTitle) {
        View view = findViewById(R.id.header);
        if (view != null) {
            header = new HeaderViewModel(view);
        }
        header.setBackButtonVisible(true);
        header.setActionButtonVisible(false);
        header.setSecondaryButtonVisible(false);
        header.setTitle(headerTitle);
        header.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onContactUsClicked() {
        showContactDialog();
    }

    private void showContactDialog() {
        String dialogTitle = StringResources.getString("general.moduleNavPanel.contactUs");
        String dialogButtonTitle = StringResources.getString("common.takeMeBack");

        String dialogContent = "";

        // The session's contact-number map is keyed by help type; an unknown or null key yields
        // null and triggers the fallback below.
        MetadataContactNumberModel mercuryNumberModel = (MetadataContactNumberModel) SessionManager.getContactNumbers().get(helpType);

        if (mercuryNumberModel != null) {
            dialogContent = ContactDialogHelper.buildContent(mercuryNumberModel);
        } else {
            MetadataContactNumberModel customModel = new MetadataContactNumberModel();
            // Fallback model: one local entry that uses the view model's phone number as both of
            // its constructor values, plus an empty international list, so ContactDialogHelper
            // formats it like session data.
            List<DialNumberModel> local = Arrays.asList(new DialNumberModel(helpViewModel.phoneNumber, helpViewModel.phoneNumber));
            customModel.setLocal(local);
            customModel.setInternational(new ArrayList<>());
            dialogContent = ContactDialogHelper.buildContent(customModel);
        }
        ContactDialogHelper.showDialog(this, dialogTitle, dialogContent, dialogButtonTitle);
    }
}
