/*
 * Exception whose message comes from providerNotFoundMessage with the label "Clock".
 */
package app.dependencies

class ClockException
    :
    Exception()
{
    override val message : String =
        providerNotFoundMessage( "Clock" )
}
