/*
 * Process-wide registry, reached through getInstance, that maps service tags to ServiceEntry
 * objects holding per-service cipher and collector configuration, plus one mandatory-parameters
 * object shared by all services. register fills both, and the getters look up an entry by tag and
 * return one of its fields.
 */
package com.huawei.hms.analytics.framework.registry;

import com.huawei.hms.analytics.framework.config.ICollectorConfig;
import com.huawei.hms.analytics.framework.config.IMandatoryParameters;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();

    public IMandatoryParameters mandatoryParameters;

    /**
     * ConcurrentHashMap lets the getters read without the register lock; it rejects null keys and
     * values, so a null tag or entry throws NullPointerException.
     */
    public final Map<String, ServiceEntry> entries = new ConcurrentHashMap<String, ServiceEntry>();

    public final synchronized void register(final String serviceTag, final IMandatoryParameters imp, final ServiceEntry entry) {
        // Registering the same tag again replaces the earlier entry.
        entries.put(serviceTag, entry);
        // Only the first non-null parameters object is kept; later register calls passing another
        // one leave it unchanged.
        if (mandatoryParameters == null && imp != null) {
            // init mandatoryParameters
            mandatoryParameters = imp;
        }
    }

    /**
     * Get a cipher config
     *
     * @param serviceTag cipher service tag
     * @return CipherConfig
     */
    public final CipherConfig getCipherConfig(final String serviceTag) {
        final ServiceEntry entry = entries.get(serviceTag);
        // An unknown tag yields null, as does a registered entry whose field is null.
        if (entry != null) {
            return entry.cipherConfig;
        }
        return null;
    }

    /**
     * Get a collector config
     *
     * @param serviceTag collector service tag
     * @return ICollectorConfig
     */
    public final ICollectorConfig getCollectorConfig(final String serviceTag) {
        final ServiceEntry entry = entries.get(serviceTag);
        if (entry != null) {
            return entry.collectorConfig;
        }
        return null;
    }

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }
}
