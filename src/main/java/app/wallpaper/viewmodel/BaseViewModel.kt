/*
 * Common ViewModel base that collects RxJava subscriptions in one CompositeDisposable and disposes
 * all of them in onCleared. It also gives subclasses a class-name tag and a shared error LiveData.
 */
package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    // ★ 通用 className（子类可复用）
    protected val className: String = javaClass.simpleName

    // ★ 通用 error LiveData
    val errorLiveData = MutableLiveData<Throwable>()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
