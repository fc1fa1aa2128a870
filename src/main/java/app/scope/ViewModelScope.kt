package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** androidx.lifecycle's viewModelScope under the name its callers use. */
fun ViewModel.getViewModelScope(): CoroutineScope = viewModelScope
