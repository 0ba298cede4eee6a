/*
 * Base ViewModel that attaches a user's saved work to a resource template and publishes it
 * together with list positions. requestRefreshPixelRelation queries the DAO by the template's
 * content id inside an RxJava Single. It then writes the result onto the passed template object
 * itself and posts a Triple of template, index and parent position to relationLiveData, so
 * observers can locate the item to refresh. Errors are dropped.
 */
package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.RxHelper
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import io.reactivex.Single

/**
 * 刷新资源与用户作品关系的 ViewModel 基类
 */
abstract class BaseRelationViewModel : BaseViewModel() {

    val relationLiveData = MutableLiveData<Triple<ResourceTemplateInfo, Int, Int>>()

    fun requestRefreshPixelRelation(
        it: ResourceTemplateInfo,
        currentIndex: Int,
        currentParentPosition: Int = 0
    ) {
        val single = Single.create<ResourceTemplateInfo> { emitter ->
            val userWorkBean = DBUserManager.instance.userColorPropertyDao.queryByLinkResId(
                it.beanResourceContents.id
            )
            it.userWorkBean = userWorkBean
            emitter.onSuccess(it)
        }

        val disposable = RxHelper.applySchedulers(single).subscribe({ t ->
            relationLiveData.value = Triple(t, currentIndex, currentParentPosition)
        },
            {

            })

        addDisposable(disposable)
    }
}
