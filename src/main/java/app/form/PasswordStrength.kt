/*
 * Grades a password: any failed requirement gives Weak, then fixed regex sets decide Strong or
 * Average, else Weak.
 */
package app.form

enum class PasswordStrength {
    Weak,
    Average,
    Strong;

    companion object {
        /**
         * Strong adds 13+ characters and two digits, two capitals or two listed symbols to the
         * Average checks.
         */
        private val pwdStrongRegs = listOf(
            "^.{13,}$",
            "([\\d].*[a-zA-Z])|([a-zA-Z].*[\\d])",
            "[!#\$^*]+",
            "[A-Z]+",
            "((.*?[\\d]){2,})|((.*?[A-Z]){2,})|((.*?[!#\$^*]){2,})"
        ).map { it.toRegex() }

        private val pwdAverageRegs = listOf(
            "^.{8,}$",
            "([\\d].*[a-zA-Z])|([a-zA-Z].*[\\d])",
            "[!#\$^*]+",
            "[A-Z]+"
        ).map { it.toRegex() }

        fun List<PasswordRequirement>.evaluate(password: String): PasswordStrength {
            if (this.evaluateRequirements(password).any { it == PasswordRequirement.RequirementResult.Failed }) {
                return Weak
            }
            if (pwdStrongRegs.all { it.containsMatchIn(password) }) return Strong
            // "Abcdefg1!" (9 chars) fails Strong on length yet passes Average.
            if (pwdAverageRegs.all { it.containsMatchIn(password) }) return Average
            return Weak
        }
    }
}
