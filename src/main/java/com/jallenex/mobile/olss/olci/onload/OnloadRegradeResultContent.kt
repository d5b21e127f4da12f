/*
 * Turns a regrade result and a download state into one immutable value holding flags, a primary
 * button action and localized texts. create derives each field separately from the same two
 * inputs. Each text comes through getLocalizedString, so a missing translation becomes an empty
 * string rather than the raw key.
 */
package com.jallenex.mobile.olss.olci.onload

import localization.LocalizedStrings

data class OnloadRegradeResultContent(
    val isAccepted: Boolean,
    val primaryButtonAction: OnloadRegradeAction,
    val isMbpDownloading: Boolean,
    val mbpDownloadState: OnloadRegradeState,
    val title: String,
    val description: String,
    val buttonText: String,
) {
    companion object {
        fun create(
            resultType: OnloadRegradeResult,
            mbpDownloadState: OnloadRegradeState,
        ): OnloadRegradeResultContent {
            // Every result other than REJECTED counts as accepted.
            val isAccepted = resultType != OnloadRegradeResult.REJECTED
            val isMbpDownloadSuccess = mbpDownloadState == OnloadRegradeState.SUCCESS
            val isMbpDownloading = mbpDownloadState == OnloadRegradeState.LOADING

            // Download state is checked before result type, so REJECTED with SUCCESS yields
            // VIEW_BOARDING_PASS; BACK is reached only when a REJECTED result has a state other
            // than LOADING, SUCCESS or FAILED.
            val primaryButtonAction =
                when {
                    isMbpDownloading -> OnloadRegradeAction.NONE
                    isMbpDownloadSuccess -> OnloadRegradeAction.VIEW_BOARDING_PASS
                    mbpDownloadState == OnloadRegradeState.FAILED -> OnloadRegradeAction.CLOSE
                    resultType == OnloadRegradeResult.REJECTED -> OnloadRegradeAction.BACK
                    else -> OnloadRegradeAction.CLOSE
                }

            // The title depends only on the result type, never on download state.
            val title =
                when {
                    isAccepted -> {
                        getLocalizedString("olci.confirmation.standbyUpgrade.acceptedTitle")
                    }
                    else -> {
                        getLocalizedString("olci.confirmation.standbyUpgrade.rejectedTitle")
                    }
                }

            val description =
                when {
                    // Rejection is tested first, so a REJECTED result keeps the rejected
                    // description even when the download state is SUCCESS.
                    resultType == OnloadRegradeResult.REJECTED -> {
                        getLocalizedString("olci.confirmation.standbyUpgrade.rejectedDescription")
                    }
                    isMbpDownloadSuccess -> {
                        getLocalizedString("olci.confirmation.standbyUpgradeAccepted.boardingPassReady")
                    }
                    else -> {
                        getLocalizedString("olci.confirmation.standbyUpgradeAccepted.boardingPassNotReady")
                    }
                }

            val buttonText =
                when {
                    // An empty label while loading pairs with the NONE action chosen above; FAILED
                    // and every other non-success state fall through to the close text.
                    isMbpDownloading -> ""
                    isMbpDownloadSuccess -> getLocalizedString("olci.frmOlciConfirmation.viewBoardingPass")
                    else -> getLocalizedString("olci.confirmation.standbyUpgrade.close")
                }

            return OnloadRegradeResultContent(
                isAccepted = isAccepted,
                primaryButtonAction = primaryButtonAction,
                isMbpDownloading = isMbpDownloading,
                mbpDownloadState = mbpDownloadState,
                title = title,
                description = description,
                buttonText = buttonText,
            )
        }

        // Returns an empty string when the key has no translation (blank or echoed back as the key).
        fun getLocalizedString(key: String): String {
            return LocalizedStrings.getLocalizedString(key).takeIf { it.isNotBlank() && it != key } ?: ""
        }
    }
}
