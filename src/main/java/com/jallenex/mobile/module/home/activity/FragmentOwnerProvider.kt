/*
 * Function object that returns the same fragment it was built with on every call.
 */
package com.jallenex.mobile.module.home.activity

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment {
		return fragment
	}
}
