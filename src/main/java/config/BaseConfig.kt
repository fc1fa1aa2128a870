package config

import android.os.Bundle

/**
 * The screen to open next (title) and the extras it is opened with (subtitle).
 */
open class BaseConfig(val title: Class<*>?, val subtitle: Bundle?)
