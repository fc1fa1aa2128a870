/*
 * Builds a Folder with type first, then timestamp and name, and passes it with the view model in
 * an UpdateFolderCallback to p7_2.p on d0_2.b. A non-Number result throws on the cast.
 */
package app.folder

import app.util.p7_2
import app.coroutine.d0_2
import kotlinx.coroutines.CoroutineScope
import app.docs.Folder
import models.UpdateFolderCallback
import ui.Logger

class UpdateItemLambda(
    val fragment: FolderFragment,
    val name: String,
    val timestamp: Long,
    val type: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.itemsViewModel
        val typeVal = type
        val dbFolder = Folder(typeVal, timestamp, name)
        val result = p7_2.p(d0_2.b, UpdateFolderCallback(model, dbFolder))
        (result as Number).toLong()
        Logger.log()
    }
}
