/*
 * Shows the passenger responsibility notice that the hub's notice dialog link opens. It takes the
 * OlciPassengerModel from its intent unchanged, and tapping agree forwards that same model to
 * OlciBaggageNoticeActivity. Back finishes the screen and returns to the hub.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.OlciResponsibilityBinding;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.olci.passenger.OlciPassengerModel;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

public class OlciPassengerResponsibilityActivity extends BaseActivity {
    private OlciResponsibilityBinding binding;

    private HeaderViewModel header;

    private ActionButtonModel responsibilityAdapter;

    /**
     * Read once in onCreate. It is passed on without changes.
     */
    private OlciPassengerModel passengerModel;

    private Context context;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_passenger_responsibility);
        context = this;
        passengerModel = (OlciPassengerModel) getIntent().getSerializableExtra("olciPassengerModel");
        initViews();

    }

    /**
     * The header title comes from the notice-content string resources, and help is hidden.
     */
    private void initViews() {
        View view = findViewById(R.id.paxResponsibilityHeader);
        if (view != null) {
            header = new HeaderViewModel(view);
        }
        header.setBackVisible(true);
        header.setShareVisible(false); //disable share button
        header.setHelpVisible(false);
        header.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        header.setHelpClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHelp();
            }
        });
        header.setTitle(StringResources.getString("olci.frmOlciNoticeContent.formHeader"));

        // Agree starts OlciBaggageNoticeActivity without finishing this screen, so back returns
        // here.
        responsibilityAdapter = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, OlciBaggageNoticeActivity.class);
                intent.putExtra("olciPassengerModel", passengerModel);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }, StringResources.getString("olci.frmOlciBaggageSummary.agree"));

        // Unlike the hub's continue button, agree is enabled from the start, with no readiness
        // check.
        responsibilityAdapter.button.setEnabled(true);
        binding.setActionButton(responsibilityAdapter);
    }

    @Override
    protected PageViewTrackingModel createPageViewTracking() {
        return null;
    }
}
