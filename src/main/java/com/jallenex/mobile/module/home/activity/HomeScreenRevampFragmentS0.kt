/*
 * A function that returns the fragment it was built with, giving the same instance on every call.
 */
package com.jallenex.mobile.module.home.activity

import androidx.fragment.app.Fragment

class HomeScreenRevampFragmentS0(private val fragment: Fragment) : Function0<Fragment> {
  public override fun `invoke`(): Fragment = fragment
}
