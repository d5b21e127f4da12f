package com.jallenex.cxmobile.lrp.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.form.PasswordRequirement
import app.form.PasswordStrength

/**
 * Shows the password's strength label and each requirement with whether the input meets it.
 * Nothing is shown until [didTryContinue] is true (callers pass it once any character is typed).
 */
@Composable
fun PasswordValidationFeedback(
    strength: PasswordStrength,
    strengthLabel: String,
    requirements: List<PasswordRequirement>,
    requirementStatuses: List<PasswordRequirement.RequirementResult>,
    didTryContinue: Boolean,
    modifier: Modifier = Modifier,
) {
    if (!didTryContinue) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = strengthLabel, color = strengthColor(strength))
        requirements.forEachIndexed { index, requirement ->
            val passed = requirementStatuses.getOrNull(index) == PasswordRequirement.RequirementResult.Passed
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = if (passed) "\u2713" else "\u2717", color = if (passed) PassedColor else FailedColor)
                Text(text = requirement.title)
            }
        }
    }
}

private val PassedColor = Color(0xFF1B7F3B)
private val FailedColor = Color(0xFFC8102E)

private fun strengthColor(strength: PasswordStrength): Color = when (strength) {
    PasswordStrength.Weak -> FailedColor
    PasswordStrength.Average -> Color(0xFF8A5A00)
    PasswordStrength.Strong -> PassedColor
}
