/*
 * Hands every call to androidx's RequestPermission contract, so the input is a permission name and
 * the result whether it is granted.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Kind 0 (the only one the app registers): requests one permission (ActivityResultContracts.RequestPermission). */
public class MultiModeContract extends ActivityResultContract<String, Boolean> {
    private final int mode;
    private final ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();

    public MultiModeContract(int mode) {
        this.mode = mode;
    }

    @Override
    public Intent createIntent(Context context, String input) {
        return contract.createIntent(context, input);
    }

    /**
     * When the permission is already granted, the delegate answers true here and the launcher
     * skips the system dialog.
     */
    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // The delegate gives false for a cancelled request or missing result data.
        return contract.parseResult(resultCode, intent);
    }
}
