/*
 * Empty final class: it has no fields and no methods, and it cannot be subclassed.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity;

public final class ActivityStub {
}
