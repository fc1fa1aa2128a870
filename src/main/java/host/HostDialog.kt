package host

/** The import's progress dialog. */
typealias HostDialog = androidx.appcompat.app.AlertDialog
