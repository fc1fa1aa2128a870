package app.contract

import androidx.activity.result.contract.ActivityResultContracts

/** Starts an activity for its result (androidx ActivityResultContracts.StartActivityForResult). */
typealias StartActivityContract = ActivityResultContracts.StartActivityForResult
