/*
 * Shows a searchable list of language codes for the user to pick one, built once in onCreate from
 * intent extras and from recent picks saved in default shared preferences. onCreate first settles
 * toFromKey from the extras and derives the preferences key for recent picks from it. It then
 * builds one flat list of marker strings and codes, and hands that list to LanguageAdapter with
 * this activity as the listener. The options menu attaches a TargetHolder query listener to the
 * SearchView. filterLanguages forwards a query to the adapter's filter.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.language

import android.app.SearchManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity2
import compat.ColorCompat
import helpers.StarViewBinder
import language.LanguageAdapter
import language.LanguageListener
import com.google.android.material.appbar.MaterialToolbar
import pdf.scanner.docscanner.scannerapp.free.R
import app.merge.TargetHolder
import ui.Logger2
import app.util.LanguageUtils
import utils.ThemeUtils

class SelectLanguageActivity : BaseActivity2(), LanguageListener {

    private var languageAdapter: LanguageAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var previousActivity = ""
    private var previousLanguage : String? = ""
    private var languageList : ArrayList<Any>? = null

    private val logTag = "SelectLanguage"
    private var toFromKey: String? = null

    private var recentKey: String? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_language)
        edgeToEdge(findViewById(R.id.outerLayout),findViewById(R.id.innerLayout))

        previousActivity = intent.getStringExtra("previousactivityKey") ?: ""
        toFromKey = intent.getStringExtra("TO_FROM_Key")

        // Only when opened with previousactivityKey "1" is toFromKey replaced by a string
        // resource: "1" becomes the from_key text, and any other value, including a missing extra,
        // becomes the to_key text. Otherwise the raw extra is kept and may be null.
        if (previousActivity.equals("1")){

            toFromKey = if (toFromKey.equals("1")) {
                getString(R.string.from_key)
            } else {
                getString(R.string.to_key)
            }
        }

        previousLanguage = intent.getStringExtra("PREVIOUS_LANGUAGE_Key")
        // The recent-picks key is built from toFromKey, so it must come after the remapping above;
        // a different toFromKey gives a different key and so a separate recent list.
        recentKey = StarViewBinder.withSuffix(toFromKey, "RECENT")
        Log.e(logTag, "onCreate:" + "Parent Activity: " + previousActivity)

        setSupportActionBar(findViewById<MaterialToolbar>(R.id.sl_topAppBar))

        // Bold title, trailing space included in the span
        val spannable = SpannableStringBuilder("")
        val boldSpan = StyleSpan(Typeface.BOLD)
        val start = spannable.length
        spannable.append(getString(R.string.select_language) + " ")
        // SPAN_INCLUSIVE_EXCLUSIVE means text later inserted at the start of the title would also
        // turn bold, but text appended at the end would not.
        spannable.setSpan(boldSpan, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        supportActionBar?.title = spannable

        val window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val decor = window.decorView
        // In day mode the light-bar flags make the status and navigation bar icons dark. In night
        // mode the flags are cleared to 0. Both branches log the same way.
        if (!ThemeUtils.isNightMode(this)){
            Logger2.logUiMode()
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            Logger2.logUiMode()
            decor.systemUiVisibility = 0
        }

        window.statusBarColor = ColorCompat.getColor(this, R.color.white1)
        window.navigationBarColor = ColorCompat.getColor(this, R.color.white)

        val languageCodeList: Array<String> = LanguageUtils.getLanguageCodes()
        var recentLanguageList: MutableList<String>? = ArrayList()
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A null recentKey falls back to an empty key here; the adapter still receives the
        // nullable recentKey itself.
        val key = recentKey ?: ""

        // Recent languages are stored as one string joined by a separator
        recentLanguageList = try {
            // A missing entry reads as an empty string, and TextUtils.split returns an empty array
            // for it, so the list ends up empty rather than holding one blank code. Any exception,
            // such as a non-string value stored under the key, yields null, and the recent section
            // is then skipped.
            TextUtils.split(prefs.getString(key, ""), "\u201a\u2017\u201a").toMutableList()
        }
        catch (e: Exception){
            null
        }
        languageList = ArrayList()
        // The "auto" marker is added only when toFromKey equals the from_key text, and it always
        // comes first.
        if (toFromKey  ==  getString(R.string.from_key )){
            languageList?.add("auto")
        }
        if (recentLanguageList != null && recentLanguageList.size != 0){
            languageList?.add("recent")
            var recentCount = 0
            var index = 0
            // The recent section is capped at five entries in stored order: seven saved codes give
            // "recent" plus the first five, and two saved codes give "recent" plus both.
            while (recentCount < 5 && index < recentLanguageList.size) {
                languageList?.add(recentLanguageList[index])
                recentCount++
                index++
            }
        }
        languageList?.add("all_Languages")
        // The full code list follows its marker whatever the recent section holds, so a recently
        // used code appears twice in the list.
        languageList?.addAll(languageCodeList.toList())

        Log.e("error123","" + languageList?.size)

        recyclerView = findViewById<View>(R.id.recyclerViewAll) as RecyclerView
        // This activity is passed twice, as the Context and as the LanguageListener.
        // previousLanguage is null when its extra is absent.
        languageAdapter = LanguageAdapter(this,languageList,this,previousLanguage,recentKey,previousActivity)
        recyclerView?.adapter = languageAdapter

        recyclerView?.layoutManager = LinearLayoutManager(applicationContext)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.search_activity_menu, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        var searchView: SearchView? = null
        val item = menu.findItem(R.id.search_menu)

        val cus : View? = item.actionView

        if (cus is SearchView) {
            searchView = cus
        }

        searchView?.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView?.isSubmitButtonEnabled = false
        searchView?.setOnQueryTextListener(TargetHolder(this@SelectLanguageActivity,
            0
        ))

        return true
    }

    /**
     * Public so code outside this class can forward search text; a null query is passed on to the
     * adapter unchanged.
     */
    fun filterLanguages(query: String?) {
        languageAdapter?.filter(query)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button is handled the same as the system back action.
        if (item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
