package zh

typealias ParamFilter = filters.ParamFilter
typealias SketchFilter = filters.SketchFilter

/** In this package the name stands for the ORIGINAL (pass-through) filter, as PdfImportTask uses it. */
typealias DefaultFilter = filters.OriginalFilter
