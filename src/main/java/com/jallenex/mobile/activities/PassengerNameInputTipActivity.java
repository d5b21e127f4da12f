/*
 * Shows a fixed list of passenger-name entry guidelines in a RecyclerView. onCreate inflates the
 * layout, sets up a header whose back button finishes the activity, and then calls setupList.
 * setupList calls loadGuidelines to build four PassengerNameInputTipModel entries from localized
 * message keys before handing the list to PassengerNameTipAdapter. Every entry goes through
 * addGuideline, which stamps the shared family-name and given-name field titles on it, so dataList
 * must exist before the first addGuideline call.
 */
package com.jallenex.mobile.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.adapters.PassengerNameTipAdapter;
import com.jallenex.mobile.dataModel.passengerDetail.PassengerNameInputTipModel;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.ixtafen.cxmobile.databinding.ActivityPassengerNameInputTipBinding;

import java.util.ArrayList;

import app.boh.BookingSource;
import cn.ixtafen.cxmobile.R;
import app.booking3.PageViewTrackingModel;

public class PassengerNameInputTipActivity extends TLPlatformActivity {
    //passenger name input tips page
    private ActivityPassengerNameInputTipBinding mBinding;
    private Context mContext;
    private PassengerNameTipAdapter mAdapter;
    private ArrayList<PassengerNameInputTipModel> dataList;
    private StatusBar activityStatusBar;

    @Override
    public BookingSource getPageConfig() {
        // Reports BookingSource.IBE as this page's configuration.
        return BookingSource.IBE;
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Booking", "frmIbeGuidelinesPaxName", "Passenger name guidelines");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.genericTaggingToggle = false;
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_passenger_name_input_tip);

        // Stored so setupList can build the adapter and the layout manager with this activity as
        // context.
        mContext = this;
        // Both steps rely on mBinding from the line above, so they cannot move ahead of
        // setContentView.
        setupStatusBar();
        setupList();
    }

    private void setupList() {
        // Must run first: it replaces dataList with the new list that the adapter then wraps.
        loadGuidelines();
        mAdapter = new PassengerNameTipAdapter(mContext, dataList);
        mBinding.rvPassengerNameInputTip.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvPassengerNameInputTip.setAdapter(mAdapter);
    }

    public final void loadGuidelines() {
        // A fresh list on each call, so calling it again rebuilds the four entries instead of
        // appending to old ones.
        dataList = new ArrayList<>();

        // Each entry reads its subhead, guideline, sample and example family and given names from
        // keys sharing one prefix; this first one uses the noGivenName keys.
        PassengerNameInputTipModel vmodel = new PassengerNameInputTipModel();
        vmodel.setGuideline(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.noGivenNameGuideline"));
        vmodel.setSubhead(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.noGivenNameSubhead"));
        vmodel.setSample(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.noGivenNameGuidelineSample"));
        vmodel.setFamilyName(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.noGivenNameExampleFamilyName"));
        vmodel.setGivenName(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.noGivenNameExampleGivenName"));
        addGuideline(vmodel);

        // The variable is reused for each new model; the previous one is already in dataList, so
        // reassigning it leaves earlier entries untouched.
        vmodel = new PassengerNameInputTipModel();
        vmodel.setSubhead(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.nameContainsHyphensSubhead"));
        vmodel.setGuideline(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.nameContainsHyphensGuideline"));
        vmodel.setSample(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.nameContainsHyphensGuidelineSample"));
        vmodel.setFamilyName(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.nameContainsHyphensExampleFamilyName"));
        vmodel.setGivenName(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.nameContainsHyphensExampleGivenName"));
        addGuideline(vmodel);

        vmodel = new PassengerNameInputTipModel();
        vmodel.setSubhead(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.familyNameContainsSingleLetterSubhead"));
        vmodel.setGuideline(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.familyNameContainsSingleLetterGuideline"));
        vmodel.setSample(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.familyNameContainsSingleLetterGuidelineSample"));
        vmodel.setFamilyName(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.familyNameContainsSingleLetterExampleFamilyName"));
        vmodel.setGivenName(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.familyNameContainsSingleLetterExampleGivenName"));
        addGuideline(vmodel);

        vmodel = new PassengerNameInputTipModel();
        vmodel.setSubhead(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.nameContainsSuffixSubhead"));
        vmodel.setGuideline(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.nameContainsSuffixGuideline"));
        vmodel.setSample(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.nameContainsSuffixGuidelineSample"));
        vmodel.setFamilyName(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.nameContainsSuffixExampleFamilyName"));
        vmodel.setGivenName(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.nameContainsSuffixExampleGivenName"));
        addGuideline(vmodel);
    }

    public final void setupStatusBar() {
        activityStatusBar = new StatusBar(mBinding.passengerNameInputTipHeader);
        activityStatusBar.setBackVisible(true);
        activityStatusBar.setTitle(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.formHeader"));
        activityStatusBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes this screen directly with finish rather than going through the
                // back-press dispatcher.
                finish();
            }
        });
    }

    public final void addGuideline(PassengerNameInputTipModel vModel) {
        // These titles are the same for every entry, so they are set here once instead of in each
        // block of loadGuidelines.
        vModel.setFamilyNameTitle(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.familyNameField"));
        vModel.setGivenNameTitle(MessageHandler.getMessage("ibe.frmIbeGuidelinesPaxName.givenNameField"));
        dataList.add(vModel);
    }
}
