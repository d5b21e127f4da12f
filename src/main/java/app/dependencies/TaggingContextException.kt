/*
 * Exception whose message comes from providerNotFoundMessage with the label "TaggingContext".
 */
package app.dependencies

class TaggingContextException
    :
    Exception()
{
    override val message : String =
                providerNotFoundMessage( "TaggingContext" )
}
