/*
 * Empty final class with no fields or methods that cannot be subclassed.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.myRewards;

public final class MyRewardsStub {
}
