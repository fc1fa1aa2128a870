package app.pelvevik

/** The delete-confirm callback of the scan viewer (mode 2 deletes the page on show). */
typealias ActionHolder = PelveVikPageCounter

/** The rename dialog's result (0) and cancel (1) handlers. */
typealias RenameCallback = TitleUpdateHandler
