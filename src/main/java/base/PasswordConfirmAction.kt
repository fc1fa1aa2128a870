package base

import app.actions.ImportCoroutine
import app.base.ui.PasswordBaseActivity
import importing.ImportPdfFunction
import refs.SelectionState
import java.io.File

/**
 * The password of a protected PDF was entered: the file is opened again with it, and its pages go
 * to importFun (ImportCoroutine kind 0; passwordCallback holds the password dialog).
 */
class PasswordConfirmAction(
    private val host: PasswordBaseActivity,
    private val passwordCallback: SelectionState,
    private val file: File?,
    private val importFun: ImportPdfFunction,
) : app.functions.Mapper {
    override fun apply(value: Any?): Any? {
        ImportCoroutine(value as String, host, file, passwordCallback, importFun).getValue()
        return Unit
    }
}
