package com.jallenex.mobile.uicomponent.cxListBottomSheet

import android.app.Application
import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** List picker sheet: its list page is re-created by the fragment manager after a rotation or process restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectListBottomSheetFragmentTest {

    @Test
    fun theFragmentManagerRecreatesThePage() {
        val page = FragmentFactory().instantiate(javaClass.classLoader!!, SelectListBottomSheetFragment::class.java.name)
        assertTrue(page is SelectListBottomSheetFragment)
    }
}
