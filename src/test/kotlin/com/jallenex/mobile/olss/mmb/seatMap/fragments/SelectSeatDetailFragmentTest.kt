package com.jallenex.mobile.olss.mmb.seatMap.fragments

import android.app.Application
import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectSeatDetailFragmentTest {

    /** As the fragment manager does when it recreates the seat sheet's content after rotation. */
    @Test
    fun fragmentManagerCanRecreateIt() {
        val fragment = FragmentFactory().instantiate(javaClass.classLoader!!, SelectSeatDetailFragment::class.java.name)
        assertTrue(fragment is SelectSeatDetailFragment)
    }
}
