/*
 * Screen that inflates the history layout and applies edge-to-edge handling to its outer container
 * after base creation.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.history

import android.os.Bundle
import app.base2.BaseActivity2
import pdf.scanner.docscanner.scannerapp.free.R

class HistoryActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        edgeToEdge(findViewById(R.id.outerLayout))
    }
}
