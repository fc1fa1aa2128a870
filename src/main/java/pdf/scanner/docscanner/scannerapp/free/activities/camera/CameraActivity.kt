/*
 * Runs the document-capture camera screen. It asks for the camera permission, binds CameraX
 * preview, still-capture and image-analysis use cases to the activity lifecycle, and switches the
 * controls between an import state and a captured-pages state depending on whether PageRegistry
 * holds pages. onCreate wires the views and click listeners, then askForPermissions either starts
 * the camera at once or waits for onRequestPermissionsResult. startCamera requests the
 * ProcessCameraProvider asynchronously and hands the future to CameraFutureRunnable on the main
 * executor. Crop, filter and gallery results return through onActivityResult and the registered
 * launchers, and helper classes reach the executor, handler and shutter player through the
 * JvmField aliases near the end.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.camera

import android.Manifest
import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.v_2
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import app.base.ui.PasswordBaseActivity
import app.base2.BaseActivity2
import app.camera.actions.CameraActionLambda
import app.camera.actions.CameraClickListener
import app.camera.actions.CameraFutureRunnable
import app.camera.actions.CameraOrientationListener
import app.camera.actions.CameraPagerAdapter
import app.camera.actions.CameraResultHandler
import app.camera.actions.CameraRunnable
import app.camera.actions.CapturePageChangeListener
import app.camera.actions.clearHistoryCoroutine
import app.camera.actions.DisableTouchListener
import app.camera.actions.DocumentType
import app.camera.actions.NoOpCallback
import app.gallery.handleImportFromGallery
import app.merge.ActivityTouchListener
import app.navigation.AppBridge
import app.pdfimport.PageRegistry
import app.premium.ClickRouter
import app.scanner.callbacks.DispatchLambda
import app.util.logInfo
import com.bradetro.line.adsmanager.aoa.base.AOAListener
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import i0.k_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel
import pdf.scanner.docscanner.scannerapp.free.showDeleteBottomSheet
import pdf.scanner.docscanner.scannerapp.free.utils.CenteringTabLayout

/**
 * Numbered helper objects such as CameraClickListener(this, n), CameraRunnable(this, n) and
 * CameraResultHandler(this, n) receive this activity and an integer. The integer selects which
 * action the helper runs, so each code must stay paired with the view or callback it is attached
 * to here.
 */
class CameraActivity : PasswordBaseActivity(), AOAListener {


    /**
     * Holds the Preview use case despite its name. bindCameraUseCases rebuilds it and attaches the
     * PreviewView surface provider before binding.
     */
    var camera: Preview? = null
    /**
     * Holds an ImageAnalysis use case, not a preview. It is bound together with the preview and
     * capture use cases.
     */
    var previewUseCase: ImageAnalysis? = null
    /**
     * Still-capture use case with automatic flash. It is rebuilt on every bindCameraUseCases call,
     * using the aspect ratio and rotation computed at that moment.
     */
    var imageCaptureUseCase: ImageCapture? = null
    /**
     * Comes from the "CamDocId" extra. onCreate turns -1 into null, so FilterActivity and the
     * cropping launch receive null when no document was given.
     */
    var docId: Int? = null
    @JvmField
    var pickedImageUri: Uri? = null
    var back: View? = null

    /**
     * A single background thread, so tasks submitted to it run one at a time in submission order.
     * Helpers reach the same instance through cameraExecutor.
     */
    val singleCamExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    var previewView: PreviewView? = null
    @JvmField
    var captureButton: View? = null
    @JvmField
    var flashOnIcon: View? = null
    @JvmField
    var flashOffIcon: View? = null
    var flashIcon: View? = null

    /**
     * Created lazily on first use in onStart. It is enabled in onStart and disabled in onStop, so
     * orientation callbacks arrive only while the activity is visible.
     */
    val orientationEventListener: CameraOrientationListener by lazy { CameraOrientationListener(this) }

    val viewModel: ItemsViewModel by viewModels()

    /* CAMERA */

    var permissionRetryClickListener: CameraClickListener? = null
    /**
     * Actually stores the display rotation from windowManager.defaultDisplay.rotation, which
     * becomes the target rotation for capture and analysis. It stays 0 if the preview had no
     * display when bindCameraUseCases ran. JvmName renames the getter to cameraDisplayId.
     */
    @get:JvmName("cameraDisplayId")
    var displayId = 0


    /**
     * Set once from the intent when the activity object is constructed, defaulting to MULTIPLE.
     * Other code may reassign it later because it is a public field.
     */
    @JvmField
    var captureMode: DocumentType = parseCaptureMode()

    /**
     * DocumentType.valueOf throws IllegalArgumentException when the "crop_capture_mode_id_key"
     * extra is not the exact name of a constant. A missing extra or a null intent yields MULTIPLE.
     */
    fun parseCaptureMode(): DocumentType = intent?.getStringExtra("crop_capture_mode_id_key")?.let(DocumentType::valueOf) ?: DocumentType.MULTIPLE

    /**
     * -1 means this is not a retake. Clearing pages in onCreate, back handling, tab selection and
     * refreshCameraUi all branch on this value.
     */
    fun getRetakeId(): Int {
        return intent.getIntExtra("RetakeId", -1)
    }

    /* CAMERA */

    var camInfo: CameraInfo? = null

    //camera and its properties
    var cameraInfo: Camera? = null

    //detector
    //tap gesture & rotation-------------------------------------
    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Created only at the end of bindCameraUseCases. Until then, onTouchEvent skips pinch handling
     * through the safe call.
     */
    var scaleGestureDetector: ScaleGestureDetector? = null
    var mFocusView: View? = null

    /**
     * Holds the value 1, the same request code onActivityResult tests for the gallery pick.
     */
    val galleryRequestCode = 1

    val defaultDelay = 50

    // Reference aspect values compared against the frame's long/short side ratio
    val aspectRatio4by3 = 4.0 / 3.0
    /**
     * chooseAspectRatio compares frame ratios against these two values. A 1080 by 1920 frame gives
     * 1.78, which is nearer 16/9. A 1200 by 1600 frame gives 1.33, which is nearer 4/3.
     */
    val aspectRatio16by9 = 16.0 / 9.0

    /**
     * Sound is treated as on when the soundPrefKey preference has never been written.
     */
    @JvmField
    val soundOnByDefault = true
    @JvmField
    val soundPrefKey = "camSoundKey"
    @JvmField
    val gridPrefKey = "camGridKey"
    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, which is
     * the main thread for an activity. Helpers reach it as mainHandler.
     */
    @JvmField
    val handler = Handler()


    var shouldResumeLoadingImages = false


    /**
     * Stays true until the first setupTabs call finishes. That first call selects the tab from the
     * intent's mode, and later calls use the current captureMode.
     */
    var isInitialLaunch = true

    /**
     * The same instance is exposed as tapRunnable for helpers.
     */
    val resetMetering: Runnable = CameraRunnable(this, 1)


    /**
     * Prepared in onCreate from a bundled asset and released in onDestroy. Helpers reach it as
     * shutterPlayer.
     */
    @JvmField
    val mediaPlayer = MediaPlayer()


    /**
     * Delegates entirely to askForPermissions, which either starts the camera or asks for the
     * permission.
     */
    fun getReadyForCapture(){

        askForPermissions()


    }





    /**
     * Sets up the layout, the shutter sound, the bar colours and the session state, attaches the
     * button listeners, and finally tries to start capture once all views have been found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        BaseActivity2.edgeToEdge(this,findViewById(R.id.outerLayout))

        // openFd requires the asset to be stored uncompressed and throws IOException otherwise.
        // The descriptor can be closed right after setDataSource, and prepare() runs synchronously
        // before the first capture can need the sound.
        val afd: AssetFileDescriptor = assets.openFd("abc.mp3")
        mediaPlayer.setDataSource(
            afd.fileDescriptor,
            afd.startOffset,
            afd.length
        )
        afd.close()
        mediaPlayer.prepare()
        mediaPlayer.setVolume(1f, 1f)
        mediaPlayer.isLooping = false

        val window: Window? = window
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        val decorView: View? = window?.decorView
        Log.e(
            "FilterActivity_Event",
            "onCreate: --->>>>>>" + intent?.getBooleanExtra("isFromAddSignKey", false)
        )

        // Touches on disable_layout go to DisableTouchListener, while clicks are routed through
        // ClickRouter(4).
        findViewById<LinearLayout>(R.id.disable_layout)?.setOnTouchListener(DisableTouchListener())
        findViewById<LinearLayout>(R.id.disable_layout)?.setOnClickListener(ClickRouter(4))

        // A fresh session empties the captured pages and history. A retake, or a return flagged by
        // the discard dialog, keeps the pages already captured.
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val isFromDiscardDialog = sharedPref.getBoolean("isFromDiscardDialog", false)

        if (!isFromDiscardDialog) {
            if (getRetakeId() == -1) {
                PageRegistry.pages.clear()
                // clearHistory finishes before clearHistoryCoroutine starts, because both run in
                // sequence inside one coroutine.
                viewModel.viewModelScope.launch {
                    viewModel.clearHistory()
                    clearHistoryCoroutine()
                }
            }
        }


        docId = intent.getIntExtra("CamDocId", -1)
        if (docId == -1) docId = null

        // A value of 0 clears all system UI visibility flags, including light status bar styling,
        // before both bars are painted black.
        decorView?.systemUiVisibility = 0
        window?.statusBarColor = ContextCompat.getColor(this, R.color.org_black)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.org_black)

        mFocusView = findViewById(R.id.focus)

        /****** FIND VIEWS *****/
        back = findViewById(R.id.camBack)
        // Each CameraClickListener code from 0 to 11 selects one button's action. Codes 1 and 10
        // are both set on photo_view_button, and bindCameraUseCases installs the later one.
        back?.setOnClickListener(CameraClickListener(this,0))

        captureButton = findViewById(R.id.camCamIcon)
        previewView = findViewById(R.id.previewView)
        flashOnIcon = findViewById(R.id.camFlashOnIcon)
        flashOffIcon = findViewById(R.id.camFlashOffIcon)
        flashIcon = findViewById(R.id.camFlashIcon)


        back?.bringToFront()

        findViewById<ImageView>(R.id.photo_view_button)?.setOnClickListener(CameraClickListener(this,1))

        findViewById<LinearLayout>(R.id.camImportBtn)?.setOnClickListener(CameraClickListener(this,2))

        findViewById<LinearLayout>(R.id.camImportPDF)?.setOnClickListener(CameraClickListener(this,3))

        findViewById<ImageButton>(R.id.camNext)?.setOnClickListener(CameraClickListener(this,4))

        findViewById<AppCompatButton>(R.id.cam_permission_btn)?.setOnClickListener(CameraClickListener(this,5))

        // This code 6 listener is kept, not attached. onRequestPermissionsResult installs it on
        // the shutter after a denial.
        permissionRetryClickListener = CameraClickListener(this,6)

        /*** TRY TO GET READY FOR CAPTURE ***/
        getReadyForCapture()

    }


    /**
     * Returns whichever of 4:3 or 16:9 is closer to the long-to-short side ratio, and ties go to
     * 4:3 because of <=. Adding 0.0 makes the division floating point. With one zero side the
     * ratio is Infinity, both differences are Infinity, and 4:3 is chosen. A 0 by 0 view gives
     * NaN, the comparison is false, and 16:9 is chosen.
     */
    fun chooseAspectRatio(width: Int, height: Int): Int {
        val ratio = (max(width, height) + 0.0) / min(width, height)
        return if (abs(ratio - aspectRatio4by3) <= abs(ratio - aspectRatio16by9))
            AspectRatio.RATIO_4_3
        else
            AspectRatio.RATIO_16_9
    }

    /**
     * Created inside the preview builder, bound to the lifecycle and given to the PreviewView. It
     * is then unbound before the provider binds the explicit use cases.
     */
    var cameraController: LifecycleCameraController? = null
    /**
     * Builds preview, capture and analysis use cases sized from frameLayout, binds them to the
     * back camera for this lifecycle, and starts centre autofocus. It then attaches the touch,
     * flash, grid, sound, menu and shutter listeners and sets up the tabs. A failure anywhere in
     * binding skips the touch and flash wiring, but the later listeners are still attached.
     */
    fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        // num (1) - Initialize preview use case
        camera = Preview.Builder()
            .build().also {
                previewView?.let { it1 ->
                    if (it1.display != null) {
                        logInfo()
                        // The rotation is read only when the PreviewView is attached to a display.
                        // Otherwise displayId keeps its previous value.
                        displayId = windowManager.defaultDisplay.rotation
                    }

                    cameraController = LifecycleCameraController(this)

                    cameraController?.bindToLifecycle(this)

                    cameraController?.let { controller -> previewView?.controller = controller }

                }
            }

        // frameLayout's current size drives both the aspect-ratio choice and the metering point.
        // If it has not been laid out yet, both dimensions are 0.
        findViewById<View>(R.id.frameLayout).let {

            // num (2) - Initialize capture use case
            imageCaptureUseCase = ImageCapture.Builder()
                .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                .setTargetAspectRatio(chooseAspectRatio(it.width, it.height))
                .setTargetRotation(displayId)
                .build()

            logInfo()

            // num (3) - Initialize analysis use case
            previewUseCase = ImageAnalysis.Builder()
                .setTargetAspectRatio(chooseAspectRatio(it.width, it.height))
                .setTargetRotation(displayId)
                .build()

            // Bind use cases to camera
            try {
                // Attach the viewfinder's surface provider to preview use case
                camera!!
                    .setSurfaceProvider(previewView!!.surfaceProvider)

                // Clearing the controller and every earlier binding first lets this method run
                // again without stacking use cases from a previous pass.
                cameraController?.unbind()
                cameraProvider.unbindAll()
                cameraInfo = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    camera,
                    imageCaptureUseCase,
                    previewUseCase
                )

                logInfo()
                logInfo()

                // Kept so the exposure, zoom and torch state can be read after binding.
                camInfo = cameraInfo!!.cameraInfo

                // The point is the centre of frameLayout. For example, 1080 by 1440 gives (540,
                // 720), which is the normalised centre of the surface.
                val factory = SurfaceOrientedMeteringPointFactory(it.width.toFloat(), it.height.toFloat())
                val autoFocusPoint = factory.createPoint((it.width / 2F), (it.height / 2F))
                try {

                    // Builder(point) without flags meters AF, AE and AWB together. The one-second
                    // auto cancel ends the focus lock, and a failure here is swallowed so the
                    // touch and flash wiring below still run.
                    val action =
                        FocusMeteringAction
                            .Builder(autoFocusPoint)

                    action.setAutoCancelDuration(1, TimeUnit.SECONDS)
                    cameraInfo?.cameraControl!!.startFocusAndMetering(action.build())

                } catch (e: java.lang.Exception) {
                }

                // Touch code 2 receives frameLayout so touch coordinates can be related to the
                // same view used for metering.
                previewView!!.setOnTouchListener(ActivityTouchListener(this,2,it))

               flashIcon!!.setOnClickListener(CameraClickListener(this,7))

            } catch (exc: Throwable) {
                // Catching Throwable also covers a missing back camera or a null view reached
                // through the !! operators. The failure is only logged.
                Log.e(TAG, "Use case binding failed", exc)
                exc.printStackTrace()
            }
        }


        val listener: ScaleGestureDetector.OnScaleGestureListener = k_2(this, 1)
        scaleGestureDetector = ScaleGestureDetector(baseContext, listener)

        // menu
        findViewById<ImageView>(R.id.camMenu)?.setOnClickListener(ClickRouter(5))



        // sound
        findViewById<ImageView>(R.id.camSound)?.apply {
            val preferences = PreferenceManager.getDefaultSharedPreferences(this@CameraActivity)
            // The button's selected state mirrors the sound preference.
            isSelected = preferences.getBoolean(soundPrefKey, soundOnByDefault)
        }

        // grid
        PreferenceManager.getDefaultSharedPreferences(this).getBoolean(gridPrefKey, false)
            .let { isSelected ->

                // bind
                findViewById<ImageView>(R.id.camGrid)?.apply {
                    this.isSelected = isSelected
                }

                // set
                findViewById<ImageView>(R.id.gridView).apply {
                    visibility = if (isSelected) View.VISIBLE else View.GONE
                }
            }

        findViewById<ImageView>(R.id.camGrid)?.setOnClickListener(CameraClickListener(this,8))

        // Runs on every binding, so the tab adapter and tab selection are rebuilt each time the
        // camera is bound.
        setupTabs()

        findViewById<ImageView>(R.id.camSound)?.setOnClickListener(CameraClickListener(this,9))

        findViewById<ImageView>(R.id.photo_view_button)?.setOnClickListener(CameraClickListener(this,10))

        // take photo
        captureButton?.setOnClickListener(CameraClickListener(this,11))

    }


    /**
     * Starts AE and AF metering, without AWB, at the centre of the given view's size on
     * Dispatchers.Default, with a two-second auto cancel. A null view returns before metering,
     * although the loading-state call above still runs. Before binding, the safe calls on
     * cameraInfo make the request a no-op.
     */
    fun handleTapFocus(it: View?) {
        // Ends the loading state that a capture started on that view (the shutter), as after a capture.
        app.util.p7_2.i(lifecycleScope, null, 0, app.camera.actions.LoadingStateCoroutine(this, it, null), 3)
        lifecycleScope.launch(Dispatchers.Default) {
            if (it == null) return@launch
            val width = it.width.toFloat()
            val height = it.height.toFloat()
            val factory = SurfaceOrientedMeteringPointFactory(width, height)
            val autoFocusPoint = factory.createPoint((width / 2), (height / 2))
            try {

                    val action =
                        FocusMeteringAction.Builder(
                            autoFocusPoint,
                            FocusMeteringAction.FLAG_AE or FocusMeteringAction.FLAG_AF
                        )

                    action.setAutoCancelDuration(
                        2 , TimeUnit.SECONDS
                    )
                    cameraInfo?.cameraControl?.startFocusAndMetering(action.build())


            } catch (e: java.lang.Exception) {
            }
        }
    }





        /**
         * Registered in a property initializer because registerForActivityResult must be called
         * before the activity reaches STARTED. Handler code 1 processes the result, and helpers
         * reach it as importLauncher.
         */
        val cropLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                CameraResultHandler(this,1))

        /**
         * Result handler code 2, registered at construction for the same lifecycle reason.
         */
        @JvmField
        val filterLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                CameraResultHandler(this,2))



    /**
     * Restarts the camera whenever the permission is granted, and runCatching swallows any error
     * from that attempt. It then refocuses, refreshes the page-dependent controls, and queues
     * CameraRunnable codes 2 and 4 on the UI thread, with code 3 following after 200 ms.
     */
    override fun onResume() {
        super.onResume()

        runCatching { if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) { startCamera() } }


        // Passing the shutter only supplies a size for the metering factory. The point is still
        // the normalised centre of that size.
        handleTapFocus(captureButton)
        ah_2.g(
            this,
            v_2.j0
        )

        refreshCameraUi(this)

        runOnUiThread(CameraRunnable(this,2))

        Log.e(TAG, "onResume: ")
        Handler().postDelayed(CameraRunnable(this,3), 200)


        runOnUiThread(CameraRunnable(this,4))

    }

    override fun onStart() {
        super.onStart()
        orientationEventListener.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationEventListener.disable()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release, the player can no longer play the shutter sound.
        mediaPlayer.release()
    }


    /**
     * Ignored while the loading spinner shows. With captured pages outside a retake, a
     * confirmation sheet handled by DispatchLambda code 4 appears instead of leaving. In ID-card
     * or passport mode with the tutorial hidden, the tabs and controls are rebuilt instead of
     * finishing. Every other case uses the default back behaviour.
     */
    override fun onBackPressed() {
        if (findViewById<ProgressBar>(R.id.cam_loading)?.visibility == View.VISIBLE) {
            return
        }

        /* NAVIGATION */

        val isItId = captureMode == DocumentType.IDCARD || captureMode == DocumentType.PASSPORT
        val leaveIdMode = isItId && findViewById<ConstraintLayout>(R.id.layout_id_card_tutorial).visibility != View.VISIBLE

        /* CAMERA. ANYTHING CAPTURED? */

        var pages = PageRegistry.pages
        val empty = pages.isEmpty()
        logInfo()

        if (!pages.isEmpty() && getRetakeId() == -1) {
            showDeleteBottomSheet(
                this,
                getString(R.string.are_you_sure),
                getString(R.string.capture_desc),
                getString(R.string.ok),
                getString(R.string.cancel),
                DispatchLambda(this,4)
            )
            return
        }

        /* ID CARD TUTORIAL*/

        if (leaveIdMode && getRetakeId() == -1) {
            setupTabs()

            refreshCameraUi(this)

            runOnUiThread(CameraRunnable(this,0))
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Pinch events go to the scale detector first, but the return value is still the superclass
     * result.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        this@CameraActivity.scaleGestureDetector?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }


    /**
     * Attaches a fresh pager adapter to the tab layout, installs touch and page-change listeners,
     * and selects the tab for the capture mode. CameraRunnable code 10 runs 500 ms later on the
     * pager.
     */
    fun setupTabs() {
        val tabContainer = findViewById<CenteringTabLayout>(R.id.camTabLayout)
        val viewPager = findViewById<ViewPager>(R.id.viewpager2)

        viewPager.adapter = CameraPagerAdapter(this, supportFragmentManager)
        tabContainer.setupWithViewPager(viewPager)

        viewPager.setOnTouchListener(ActivityTouchListener(this,1,tabContainer))

        viewPager.setOnPageChangeListener(CapturePageChangeListener(this,viewPager))

        viewPager.postDelayed(CameraRunnable(this,10) , 500)

        tabContainer?.setOnTabSelectedListener(NoOpCallback())

        if (getRetakeId() == -1) {
            // Outside a retake, the tab at captureMode's ordinal is selected. During a retake,
            // only the permission-dependent UI is refreshed here.
            tabContainer?.selectTab(tabContainer!!.getTabAt(captureMode.ordinal), true)
        } else {
            refreshPermissionUi()
        }


        this.parseCaptureMode().toString()
        logInfo()

        val modes = DocumentType.values()

        // indexOf in DocumentType.values() equals the constant's ordinal. The first call therefore
        // selects the intent's mode, and later calls select the current captureMode.
        tabContainer.selectTab(
            tabContainer.getTabAt(
                (if (isInitialLaunch) parseCaptureMode() else captureMode).let {
                    modes.indexOf(
                        it
                    )
                }),
            true
        )


        isInitialLaunch = false
    }

    /**
     * Converts the view's local drawing rectangle to screen coordinates and tests a raw screen
     * point. A view at screen (100, 200) with size 50 by 40 covers (100, 200) to (150, 240). It
     * reuses the shared drawingRect and screenLocation, so it belongs on the main thread.
     */
    fun isPointInView(view: View, x: Int, y: Int): Boolean {
        view.getDrawingRect(drawingRect)
        view.getLocationOnScreen(screenLocation)
        drawingRect.offset(screenLocation[0], screenLocation[1])
        return drawingRect.contains(x, y)
    }


    /**
     * Tabs and the selection bar are shown only if the permission panel was visible, and then the
     * panel is hidden. The provider future's listener runs on the main executor, and any error is
     * logged instead of thrown.
     */
    fun startCamera() {
        logInfo()

        val camPermission = findViewById<ConstraintLayout>(R.id.cam_permission)

        if (camPermission != null) {
            if (camPermission.visibility == View.VISIBLE) {
                findViewById<CenteringTabLayout>(R.id.camTabLayout)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.selected_bar)?.visibility = View.VISIBLE
            }
        }


        if (camPermission != null) {
            camPermission.visibility = View.GONE
        }
        try {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener(
                CameraFutureRunnable(this,
                    cameraProviderFuture,
                    0
                ), ContextCompat.getMainExecutor(this))
        } catch (e: Throwable) {
            Log.e(TAG, "startCamera: " + e.message)
        }

    }


    /**
     * Counts camera-permission denials since the activity was created. onRequestPermissionsResult
     * treats the second denial differently on API 30 and above.
     */
    @JvmField
    var permissionDeniedCount = 0

    /**
     * Volume-down triggers the shutter's current click listener and consumes the key. All other
     * keys keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            logInfo()
            captureButton?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Despite its name, this is a permission-request launcher, and its result goes to
     * CameraResultHandler code 0.
     */
    @JvmField
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        CameraResultHandler(this,0))

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        logInfo()

        // A result with request code 1 is a gallery pick. The returned URI goes to
        // handleImportFromGallery, and the method returns before any permission check.
        if (requestCode == 1) {
            val pickedImageUri = data?.data
            pickedImageUri?.let { uri ->
                handleImportFromGallery(this,uri, null, CameraActionLambda(this,0))
            }
            return
        }

        // Any other result re-checks the camera permission and shows the permission panel if it is
        // still missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            findViewById<ConstraintLayout>(R.id.cam_permission)?.visibility = View.VISIBLE
            findViewById<CenteringTabLayout>(R.id.camTabLayout)?.visibility = View.GONE
            findViewById<ImageView>(R.id.selected_bar)?.visibility = View.GONE
        }


        // On API 30 and above, a granted permission restarts the camera here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Permission APPROACH

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                findViewById<ConstraintLayout>(R.id.cam_permission)?.visibility = View.VISIBLE
                findViewById<CenteringTabLayout>(R.id.camTabLayout)?.visibility = View.GONE
                findViewById<ImageView>(R.id.selected_bar)?.visibility = View.GONE
            } else {


                startCamera()
            }



        }


        if (resultCode == Activity.RESULT_OK) {

            logInfo()
            if (requestCode == galleryRequestCode) {
                if (data != null) {
                    pickedImageUri = data.data

                    launchFilterActivity()
                }
            }

            else if (requestCode == 1234) {
                logInfo()

                if (resultCode != 0) {
                    FilterActivity.start(
                        this,
                        docId,
                        if (intent.getIntExtra("CamParentId", -1) == -1) null else intent.getIntExtra(
                            "CamParentId",
                            -1
                        ),
                        captureMode = captureMode
                    )


                }

            }


        }

    }

    /**
     * Despite its name, this opens the cropping screen with request code 1234. onActivityResult
     * then continues to FilterActivity.
     */
    fun launchFilterActivity() {

        val isFromAddSignKey: Boolean? = this.intent?.getBooleanExtra("isFromAddSignKey", false)

        AppBridge.launchCroppingWithDefaults(
            this,
            1234,
            docId,
            parentId = if (intent.getIntExtra("CamParentId", -1) == -1) null else intent.getIntExtra(
                "CamParentId",
                -1
            ),
            captureMode = captureMode,
            isFromAddSignKey = isFromAddSignKey
        )
    }

    /**
     * A missing permission triggers a request whose answer arrives in onRequestPermissionsResult.
     * A granted one clears the shutter listener and starts the camera, and bindCameraUseCases
     * installs the capture listener again.
     */
    fun askForPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e(TAG, "onCreate: Permission not available")

            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_CODE
            )
        } else {
            captureButton?.setOnClickListener(null)
            startCamera()
            Log.e(TAG, "onCreate: Permission available")
        }
    }


    /**
     * An empty grantResults array, as when the request is interrupted, changes nothing. On API 30
     * and above, the first denial shows the panel. The second denial only arms the retry listener
     * on the shutter, and the third shows the panel again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_CODE) {

            if (grantResults.size > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("LiveOnRequest", "Permissions granted")
                    startCamera()

                } else {
                    permissionDeniedCount++
                    Log.e("LiveOnRequest", "Permissions  denied")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (permissionDeniedCount == 2) {

                            captureButton!!.setOnClickListener(permissionRetryClickListener)
                            return
                        }
                    }


                    findViewById<ConstraintLayout>(R.id.cam_permission)?.visibility = View.VISIBLE
                    findViewById<CenteringTabLayout>(R.id.camTabLayout)?.visibility = View.GONE
                    findViewById<ImageView>(R.id.selected_bar)?.visibility = View.GONE

                    captureButton!!.setOnClickListener(permissionRetryClickListener)
                }

            }

        }
    }

    /**
     * Posts CameraRunnable code 9 to the UI thread only when the camera permission is granted.
     */
    fun refreshPermissionUi() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }


        runOnUiThread(CameraRunnable(this,9))
    }



    /**
     * clipToOutline clips the thumbnail to its background outline. CameraRunnable code 8 is posted
     * so it runs after the button has been laid out.
     */
    fun setupPhotoButton() {
        findViewById<ImageView>(R.id.photo_view_button)?.let { button ->
            button.clipToOutline = true
            button.post(CameraRunnable(this,8))
        }
    }

    /**
     * Scratch objects for isPointInView, allocated once and overwritten on every call.
     */
    val drawingRect = Rect()
    val screenLocation = IntArray(2)

    /**
     * The following members re-expose existing state under other names, so the same objects are
     * shared, not copied.
     */
    val focusView: View? get() = mFocusView
    @JvmField
    val tapRunnable: Runnable = resetMetering
    @JvmField
    val mainHandler: Handler = handler
    val boundCamera: Camera? get() = cameraInfo
    @JvmField
    val cameraExecutor: ExecutorService = singleCamExecutor
    val documentId: Int? get() = docId
    @JvmField
    val importLauncher = cropLauncher
    @JvmField
    val settingsRequestCode = 2
    @JvmField
    var permissionChecked = false
    @JvmField
    val shutterPlayer = mediaPlayer

    fun getRetakeIndex(): Int = getRetakeId()


    companion object {

        /** The camera intent for a retake of page retakeId (the scan viewer's retake button). */
        @JvmStatic
        fun createIntent(
            context: android.content.Context,
            retakeId: Int?,
            pdfName: Int? = null,
            docType: app.camera.actions.DocumentType? = null,
            addSign: Boolean? = null,
        ): Intent = app.navigation.AppBridge.createCameraIntent(context, retakeId, null, pdfName, docType, addSign)

        // The same value is passed to requestPermissions and checked in
        // onRequestPermissionsResult.
        const val CAMERA_PERMISSION_CODE = 0

        /** Read by the crop screen's retake where the compiled code touched this companion. */
        @JvmField
        val initialZero = 0

        // Switches the controls between two states. With no pages, it shows the import button and
        // hides the thumbnail, counter and next button, showing PDF import only outside ID and
        // passport modes when PageRegistry.items is also empty. With pages outside a retake, it
        // shows the thumbnail and counter, shows next in every mode except IDCARD, and hides
        // import. A retake with pages only hides PDF import.
        @JvmStatic
        fun refreshCameraUi(act: CameraActivity) {

            /* SHOWING IMPORT BUTTON */
            /* IMPORT PDF */

            if (PageRegistry.pages.isEmpty()) {

                act.findViewById<ImageView>(R.id.photo_view_button)?.let {
                    it.visibility = View.GONE
                }


                act.findViewById<TextView>(R.id.imagesCounterTV)?.let {
                    it.visibility = View.GONE
                }


                act.findViewById<ImageButton>(R.id.camNext)?.let {
                    it.visibility = View.GONE
                }

                act.findViewById<LinearLayout>(R.id.camImportBtn).visibility = View.VISIBLE

                if (act.captureMode != DocumentType.IDCARD && act.captureMode != DocumentType.PASSPORT) if (PageRegistry.items.isEmpty()) act.findViewById<LinearLayout>(
                    R.id.camImportPDF
                )?.let {
                    it.visibility = View.VISIBLE
                }
                act.refreshPermissionUi()
            } else {

                act.findViewById<LinearLayout>(R.id.camImportPDF)?.let {
                    it.visibility = View.GONE
                }

                if (act.getRetakeId() == -1) {
                    act.findViewById<ImageView>(R.id.photo_view_button)?.let {
                        it.visibility = View.VISIBLE
                    }

                    act.findViewById<TextView>(R.id.imagesCounterTV)?.let {
                        it.visibility = View.VISIBLE
                    }

                    act.setupPhotoButton()

                    if (act.captureMode != DocumentType.IDCARD) act.findViewById<ImageButton>(R.id.camNext)?.let {
                        it.visibility = View.VISIBLE
                    }

                    act.findViewById<LinearLayout>(R.id.camImportBtn).visibility = View.GONE

                    act.refreshPermissionUi()
                    act.setupPhotoButton()
                }
            }


        }
    }



}
