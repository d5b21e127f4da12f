package com.huawei.hms.analytics.framework.registry;

/**
 * The cipher settings registered for one service tag (ConfigRegistry.getCipherConfig).
 */
public class CipherConfig {
}
