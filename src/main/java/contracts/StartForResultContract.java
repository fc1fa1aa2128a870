package contracts;

import androidx.activity.result.contract.ActivityResultContracts;

/** Starts an activity for its result (ActivityResultContracts.StartActivityForResult). */
public class StartForResultContract extends ActivityResultContracts.StartActivityForResult {
}
