/*
 * Page name and pillar for page tags; the pillar defaults to "MEMBER".
 */
package app.pages

class PageTaggingModel(val name: String = "", val pillar: String = "MEMBER")
