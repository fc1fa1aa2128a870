package folders

import androidx.lifecycle.lifecycleScope
import app.folder.FolderFragment
import app.folder.UpdateItemLambda
import kotlinx.coroutines.launch

/** The create-folder dialog's answer (name, time): a subfolder of parentId is stored and the folder screen refreshed. */
class CreateFolderCallback(private val fragment: FolderFragment, private val parentId: Int) : (Any?, Any?) -> Any? {
    override fun invoke(name: Any?, timestamp: Any?): Any? =
        fragment.lifecycleScope.launch { UpdateItemLambda(fragment, name as String, timestamp as Long, parentId)(this) }
}
