package com.xh.response.libcommon.flowbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.xh.xhcore.common.base.XhBaseApplication

/**
 * Application-scoped [ViewModelStoreOwner] that hands out ViewModels shared across the whole app.
 */
object ApplicationViewModelProvider : ViewModelStoreOwner {

    /**
     * One store for the whole process, so ViewModels kept here outlive every Activity and
     * Fragment; onCleared runs only if this store is cleared.
     */
    private val mAppViewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }

    /**
     * Built on first request, so the application instance must exist by then; the Android factory
     * passes it to AndroidViewModel subclasses.
     */
    private val mApplicationProvider: ViewModelProvider by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(XhBaseApplication.getXhBaseApplication())
        )
    }

    /**
     * Returns the application-wide [ViewModelStore].
     *
     * @return a `ViewModelStore`
     */
    override fun getViewModelStore(): ViewModelStore = mAppViewModelStore

    /**
     * Returns the application-scoped ViewModel of the given class, creating it if needed.
     */
    fun <T : ViewModel> getScopeViewModel(modelClass: Class<T>) = mApplicationProvider.get(modelClass)
}
