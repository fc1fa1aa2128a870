package base

import app.actions.ImportCoroutine
import app.base.ui.PasswordBaseActivity
import importing.ImportPdfFunction
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The password of a protected PDF was entered: the file is opened again with it, and its pages go
 * to importFun (ImportCoroutine kind 0; passwordCallback holds the password dialog).
 */
class PasswordConfirmAction(
    private val host: PasswordBaseActivity,
    private val passwordCallback: Ref.ObjectRef<Any?>,
    private val file: File?,
    private val importFun: ImportPdfFunction,
) : app.functions.Mapper {
    override fun apply(value: Any?): Any? {
        ImportCoroutine(value as String, host, file, passwordCallback, importFun).getValue()
        return Unit
    }
}
