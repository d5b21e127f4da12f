package stringutils

import app.booking.state.replaceAll
import app.booking.state.replacePlaceholders as fillPositional

/** Replaces every key of the map (e.g. "{{noOfSeats}}") in the template by its value. */
fun replacePlaceholders(template: String, values: Map<String, String>): String =
    template.replaceAll(values)

/** Fills the positional placeholders "$0", "$1"... of the template with the given arguments. */
fun formatWithArgs(template: String, args: List<String>): String =
    template.fillPositional(args)
