/*
 * Builds a language picker: each code in the supported_languages string array becomes a Locale, is
 * paired with that locale's name in its own language, and the pairs are handed to a
 * LanguageAdapter in a vertical RecyclerView. The code passed in the "lastSelectedLang" extra
 * seeds selectedLang and the adapter. The entry matching the adapter's selectedCode is moved to
 * the top. Subclasses hook in through onLanguageSelected and loadNativeAd, which do nothing here.
 */
package com.belraren.illuminator

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity2
import base.LanguageAdapter
import base.LanguageClickListener
import text.i_2
import app.merge.ActionClickListener
import pdf.scanner.docscanner.scannerapp.free.R
import pe.d_2
import java.util.Locale

open class ChooseLanguageBase : BaseActivity2() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var selectedLang: String = ""
    @JvmField
    var lastSelectedLangName: String = ""

    /**
     * Empty by default; subclasses override it to react to a picked language.
     */
    open fun onLanguageSelected(languageCode: String?, selectedLanguageName: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_language)
        edgeToEdge(findViewById(R.id.outerLayout))

        val resources = resources
        val languagePairs = resources.getStringArray(R.array.supported_languages)
            .map { code ->
                val locale = Locale(code)
                // If the i_2.j call throws or yields null, the uncapitalized display name is used
                // instead.
                val capitalizedName =
                    runCatching { i_2.j(locale.getDisplayName(locale)) }.getOrNull() ?: locale.getDisplayName(locale)
                d_2(code, capitalizedName)
            }


        // runCatching keeps a missing ad container or a failing loadNativeAd override from
        // aborting the rest of onCreate.
        runCatching {
            Log.e("", "-1nativeAdpair--->")
            val nativeFrame = findViewById<FrameLayout>(R.id.nativeAdLanguage)
            Log.e("", "-2nativeAdpair--->")
            loadNativeAd(nativeFrame)
        }
        val languagesRecyclerView: RecyclerView = findViewById(R.id.languageRVID)
        val selectLanguageImg: ImageView = findViewById(R.id._idImgSelectLanguage)
        languagesRecyclerView.layoutManager = LinearLayoutManager(this)

        val lastSelectedLang = intent?.getStringExtra("lastSelectedLang")
        lastSelectedLangName = intent?.getStringExtra("lastSelectedLangName") ?: ""
        intent?.getBooleanExtra("isFirstStart", true)

        // Without the extra, selectedLang keeps its empty default.
        if (lastSelectedLang != null) {
            selectedLang = lastSelectedLang
        }


        selectLanguageImg.setOnClickListener(ActionClickListener(this, 3, lastSelectedLang))

        val languagesAdapter =
            LanguageAdapter(lastSelectedLang, LanguageClickListener(this, languagesRecyclerView))
        languagesRecyclerView.adapter = languagesAdapter
        languagesAdapter.languages = ArrayList(languagePairs)
        // Move the currently selected language to the top of the list
        val itemIndex = languagesAdapter.languages.indexOfFirst {
            it.T == languagesAdapter.selectedCode
        }
        // For example, a match at index 3 is removed and reinserted at 0, and entries 0 to 2 shift
        // down one place. On -1 the resource order is kept.
        if (itemIndex != -1) {
            val item = languagesAdapter.languages.removeAt(itemIndex)
            languagesAdapter.languages.add(0, item)
        }
        // A full refresh is needed because the list was reordered in place after being assigned.
        languagesAdapter.notifyDataSetChanged()

    }

    open fun loadNativeAd(nativeAdContainer: FrameLayout) {}
}
