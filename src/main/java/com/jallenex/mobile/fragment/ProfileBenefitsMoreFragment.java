/*
 * Shows the member services list on the member profile screen. It uses the presenter from
 * MemberProfileActivity and binds that presenter's benefits view model to the layout. It builds
 * one item per index from three localized selector lists: titles, contents and links, with
 * {{locale}} in each link replaced by the app locale. A MemberServiceAdapter displays the items,
 * and any action it reports makes the presenter refresh.
 */
package com.jallenex.mobile.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixtafen.cxmobile.R;

import com.mobile.app.databinding.FragmentProfileBenefitsMoreBinding;
import com.jallenex.mobile.adapter.MemberServiceAdapter;
import com.jallenex.mobile.activities.MemberProfileActivity;
import app.travel.model.SelectorModel;
import com.jallenex.mobile.localization.StringResources;
import com.jallenex.mobile.callback.ActionCallback;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.MemberProfilePresenter;
import com.jallenex.mobile.viewModel.MemberServiceItem;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ProfileBenefitsMoreFragment extends BaseFragment {

    private FragmentProfileBenefitsMoreBinding binding;
    MemberProfilePresenter viewModel;
    /**
     * Every action refreshes the presenter with the activity's isGpdOrGpo flag; the callback's
     * arguments are not used.
     */
    ActionCallback benefitsListener = new ActionCallback() {
        @Override
        public void onAction(int actionID, Object data, String resultCode, int index, boolean result) {
            viewModel.refresh(((MemberProfileActivity) q()).isGpdOrGpo());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate view
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_benefits_more, container, false);
        // The host activity must be a MemberProfileActivity, or this cast throws.
        viewModel = ((MemberProfileActivity) q()).getPresenter();
        binding.setBenefitsViewModel(viewModel.getBenefitsViewModel());

        // setup views
        loadBenefits();

        return binding.getRoot();
    }

    /**
     * Load benefits from model and display to member profile, which will be wrapped inside view model.
     */
    private void loadBenefits() {

        binding.getBenefitsViewModel().setBusy(); // set benefits view model to be busy state

        ArrayList<MemberServiceItem> memberServices = new ArrayList<>();

        // The three lists are matched by index, and the titles list sets how many items are tried.
        List<SelectorModel> titles = StringResources.getSelectors("general.frmProfile.memberServiceTitle");
        List<SelectorModel> contents = StringResources.getSelectors("general.frmProfile.memberServiceContent");
        List<SelectorModel> links = StringResources.getSelectors("general.frmProfile.memberServiceLinkNew");

        // Each index is guarded on its own, so a failure skips only that item. For example, 5
        // titles but only 4 links gives 4 items, and the fifth is logged and dropped.
        for (int i = 0; i < titles.size(); i++) try {
            memberServices.add(new MemberServiceItem(
                    titles.get(i).getLabel(),
                    contents.get(i).getLabel(),
                    links.get(i).getLabel().replace("{{locale}}", AppUtils.getLocale())
            ));
        } catch (Exception e) {
            Logger.d(ProfileBenefitsMoreFragment.class.getName(), "Cannot parse member service content: " + e);
        }

        // With no items, no layout manager or adapter is installed, so the list is left as it was.
        if (memberServices.size() > 0) {
            MemberServiceAdapter my = new MemberServiceAdapter(q(), memberServices);
            my.setActionCallback(benefitsListener);
            binding.memberServiceList.setLayoutManager(new LinearLayoutManager(q()));
            binding.memberServiceList.setAdapter(my);
        }

    }
}
