/*
 * Loads the challenge list for the screen and publishes it together with the number of finished
 * entries. loadChallenges wraps fetchChallengeData in a Single. When the Room resource table has
 * no challenge rows, the fetch first seeds it, either from the bundled asset list or from progress
 * stored in GreenDao. It then orders the rows by the asset list, attaches each resource's user
 * color property, and lets calculateFinishNum set the lock flags. The result reaches challengeData
 * through onChallengesLoaded, while failures are only logged.
 */
package challenge

import androidx.lifecycle.MutableLiveData

import app.wallpaper.viewmodel.BaseViewModel
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.analytics.RxHelper
import app.analytics.ScreenUtil
import app.util.NoopLogger

import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.sandboxdemo.App
import com.obtetro.sandboxdemo.bean.UserOfflineWork
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils

import io.reactivex.Single
import io.reactivex.SingleEmitter

class ChallengeViewModel : BaseViewModel() {

    /**
     * Holds the challenge entries paired with how many of them are finished; the getter hands out
     * the mutable LiveData itself.
     */
    private val challengeData = MutableLiveData<Pair<MutableList<ResourceTemplateInfo>, Int>>()
    fun getChallengeData(): MutableLiveData<Pair<MutableList<ResourceTemplateInfo>, Int>> = challengeData

    /**
     * 统计已完成数量，并按完成情况更新各item的解锁状态
     */
    private fun calculateFinishNum(list: List<ResourceTemplateInfo>): Int {
        var finishNum = 0
        // Each finished entry sets isChallengeUnLock to false on the entry at index finishNum, and
        // each unfinished entry sets it to true on the entry after itself; later steps overwrite
        // earlier ones. For [finished, finished, unfinished, unfinished] this sets index 1 and 2
        // to false and index 3 to true, and returns 2.
        list.forEachIndexed { index, it ->
            if (it.beanResourceContents.isChallengeFinish) {
                finishNum++
                //如果已完成，图片解锁状态为false表示可点击
                if (finishNum < list.size) {
                    val nextIndex = finishNum
                    list[nextIndex].beanResourceContents.isChallengeUnLock = false
                }
            } else {
                // 未完成
                //后面还有item时，将其解锁状态设为true
                if (index + 1 < list.size) {
                    list[index + 1].beanResourceContents.isChallengeUnLock = true
                }
            }
        }
        return finishNum
    }

    private fun onChallengesLoaded(pair: Pair<MutableList<ResourceTemplateInfo>, Int>) {
        NoopLogger.logVerbose(className, "size = ${pair.first.size}")
        // Assigns through value, which LiveData allows only on the main thread.
        challengeData.value = pair
    }

    private fun onLoadError(throwable: Throwable) {
        // challengeData is left unchanged on error.
        NoopLogger.logVerbose(className, "error ${throwable.message}")
    }

    private fun fetchChallengeData(single: SingleEmitter<Pair<MutableList<ResourceTemplateInfo>, Int>>) {
        // Rows already stored in Room; the list is mutable so that seeded rows can be appended to
        // it.
        val resData = DBDataManager.getInstance().resourceContentsDao.queryChallengePixelResourceList().toMutableList()
        val jsonStr = ScreenUtil.readAssetAsString(App.getInstance(), "challenge_2.json")
        // The asset list fixes both which challenges are shown and their order, whatever the
        // database holds.
        val oldChallengeList = Gson().fromJson<List<UserOfflineWork>>(jsonStr, object : TypeToken<List<UserOfflineWork>>() {}.type)

        if (resData.isEmpty()) {
            // Seeding happens only when Room has no challenge rows; GreenDao decides whether the
            // asset list or earlier stored progress is the source.
            if (!GreenDaoUtils.checkChallengeDataExist()) {
                //新首次安装且rawbox中没有数据的情况
                if (!oldChallengeList.isNullOrEmpty()) {
                    oldChallengeList.forEachIndexed { index, oldData ->
                        val snapshot = BeanContentSnapshotDBM(
                            resource = oldData.filename
                        )
                        val data = BeanResourceContentsDBM(
                            id = oldData.filename, contentSnapshot = snapshot, isChallenge = true, isOldData = true, isChallengeFinish = oldData.isFinish
                        ).apply {
                            // Only the first seeded entry gets false and every later one starts as
                            // true, while finish state comes from the asset.
                            isChallengeUnLock = index != 0
                        }
                        resData.add(data)
                    }
                    DBDataManager.getInstance().resourceContentsDao.insertResources(resData)
                }
            } else {
                val oldDBChallengeList = GreenDaoUtils.queryChallengeData()
                //之前安装过本地数据库有数据的情况，从sdk层的greendao中取出以完成图片是否解锁完成、顺序
                if (!oldDBChallengeList.isNullOrEmpty()) {
                    oldDBChallengeList.forEach { oldData ->
                        val snapshot = BeanContentSnapshotDBM(
                            resource = oldData.filename
                        )
                        val data = BeanResourceContentsDBM(
                            id = oldData.filename, contentSnapshot = snapshot, isChallenge = true, isOldData = true, isChallengeFinish = oldData.isFinish
                        ).apply {
                            // Lock and finish flags are copied from the GreenDao record.
                            isChallengeUnLock = oldData.isUnLock
                        }
                        resData.add(data)
                    }
                    DBDataManager.getInstance().resourceContentsDao.insertResources(resData)
                }
            }
        }
        // Keeps only rows whose id equals an asset filename, in asset order; rows absent from the
        // asset are dropped.
        val templateList = ArrayList<BeanResourceContentsDBM>()
        for (item in oldChallengeList) {
            val dbm = resData.firstOrNull { it.id == item.filename }
            if (dbm != null) {
                templateList.add(dbm)
            }
        }
        val result = ArrayList<ResourceTemplateInfo>()
        val queryChallengeUserColorProperty = DBUserManager.getInstance().userColorPropertyDao
        templateList.forEach {
            // A missing snapshot falls back to an empty resource key for the color property
            // lookup.
            val resource = it.contentSnapshot?.resource ?: ""
            val beanCreator = queryChallengeUserColorProperty.queryChallengeUserColorProperty(resource)
            val templateInfo = ResourceTemplateInfo(it, beanCreator)
            result.add(templateInfo)
        }
        val finishNum = calculateFinishNum(result)
        single.onSuccess(Pair(result, finishNum))
    }

    fun loadChallenges() {
        // Exceptions thrown inside fetchChallengeData reach onLoadError through Single.create; the
        // subscription is handed to addDisposable.
        val disposable = RxHelper.applySchedulers(
            Single.create<Pair<MutableList<ResourceTemplateInfo>, Int>> { single -> fetchChallengeData(single) }
        )
            .subscribe(
                { onChallengesLoaded(it) },
                { onLoadError(it) }
            )
        addDisposable(disposable)
    }

    companion object
}
