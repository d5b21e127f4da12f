// Stand-in for Salesforce Marketing Cloud's MCKeep annotation (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): marks SDK members that must keep their names.
package com.salesforce.marketingcloud

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.CONSTRUCTOR,
)
annotation class MCKeep
