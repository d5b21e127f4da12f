/*
 * Builds a clickable text button. The caller's modifier is extended with clickableWithoutEffect,
 * which calls onClick, and with a Button semantics role. The result is passed to a Box that
 * centres the content.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import modifiers.clickableWithoutEffect

@Composable
fun TspTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // mergeDescendants is false, so the content keeps its own semantics nodes beneath this button
    // node.
    with(modifier) {
        clickableWithoutEffect {
            onClick()
        }
            .semantics(
                mergeDescendants = false,
                properties = {
                    role = Role.Button
                }
            )
    }.run {
        Box(
            modifier = this,
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }

}
