package pdf.scanner.docscanner.scannerapp.free.activities.qrscanner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity2
import app.databinding.ActivityCropGalleryImageBinding
import app.scan.CropScanBindingLambda
import app.scan.CropScanCoroutine
import app.scan.ScannerViewModel
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import kotlinx.coroutines.launch
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * Scans a QR code or barcode in a gallery image: the image is picked, shown, and scanned on the
 * Scan button; a found code is saved and shown by AfterScanActivity.
 */
class CropScanMLkitImageActivity : BaseActivity2() {

    @JvmField
    var barcodeScanner: BarcodeScanner? = null

    @JvmField
    val viewModel: Lazy<ScannerViewModel> = lazy { ViewModelProvider(this)[ScannerViewModel::class.java] }

    /** True when started without an action (from the scanner screen): it closes after a result. */
    @JvmField
    val openGalleryLazy: Lazy<Boolean> = lazy { CropScanBindingLambda(this, 1).getValue() as Boolean }

    val binding: ActivityCropGalleryImageBinding by lazy {
        CropScanBindingLambda(this, 0).getValue() as ActivityCropGalleryImageBinding
    }

    private var bitmap: Bitmap? = null

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            showImage(uri)
        } else if (bitmap == null) {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        edgeToEdge(binding.root)
        barcodeScanner = BarcodeScanning.getClient()
        binding.cropBack.setOnClickListener { onBackPressed() }
        binding.cropGallery.setOnClickListener { pickImage.launch("image/*") }
        binding.cropScanBtn.setOnClickListener {
            val image = bitmap ?: return@setOnClickListener
            binding.viewImageProgressBar.visibility = View.VISIBLE
            lifecycleScope.launch { CropScanCoroutine(image) }
        }
        val uri = intent.data
        if (uri != null) {
            showImage(uri)
        } else if (savedInstanceState == null) {
            pickImage.launch("image/*")
        }
    }

    private fun showImage(uri: Uri) {
        bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        binding.cropImageView.setImageBitmap(bitmap)
    }

    /** No code was found in the image (or the scan failed). */
    fun onScanFailed() {
        Toast.makeText(this, getString(R.string.no_code_found), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        barcodeScanner?.close()
        super.onDestroy()
    }
}
