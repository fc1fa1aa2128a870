/*
 * Returns the app's PrefsStore for a context through PrefsStore.from.
 */
package prefs

import android.content.Context
import app.ads.PrefsStore

fun getPreferences(context: Context): PrefsStore = PrefsStore.from(context)
