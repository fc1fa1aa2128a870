package b0

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Feedback by e-mail: the mail app opens on a message to the given address. */
object EmailIntents {
    @JvmStatic
    fun sendEmail(activity: Activity, email: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        activity.startActivity(Intent.createChooser(intent, subject))
    }
}
