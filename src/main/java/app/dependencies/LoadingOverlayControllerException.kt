/*
 * Exception whose message comes from providerNotFoundMessage with label
 * "LoadingOverlayController".
 */
package app.dependencies

class LoadingOverlayControllerException
    :
    Exception()
{
    override val message : String =
        providerNotFoundMessage( "LoadingOverlayController" )
}
