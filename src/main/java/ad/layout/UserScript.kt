package ad.layout

/**
 * A script that the ad's web view installs into each page it loads: [source] is the script text,
 * [name] is what the logs show, [mainFrameOnly] limits it to the page's own origin, and
 * [injectionTime] says whether it runs at document start or once the DOM is ready.
 */
class UserScript(
    val name: String,
    val source: String,
    val injectionTime: InjectionTime = InjectionTime.DOCUMENT_START,
    val mainFrameOnly: Boolean = true
) {
    enum class InjectionTime {
        DOCUMENT_START,
        DOCUMENT_READY
    }
}
