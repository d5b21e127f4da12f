/*
 * Six profile attributes, each with a code string; the codes made of two words contain a space,
 * not an underscore.
 */
package app.lrp.profile

enum class ProfileAttribute(
    val code: String
) {
    OCCUPATION("OCCUPATION"),
    INDUSTRY_TYPE("INDUSTRY TYPE"),
    SENIORITY("SENIORITY"),
    COMPANY_OWNERSHIP("COMPANY OWNERSHIP"),
    COMPANY_SIZE("COMPANY SIZE"),
    COMPANY_STATUS("COMPANY STATUS");
}
