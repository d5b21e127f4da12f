// Stand-in for Huawei HMS Analytics' ICollectorConfig (com.huawei.hms:hianalytics is not served by any
// registry): the type of a service's collector configuration, which this app only stores and returns.
package com.huawei.hms.analytics.framework.config

interface ICollectorConfig
