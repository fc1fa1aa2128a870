/*
 * A GridLayoutManager whose only change is to decline predictive item animations, so RecyclerView
 * skips the pre-layout pass those animations need. The four-argument constructor passes XML
 * attributes straight through.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.imports;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NpaGridLayoutManager extends GridLayoutManager
{
    public NpaGridLayoutManager()
    {
        // Three spans give three columns, and the context is null.
        super(null, 3);
    }

    // Predictive item animations are turned off for this layout manager.
    @Override
    public final boolean supportsPredictiveItemAnimations()
    {
        return false;
    }

    public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
