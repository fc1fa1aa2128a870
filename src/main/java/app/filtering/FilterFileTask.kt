package app.filtering

/** Renders the filtered pages into the PDF file (modes 2, 1, 0). */
typealias FilterFileTask = FileSaveTask
