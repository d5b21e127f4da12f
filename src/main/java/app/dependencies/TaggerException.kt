/*
 * Exception whose message comes from providerNotFoundMessage with the label "Tagger".
 */
package app.dependencies

class TaggerException
    :
    Exception()
{
    override val message : String =
            providerNotFoundMessage( "Tagger" )
}
