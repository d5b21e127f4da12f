package com.belnevio

/**
 * Conditions a white box item is bound to: the item is readable only while the device state that
 * the policy names holds as it did when the item was written (see WhiteBoxUtil.handlePolicies).
 */
enum class WhiteboxPolicy {
    GPS,
    WIFI,
    ROOT,
    ROOT_HIDDEN,
    ROOTCLOAK,
    MALWARE;

    /** The text a policy stands for in the stored policy log and the item's key. */
    val value: String get() = name
}
