package app.docs

/** A page (table_images row) under the name the filter screen code uses. */
typealias DocumentEntity = PageImage
