/*
 * Enumerates three states, LOADING, ERROR and COMPLETED, with no extra data on any of them.
 */
package com.jallenex.mobile.uicomponent.homeScreen

enum class HomeScreenContainerStatus {
    LOADING,
    ERROR,
    COMPLETED
}
