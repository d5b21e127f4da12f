/*
 * Exception whose message comes from providerNotFoundMessage with the label "ModalController".
 */
package app.dependencies

class ModalControllerException
    :
    Exception()
{
    override val message : String =
        providerNotFoundMessage( "ModalController" )
}
