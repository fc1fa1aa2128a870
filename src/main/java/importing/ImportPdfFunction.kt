package importing

/** What imports the PDF's pages once it is readable (app.actions.UriCallback takes the file). */
typealias ImportPdfFunction = app.functions.Mapper
