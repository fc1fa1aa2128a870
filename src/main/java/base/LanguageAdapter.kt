/*
 * Binds language pairs into rows whose radio icon marks the pair matching selectedCode, and passes
 * taps on as adapter positions to LanguageClickListener, which updates selectedCode and redraws.
 */
package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pdf.scanner.docscanner.scannerapp.free.R
import pe.d_2

/**
 * Rows of (language code, name shown in that language); the row of selectedCode is checked.
 */
class LanguageAdapter(
    var selectedCode: String?,
    private val clickListener: LanguageClickListener,
) : RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {

    /**
     * Starts empty; whoever fills or replaces it must notify the adapter, since getItemCount reads
     * its size directly.
     */
    var languages: ArrayList<d_2<String, String>> = ArrayList()

    class LanguageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.languageName)
        val check: ImageView = view.findViewById(R.id.languageCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
        LanguageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val language = languages[position]
        holder.name.text = language.U
        // A null selectedCode matches no row, so no row is checked.
        val selected = language.T == selectedCode
        holder.check.setImageResource(
            if (selected) android.R.drawable.radiobutton_on_background else android.R.drawable.radiobutton_off_background
        )
        holder.itemView.isSelected = selected
        // The position is read when the tap happens, not when the row was bound, so a moved row
        // reports its current index; NO_POSITION (-1) is rejected by the listener's indices check.
        holder.itemView.setOnClickListener { clickListener.onLanguageClick(holder.bindingAdapterPosition) }
    }
}
