/*
 * Backs the language picker's list, where each row is an item's string form shown as the auto row,
 * a section header or a language row. Language rows get a tick for previousLanguage and a speaker
 * icon when the language supports text to speech. filter replaces the shown list with a subset of
 * the full copy and redraws. select stores a picked code at the front of a recent list, kept as
 * one joined string in default shared preferences, before handing it to the listener.
 */
package language

import android.app.Activity
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.LanguageUtils
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * Rows of the language picker: "auto", the "recent" and "all_Languages" headers, and language
 * codes. The row of previousLanguage is ticked. A picked code moves to the front of the recent
 * list stored under recentKey, then goes to the listener.
 */
class LanguageAdapter(
    val activity: Activity,
    items: ArrayList<Any>?,
    val listener: LanguageListener,
    val previousLanguage: String?,
    val recentKey: String?,
    val previousActivity: String,
) : RecyclerView.Adapter<LanguageViewHolder>() {

    /**
     * A copy taken once, so filter always narrows from the full list; a null list gives no rows.
     */
    private val allItems: List<Any> = ArrayList(items ?: ArrayList())
    var items: List<Any> = allItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.select_language_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val code = items[position].toString()
        // Holders are reused, so every layout and the old click listener are reset before the
        // row's own kind turns one back on; header rows stay without a listener.
        holder.autoLayout.visibility = View.GONE
        holder.singleItemLayout.visibility = View.GONE
        holder.item1Layout.visibility = View.GONE
        holder.itemView.setOnClickListener(null)
        when (code) {
            "auto" -> {
                holder.autoLayout.visibility = View.VISIBLE
                holder.autoImage.visibility = if (code == previousLanguage) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener { select(code) }
            }
            "recent", "all_Languages" -> {
                holder.singleItemLayout.visibility = View.VISIBLE
                holder.singleItemLayout.findViewById<android.widget.TextView>(R.id.sl_header_title).text =
                    activity.getString(if (code == "recent") R.string.recent_languages else R.string.all_languages)
            }
            else -> {
                holder.item1Layout.visibility = View.VISIBLE
                holder.languageName.text = LanguageUtils.toDisplayName(code)
                holder.speakImage.visibility =
                    if (LanguageUtils.parseLanguage(code).supportsTextToSpeech) View.VISIBLE else View.GONE
                holder.tickImage.visibility = if (code == previousLanguage) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener { select(code) }
            }
        }
    }

    /** Narrows the rows to the languages whose name contains query; a blank query shows all. */
    fun filter(query: String?) {
        // Headers and auto are left out while a query is typed, and distinct shows a code that
        // appears more than once only once. Example: the query " fr " is trimmed to "fr" and
        // matches any display name containing it, case ignored.
        items = if (query.isNullOrBlank()) allItems else allItems.filter {
            val code = it.toString()
            code != "auto" && code != "recent" && code != "all_Languages" &&
                LanguageUtils.toDisplayName(code).contains(query.trim(), ignoreCase = true)
        }.distinct()
        notifyDataSetChanged()
    }

    private fun select(code: String) {
        // auto is never stored as recent. Example: stored "de" then "fr" with a pick of "fr"
        // becomes "fr" then "de", because the pick goes first and its older entry is filtered out.
        if (recentKey != null && code != "auto") {
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
            val separator = "\u201a\u2017\u201a"
            val stored = prefs.getString(recentKey, "") ?: ""
            val recent = ArrayList<String>()
            recent.add(code)
            if (stored.isNotEmpty()) {
                TextUtils.split(stored, separator).filterTo(recent) { it != code }
            }
            prefs.edit().putString(recentKey, TextUtils.join(separator, recent)).apply()
        }
        // The listener is told even when no recent key is set or auto was picked.
        listener.onLanguageSelected(code)
    }
}
