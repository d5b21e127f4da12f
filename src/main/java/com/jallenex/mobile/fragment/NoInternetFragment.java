package com.jallenex.mobile.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.ixtafen.cxmobile.R;
import localization.LocalizedStrings;

/**
 * Full-page "no internet" content: a title, a description and a button that goes back to the
 * page the user came from once the device is online again.
 */
public class NoInternetFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_no_internet, container, false);
        ((TextView) root.findViewById(R.id.tvNoInternetTitle))
                .setText(LocalizedStrings.getLocalizedString("lrp.offlineHandling.noConnectionPage.title"));
        ((TextView) root.findViewById(R.id.tvNoInternetDescription))
                .setText(LocalizedStrings.getLocalizedString("lrp.offlineHandling.noConnectionPage.description"));
        Button retry = root.findViewById(R.id.btnNoInternetRetry);
        retry.setText(LocalizedStrings.getLocalizedString("lrp.offlineHandling.noConnectionPage.CTA"));
        retry.setOnClickListener(v -> {
            if (isOnline(requireContext()) && getActivity() != null) {
                getActivity().finish();
            }
        });
        return root;
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
