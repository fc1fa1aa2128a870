/*
 * Shows the launch screen as a slowed Lottie animation, while ads initialize in the lifecycle
 * scope. If the module named by AppDelegate.secondaryLazy is not yet installed, an install is
 * requested. SplashAnimatorListener and a DispatchRunnable posted after 2.5 s both receive this
 * activity. isResumed tracks the foreground state, and isAdShown gates animation restarts. Each
 * start also resets the rating-dialog count, alternates the load_scan_complete_inter_ad flag and
 * sets IsFromSplash, which MainActivity reads and clears.
 */
package pdf.scanner.docscanner.scannerapp.free.activities

import app.ads.AdsInitializer
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import callbacks.CommonListener
import com.airbnb.lottie.LottieAnimationView
import contracts.StartForResultContract
import app.base2.BaseActivity2
import core.AppState
import install.XmpValidator
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import app.codec.ObjectPoolAlt
import requests.InstallRequest
import results.ResultHandler
import review.ReviewManager
import app.dispatch.DispatchRunnable
import app.base.ui.InstallStateHandler
import app.base.ui.InstallSuccessListener
import app.base.ui.SplashAnimatorListener
import app.base.ui.SplashSpeedAction
import statusbar.StatusBarHelper
import tasks.ReviewTaskImpl
import tasks.TaskExecutors
import ui.Logger2

class SplashActivity : BaseActivity2() {
    // Set while a full-screen ad or the consent form covers the splash.
    @JvmField
    var isAdShown = false

    /**
     * True from each onResume until the next onPause.
     */
    @JvmField
    var isResumed: Boolean = false

    private val itemsViewModel: ItemsViewModel by viewModels()

    init {
        registerForActivityResult(StartForResultContract(), ResultHandler(this, 3))
    }

    /**
     * Each Lazy is computed by SplashSpeedAction on first access, chosen by its case number.
     * shouldShowAdLazy and adFlagLazy both use case 2.
     */
    val isSubscribedLazy = lazy(SplashSpeedAction(this, 3))
    val shouldShowAdLazy = lazy(SplashSpeedAction(this, 2))

    /** The next screen of a first start (SplashHelper), read by SplashAnimatorListener. */
    @JvmField
    val adFlagLazy = AppState(SplashSpeedAction(this, 2))

    // True until the first onResume has been handled.
    var isFirstResume: Boolean = true

    /**
     * The cast value is computed on the first call and reused for the rest of this activity's
     * life.
     */
    fun isSubscribed(): Boolean {
        return isSubscribedLazy.value as Boolean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        StatusBarHelper.setupStatusBar(this)
        StatusBarHelper.setupNavigationBar(this)

        val anim = findViewById<LottieAnimationView?>(R.id.animationView)
        // Fires 2.5 s after posting, whatever the animation's progress. At speed 0.16 the
        // animation plays far slower than authored.
        anim?.postDelayed(DispatchRunnable(this, 6), 2500)
        val anim2 = findViewById<LottieAnimationView?>(R.id.animationView)
        anim2?.setSpeed(.16f)

        val adInitializer = AdsInitializer(this)
        lifecycleScope.launch {
            adInitializer.initialize(this@SplashActivity)
        }
        val anim3 = findViewById<LottieAnimationView?>(R.id.animationView)
        if (anim3 != null) {
            anim3.addAnimatorListener(SplashAnimatorListener(this))
        }

        findViewById<LottieAnimationView?>(R.id.animationView)?.playAnimation()

        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val ratingDialogueFinal =
            defaultSharedPreferences.getInt(getString(R.string.rating_dialogue_show_count), 0)
        // Any non-negative count is reset to 0 on each start. MainActivity then raises it to 1.
        if (ratingDialogueFinal >= 0) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(getString(R.string.rating_dialogue_show_count), 0)
                .apply()
        }

        // Alternates the flag: a count of 0 stores true and 1, then 1 stores false and 2, then 2
        // stores true again.
        val count: Int = ObjectPoolAlt.getInstance(this).getInt(0, "load_scan_complete_inter_adcount")
        val showAd = count % 2 == 0
        ObjectPoolAlt.getInstance(this).putInt(count + 1, "load_scan_complete_inter_adcount")
        ObjectPoolAlt.getInstance(this).putBoolean("load_scan_complete_inter_ad", showAd)

        // MainActivity reads this in onCreate and clears it only for non-subscribers.
        ObjectPoolAlt.getInstance(this).putBoolean("IsFromSplash", true)
        // Any exception in the install setup is swallowed, so the splash carries on without the
        // module request.
        runCatching {
            window.decorView.systemUiVisibility = 4
            Logger2.log()

            val installer = XmpValidator.create(this)
            Log.e("", "1Install--->>2> ")
            val installedModules = installer.getInstalledModules()

            // containsAll on a one-element list acts as a membership test for the module name.
            if (installedModules.containsAll(listOf((applicationContext as AppDelegate).secondaryLazy.value))) {
                Log.e("", "1Install--->>> already ")
            } else {
                val installRequest = InstallRequest(null)
                val moduleName = (applicationContext as AppDelegate).secondaryLazy.value
                (installRequest.modules as MutableList<String>).add(moduleName)
                val reviewManager = ReviewManager(installRequest)
                Log.e("", "1Install--->>> Starting ")
                // One counter is shared by the state listener and the success listener below.
                val installCounter = AtomicInteger()
                installer.registerListener(InstallStateHandler(installCounter, this, installer, 0))
                val installTask = installer.startInstall(reviewManager)
                installTask.addFailureListener(CommonListener(27))
                val taskImpl = installTask as ReviewTaskImpl
                taskImpl.addSuccessListener(TaskExecutors.MAIN_THREAD, InstallSuccessListener(installCounter, 0))
                taskImpl.addCompletionListener(CommonListener(28))
            }
            // This has its own runCatching, so a database failure is swallowed separately. A throw
            // in the install setup above still skips it too.
            runCatching {
                itemsViewModel.clearDatabase()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        findViewById<LottieAnimationView?>(R.id.animationView)?.pauseAnimation()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()

        // The first resume is skipped because onCreate already started playback. Later resumes
        // restart it unless isAdShown is set.
        if (isFirstResume) {
            isFirstResume = false
        } else if (!isAdShown) {
            findViewById<LottieAnimationView?>(R.id.animationView)?.playAnimation()
        }
        isResumed = true
        Logger2.log()
    }

    companion object {
        const val defaultMode = 0

        const val initialValue = 0
    }

}
