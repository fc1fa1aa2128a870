/*
 * Hosts the home screen: a ViewPager2 with user swiping turned off, a bottom navigation bar, a
 * toolbar menu, gallery and camera buttons, and an add-file bottom sheet. Every result launcher
 * and the navigation listener are MainActivityCallback objects, each built with this activity and
 * its own case number. onCreate wires the views and clears the ItemsViewModel store on the IO
 * dispatcher. For a non-subscriber arriving from the splash screen, it also calls
 * AppBridge.startMainActivity or CounterPref.showInterstitial. onResume reselects the home tab and
 * empties the AppBridge folder and document lists. Back clears a selection, then returns to page
 * 0, and only then leaves.
 */
package pdf.scanner.docscanner.scannerapp.free

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.v_2
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import core.AppState
import ti.DocumentItem
import androidx.viewpager2.widget.ViewPager2
import callbacks.CommonListener
import app.camera.actions.DocumentType
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import compat.CompatHolder
import contracts.IntentSenderContract
import contracts.MultiModeContract
import contracts.StartForResultContract
import app.base2.BaseActivity2
import dialogs.OptionsSheetDialog
import app.pdfimport.BottomSheetClickListener
import app.pdfimport.DismissListener
import app.pdfimport.MainActivityCallback
import app.pdfimport.MainClickListener
import app.pdfimport.MainMenuAction
import app.pdfimport.MainPagerAdapter
import interstitial.CounterPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.AppBridge
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import app.coroutine.PremiumChecker
import app.codec.ObjectPoolAlt
import app.base.ui.PasswordBaseActivity
import selection.SelectionController
import ui.Logger2
import java.io.File

class MainActivity : PasswordBaseActivity(), AOAListener {

    /**
     * Not assigned anywhere in this class. onBackPressed reads it, and a null tracker counts as no
     * selection because null == true is false.
     */
    var mSelectionTracker: SelectionController? = null

    companion object {
        /**
         * Built lazily from v_2 members on first access. pickerModeSingle and pickerModeMultiple
         * below hold these same Lazy objects, not copies.
         */
        val sharedPrimaryValue = lazy(v_2.b0)
        val sharedSecondaryValue = lazy(v_2.a0)

        /** Folders picked for a move (AppBridge.getFolderList). */
        @JvmField
        val pickerModeSingle = sharedPrimaryValue

        /** Documents picked for a move (AppBridge.getDocumentList). */
        @JvmField
        val pickerModeMultiple = sharedSecondaryValue

        @JvmField
        val appState = AppState(v_2.c0)

        @JvmStatic
        fun start(activity: Activity, options: Bundle?) {
            activity.startActivity(Intent(activity, MainActivity::class.java), options)
        }

        /**
         * Takes a MainActivity rather than any Activity because docType is read from that
         * instance's selectionMode.
         */
        @JvmStatic
        fun openScanner(activity: MainActivity) {
            activity.startActivity(
                AppBridge.createCameraIntent(
                    activity,
                    docType = activity.selectionMode
                )
            )
        }
    }

    val premiumCountsAvail = lazy(v_2.d0)
    val isPremium = lazy(v_2.c0)

    /**
     * Scoped to this activity by the viewModels delegate, so one store survives rotation. Even so,
     * onCreate clears it on every creation, rotations included.
     */
    val itemsViewModel: ItemsViewModel by viewModels()

    /**
     * Launchers must be registered before the activity is STARTED, so these are field
     * initializers. Each MainActivityCallback case number identifies one launcher's results, 0
     * here.
     */
    val requestScanner = registerForActivityResult(StartForResultContract(), MainActivityCallback(this, 0))

    val requestGallery = registerForActivityResult(StartForResultContract(), MainActivityCallback(this, 1))

    /**
     * Results arrive as case 2. mediaLauncher and permissionLauncher below are this same launcher.
     */
    val requestCamera = registerForActivityResult(MultiModeContract(0), MainActivityCallback(this, 2))

    init {
        registerForActivityResult(StartForResultContract(), MainActivityCallback(this, 3))
    }

    val openPdfLegacy = registerForActivityResult(StartForResultContract(), MainActivityCallback(this, 4))

    /** ImportActivity, then cropping of what was imported. */
    @JvmField
    val scanLauncher = requestScanner

    @JvmField
    val importLauncher = requestScanner

    /** The storage permission request. */
    @JvmField
    val mediaLauncher = requestCamera

    @JvmField
    val permissionLauncher = requestCamera

    /** The app's settings page, then the import once storage access is granted. */
    @JvmField
    val settingsLauncher = requestGallery

    /** The share chooser of a home row; on return the app's pendingAction runs (kind 4). */
    @JvmField
    val documentLauncher = openPdfLegacy

    /** Device PDFs for the documents page. */
    @JvmField
    val cameraModeLazy = lazy { MutableLiveData<ArrayList<DocumentItem>>() }

    /** The home list's items as last sorted. */
    val galleryModeLazy = lazy { MutableLiveData<ArrayList<Any?>>() }

    /**
     * Returns the Lazy itself, so callers still read .value to create or reach the LiveData.
     */
    val homeItems get() = galleryModeLazy

    @JvmField
    var selectionMode = DocumentType.MULTIPLE

    /** Starts the camera for selectionMode (the companion's openScanner). */
    fun openScanner() = MainActivity.openScanner(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        BaseActivity2.edgeToEdge(this, findViewById(R.id.outerLayout))

        // SplashActivity sets this to true on every start. It is cleared below only on the
        // non-subscriber path.
        val fromSplash = ObjectPoolAlt.getInstance(this).getBoolean("IsFromSplash", false)
        // Parity picks the next step. A stored 4 gives 4 % 2 = 0 and calls
        // AppBridge.startMainActivity, while 3 gives 1 and tries the interstitial instead.
        val interstitalShwoOpenAd = (ObjectPoolAlt.getInstance(this).getInt(1, "splash_subs_count") % 2 == 0)

        val isSubscribed = PremiumChecker.isSubscribed(this)
        Logger2.log()
        // Subscribers skip the whole block, so for them IsFromSplash stays true.
        if (!isSubscribed) {
            if (fromSplash) {
                Log.e(
                    "abc",
                    "onStart:Not Subscribed ${(applicationContext as AppDelegate).secondInterstitialAd}      $interstitalShwoOpenAd"
                )
                // Cleared before any launch, so a later recreation of this activity does not
                // repeat the block.
                ObjectPoolAlt.getInstance(this).putBoolean("IsFromSplash", false)
                if (interstitalShwoOpenAd)
                    AppBridge.startMainActivity(this, null)
                else if ((applicationContext as AppDelegate).secondInterstitialAd != null) {
                    CounterPref.showInterstitial(this, 0)
                }
            }
        }

        val supportedAbis = Build.SUPPORTED_ABIS
        val abi = supportedAbis[0]
        val abiList = supportedAbis.toList()
        abiList.toString()
        Logger2.log()

        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.toString()
        Logger2.log()

        findViewById<MaterialToolbar?>(R.id.mainTopAppBar)?.setOnMenuItemClickListener(CommonListener(26))

        findViewById<CardView?>(R.id.mainBottomLayout)?.elevation = 10.0f

        val viewModel = itemsViewModel
        // clearAll runs on the IO dispatcher in the view model's scope, so it may still be running
        // when the pager's pages first load.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.clearAll()
        }

        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // A stored 0, 1 or 2 is rewritten as 1, while 3 or more, or a negative value, is kept.
        // Since the splash resets non-negative counts to 0, a normal start leaves 1.
        val ratingDialogViewFinal =
            defaultSharedPreferences.getInt(getString(R.string.rating_dialogue_show_count), 0)
        if (ratingDialogViewFinal in 0..2) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(getString(R.string.rating_dialogue_show_count), 1)
                .apply()
        }

        val perValue = CompatHolder.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
        if (perValue == PackageManager.PERMISSION_GRANTED) {
            CompatHolder.checkPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
        }

        registerForActivityResult(IntentSenderContract(), MainActivityCallback(this, 5))

        findViewById<AppCompatImageButton>(R.id.mainGallery).setOnClickListener(MainClickListener(this, 0))

        findViewById<AppCompatImageButton>(R.id.mainCamera).setOnClickListener(MainClickListener(this, 1))

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.main_bottom_nav_view)
        // User swiping is turned off below, so the pager moves only when code sets its page, as
        // onBackPressed does.
        bottomNavigationView.setOnNavigationItemSelectedListener(MainActivityCallback<Any?>(this, 6))

        val pagerAdapter = MainPagerAdapter(this)
        findViewById<ViewPager2>(R.id.mainViewpager).adapter = pagerAdapter

        findViewById<ViewPager2>(R.id.mainViewpager).registerOnPageChangeCallback(
            androidx.viewpager2.adapter.b_2(this, 2)
        )

        findViewById<ViewPager2>(R.id.mainViewpager).offscreenPageLimit = 1
        findViewById<ViewPager2?>(R.id.mainViewpager)?.isUserInputEnabled = false
    }

    override fun onResume() {
        // The home tab is selected on every resume, before super.onResume, so returning here
        // always shows home.
        val bottomNav = findViewById<BottomNavigationView>(R.id.main_bottom_nav_view)
        bottomNav.selectedItemId = R.id.homeID
        super.onResume()
        Logger2.log()
        // Both lists are emptied on each resume, so picks made before leaving this screen are gone
        // on return.
        AppBridge.getFolderList().clear()
        AppBridge.getDocumentList().clear()
    }

    override fun onStart() {
        super.onStart()
        Logger2.log()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back works in order: a held selection is cleared first, then any page other than 0 goes
        // to page 0. Only on page 0 does the default handling run.
        if (mSelectionTracker?.hasSelection() == true) {
            mSelectionTracker?.clearSelection()
        } else {
            if (findViewById<ViewPager2?>(R.id.mainViewpager)?.currentItem == 0) {
                super.onBackPressed()
            } else {
                findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(0)
            }
        }
    }

    /**
     * Builds a fresh bottom sheet on each call. Only the open-file and cloud-import rows end up
     * visible.
     */
    fun showAddOptionsDialog(isClickSample: Boolean) {
        Logger2.log()
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() +
            File.separator +
            getString(R.string.app_name)
        val onClick1 = MainMenuAction(this, 0)
        val onClick2 = MainMenuAction(this, 1)
        val dialog = OptionsSheetDialog(this)
        dialog.setContentView(R.layout.main_act_menu_dialog_layout)
        val textView1OpenFile = dialog.findViewById<LinearLayout>(R.id.option1ID)
        val textView2Camera = dialog.findViewById<LinearLayout>(R.id.option2ID)
        val textView3SampleFile = dialog.findViewById<LinearLayout>(R.id.option3ID)
        val textView4ImportCloud = dialog.findViewById<LinearLayout>(R.id.option4ID)
        textView3SampleFile?.visibility = if (isClickSample) View.GONE else View.VISIBLE
        textView1OpenFile?.visibility = View.VISIBLE
        textView2Camera?.visibility = View.GONE
        textView3SampleFile?.visibility = View.GONE
        textView4ImportCloud?.visibility = View.VISIBLE

        // Each row listener gets the dialog and a case number from 13 to 16. Only the visible rows
        // carry a MainMenuAction: case 0 for open-file and 1 for cloud import.
        textView1OpenFile?.setOnClickListener(BottomSheetClickListener(onClick1, dialog, 13))
        textView2Camera?.setOnClickListener(BottomSheetClickListener(null, dialog, 14))
        textView3SampleFile?.setOnClickListener(BottomSheetClickListener(null, dialog, 15))
        textView4ImportCloud?.setOnClickListener(BottomSheetClickListener(onClick2, dialog, 16))
        dialog.setOnDismissListener(DismissListener(3))
        dialog.show()
    }

}
