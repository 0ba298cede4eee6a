/*
 * Copies saved coloring works from the GreenDao store into Room tables, then fills in a workType
 * on Room user rows that lack one. migration() starts one IO coroutine that runs the two steps in
 * order, so the second step can see rows written by the first. Each step holds its own mutex and
 * wraps its body in runCatching. A failure is logged and dropped, and never reaches the caller.
 */
package com.obtetro.sandboxdemo.tools

import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.util.NoopLogger
import java.util.UUID

/**
 * The two mutexes are the only state, and every migration() call shares them.
 */
object DataBaseMigration {

    /**
     * Serializes concurrent GreenDao-to-Room runs. A second caller waits, then re-queries the old
     * store, which is empty if the first run reached cleanAllMyWork.
     */
    private val greenDaoMutex = Mutex()
    private val userWorkMutex = Mutex()

    /**
     * Returns at once. The work runs in a new scope that nothing keeps or cancels, so callers
     * cannot wait for it to finish.
     */
    fun migration() {
        CoroutineScope(Dispatchers.IO).launch {
            // 因为更改了底层数据库，原来是green引擎，这里需要将数据手动迁移到room
            greenDaoMigrationToRoom()
            // 这里向user_work的数据库增加了字段workType，需要手动处理迁移
            userWorkAddWorkType()
        }
    }

    private suspend fun greenDaoMigrationToRoom() {
        withContext(Dispatchers.IO) {
            greenDaoMutex.withLock {
                runCatching {
                    // Every old row is read. An empty result skips all writes and the cleanup.
                    val oldUserWorksList = GreenDaoUtils.queryUserPage()
                    if (oldUserWorksList.isNotEmpty()) {
                        // 迁移时间戳，假设迁移的数据都是同一个时间
                        val migrationTime = System.currentTimeMillis()

                        val newUserColorProperties = mutableListOf<UserColorPropertyBean>()
                        val newResources = mutableListOf<BeanResourceContentsDBM>()
                        // The index is used only to derive each row's ordering time.
                        oldUserWorksList.forEachIndexed { index, property ->
                            // 去掉路径中的 finish 得到作品文件名
                            val originalFilePath = property.originalFilePath
                            val myFilterWork = "finish"
                            // Removes every "finish" substring, so "pic12finish" becomes "pic12".
                            // That key is used both for the lookup and as linkResId.
                            val workFileName = originalFilePath.replace(myFilterWork, "")
                            // A null result or a challenge work adds no resource row, but the user
                            // row below is still built for it.
                            val work = GreenDaoUtils.queryData(workFileName)
                            // 只迁移查找到的非挑战模式作品资源
                            if (work != null && !work.isChallenge) {
                                // 构建新的 BeanResourceContentsDBM 对象
                                val newResource = BeanResourceContentsDBM(
                                    work.filename,
                                    contentSnapshot = BeanContentSnapshotDBM(resource = work.filename),
                                    isCustom = work.isCustom,
                                    isOldData = true,
                                    isChallenge = work.isChallenge,
                                    isChallengeFinish = work.isFinish
                                )

                                newResources.add(newResource)
                            }

                            // Each migrated row gets a fresh random id. The update time steps back
                            // 6000 ms per index, so rows 0, 1 and 2 get T, T-6000 and T-12000 and
                            // keep their old order when sorted by time.
                            val uuid = UUID.randomUUID().toString()

                            // 使用原来的数据，只更新迁移时间
                            // 模拟排序时间，按顺序每条依次递减6秒
                            val orderTimestamp = migrationTime - index * 6000

                            // 构建新的 UserColorPropertyBean 对象
                            val newUserColorProperty = UserColorPropertyBean(
                                id = uuid,
                                userId = "0",
                                colorJson = property.colorJson,
                                clickJson = property.clickJson,
                                updateTime = orderTimestamp,
                                linkResId = workFileName,
                                isPainted = if (work?.isFinish == true) 2 else 1,
                                isOldData = true,
                                isChallenge = work?.isChallenge ?: false
                            )

                            // The added row has isPainted 2 only when the found work is finished,
                            // and 1 when it is unfinished or missing. Its userId is fixed to "0".
                            newUserColorProperties.add(newUserColorProperty)
                        }
                        // Each list is written in a single batch after the loop, resources before
                        // user rows.
                        DBDataManager.getInstance().resourceContentsDao.insertResourcesAsync(newResources)
                        DBUserManager.getInstance().userColorPropertyDao.insertUserColorPropertiesAsync(newUserColorProperties)
                        // The old store is cleared only after both inserts return without
                        // throwing. An exception earlier leaves it intact, so a later run reads it
                        // again.
                        GreenDaoUtils.cleanAllMyWork()
                    }
                }.onFailure {
                    // Any exception from the block lands here. Only a verbose log is written, and
                    // the error itself is not passed on.
                    NoopLogger.logVerbose("ServerManager", "greenDaoMigrationToRoom error")
                }
            }
        }
    }

    // 迁移user_work的数据新增字段
    private suspend fun userWorkAddWorkType() {
        withContext(Dispatchers.IO) {
            // Uses its own lock, so this step never waits on the GreenDao step's lock held by
            // another call.
            userWorkMutex.withLock {
                runCatching {
                    // 查找所有没有 workType 的 UserColorPropertyBean
                    val userColorPropertiesWithoutWorkType = DBUserManager.getInstance().userColorPropertyDao.getUserColorPropertyListNoWorkType()

                    // Each row is changed in memory, then the whole list is written back in one
                    // batch through the insert call.
                    if (userColorPropertiesWithoutWorkType.isNotEmpty()) {
                        // 遍历并处理每个 UserColorPropertyBean
                        userColorPropertiesWithoutWorkType.forEach { property ->
                            // 查找 linkResId 对应的 BeanResourceContentsDBM
                            val resource = DBDataManager.getInstance().resourceContentsDao.queryResourceByIdAsync(property.linkResId)
                            // workType comes from the resource's isCustom; a missing resource
                            // gives 1.
                            property.workType = if ((resource?.isCustom == true)) 2 else 1
                        }
                        // 批量更新数据库中的 UserColorPropertyBean 列表
                        DBUserManager.getInstance().userColorPropertyDao.insertUserColorPropertiesAsync(userColorPropertiesWithoutWorkType)
                    }
                }.onFailure {
                    // As in the first step, the failure is only logged and swallowed, and the rows
                    // keep no workType until a later run succeeds.
                    NoopLogger.logVerbose("ServerManager", "userWorkAddWorkType error")
                }
            }
        }
    }
}
