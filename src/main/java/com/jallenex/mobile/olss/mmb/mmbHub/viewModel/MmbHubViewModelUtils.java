/*
 * Empty final utility class with no members.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.viewModel;

public final class MmbHubViewModelUtils {
}
