package pdf.scanner.docscanner.scannerapp.free.activities.batch_edit

/** An entry of the page grid, the element type ItemListAdapter.setItems takes. */
typealias ListItem = Any
