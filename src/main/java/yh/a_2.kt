package yh

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** androidx.lifecycle's ViewModel.viewModelScope under its short name. */
object a_2 {
    @JvmStatic
    fun c(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
