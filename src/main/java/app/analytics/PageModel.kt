/*
 * Holds the page attributes for a tracking call; createPageModel fills brand, flow, the
 * screen-view flag and the timestamp.
 */
package app.analytics

class PageModel {

    var brand = ""
    private var country = ""
    private var language = ""
    private var locale = ""
    private var category = ""
    private var code = ""
    private var id = ""
    private var idSlashified = ""
    private var name = ""
    private var type = ""
    var isScreenView: Boolean? = false
    var timeStamp = ""
    var flow = ""

}
