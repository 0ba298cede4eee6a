/*
 * Each load runs one package query and one work query inside a Single, then posts the result to
 * dataList or the error to errorLiveData. Each call replaces dataList with its own result, so when
 * two loads overlap, the one that finishes last wins.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.applySchedulers
import app.wallpaper.viewmodel.BaseRelationViewModel
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import io.reactivex.Single
import relation.BeanBusinessRelation
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo

/**
 * The new and the hot lists: live packages, newest or most clicked first, each shown by its first
 * resource with the user's work on its package.
 */
class NewHotViewModel : BaseRelationViewModel() {

    val dataList = MutableLiveData<MutableList<ResourceTemplateInfo>>()

    fun loadNewList(limit: Int) {
        loadList { DBDataManager.getInstance().businessPackageDao.queryNewPackages(limit) }
    }

    fun loadHotList(limit: Int) {
        loadList { DBDataManager.getInstance().businessPackageDao.queryTopClickedPackages(limit) }
    }

    private fun loadList(query: () -> List<BeanBusinessRelation>?) {
        val single = Single.create<MutableList<ResourceTemplateInfo>> { emitter ->
            val packages = query() ?: emptyList()
            val works = DBUserManager.getInstance().userColorPropertyDao
                .queryUserColorPropertiesByPackageIds("0", packages.mapNotNull { it.businessPackage?.id })
                ?.associateBy { it.linkPackageId } ?: emptyMap()
            emitter.onSuccess(packages.mapNotNull { relation ->
                relation.resources?.firstOrNull()?.let {
                    ResourceTemplateInfo(it, works[relation.businessPackage?.id])
                }
            }.toMutableList())
        }
        // An exception thrown by the queries inside Single.create reaches onError, and so
        // errorLiveData.
        addDisposable(single.applySchedulers().subscribe({ dataList.value = it }, { errorLiveData.value = it }))
    }
}
