package app.base.ui

/**
 * The activity the PDF import runs in: any PasswordBaseActivity (MainActivity's history import,
 * CameraActivity's gallery import, PdfActivity), under the name the PDF import uses.
 */
typealias BaseActivity = PasswordBaseActivity
