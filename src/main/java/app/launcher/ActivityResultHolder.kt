package app.launcher

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** A start-for-result launcher (androidx ActivityResultLauncher of an Intent). */
typealias ActivityResultHolder = ActivityResultLauncher<Intent>
