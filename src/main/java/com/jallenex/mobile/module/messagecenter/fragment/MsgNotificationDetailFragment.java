/*
 * Shows one message in detail. Once the host activity exists, it takes the activity-scoped
 * MessageDetailViewModel and loads the message whose id came in the activity's intent under
 * MsgNotificationListFragment.MESSAGE_ID_TAG. It then hands the view model to the data-binding
 * layout. The binding lives only between onCreateView and onDestroyView.
 */
package com.jallenex.mobile.module.messagecenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.messagecenter.viewmodel.MessageDetailViewModel;
import com.ixtafen.cxmobile.databinding.FragmentNotificationDetailBinding;

public class MsgNotificationDetailFragment extends Fragment {

    private FragmentNotificationDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MessageDetailViewModel messageDetailViewModel = ViewModelProviders.of(requireActivity()).get(MessageDetailViewModel.class);
        String msgId = requireActivity().getIntent().getStringExtra(MsgNotificationListFragment.MESSAGE_ID_TAG);
        // Loaded before setViewModel so the bound getters read filled fields; a missing extra
        // gives null, which loadMessage ignores.
        messageDetailViewModel.loadMessage(msgId);
        binding.setViewModel(messageDetailViewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not kept alive.
        binding = null;
    }
}
