package com.jallenex.mobile.olss.healthQuestionnaire.fragment

import android.app.Application
import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Health declaration: the sheet's question page is re-created by the fragment manager after a rotation or process restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthQuestionFragmentTest {

    @Test
    fun theFragmentManagerRecreatesThePage() {
        val page = FragmentFactory().instantiate(javaClass.classLoader!!, HealthQuestionFragment::class.java.name)
        assertTrue(page is HealthQuestionFragment)
    }
}
