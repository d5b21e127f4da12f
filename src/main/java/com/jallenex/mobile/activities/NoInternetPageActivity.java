/*
 * Hosts a NoInternetFragment under a header bar and reports through the activity result how the
 * screen was left. onCreate sets the layout and calls setupFragment, which builds the header model
 * and places the fragment. It then calls setupHeader, which sets the title from the
 * "no_internet_header_title" extra and routes the header back button to onBackPressed. Leaving by
 * back gives RESULT_CANCELED, while finishWithSuccess gives RESULT_OK.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.os.Bundle;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.fragment.NoInternetFragment;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

public class NoInternetPageActivity extends BaseActivity {
    private static final String CLASS_NAME = "com.jallenex.mobile.activities.NoInternetPageActivity";
    private NoInternetFragment noInternetFragment;
    private HeaderViewModel headerModel;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("General", "frmFullScreenError",
                "Full screen errors");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_internet_page);
        // setupFragment must run first because it creates headerModel, which setupHeader then
        // uses.
        setupFragment();
        setupHeader();

    }

    private void setupFragment() {
        View headerV = findViewById(R.id.header);
        if (headerV != null) {
            headerModel = new HeaderViewModel(headerV);
        }
        headerModel.setBackVisible(true);
        headerModel.setHomeVisible(false);
        noInternetFragment = new NoInternetFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flFragmentNoInternet, noInternetFragment).commit();
    }

    private void setupHeader() {
        String headerTitle = getIntent().getStringExtra("no_internet_header_title");
        headerModel.setTitle(headerTitle);
        headerModel.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Public so that other code holding this activity can close it with RESULT_OK, the counterpart
     * to the cancelled result that back produces.
     */
    public void finishWithSuccess(){
        setResult(RESULT_OK);
        finish();
    }
}
