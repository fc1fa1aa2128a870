package app.base.ui

/** The PDF screens' base activity, a PasswordBaseActivity, under the name the PDF import uses. */
typealias BaseActivity = pdf.github.barteksc.pdfviewer.BaseActivity
