/*
 * Binds each saved signature to a thumbnail loaded with Glide, from its bitmap when it has one,
 * else from its path.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pdf.scanner.docscanner.scannerapp.free.R
import storage.SignatureEntity

/** The strip of saved signatures on the sign screen; a tap hands the signature to onPick. */
class SignatureListAdapter(private val onPick: (SignatureEntity) -> Unit) :
    RecyclerView.Adapter<SignatureListAdapter.Holder>() {

    /**
     * Callers replace or fill this list themselves; nothing here calls a notify method, so the
     * caller must do that after a change.
     */
    @JvmField
    var items: ArrayList<SignatureEntity> = arrayListOf()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.status_image_view_sign)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_signature, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val signature = items[position]
        val request = Glide.with(holder.itemView.context)
        if (signature.bitmap != null) request.load(signature.bitmap).into(holder.image)
        else request.load(signature.path).into(holder.image)
        // The item is looked up at tap time by the holder's current position, not the one bound
        // here, so a row that moved picks its current signature.
        holder.itemView.setOnClickListener { onPick(items[holder.bindingAdapterPosition]) }
    }
}
