package app.docs

typealias DocumentEntity = PageImage
