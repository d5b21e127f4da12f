/*
 * Keeps the brackets of an ID typed into a CXTextField in place, where the ID is one or two
 * letters, six digits and a bracketed check character. resolvePattern compares the current text
 * with the previous text and returns the first constant, in declaration order, whose matches is
 * true. Calling handle on that constant then applies the edit. Every handler writes the resulting
 * text to the StoredPanelViewModel through storeHkidInput. DEFAULT only stores the text; the other
 * constants may also rewrite the field and move the cursor through updateInputField. DEFAULT
 * matches any input, so it must stay last.
 */
package app.sollebex.input

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel
import com.jallenex.mobile.uicomponent.CXTextField
import java.util.regex.Pattern

enum class SolleBexInputPattern {

    FULL_PATTERN {
        override fun matches(currentInputText: String, lastText: String): Boolean {
            // This applies when the previous text was a complete bracketed ID and the user
            // shortened it, unless what is left is exactly letters plus six digits.
            return matchesRegex("^[A-Za-z]{1,2}\\d{6}\\([Aa0-9]\\)$", lastText) &&
                    !matchesRegex("^[A-Za-z]{1,2}\\d{6}$", currentInputText) &&
                    currentInputText.length < lastText.length
        }

        override fun handle(
            currentInputText: String,
            lastText: String,
            detailViewModel: StoredPanelViewModel?,
            textField: CXTextField
        ) {
            handleFullPattern(currentInputText, lastText, detailViewModel, textField)
        }
    },

    START_PATTERN {
        override fun matches(currentInputText: String, lastText: String): Boolean {
            // For example, typing "A12345" into "A123456" gives "A123456()" with the cursor at 8,
            // between the brackets.
            return matchesRegex("^[A-Za-z]{1,2}\\d{6}$", currentInputText) &&
                    currentInputText.length > lastText.length
        }

        override fun handle(
            currentInputText: String,
            lastText: String,
            detailViewModel: StoredPanelViewModel?,
            textField: CXTextField
        ) {
            val result = "$currentInputText()"
            updateInputField(result, result.length - 1, detailViewModel, textField)
        }
    },

    PARENTHESES_PATTERN {
        override fun matches(currentInputText: String, lastText: String): Boolean {
            // For example, "A1234(7)" becomes "A12347". The cursor offset is read before the
            // brackets are removed and reused unchanged.
            return matchesRegex("^[A-Za-z]{1,2}\\d{4}\\([Aa0-9]\\)$", currentInputText) &&
                    currentInputText.length < lastText.length
        }

        override fun handle(
            currentInputText: String,
            lastText: String,
            detailViewModel: StoredPanelViewModel?,
            textField: CXTextField
        ) {
            val cursorLocation = getCursorPosition(textField)
            val result = currentInputText.replace("[()]".toRegex(), "")
            updateInputField(result, cursorLocation, detailViewModel, textField)
        }
    },

    PARENTHESES_NUMBER_PATTERN {
        override fun matches(currentInputText: String, lastText: String): Boolean {
            // This applies when the previous text held empty brackets after six digits, such as
            // "A123456()", and the user deleted a character.
            return matchesRegex("^[A-Za-z]{1,2}\\d{6}\\(\\)$", lastText) &&
                    currentInputText.length < lastText.length
        }

        override fun handle(
            currentInputText: String,
            lastText: String,
            detailViewModel: StoredPanelViewModel?,
            textField: CXTextField
        ) {
            handleParenthesesPattern(currentInputText, detailViewModel, textField)
        }
    },

    DEFAULT {
        override fun matches(currentInputText: String, lastText: String): Boolean {
            // Default pattern always returns true
            return true
        }

        override fun handle(
            currentInputText: String,
            lastText: String,
            detailViewModel: StoredPanelViewModel?,
            textField: CXTextField
        ) {
            // No change is made to the field; only the text is stored.
            storeHkidInput(currentInputText, detailViewModel)
        }
    };

    abstract fun matches(currentInputText: String, lastText: String): Boolean
    abstract fun handle(
        currentInputText: String,
        lastText: String,
        detailViewModel: StoredPanelViewModel?,
        textField: CXTextField
    )

    companion object {
        fun getCursorPosition(textField: CXTextField): Int {
            // Falls back to 0 when the field has no edit text.
            return textField.getEditTextOfInputField()?.selectionEnd ?: 0
        }

        fun matchesRegex(pattern: String, input: String): Boolean {
            // Compiles the regex on every call. With ^ and $ anchors, find() behaves as a
            // whole-string match.
            return Pattern.compile(pattern).matcher(input).find()
        }

        fun updateInputField(
            newResult: String,
            cursorPosition: Int,
            detailViewModel: StoredPanelViewModel?,
            textField: CXTextField
        ) {
            storeHkidInput(newResult, detailViewModel)
            // The cursor is set after the new text so that the offset is measured against that
            // text.
            textField.setTextFieldInputText(newResult)
            textField.getEditTextOfInputField()?.setSelection(cursorPosition)
        }

        fun handleFullPattern(
            currentInputText: String,
            lastText: String,
            detailViewModel: StoredPanelViewModel?,
            textField: CXTextField
        ) {
            // lastText passed the full-ID regex, so it has at least 10 characters and these
            // substrings cannot go out of range. This branch covers a deleted "(": for
            // "A123456(7)", the current text is "A1234567)", the result is "A12345(7)" and the
            // cursor goes to 6, before the bracket.
            if (currentInputText == lastText.substring(0, lastText.length - 3) + lastText.substring(lastText.length - 2)) {
                val result = lastText.substring(0, lastText.length - 4) + lastText.substring(lastText.length - 3)
                updateInputField(result, result.length - 3, detailViewModel, textField)
            } else if (matchesRegex(".*\\([A-Za-z0-9]\\)$", currentInputText)) {
                storeHkidInput(currentInputText, detailViewModel)
            } else {
                // This covers a deleted check character or ")". For example, "A123456(7" becomes
                // "A123456()" with the cursor at 8.
                val result = "${lastText.substring(0, lastText.length - 3)}()"
                updateInputField(result, result.length - 1, detailViewModel, textField)
            }
        }

        fun handleParenthesesPattern(
            currentInputText: String,
            detailViewModel: StoredPanelViewModel?,
            textField: CXTextField
        ) {
            val cursorPosition = getCursorPosition(textField)
            var result = currentInputText.replace("[()]".toRegex(), "")

            // A bracket was deleted, so the last digit is dropped as well. For example, "A123456("
            // becomes "A12345" with the cursor at the end, 6.
            if (!currentInputText.endsWith("()")) {
                result = result.substring(0, result.length - 1)
            }

            val locationToSet = if (!currentInputText.endsWith("()")) {
                result.length
            } else {
                // A digit was deleted and the brackets remain, so the cursor stays where the user
                // left it.
                cursorPosition
            }

            updateInputField(result, locationToSet, detailViewModel, textField)
        }

        fun resolvePattern(currentInputText: String, lastText: String): SolleBexInputPattern {
            // entries follows declaration order, so earlier constants take priority.
            return entries.firstOrNull { it.matches(currentInputText, lastText) } ?: DEFAULT
        }

        fun storeHkidInput(text: String, detailViewModel: StoredPanelViewModel?) {
            // Does nothing if the view model or any link in this chain is null.
            detailViewModel?.storedTDCommonInfo?.storedHKidTDNumber?.set(text)
        }
    }
}
