/*
 * Stores one reusable composable for lazy list items that draws a 1 dp tall spacer, ignoring the
 * LazyItemScope it receives.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaxFfpInfoDetailsContainerSingletons {
    val spacerContent = @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(1.dp))
    }
}
