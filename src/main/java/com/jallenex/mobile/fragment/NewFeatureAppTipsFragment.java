/*
 * Shows a full-screen tip about a new feature, built from a NewFeatureTipsModel passed in the
 * arguments. onCreateView binds a NewFeatureTipViewModel, loads the tip image through Fresco,
 * hides the call-to-action area when it has no text, and places the close button below the status
 * bar.
 */
package com.jallenex.mobile.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.newFeatureTips.NewFeatureTipsModel;
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;
import com.jallenex.mobile.ui.UiUtils;
import com.jallenex.mobile.uicomponent.utility.CommonUtils;
import com.jallenex.mobile.viewModel.ActivityHelperImpl;
import com.jallenex.mobile.viewModel.NewFeatureTipViewModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.ixtafen.cxmobile.databinding.FullScreenTipsBinding;

public class NewFeatureAppTipsFragment extends TLBaseFragment {

    private NewFeatureTipViewModel mViewModel;
    private FullScreenTipsBinding mBinding;

    /**
     * The model goes in under "data", which onCreateView reads back.
     */
    public static NewFeatureAppTipsFragment newInstance(NewFeatureTipsModel data) {
        Bundle bundle = new Bundle();
        NewFeatureAppTipsFragment fragment = new NewFeatureAppTipsFragment();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // genericTaggingToggle is a TLBaseFragment field, cleared before the base onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NewFeatureTipsModel data = (NewFeatureTipsModel) getArguments().getSerializable("data");
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_full_screen_tips, container, false);

        ActivityHelperImpl activityHelperImpl = new ActivityHelperImpl(getActivity());

        // Null data leaves the view model unbound, and only the close button positioning below
        // still applies.
        if (data != null) {
            mViewModel = new NewFeatureTipViewModel(activityHelperImpl, data);
            mBinding.setViewModel(mViewModel);

            // The image loads only for a non-empty URL. Otherwise the image view keeps whatever
            // the layout gives it.
            if (!TextUtils.isEmpty(data.getImage())) {
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setCallerContext(getActivity())
                        .setUri(Uri.parse(data.getImage()))
                        .build();

                mBinding.ivFullScreenTipsImage.setController(controller);
            }

            // An empty call-to-action text removes that area from the layout entirely.
            if (TextUtils.isEmpty(data.getCTAtext())) {
                mBinding.rlFullScreenTipsCTA.setVisibility(View.GONE);
            }
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.ivTipsClose.getLayoutParams();
        // The top margin is the larger of the status bar height and 46 dp in pixels. For example,
        // at 3× density 46 dp is 138 px, so a 72 px status bar gives 138.
        layoutParams.topMargin = Math.max(UiUtils.getStatusBarHeight(rootView), CommonUtils.dp2px(requireContext(), 46.0F));
        mBinding.ivTipsClose.setLayoutParams(layoutParams);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops it from holding destroyed views until the fragment itself
        // goes away.
        mBinding = null;
    }
}
