/*
 * Loads, deletes and detaches the user's coloring works, running each database and file operation
 * inside an RxJava Single scheduled by RxHelper and posting the outcome to LiveData. loadWorks
 * joins user color properties with their resource records into works; deleteWork and
 * removeRelationAt report the removed item's list position through result; removeRelation clears a
 * work's painting data and reports it through relation. Each subscription is handed to
 * addDisposable so BaseViewModel can release it.
 */
package app.works

import androidx.lifecycle.MutableLiveData
import app.analytics.RxHelper
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.util.NoopLogger
import app.util.newDataFinishPath
import app.wallpaper.viewmodel.BaseViewModel
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.calvofen.by.wallpaper.module_common.CommonApplication
import io.reactivex.Single
import java.io.File

class WorkViewModel : BaseViewModel() {
    /**
     * Latest loaded list, replaced as a whole on each successful loadWorks.
     */
    val works = MutableLiveData<MutableList<ResourceTemplateInfo>>()
    /**
     * Receives the adapter position passed to deleteWork or removeRelationAt once the removal
     * succeeds.
     */
    val result = MutableLiveData<Int>()
    /**
     * Receives the template info whose painting data removeRelation cleared.
     */
    val relation = MutableLiveData<ResourceTemplateInfo>()

    /**
     * 按作品类型加载作品列表
     */
    fun loadWorks(workType: Int = 1) {
        val disposable =
            RxHelper.applySchedulers(Single.create<MutableList<ResourceTemplateInfo>> {
                val ds = mutableListOf<ResourceTemplateInfo>()
                val userColorProperties: List<UserColorPropertyBean>
                // Types 1, 2 and 3 query properties of that work type; any other value, such as 0,
                // loads every property.
                when (workType) {
                    1 -> {
                        userColorProperties =
                            DBUserManager.instance.userColorPropertyDao.getUserColorPropertyListByWorkType(
                                workType = workType
                            )
                    }
                    2 -> {
                        userColorProperties =
                            DBUserManager.instance.userColorPropertyDao.getUserColorPropertyListByWorkType(
                                workType = workType
                            )
                    }
                    3 -> {
                        userColorProperties =
                            DBUserManager.instance.userColorPropertyDao.getUserColorPropertyListByWorkType(
                                workType = workType
                            )
                    }
                    else -> {
                        userColorProperties =
                            DBUserManager.instance.userColorPropertyDao.getUserColorPropertyList()
                    }
                }

                // For types other than 3, each property is paired with the resource its linkResId
                // points to; properties with no matching resource are dropped, so three properties
                // with one missing resource yield two entries.
                if (workType != 3) {
                    val resourceContentsDao =
                        DBDataManager.instance.resourceContentsDao
                    for (userColorProperty in userColorProperties) {
                        val beanResourceContentsDBM =
                            resourceContentsDao.queryResourceById(userColorProperty.linkResId)
                        if (beanResourceContentsDBM != null) {
                            ds.add(
                                ResourceTemplateInfo(beanResourceContentsDBM,
                                    userColorProperty)
                            )
                        }
                    }
                } else {
                    for (userColorProperty in userColorProperties) {

                        // Type 3 skips the resource lookup and builds a resource bean from the
                        // property's own id.
                        val beanResourceContentsDBM = BeanResourceContentsDBM(userColorProperty.id)
                        ds.add(
                            ResourceTemplateInfo(beanResourceContentsDBM,
                                userColorProperty)
                        )
                    }
                }
                // The list is emitted even when it is empty.
                it.onSuccess(ds)
            }).subscribe({
                works.value = it
            }, {
            })

        addDisposable(disposable)
    }

    fun deleteWork(id: String, position: Int) {
        val disposable = RxHelper.applySchedulers(Single.create<Int> {
            val userColorPropertyDao = DBUserManager.instance.userColorPropertyDao
            // The bean is read from the database by id, and its stored workType decides whether
            // files are removed.
            val userColorPropertyBean: UserColorPropertyBean? = userColorPropertyDao.queryById(id)
            if (userColorPropertyBean != null) {
                //删除自由作画作品
                if (userColorPropertyBean.workType == 3) {
                    val length = userColorPropertyBean.id.length
                    if (length > 0) {
                        val appPath =
                            CommonApplication.app.getExternalFilesDir("history")?.getAbsolutePath()
                        // For a type 3 work with id abc this resolves to the app's external
                        // history folder plus FreeCreator/abc; each entry listed in it is deleted
                        // before the folder itself.
                        val resourceFile =
                            appPath + File.separator + "FreeCreator" + File.separator + userColorPropertyBean.id
                        val fileResourceDir = File(resourceFile)
                        if (fileResourceDir.exists() && fileResourceDir.isDirectory()) {
                            val files = fileResourceDir.listFiles()
                            files?.forEach { file ->
                                file.delete()
                            }
                            fileResourceDir.delete()
                        }
                    }
                }

                // The database row is removed only after the file cleanup, and the position is
                // then emitted for the subscriber to post to result.
                userColorPropertyDao.deleteUserColorProperty(userColorPropertyBean)
                it.onSuccess(position)
            } else {
                // Throwing inside Single.create turns into onError, which passes the id and
                // message to NoopLogger.logDebugMessage instead of posting to result.
                throw NullPointerException("未发现相关作品")
            }
        }).subscribe({
            result.value = it
        }, {
            NoopLogger.logDebugMessage(className, "delMyWorkById id = $id  error = ${it.message}")
        })

        addDisposable(disposable)
    }


    /**
     * Detaches a work from its rendered output without deleting the work: removes the image at
     * resourcePath and, when the conditions below hold, the finished-data file, then saves the
     * bean with its color and click data cleared.
     */
    fun removeRelation(relationBean: ResourceTemplateInfo) {
        val disposable = RxHelper.applySchedulers(Single.create<ResourceTemplateInfo> {
            //只去除关系，不去删除作品
            //simple: 1.关联相关资源
            //不去除涂色中的shapePng文件
            val imagePath = relationBean.resourcePath
            if (imagePath != null) {
                val srcFile = File(imagePath)
                if (srcFile.exists()) {
                    srcFile.delete()
                }
            }
            // The finished-data file, located by newDataFinishPath on the resource id, is removed
            // only when templateResType is 1 and isPainted is 2.
            if (relationBean.beanResourceContents.templateResType == 1) {
                //2.原涂色资源文件
                if (relationBean.userWorkBean?.isPainted == 2) {
                    val dataPath =
                        relationBean.beanResourceContents.id.newDataFinishPath()
                    val originDataFile = File(dataPath)
                    if (originDataFile.exists()) {
                        originDataFile.delete()
                    }
                }
            }
            val userPaintedBean = relationBean.userWorkBean
            // Blanking both JSON fields and writing the bean back keeps the work's row while
            // erasing its painting progress.
            if (userPaintedBean != null) {
                //只去除数据
                userPaintedBean.colorJson = ""
                userPaintedBean.clickJson = ""
                DBUserManager.instance.userColorPropertyDao.insertUserColorProperty(
                    userPaintedBean
                )
                // Success is emitted only inside this branch, after the database write.
                it.onSuccess(relationBean)
            }
        }).subscribe({
            relation.value = it
        }, {
        })

        addDisposable(disposable)
    }

    /**
     * Removes a work and everything on disk tied to it: the rendered image, the FreeCreator folder
     * for type 3 works, the finished-data file under the same conditions as removeRelation, and
     * finally the database row.
     */
    fun removeRelationAt(relationBean: ResourceTemplateInfo, position: Int) {
        val disposable = RxHelper.applySchedulers(Single.create<Int> {
            val imagePath = relationBean.resourcePath
            if (imagePath != null) {
                val srcFile = File(imagePath)
                if (srcFile.exists()) {
                    srcFile.delete()
                }
            }

            //删除自由作画相关图片
            if (relationBean.userWorkBean?.workType == 3) {
                val id = relationBean.userWorkBean?.id
                // An empty id is skipped so the path never points at the FreeCreator folder
                // itself.
                if (id != null && id.isNotEmpty()) {
                    val appPath =
                        CommonApplication.app.getExternalFilesDir("history")?.getAbsolutePath()
                    val resourceFile =
                        appPath + File.separator + "FreeCreator" + File.separator + relationBean.userWorkBean!!.id
                    val fileResourceDir = File(resourceFile)
                    if (fileResourceDir.exists() && fileResourceDir.isDirectory()) {
                        val files = fileResourceDir.listFiles()
                        files?.forEach { file ->
                            file.delete()
                        }
                        fileResourceDir.delete()
                    }
                }
            }

            //删除涂色完成数据文件
            if (relationBean.beanResourceContents.templateResType == 1) {
                //2.原涂色资源文件
                if (relationBean.userWorkBean?.isPainted == 2) {
                    val dataPath =
                        relationBean.beanResourceContents.id.newDataFinishPath()
                    val originDataFile = File(dataPath)
                    if (originDataFile.exists()) {
                        originDataFile.delete()
                    }
                }
            }
            //处理作品数据
            val userPaintedBean = relationBean.userWorkBean
            if (userPaintedBean != null) {
                DBUserManager.instance.userColorPropertyDao.deleteUserColorProperty(
                    userPaintedBean
                )
            }
            // Unlike deleteWork, success is emitted even when the bean is null and nothing was
            // deleted from the database.
            it.onSuccess(position)
        }).subscribe({
            result.value = it
        }, {
        })

        addDisposable(disposable)
    }

}
