// Maps R8 names of AndroidX lifecycle's Kotlin extensions (merged by R8 into one class) to the real calls:
//   i(viewModel) ViewModel.viewModelScope (lifecycle-viewmodel-ktx)
//   g(owner)     LifecycleOwner.lifecycleScope (lifecycle-runtime-ktx)
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object y0_2 {
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun g(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
