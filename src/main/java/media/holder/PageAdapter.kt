package media.holder

/** The split grid's adapter, which PdfTask's thumbnail task receives. */
typealias PageAdapter = com.image.pdf.converter.SplitPDF.Adapter.AdapterGridBasic
