/*
 * Shows the outcome of a lounge pass claim and reports each claimed pass as a success or a
 * failure. Intent extras supply the departing segment, the claimed passes, the claim method and
 * the response code; the claim result is read only when that code is 200. A
 * LoungeClaimListViewModel built from the presenter, segment and passes supplies the list adapter
 * and a loading flag. Back presses are ignored.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.c.a.a.ActivityLoungePassClaimConfirmationBinding;
import com.jallenex.mobile.dataModel.benefit.response.DepartingSegment;
import com.jallenex.mobile.dataModel.benefit.response.LoungePass;
import com.jallenex.mobile.dataModel.benefit.response.LoungePassClaimEntitlementResult;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.f.ActionLink;
import com.jallenex.mobile.f.StringResources;
import com.jallenex.mobile.g.NotificationCallbacks;
import com.jallenex.mobile.n.BookingTypeHelper;
import com.jallenex.mobile.utils.StatusBarColorHelper;
import com.jallenex.mobile.p.ActivityPresenter;
import com.jallenex.mobile.p.LoungeClaimListViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import java.util.ArrayList;

public class LoungePassClaimConfirmationActivity extends BaseActivity{
    private ActivityLoungePassClaimConfirmationBinding binding;
    private LoungeClaimListViewModel listViewModel;
    private HeaderViewModel header;
    private NotificationCallbacks presenter;

    private DepartingSegment departingSegment = null;
    private ArrayList<LoungePass> loungePasses;
    private LoungePassClaimEntitlementResult claimResult;
    private int selectedMethod;

    private int responseCode;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        // The page name depends on selectedMethod, which is 0 until readIntentExtras has run.
        return new PageViewTrackingModel("MPO","frmLoungePassConfirmation", BookingTypeHelper.getPageName(selectedMethod, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarColorHelper.setStatusBarColor(this, getResources().getColor(R.color.primary));
        binding = DataBindingUtil.setContentView(this,R.layout.activity_lounge_pass_claim_confirmation);
        // The presenter must exist before readIntentExtras, which passes it to the list view
        // model. setupList then needs that view model for its adapter.
        presenter = new ActivityPresenter(this);
        readIntentExtras();
        setupList();
        setupMenu();
        setupHeader();
        ActionLink instruction = new ActionLink(this.binding.tvInstruction, StringResources.getString("mpo.frmLoungeClaimCfm.instructionContent"));
        instruction.apply();
        // Runs on every onCreate, so a recreated activity reports the same claims again.
        trackClaimResults();
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvLoungePass.setLayoutManager(layoutManager);
        binding.rvLoungePass.setAdapter(listViewModel.getAdapter());
    }

    private void readIntentExtras() {
        departingSegment = (DepartingSegment) getIntent().getSerializableExtra("departing_segment");
        loungePasses = (ArrayList<LoungePass>)getIntent().getSerializableExtra("lounge_pass_list");
        // Both values default to 0 when missing. A code of 0 makes trackClaimResults report every
        // pass as a failure.
        selectedMethod = getIntent().getIntExtra("selected_method", 0);
        responseCode = getIntent().getIntExtra("lounge_pass_claim_response_code", 0);
        // For any other code, claimResult stays null and getClaimResult returns null.
        if(responseCode == 200) {
            claimResult = (LoungePassClaimEntitlementResult) getIntent().getSerializableExtra("lounge_pass_result");
        }
        listViewModel = new LoungeClaimListViewModel(presenter, departingSegment, loungePasses);
        binding.setViewModel(listViewModel);
    }

    @Override
    public void onBackPressed() {
        //no op
    }

    private void setupHeader() {
        View view = binding.header;
        if (view != null) {
            header = new HeaderViewModel(view);
        }
        header.setTitle(StringResources.getString("mpo.frmLoungeClaimCfm.formHeader"));
        header.setBackVisible(false);
        header.setMenuVisible(true);
        header.setRightIconVisible(false);
        header.setOnMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ivMenu:
                        openMenu();
                        break;
                }
            }
        });
    }

    /**
     * getResponseCode and getClaimResult expose the values read from the intent.
     */
    public int getResponseCode() {
        return responseCode;
    }

    public LoungePassClaimEntitlementResult getClaimResult() {
        return claimResult;
    }

    /**
     * Forwards the flag to the list view model's isLoading field.
     */
    public void setLoading(boolean isLoading){
        listViewModel .isLoading.a(isLoading);
    }

    public void trackClaimResults(){
        // Any code other than 200 reports one failure per claimed pass, using the departing
        // segment's flight code.
        if(responseCode != 200){
            for(LoungePass pass:loungePasses){
                BookingTypeHelper.trackClaimFailure(selectedMethod, departingSegment.getFlightCode());
            }
        }
        else{
            // Passes are matched one by one when there are no claim errors or at least one claim
            // passenger is returned. For example, 2 errors with 1 passenger still takes this
            // branch. Only when errors exist and no passengers are returned is every pass reported
            // as a failure.
            if((!(claimResult.getClaimErrors().size() > 0)) || claimResult.getClaimPassengers().size() >= 1){
                for(LoungePass loungePass : loungePasses){
                    LoungePassClaimEntitlementResult.ClaimPassenger claimPassenger = null;
                    for(LoungePassClaimEntitlementResult.ClaimPassenger entitlementPass : claimResult.getClaimPassengers()){
                        // Matches the pass's paired passenger id against each claim passenger id;
                        // the first match wins.
                        if(loungePass.getPairedPax().getPassengerID().equals(entitlementPass.getPassengerID())){
                            claimPassenger = entitlementPass;
                            break;
                        }
                    }
                    // A pass with no matching claim passenger is reported as a failure.
                    if(claimPassenger == null){
                        BookingTypeHelper.trackClaimFailure(selectedMethod, departingSegment.getFlightCode());
                    }
                    else {
                        // A matched passenger counts as a success only when its failure remark is
                        // empty.
                        if(!claimPassenger.isPaxFailureRemarkMessageEmpty()){
                            BookingTypeHelper.trackClaimFailure(selectedMethod, departingSegment.getFlightCode());
                        }
                        else{
                            BookingTypeHelper.trackClaimSuccess(selectedMethod, departingSegment.getFlightCode());
                        }
                    }
                }
            }
            else {
                for(LoungePass pass:loungePasses){
                    BookingTypeHelper.trackClaimFailure(selectedMethod, departingSegment.getFlightCode());
                }
            }
        }
    }
}
