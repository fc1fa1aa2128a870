package app.ads

import consentapi.ConsentResult

/**
 * Consent information is up to date and a consent form is loaded, ready to show.
 */
class LoadedResult(@JvmField val result: ConsentResult)

/**
 * The consent information could not be updated (for example offline); no form to show.
 */
class FailedResult(@JvmField val errorCode: Int, @JvmField val message: String?)
