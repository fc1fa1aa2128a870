package app.grouping

/** The more-options rows (0 add pages, 1 batch edit, 2 rename, 3 PDF settings). */
typealias FileOption = GroupActionSupplier

/** A created PDF's uri: kind 1 opens it in the viewer. */
typealias GroupCallback = GroupResultMapper

/** A written PDF's uri: closes the progress dialog, then saves or shares it (ShareOrSaveMapper 0). */
typealias ImageLoadCallbacks = ShareOrSaveMapper
