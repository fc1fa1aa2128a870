/*
 * Gives a context's PrefsStore, obtained through PrefsStore.from.
 */
package app.settings

import android.content.Context
import app.ads.PrefsStore

fun prefs(context: Context): PrefsStore = PrefsStore.from(context)
