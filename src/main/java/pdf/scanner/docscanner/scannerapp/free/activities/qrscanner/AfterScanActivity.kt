/*
 * Shows one scan result: the binding and the result model come lazily from AfterScanBindingLambda
 * with kinds 0 and 1. onCreate fills the text and the type row, then wires back, copy, share and
 * open to AfterScanClickListener kinds 0 to 3.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.qrscanner

import android.os.Bundle
import app.base2.BaseActivity2
import app.databinding.ActivityAfterScanBinding
import app.scan.AfterScanBindingLambda
import app.scan.AfterScanClickListener
import app.scan.ScanResultModel
import pdf.scanner.docscanner.scannerapp.free.R

/**
 * Shows one scanned code ("scanned_result_model") with its type, copy, share and web search.
 */
class AfterScanActivity : BaseActivity2() {

    val binding: ActivityAfterScanBinding by lazy { AfterScanBindingLambda(this, 0).getValue() as ActivityAfterScanBinding }

    val result: ScanResultModel? by lazy { AfterScanBindingLambda(this, 1).getValue() as ScanResultModel? }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        edgeToEdge(binding.root)
        // A null result leaves the text empty and skips the type row, so the screen still opens
        // without a model.
        binding.scanText.text = result?.rawValue
        // The type's label, icon and scan date, as the history row shows them.
        result?.let { CodeScannerViewHolder(findViewById(R.id.scanTypeRow)).bindData(it, 0, 1, null) }
        binding.scanTopAppBar.setNavigationOnClickListener(AfterScanClickListener(this, 0))
        binding.scanCopy.setOnClickListener(AfterScanClickListener(this, 1))
        binding.scanShare.setOnClickListener(AfterScanClickListener(this, 2))
        binding.scanOpen.setOnClickListener(AfterScanClickListener(this, 3))
    }
}
