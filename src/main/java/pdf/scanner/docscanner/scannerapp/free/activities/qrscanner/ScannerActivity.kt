/*
 * Builds the scan history list and keeps it current. A Room invalidation-tracker LiveData on
 * scan_result reruns loadHistory whenever that table changes, and the observer hands each new list
 * to the adapter. Back, camera and gallery get ScannerClickListener kinds 0, 1 and 2. loadHistory
 * turns each row into a ScanResultModel, rebuilding the typed payload fields from Base64 text of
 * Java-serialized objects.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.qrscanner

import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import app.base2.BaseActivity2
import app.pdfimport.ItemListAdapter
import app.scan.ScanResultModel
import app.scanner.callbacks.DispatchLambda
import app.scan.ScannerClickListener
import app.scan.ScannerViewModel
import com.google.android.material.appbar.MaterialToolbar
import pdf.scanner.docscanner.scannerapp.free.R
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.concurrent.Callable

/**
 * The QR/barcode screen: scan with the camera or from a gallery image, and the history of scanned
 * codes (table scan_result), newest first.
 */
class ScannerActivity : BaseActivity2() {

    @JvmField
    val viewModel: Lazy<ScannerViewModel> = lazy { ViewModelProvider(this)[ScannerViewModel::class.java] }

    @JvmField
    var scanAdapter: ItemListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)
        val root = findViewById<View>(R.id.scannerTopAppBar).rootView
        edgeToEdge(root)
        findViewById<MaterialToolbar>(R.id.scannerTopAppBar).setNavigationOnClickListener(ScannerClickListener(this, 0))
        findViewById<View>(R.id.scanCamera).setOnClickListener(ScannerClickListener(this, 1))
        findViewById<View>(R.id.scanGallery).setOnClickListener(ScannerClickListener(this, 2))

        // Rows are bound by CodeScannerViewHolder from item_scan_result, the same holder the
        // after-scan screen uses for its type row.
        val adapter = ItemListAdapter(R.layout.item_scan_result, CodeScannerViewHolder::class.java)
        scanAdapter = adapter
        adapter.itemCallback = ye.l_2 { DispatchLambda(this, 8).apply(it) }
        val recyclerView = findViewById<RecyclerView>(R.id.scanRV)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val db = viewModel.value.repository.database as RoomDatabase
        // The false flag runs loadHistory outside a transaction, on Room's query executor rather
        // than the main thread; observe(this) stops updates once the activity is destroyed.
        db.invalidationTracker.createLiveData(arrayOf("scan_result"), false, Callable { loadHistory(db) })
            .observe(this) { adapter.setItems(it) }
    }

    companion object {
        @JvmField
        var RESULT_FLAG = 0

        /**
         * The saved scans, newest first; columns are read back the way the scan_result insert
         * (e3.b_2) binds them.
         */
        @JvmStatic
        fun loadHistory(db: RoomDatabase): List<ScanResultModel> {
            val list = ArrayList<ScanResultModel>()
            // DESC on dateInMillis puts the newest scan first; an empty table skips the loop and
            // returns an empty list, and use closes the cursor even when a read throws.
            db.query("SELECT * FROM scan_result ORDER BY dateInMillis DESC", arrayOf()).use { c ->
                while (c.moveToNext()) {
                    // getColumnIndexOrThrow fails at once if a column is missing, instead of
                    // reading index -1.
                    val model = ScanResultModel(c.getString(c.getColumnIndexOrThrow("rawValue")))
                    model.contactPayload = payload(c.getString(c.getColumnIndexOrThrow("contactInfo")))
                    model.parsedDetails = payload(c.getString(c.getColumnIndexOrThrow("driverLicense")))
                    model.calendarPayload = payload(c.getString(c.getColumnIndexOrThrow("calendarEvent")))
                    model.emailPayload = payload(c.getString(c.getColumnIndexOrThrow("email")))
                    model.barcodePayload = payload(c.getString(c.getColumnIndexOrThrow("geoPoint")))
                    model.rawPayload = payload(c.getString(c.getColumnIndexOrThrow("sms")))
                    model.wifiPayload = payload(c.getString(c.getColumnIndexOrThrow("wiFi")))
                    model.parsedInfo = payload(c.getString(c.getColumnIndexOrThrow("phone")))
                    model.linkPayload = payload(c.getString(c.getColumnIndexOrThrow("urlBookmark")))
                    val orientation = c.getColumnIndexOrThrow("valueType")
                    // A NULL valueType is mapped to 0 explicitly rather than read through getInt.
                    model.orientation = if (c.isNull(orientation)) 0 else c.getInt(orientation)
                    model.rawFormat = c.getString(c.getColumnIndexOrThrow("displayeValue"))
                    // The stored milliseconds since the epoch are turned back into a Date.
                    model.setScanDate(java.util.Date(c.getLong(c.getColumnIndexOrThrow("dateInMillis"))))
                    model.scanType = c.getInt(c.getColumnIndexOrThrow("myCodeType"))
                    list.add(model)
                }
            }
            return list
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Serializable> payload(text: String?): T? {
            if (text == null) return null
            ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use {
                return it.readObject() as T
            }
        }
    }
}
