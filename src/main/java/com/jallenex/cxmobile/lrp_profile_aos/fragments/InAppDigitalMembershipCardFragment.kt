package com.jallenex.cxmobile.lrp_profile_aos.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MembershipCardViewModel
import profile.ProfileLandingNavigator

/**
 * The in-app digital membership card, shown inside a bottom sheet: the member's name, number,
 * tier and validity from the cached account detail, themed by tier, with the Google Wallet action
 * when the device supports it.
 */
class InAppDigitalMembershipCardFragment(
    private val landing: ProfileLandingNavigator = ProfileLandingNavigator.TRAVEL
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(this)[MembershipCardViewModel::class.java]
        viewModel.setProfileLanding(landing)
        val profile = LrpMemberAccountDetailProvider.getData(requireContext().applicationContext)?.profile
        viewModel.updateFromCustomerRecord(profile?.customerRecord)
        viewModel.updateFromPriorityIndicator(profile?.priorityIndicator)
        return ComposeView(requireContext()).apply {
            setContent { MembershipCard(viewModel) }
        }
    }

    @Composable
    private fun MembershipCard(viewModel: MembershipCardViewModel) {
        val isGooglePaySupported by viewModel.getIsGooglePaySupported().observeAsState(false)
        val textColor = colorResource(viewModel.getTextColorResId())
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(viewModel.getPrimaryBackgroundColorId()), RoundedCornerShape(8.dp))
                    .padding(16.dp)
            ) {
                Text(text = viewModel.getMemberName().orEmpty(), color = textColor)
                Text(text = viewModel.getMemberNumberDisplay(), color = textColor)
                Text(text = viewModel.getTierNameDisplay(), color = textColor)
                if ((viewModel.getTierUntilContentRequired() ?: 1f) > 0f) {
                    Text(text = viewModel.getTierValidityDisplay(), color = textColor)
                }
                Text(text = viewModel.getMemberSinceDisplay(), color = textColor)
                if (viewModel.getIsPriorityContentRequired() == true) {
                    Text(text = viewModel.getPriorityHeader().orEmpty(), color = textColor)
                    Text(text = viewModel.getPriorityContent().orEmpty(), color = textColor)
                }
            }
            if (isGooglePaySupported) {
                TextButton(onClick = { viewModel.addToGoogleWallet(requireContext(), requireActivity()) }) {
                    Text(text = viewModel.getWalletButtonAccessibilityLabel())
                }
            }
        }
    }
}
