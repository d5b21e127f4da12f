/*
 * Exception whose message comes from providerNotFoundMessage with the label "ProfileManager".
 */
package app.dependencies

class ProfileManagerException
    :
    Exception()
{
    override val message : String =
        providerNotFoundMessage( "ProfileManager" )
}
