/*
 * Fetches startup data from the backend through Api.apiService, writes it into the Room DAOs
 * exposed by DBDataManager, and records each list's server timestamp in NetTimestampCache.
 * initHttp starts one IO coroutine that runs six requests one after another, each suspending until
 * it finishes before the next begins. Each request holds its own Mutex, so two callers of the same
 * request run one at a time, while different requests are not locked against each other. Every
 * request catches any Throwable and only logs it, so one failure never stops the following
 * requests. clickCommitHotData and queryClickResource are public and may also be called on their
 * own.
 */
package com.calvofen.by.wallpaper.module_api.net

import android.util.Log
import app.netcache.NetTimestampCache
import com.calvofen.by.wallpaper.module_api.bean.BannerInfoList
import com.calvofen.by.wallpaper.module_api.bean.BeanCategoryDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanClickCount
import com.calvofen.by.wallpaper.module_api.bean.BeanExtensionCategoryDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanLanguageDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanLanguageList
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import app.util.DebugLogger
import app.util.parseDateToNullableMillis

/**
 * 启动时的网络数据请求，并写入本地数据库
 */
object ServerManager {
    /**
     * Tag for DebugLogger output; requestBannerInfoList and queryClickResource log failures
     * through Log.e under the literal tag "ServerManager" instead.
     */
    private const val TAG = "Net"

    /**
     * Returns the object itself, so ServerManager.instance and ServerManager reach the same state.
     */
    val instance: ServerManager get() = this

    /**
     * One lock per request keeps repeated runs of the same request from interleaving writes to the
     * same tables. A kotlinx Mutex is not reentrant, so calling a request again from inside its
     * own lock would suspend forever.
     */
    private val languageMutex = Mutex()
    private val businessPackageMutex = Mutex()
    private val categoryMutex = Mutex()
    private val extensionCategoryMutex = Mutex()
    private val bannerMutex = Mutex()
    private val clickCommitMutex = Mutex()
    private val queryClickMutex = Mutex()

    /**
     * 预加载启动数据 所需要请求的网络数据
     */

    fun initHttp() {
        // The scope is created here and not kept, so nothing in this object holds the Job. Calls
        // run strictly in this order; queryClickResource comes last and only updates packages
        // already in businessPackageDao, so it sees the packages stored by
        // businessPackageListByNet.
        CoroutineScope(Dispatchers.IO).launch {
            businessPackageListByNet()
            categoryListByNet()
            extensionCategoryListByNet()
            languageByNet()
            requestBannerInfoList()
            queryClickResource()
        }
    }

    /**
     * 请求商业包列表的数据
     */
    private suspend fun businessPackageListByNet() {
        // withContext keeps the network and DB work on IO even when a caller uses another
        // dispatcher.
        withContext(Dispatchers.IO){
            businessPackageMutex.withLock {
                try {
                    DebugLogger.log(TAG, "businessPackage start         Thread ${Thread.currentThread()}")
                    // These three clock readings only feed the log at the end of the success path.
                    // For example, a start at 1000 ms, a response at 1300 and a save mark at 1310
                    // log netTime 300 and saveFileTime 310.
                    val requestStartTimeStamp = System.currentTimeMillis()
                    val busResponse = Api.apiService.businessPackageList()
                    DebugLogger.log(TAG, "businessPackage result = ${busResponse.isSuccessful}         Thread ${Thread.currentThread()}")
                    // A non-2xx response throws into the catch below, so nothing is written and
                    // the cached timestamp keeps its previous value.
                    if (!busResponse.isSuccessful) {
                        throw RuntimeException("business netWork error")
                    }
                    val responseTimeStamp = System.currentTimeMillis()
                    val busBody = busResponse.body()
                    if(busBody!=null){
                        DebugLogger.log(TAG, "businessPackage timeStamp = ${busBody.records.timestamp}")
                        // The timestamp is cached before any DB write, so it stays updated even if
                        // a later insert throws. A missing timestamp leaves the cache untouched.
                        busBody.records.timestamp?.let {
                            NetTimestampCache.instance.setTimeStampBusinessList(it.toLong())
                        }
                        val saveTimeStamp = System.currentTimeMillis()
                        val busList = busBody.records.data.businessPackage
                        busList?.let {list ->
                            DebugLogger.log(TAG, "businessPackage get Size = ${list.size}")
                            // Children of all packages are gathered into one list and inserted in
                            // a single call. Each child takes status and deleted from its parent,
                            // and templateResType is 1 only when isAnimation is exactly "1", so
                            // "0", "true" or null all give 0.
                            val childList = ArrayList<BeanResourceContentsDBM>()
                            list.forEach {
                                it.resourceContents?.forEach { child ->
                                    child.status = it.status
                                    child.deleted = it.deleted
                                    child.templateResType = if (it.isAnimation == "1") {
                                        1
                                    } else {
                                        0
                                    }
                                    childList.add(child)
                                }
                            }
                            DebugLogger.log(TAG, "businessPackage resourceList Size = ${childList.size}")
                            // Packages are not split by deleted here; every package is inserted
                            // and keeps its deleted flag, which was also copied onto its children
                            // above.
                            DBDataManager.getInstance().businessPackageDao.insertPackages(list)
                            DBDataManager.getInstance().resourceContentsDao.insertResourcesAsync(childList)
                        }
                        DebugLogger.log(TAG, "business success netTime = ${responseTimeStamp - requestStartTimeStamp}  saveFileTime = ${saveTimeStamp - requestStartTimeStamp}  saveSqlTime = ${System.currentTimeMillis() - requestStartTimeStamp}", )
                        DebugLogger.log(TAG, "business success code = ${busBody.code}  msg = ${busBody.msg}")
                    }
                } catch (e: Throwable) {
                    DebugLogger.log(TAG, "request fail == ${e.message}")
                }
            }
        }
    }

    /**
     * 请求分类(大标签)列表的数据
     */
    private suspend fun categoryListByNet() {
        withContext(Dispatchers.IO){
            // The deleted == 1 split below is shared by the category, extension category and
            // language requests.
            categoryMutex.withLock {
                try {
                    DebugLogger.log(TAG, "category start")
                    val busResponse = Api.apiService.categoryList()
                    DebugLogger.log(TAG, "category result = ${busResponse.isSuccessful}         Thread ${Thread.currentThread()}")
                    if (!busResponse.isSuccessful) {
                        throw RuntimeException("category netWork error")
                    }
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val busBody = busResponse.body()
                    if(busBody!=null){
                        DebugLogger.log(TAG, "categoryList timeStamp = ${busBody.records.timestamp}")
                        busBody.records.timestamp?.let {
                            NetTimestampCache.instance.setTimeStampCategoryList(it.toLong())
                        }
                        val busList = busBody.records.data.category
                        busList?.let{
                            DebugLogger.log(TAG, "categoryList get Size = ${it.size}")
                            val deleteList = ArrayList<BeanCategoryDBM>()
                            val insertList = ArrayList<BeanCategoryDBM>()
                            it.forEach { bean->
                                if(bean.deleted!=null && bean.deleted?.toInt() == 1){
                                    deleteList.add(bean)
                                } else{
                                    insertList.add(bean)
                                }
                            }
                            // The inserts run before the deletes, and both run only when the
                            // category list is non-null; a null list writes nothing, though the
                            // timestamp is already cached.
                            DBDataManager.getInstance().categoryDao.insertCategories(insertList)
                            DBDataManager.getInstance().categoryDao.deleteCategories(deleteList)
                            DebugLogger.log(TAG, "category success code = ${busBody.code}  msg = ${busBody.msg}")
                        }
                    }
                } catch (e: Throwable) {
                    DebugLogger.log(TAG, "request fail == ${e.message}")
                }
            }
        }
    }

    /**
     * 请求特殊分类列表的数据
     */
    private suspend fun extensionCategoryListByNet() {
        withContext(Dispatchers.IO){
            extensionCategoryMutex.withLock {
                try {
                    DebugLogger.log(TAG, "extension category start")
                    // SimpleDateFormat uses the default time zone, so a startDate in yyyy-MM-dd
                    // form becomes the millis of local midnight for that day.
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val busResponse = Api.apiService.extensionCategoryList()
                    DebugLogger.log(TAG, "extension category result = ${busResponse.isSuccessful}         Thread ${Thread.currentThread()}")
                    if (!busResponse.isSuccessful) {
                        throw RuntimeException("extension category netWork error")
                    }
                    val busBody = busResponse.body()
                    if(busBody!=null){
                        DebugLogger.log(TAG, "extensionCategory timeStamp = ${busBody.records.timestamp}")
                        busBody.records.timestamp?.let {
                            NetTimestampCache.instance.setTimeStampExtensionCategoryList(it.toLong())
                        }
                        val busList = busBody.records.data.extensionCategory
                        busList?.let{
                            DebugLogger.log(TAG, "extensionCategory get Size = ${it.size}")
                            val deleteList = ArrayList<BeanExtensionCategoryDBM>()
                            val insertList = ArrayList<BeanExtensionCategoryDBM>()
                            // These two variables are reused across every bean. A bean with a null
                            // startDate keeps whatever startDateTimeStamp it was deserialized
                            // with.
                            var timeStamp: Long
                            var date: Date?
                            it.forEach { bean ->
                                if (bean.deleted?.toInt() == 1) {
                                    deleteList.add(bean)
                                } else {
                                    bean.startDate?.let { time->
                                        date = format.parse(time)
                                        date?.let { date->
                                            timeStamp = date.time
                                            bean.startDateTimeStamp = timeStamp
                                        }
                                    }
                                    DebugLogger.log(TAG, "extensionCategory time  = ${bean.startDate}  timeStamp = ${bean.startDateTimeStamp}")
                                    insertList.add(bean)
                                }
                            }
                            DBDataManager.getInstance().extensionCategoryDao.insertExtensionCategories(insertList)
                            DBDataManager.getInstance().extensionCategoryDao.deleteExtensionCategories(deleteList)
                            DebugLogger.log(TAG, "extension category success code = ${busBody.code}  msg = ${busBody.msg}")
                        }
                    }
                } catch (e: Throwable) {
                    DebugLogger.log(TAG, "request fail == ${e.message}")
                }
            }
        }
    }

    /**
     * 请求语言列表数据
     */
    private suspend fun languageByNet() {
        withContext(Dispatchers.IO){
            languageMutex.withLock {
                try {
                    DebugLogger.log(TAG, "language start")
                    val requestStartTimeStamp = System.currentTimeMillis()
                    val busResponse = Api.apiService.languageList()
                    DebugLogger.log(TAG, "language result = ${busResponse.isSuccessful}      Thread ${Thread.currentThread()}")
                    if (!busResponse.isSuccessful) {
                        throw RuntimeException("language network error")
                    }
                    val busBody = busResponse.body()
                    if(busBody!=null){
                        DebugLogger.log(TAG, "language timeStamp = ${busBody.records.timestamp}")
                        busBody.records.timestamp?.let {
                            NetTimestampCache.instance.setTimeStampLanguageList(it.toLong())
                        }
                        // If data is not a BeanLanguageList, the cast throws ClassCastException
                        // and the catch logs it. By then only the language timestamp has been
                        // cached.
                        val netData = (busBody.records.data as BeanLanguageList)
                        // netTimeStamp is taken after the cast and before the DB writes, so
                        // netTime covers the request and parsing, while saveTime also covers the
                        // inserts and deletes.
                        val netTimeStamp = System.currentTimeMillis()
                        netData.language?.let { busList ->
                            val deleteList = ArrayList<BeanLanguageDBM>()
                            val insertList = ArrayList<BeanLanguageDBM>()
                            busList.forEach {
                                if(it.deleted!=null && it.deleted?.toInt() == 1){
                                    deleteList.add(it)
                                } else{
                                    insertList.add(it)
                                }
                            }
                            DBDataManager.getInstance().languageDao.insertLanguages(insertList)
                            DBDataManager.getInstance().languageDao.deleteLanguages(deleteList)
                        }
                        DebugLogger.log(TAG, "Language success netTime = ${netTimeStamp - requestStartTimeStamp}  saveTime = ${System.currentTimeMillis() - requestStartTimeStamp}", )
                        DebugLogger.log(TAG, "Language success code = ${busBody.code} msg = ${busBody.msg}", )
                    }
                } catch (e: Throwable) {
                    DebugLogger.log(TAG, "request fail == ${e.message}")
                }
            }
        }
    }

    /**
     * 请求banner信息数据
     */
    private suspend fun requestBannerInfoList() {
        withContext(Dispatchers.IO){
            // A banner failure is logged with Log.e and never stops queryClickResource, which
            // initHttp runs next.
            bannerMutex.withLock {
                try {
                    val busResponse = Api.apiService.requestActBannerInfoList()
                    if (!busResponse.isSuccessful) {
                        throw RuntimeException("business netWork error")
                    }
                    val busBody = busResponse.body()
                    busBody?.let { bodyData ->
                        if (bodyData.records.data.extensionBanner.isNotEmpty()) {
                            bodyData.records.timestamp?.let {
                                NetTimestampCache.instance.setTimeStampBannerInfoList(it.toLong())
                            }
                            (bodyData.records.data as BannerInfoList).extensionBanner.forEach { bean ->
                                bean.startTime = bean.startDate?.let { it.parseDateToNullableMillis() }
                                    ?: 0
                                bean.endTime = bean.endDate?.let { it.parseDateToNullableMillis() }
                                    ?: 0
                            }
                            DBDataManager.getInstance().bannerInfoDao.insertBanners(
                                bodyData.records.data.extensionBanner
                            )
                        }
                        DebugLogger.log(TAG, "success = ${bodyData.records.data}")
                    }
                } catch (e: Throwable) {
                    // Unlike the other startup requests, this failure goes to Log.e, so it appears
                    // even where DebugLogger output does not.
                    Log.e("ServerManager", "request fail == ${e.message}")
                }
            }
        }
    }

    /**
     * 商业包点击上报
     */
    suspend  fun clickCommitHotData(packageId: String) {
        // Reports are sent one at a time under clickCommitMutex. A failed report is logged and
        // dropped with no retry, and the caller gets no result.
        withContext(Dispatchers.IO) {
            clickCommitMutex.withLock {
                try {
                    // Serialized by Gson as one flat JSON object with four string fields;
                    // resourceId carries the given packageId, and resourceType and action are
                    // fixed to "package" and "click".
                    val param = mutableMapOf(
                        "projectId" to "YOUR_PROJECT_ID",
                        "resourceId" to packageId,
                        "resourceType" to "package",
                        "action" to "click"
                    )
                    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    val gson = Gson()
                    val jsonParam = gson.toJson(param)
                    // The body is sent with the JSON media type built above, and only a non-2xx
                    // status counts as failure.
                    val requestBody = RequestBody.create(mediaType, jsonParam)
                    val response = Api.apiService.saveResourceStatistics(requestBody)
                    if (!response.isSuccessful) {
                        throw RuntimeException("net request fail")
                    }
                    DebugLogger.log(TAG, "clickCommit commit success")
                } catch (e: Throwable) {
                    DebugLogger.log(TAG, "clickCommit net error ${e.message}")
                }
            }
        }
    }

    /**
     * 查询点击数据并更新本地商业包
     */
    suspend fun queryClickResource(): Boolean {
        // The result is true only when the query, the parse and the DB write all finish; any
        // exception along the way yields false.
        return withContext(Dispatchers.IO){
            queryClickMutex.withLock {
                try {
                    val busResponse = Api.apiService.queryClickResource()
                    if(!busResponse.isSuccessful){
                        throw RuntimeException("queryClick netWork error")
                    }
                    val busBody = busResponse.body()
                    val type = object : TypeToken<HashMap<String, BeanClickCount>>() {}.type
                    // records is turned into a string and parsed as a JSON object mapping package
                    // id to BeanClickCount, for example {"p1": {...}}. If the body is null the
                    // string is "null", Gson returns null, and reading keys on it throws inside
                    // the try, so the result is false.
                    val clickMap = Gson().fromJson<HashMap<String, BeanClickCount>>(busBody?.records.toString(), type)
                    val businessDao = DBDataManager.getInstance().businessPackageDao
                    // Only packages already stored locally come back, so counts for ids absent
                    // from the database are ignored.
                    val packageList = businessDao.queryPackagesByIds(clickMap.keys.toList())
                    packageList?.forEach { bean->
                        if(clickMap.containsKey(bean.id)){
                            val clickBean = clickMap[bean.id]
                            clickBean?.let {
                                bean.save = clickBean.save
                                bean.complete = clickBean.complete
                                bean.click = clickBean.click
                            }
                        }
                    }
                    packageList?.let {
                        // The updated beans are written back through the same insertPackages call
                        // used at startup. A null result from the query skips the write and still
                        // returns true.
                        DBDataManager.getInstance().businessPackageDao.insertPackages(it)
                    }
                    true
                } catch (e: Throwable) {
                    Log.e("ServerManager", "request fail == ${e.message}")
                    false
                }
            }
        }
    }
}
