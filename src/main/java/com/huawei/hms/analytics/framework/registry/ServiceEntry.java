package com.huawei.hms.analytics.framework.registry;

import com.huawei.hms.analytics.framework.config.ICollectorConfig;

/**
 * What ConfigRegistry keeps for one service tag: its cipher config and its collector config.
 */
public final class ServiceEntry {
    public CipherConfig cipherConfig;
    public ICollectorConfig collectorConfig;

    public ServiceEntry(CipherConfig cipherConfig, ICollectorConfig collectorConfig) {
        this.cipherConfig = cipherConfig;
        this.collectorConfig = collectorConfig;
    }
}
