package app.pelvevik

/** Completion callbacks of the scan viewer's page writes; nothing waits on them. */
object PageUpdateCallback {
    @JvmField
    val AFTER_UPDATE: () -> Unit = {}

    @JvmField
    val AFTER_ALT_UPDATE: () -> Unit = {}

    @JvmField
    val AFTER_SAVE: () -> Unit = {}
}
