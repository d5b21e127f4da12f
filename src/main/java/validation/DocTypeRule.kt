package validation

import sollebex.SolleBexLookup

/**
 * Doc type validation rule - checks if the doc type exists in the lookup table
 */
class DocTypeRule : ValidationRule {
  override fun validate(value: String): Boolean = SolleBexLookup.getDocumentTypeName(value).isNotEmpty()
}
