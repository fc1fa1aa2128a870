package shared

import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity

/** What changed in the sign screen's placements; REFRESH redraws them on the pages. */
enum class SignatureEvent {
    REFRESH,
}

/** Delivers signature events to the sign screen. */
class SignatureState(private val activity: SignActivity) {
    fun post(event: SignatureEvent) {
        when (event) {
            SignatureEvent.REFRESH -> activity.refreshPagerAdapter()
        }
    }
}
