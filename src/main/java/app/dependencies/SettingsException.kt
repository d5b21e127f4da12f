/*
 * Exception whose message comes from providerNotFoundMessage with the label "Settings".
 */
package app.dependencies

class SettingsException
    :
    Exception()
{
    override val message : String =
            providerNotFoundMessage( "Settings" )
}
