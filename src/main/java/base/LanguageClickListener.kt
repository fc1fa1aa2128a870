package base

import androidx.recyclerview.widget.RecyclerView
import com.belraren.illuminator.ChooseLanguageBase

/**
 * A tap on a language row makes it the screen's chosen language; the screen's confirm button
 * then applies it.
 */
class LanguageClickListener(
    private val activity: ChooseLanguageBase,
    private val recyclerView: RecyclerView,
) {
    fun onLanguageClick(position: Int) {
        val adapter = recyclerView.adapter as? LanguageAdapter ?: return
        if (position !in adapter.languages.indices) return
        val language = adapter.languages[position]
        adapter.selectedCode = language.T
        activity.selectedLang = language.T
        activity.lastSelectedLangName = language.U
        adapter.notifyDataSetChanged()
    }
}
