/*
 * Shows or hides a no-connection bar based on connectivity broadcasts. onCreateView inflates the
 * bar, binds a fresh view model and registers a receiver that reports each change through
 * onConnectionChanged, which sets the bar's visibility on that view model; onDestroyView
 * unregisters the receiver and drops the binding.
 */
package com.jallenex.mobile.fragment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.receivers.NetworkStateReceiver;
import com.jallenex.mobile.viewModel.NoConnectionFooterViewModel;
import com.ixtafen.cxmobile.databinding.NoInternetBarBinding;

public class NoInternetBarFragment extends Fragment implements NetworkStateReceiver.ConnectionListener{

    private NoConnectionFooterViewModel viewModel;
    private NoInternetBarBinding mBinding;
    private NetworkStateReceiver networkStateReceiver;

    /**
     * Creates a new receiver each time, so each onCreateView registers its own and onDestroyView
     * has to remove it before the next one is made.
     */
    private void registerNetworkReceiver() {
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        ContextCompat.registerReceiver(getContext(), networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        // When connected, GONE hides the bar and frees its layout space; when disconnected,
        // VISIBLE shows it.
        viewModel.barVisibility.set(isConnected? View.GONE:View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_internet_bar, container, false);
        viewModel = new NoConnectionFooterViewModel();
        this.mBinding.setViewModel(viewModel);
        // Registered only after the view model is bound, because a broadcast delivered straight
        // away calls onConnectionChanged, which reads viewModel.
        registerNetworkReceiver();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(networkStateReceiver);
        this.mBinding = null;
    }
}
