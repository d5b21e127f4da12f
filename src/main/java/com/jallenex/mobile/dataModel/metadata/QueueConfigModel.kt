/*
 * Holds a queue configuration (an account id, a queue id and three on/off toggles) as a
 * Serializable value whose fields default to empty or false.
 */
package com.jallenex.mobile.dataModel.metadata

import java.io.Serializable

data class QueueConfigModel(
        val accountId: String = "",
        val mmbQueueId: String = "",
        val mmbHomeToggle: Boolean = false,
        val clsHomeToggle: Boolean = false,
        val mmbHubToggle: Boolean = false
) : Serializable {
    /**
     * Builds the text by hand instead of using the generated data-class form, so any new property
     * must be added here to show up.
     */
    override fun toString(): String {
        return "QueueConfigModel{accountId='" + accountId + "', mmbQueueId='" + mmbQueueId +
                "', mmbHomeToggle=" + mmbHomeToggle + ", clsHomeToggle=" + clsHomeToggle +
                ", mmbHubToggle=" + mmbHubToggle + "}"
    }
}
