/*
 * Holds the current QueueConfigModel for the whole process, and a null assignment is replaced by a
 * fresh default model, so readers never see null.
 */
package com.jallenex.mobile.handlers

import com.jallenex.mobile.dataModel.metadata.QueueConfigModel

object QueueConfigStore {

    /**
     * The field is volatile, so a model set on one thread is seen by getters on others.
     */
    @Volatile
    private var queueConfig: QueueConfigModel = QueueConfigModel()

    @JvmStatic
    fun setQueueConfig(newQueueConfig: QueueConfigModel?) {
        queueConfig = newQueueConfig ?: QueueConfigModel()
    }

    @JvmStatic
    fun getQueueConfig(): QueueConfigModel {
        return queueConfig
    }

    @JvmStatic
    fun isClsHomeEnabled(): Boolean {
        return queueConfig.clsHomeToggle
    }

    @JvmStatic
    fun isMmbHomeEnabled(): Boolean {
        return queueConfig.mmbHomeToggle
    }
}
