package app.form

import app.form.PasswordRequirement.RequirementResult.Failed
import app.form.PasswordRequirement.RequirementResult.Passed
import app.form.PasswordStrength.Companion.evaluate
import app.travel.model.MetadataCountryCodeModel
import app.travel.model.SelectorModel
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import org.junit.Assert.assertEquals
import org.junit.Test

class PasswordStrengthTest {

    private fun source(vararg entries: Pair<String, String>) = object : LrpDataSource {
        override fun getString(key: String) = key
        override fun getList(key: String) =
            if (key == "newSignUp.password.passwordRequirement") entries.map { SelectorModel(it.first, it.second) } else null
        override fun getSettings(): MetadataCountryCodeModel = throw UnsupportedOperationException()
    }

    @Test
    fun newPasswordIsGradedOnlyOnceEveryRequirementPasses() {
        val requirements = PasswordRequirement.loadRequirements(
            source("8 characters" to "^.{8,}$", "starts with a letter" to "^[A-Za-z]")
        )
        assertEquals(PasswordStrength.Strong, requirements.evaluate("Abcdefghij12!"))
        assertEquals(PasswordStrength.Average, requirements.evaluate("Abcdefg1!"))
        assertEquals(PasswordStrength.Weak, requirements.evaluate("abcdefgh1"))
        // Strong by the strength rules, but a requirement fails
        assertEquals(PasswordStrength.Weak, requirements.evaluate("1Abcdefghij2!"))
    }

    @Test
    fun requirementWhoseRegexDoesNotCompileIsSkippedAndEachOtherIsCheckedInOrder() {
        val requirements = PasswordRequirement.loadRequirements(
            source("a digit" to "\\\\d", "broken" to "(", "an uppercase letter" to "[A-Z]")
        )
        assertEquals(listOf("a digit", "an uppercase letter"), requirements.map { it.title })
        assertEquals(listOf(Passed, Failed), requirements.evaluateRequirements("abc1"))
    }
}
