package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

import app.form.OptionsFieldData
import app.form.TextFieldData
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.IdentifierMethod.EmailAddress
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.IdentifierMethod.MembershipNumber
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.IdentifierMethod.PhoneNumber
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IdentifierValidatorsTest {

    private val regionCode = OptionsFieldData(title = "", options = listOf("Hong Kong (+852)"), selectedIndex = 0)

    private fun invalid(method: IdentifierMethod, phone: String = "", email: String = "", member: String = "") =
        checkActiveInputInvalid(
            method,
            regionCode,
            TextFieldData(title = "", input = phone, validator = phoneNumberValidator),
            TextFieldData(title = "", input = email, validator = emailValidator),
            TextFieldData(title = "", input = member, validator = membershipNumberValidator),
        )

    @Test
    fun forgotPasswordContinuesOnlyWhenTheActiveMethodsFieldIsValid() {
        assertFalse(invalid(PhoneNumber, phone = "91234567", email = "not an email"))
        assertTrue(invalid(PhoneNumber, phone = "0123"))
        assertTrue(invalid(PhoneNumber, phone = "123"))
        assertFalse(invalid(EmailAddress, email = "a.b@example.com"))
        assertTrue(invalid(EmailAddress, email = "a@b@example.com"))
        assertTrue(invalid(EmailAddress, email = "ab@example.c"))
        assertFalse(invalid(MembershipNumber, member = "1234567890", phone = "0"))
        assertTrue(invalid(MembershipNumber, member = ""))
    }

    @Test
    fun emailWithDisallowedCharactersOrDoubleDotIsInvalid() {
        assertTrue(invalid(EmailAddress, email = "a b@example.com"))
        assertTrue(invalid(EmailAddress, email = "a..b@example.com"))
    }
}
