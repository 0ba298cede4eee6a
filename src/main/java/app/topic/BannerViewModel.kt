/*
 * Reads the banners the local database marks active at the current time on the io scheduler and
 * publishes them through LiveData on the main thread, where MutableLiveData.value has to be set.
 */
package app.topic

import androidx.lifecycle.MutableLiveData
import rx.SchedulerProvider
import app.wallpaper.viewmodel.BaseViewModel
import com.calvofen.by.wallpaper.module_api.bean.BannerInfoBean
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class BannerViewModel : BaseViewModel() {

    val banners = MutableLiveData<List<BannerInfoBean>>()

    fun loadBanners() {
        addDisposable(
            Single.create<List<BannerInfoBean>> { emitter ->
                val now = System.currentTimeMillis()
                // A null DAO result becomes an empty list, so observers still get an update.
                val list = DBDataManager.getInstance().bannerInfoDao.queryActiveBanners(now) ?: ArrayList()
                emitter.onSuccess(list)
            }.subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list -> banners.value = list }, { _ -> })
        )
    }
}
