/*
 * Backs a pixel-coloring screen with a single ViewModel that loads, saves and renders coloring
 * data, each request running as an RxJava Single whose result lands in one of the LiveData fields.
 * Initialisation reads a resource record and its optional user work from the DAOs, resolves and
 * decodes the PNG, and turns its color counts into numbered color blocks. Saving writes the user's
 * per-index colors and clicked cells as JSON into the user work record, optionally after building
 * a GIF first. The color-list, preview-bitmap and GIF paths all read the per-frame .txt color
 * files in filesDir/resId, draw each as a square grid bitmap, and for GIFs encode the frames. The
 * GIF path reports progress through one callback split into stages: 0–10 reading, 10–50 drawing,
 * 50–100 encoding.
 */
package app.pixel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.SparseIntArray
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import app.wallpaper.viewmodel.BaseViewModel
import com.calvofen.by.wallpaper.module_api.bean.ResFileInfoBean
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_api.net.SynDownloadZip
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.calvofen.by.wallpaper.module_common.CommonApplication
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.sandboxdemo.App
import com.obtetro.sandboxdemo.bean.ColorBean
import com.obtetro.sandboxdemo.bean.ColorBlockBean
import com.obtetro.sandboxdemo.view.PixelViewNewTool
import com.waynejo.androidndkgif.GifEncoder
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.util.UUID
import kotlin.math.sqrt
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import rx.SchedulerProvider
import app.util.readFileText
import app.util.DpConverter
import app.util.NoopLogger
import app.util.ResourceDirChecker
import app.util.ScreenMetrics
import app.analytics.BitmapUtils
import common.PixelBlockResult
import app.analytics.RxHelper

/**
 * 像素绘制页的 ViewModel：加载绘制数据、保存用户作品、生成 GIF 与预览位图。
 */
class PixelDrawViewModel : BaseViewModel() {

    //region ---- 暴露给 UI 层的可观察事件 ----
    /** 初始化结果：资源关联对象、像素块数据、0。 */
    val initData: MutableLiveData<Triple<ResourceTemplateInfo, PixelBlockResult, Int>> =
        MutableLiveData<Triple<ResourceTemplateInfo, PixelBlockResult, Int>>()
    /** 初始化失败时发 "ERROR"。 */
    val initError: MutableLiveData<String> = MutableLiveData<String>()
    val actionState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    // — 存图事件 — //
    /** isClose 时保存开始前置 true。 */
    val saveStart: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /** isClose 时保存流程结束（成功或失败）置 true。 */
    val saveLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /** 保存成功后发出。 */
    val saveDone: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /** GIF 生成结果：first = 是否成功，second = 产物路径或错误信息。 */
    val gifResult: MutableLiveData<Pair<Boolean, String>> = MutableLiveData<Pair<Boolean, String>>()
    /** 颜色 txt 文件路径列表 + 对应位图列表。 */
    val bitmapsResult: MutableLiveData<Pair<List<String>, List<Bitmap>>> = MutableLiveData<Pair<List<String>, List<Bitmap>>>()
    /** 每个颜色 txt 文件读出的颜色列表。 */
    val colorListsResult: MutableLiveData<List<List<Int>>> = MutableLiveData<List<List<Int>>>()
    //endregion

    //region ==== 一、查询资源关联对象 ====
    private fun loadRelationBean(resId: String, emitter: SingleEmitter<ResourceTemplateInfo>) {
        // 按 resId 查资源记录，查不到直接抛异常
        val bean = DBDataManager.getInstance().resourceContentsDao.queryResourceById(resId)
            ?: throw NullPointerException("未找到对应的资源")
        // 再查该资源对应的用户作品记录（可能为空）
        val userWorkBean = DBUserManager.getInstance().userColorPropertyDao.queryByLinkResId(bean.id)
        // userWorkBean may be null for a resource never colored; the missing-resource exception
        // above reaches subscribers as an error because Single.create routes thrown exceptions to
        // onError.
        emitter.onSuccess(ResourceTemplateInfo(bean, userWorkBean))
    }
    //endregion

    //region ==== 二、请求初始化数据 ====
    /**
     * 进入绘制页时加载数据：先查关联对象，再解析图片得到像素块数据。
     *
     * 失败时发 initError。
     */
    fun requestInitData(resId: String) {
        NoopLogger.logVerbose(className, "resId = " + resId)
        // Two steps run in sequence on the io scheduler: look up the relation object, then decode
        // and analyse its image; a failure in either ends in onInitError.
        val single = Single.create<ResourceTemplateInfo> { emitter -> loadRelationBean(resId, emitter) }
            .subscribeOn(SchedulerProvider.io())
            .flatMap { d -> buildLoadBitmapSingle(this, d) }
        // Both callbacks call LiveData.setValue, which LiveData accepts only on the main thread.
        var disposable = RxHelper.applySchedulers(single).subscribe(
            { triple -> onInitSuccess(this, triple) },
            { e -> onInitError(this, e) },
        )
        addDisposable(disposable)
    }

    private fun onInitSuccess(viewModel: PixelDrawViewModel, triple: Triple<ResourceTemplateInfo, PixelBlockResult, Int>) {
        NoopLogger.logVerbose(viewModel.className, "requestInitViewData success")
        // The third element of the triple is always 0 in this class.
        viewModel.initData.value = triple
    }

    private fun onInitError(viewModel: PixelDrawViewModel, e: Throwable) {
        NoopLogger.logVerbose(viewModel.className, "requestInitViewData error " + e.message)
        viewModel.initError.value = "ERROR"
    }

    /**
     * No subscribeOn here; the inner Single subscribes on the io thread where loadRelationBean
     * emitted.
     */
    private fun buildLoadBitmapSingle(viewModel: PixelDrawViewModel, pixelRelationBean: ResourceTemplateInfo): SingleSource<Triple<ResourceTemplateInfo, PixelBlockResult, Int>> {
        return Single.create<Triple<ResourceTemplateInfo, PixelBlockResult, Int>> { s -> loadPixelBlocks(pixelRelationBean, viewModel, s) }
    }

    /**
     * 定位图片文件并解码，统计每种颜色的像素块数量并按顺序编号。
     */
    private fun loadPixelBlocks(pixelRelationBean: ResourceTemplateInfo, viewModel: PixelDrawViewModel, emitter: SingleEmitter<Triple<ResourceTemplateInfo, PixelBlockResult, Int>>) {
        // Picks the initial path: new data and old custom data use the snapshot resource as is,
        // while old non-custom data gets the "offlinework/" prefix, so "a.png" becomes
        // "offlinework/a.png" and is later decoded from assets.
        var resource = if (!pixelRelationBean.beanResourceContents.isOldData) {
            pixelRelationBean.beanResourceContents.contentSnapshot?.resource ?: ""
        } else if (pixelRelationBean.beanResourceContents.isCustom) {
            pixelRelationBean.beanResourceContents.contentSnapshot?.resource ?: ""
        } else {
            // 老数据（非自定义）在 offlinework 目录下
            "offlinework/" + (pixelRelationBean.beanResourceContents.contentSnapshot?.resource ?: "")
        }
        // 新数据：本地没有资源时先同步下载，再取本地文件路径
        if (!pixelRelationBean.beanResourceContents.isOldData && !pixelRelationBean.beanResourceContents.isCustom) {
            // Only new, non-custom resources are downloaded, and only when their directory has no
            // PNG yet; the download runs synchronously on this worker thread.
            if (!ResourceDirChecker.hasPngFile(pixelRelationBean.beanResourceContents.id)) {
                val zip = SynDownloadZip.getInstance()
                val downloaded = zip.downloadZip(
                    pixelRelationBean.beanResourceContents.contentSnapshot?.resource ?: "",
                    pixelRelationBean.beanResourceContents.id,
                    pixelRelationBean.beanResourceContents.contentSnapshot?.code ?: "",
                )
                // A failed download aborts initialisation through the Single's error path.
                if (!downloaded) {
                    throw RuntimeException("下载资源失败 " + pixelRelationBean.beanResourceContents.resource)
                }
            }
            // For new, non-custom data the snapshot path is replaced by the file found from
            // config.json; a null result becomes "" and fails the check below.
            resource = viewModel.findResFile(pixelRelationBean.beanResourceContents.id)?.absolutePath ?: ""
        }
        // Only PNG paths are accepted; a config.json naming a ".jpg" main file is rejected here
        // even though the file exists.
        if (resource.isEmpty() || !resource.endsWith(".png")) {
            throw NullPointerException("解析图片路径异常" + resource)
        }
        NoopLogger.logVerbose(viewModel.className, "dataFilePath = " + resource)
        // Decoder choice follows the path choice above: plain file for new data, assets for old
        // non-custom data, internal storage for old custom data.
        val bitmap = if (!pixelRelationBean.beanResourceContents.isOldData) {
            BitmapUtils.decodeFile(resource)
        } else if (!pixelRelationBean.beanResourceContents.isCustom) {
            BitmapUtils.decodeAssetFile(resource, App.getAppContext())
        } else {
            BitmapUtils.decodeInternalFile(resource, App.getAppContext())
        }
        // Caps the image at one million pixels: 1000×1000 passes, 1001×1000 falls through to the
        // IllegalArgumentException below.
        if (bitmap != null && bitmap.width * bitmap.height <= 1000000) {
            val pixelBlockResult = PixelBlockResult()
            // Each color and its count from countColors become one ColorBlockBean.
            val colorCountArray = BitmapUtils.countColors(bitmap)
            val colorBlockList = ArrayList<ColorBlockBean>()
            for (i in 0 until colorCountArray.size()) {
                colorBlockList.add(ColorBlockBean(colorCountArray.keyAt(i), colorCountArray.valueAt(i)))
            }
            // The sort uses ColorBlockBean's own ordering, and the numbers assigned next follow
            // that order.
            colorBlockList.sort()
            // 颜色值 → 编号（从 1 开始）
            val colorIndexArray = SparseIntArray()
            // Numbers start at 1, so three colors get 1, 2 and 3, and colorIndexArray maps each
            // color value back to its number.
            for (i in colorBlockList.indices) {
                colorBlockList[i].index = i + 1
                colorIndexArray.put(colorBlockList[i].key, i + 1)
            }
            // The total is the sum of the block counts, e.g. 300 + 700 = 1000 for two colors.
            var totalBlockCount = 0
            colorBlockList.forEach { totalBlockCount += it.blockCount }
            pixelBlockResult.updateTotalBlockCount(totalBlockCount)
            pixelBlockResult.updateColorBlockList(colorBlockList)
            pixelBlockResult.updateColorIndexArray(colorIndexArray)
            // The user work id is null when no work exists yet.
            pixelBlockResult.initBitmap(
                bitmap,
                pixelRelationBean.beanResourceContents.contentSnapshot?.resource ?: "",
                pixelRelationBean.userWorkBean?.id,
            )
            emitter.onSuccess(Triple(pixelRelationBean, pixelBlockResult, 0))
            return
        }
        if (bitmap == null) {
            throw NullPointerException("Bitmap解析失败")
        }
        throw IllegalArgumentException("Bitmap过大 width = " + bitmap.width + " height = " + bitmap.height)
    }
    //endregion

    //region ==== 三、保存用户作品（数据库，可选先生成 GIF） ====
    fun saveUserColorProperty(
        resId: String, pixelRelationBean: ResourceTemplateInfo?,
        colorBeanArrayList: ArrayList<ColorBean>? = null, clickSquareList: ArrayList<Int>? = null,
        availablePixelCount: Int = 1, isClose: Boolean = false,
        needCreateGif: Boolean = false, pixelViewNewTool: PixelViewNewTool? = null,
    ) {
        NoopLogger.logVerbose(className, "saveUserColorProperty  resId = $resId  colorBeanArrayList.size = ${colorBeanArrayList?.size} clickSquareList.size = ${clickSquareList?.size} availablePixelCount = $availablePixelCount")
        // With isClose, saveStart fires before any check, so the UI is told a save began even if
        // nothing is written.
        if (isClose) saveStart.value = true
        // Empty resId or color list: a non-closing save returns without writing, while a closing
        // save sets saveLoading and then still goes on to save.
        if (resId.isEmpty() || colorBeanArrayList.isNullOrEmpty()) {
            if (!isClose) return
            saveLoading.value = true
        }

        // 需要生成 GIF 且模板资源类型为 1 时：先生成 GIF，再存数据库
        if (needCreateGif && pixelRelationBean?.beanResourceContents?.templateResType == 1) {
            // In this branch the GIF is built first (with no className, so no watermark and a name of
            // "finish" + resId + ".gif"), and the database save runs after it, also when encoding fails.
            var single = buildGifCreateChain(resId).onErrorReturnItem("")
                .subscribeOn(SchedulerProvider.io())
                .flatMap<Boolean> { gifPath -> buildSaveAfterGif(this, resId, pixelRelationBean, colorBeanArrayList, clickSquareList, availablePixelCount, isClose, gifPath) }
            // Because GIF errors were turned into an empty path, only database errors reach the
            // error callback, and success always posts saveDone = true.
            var disposable = RxHelper.applySchedulers(single).subscribe(
                { b -> onSaveSuccessFlagged(isClose, this, b) },
                { e -> onSaveErrorFlagged(isClose, this, e) },
            )
            addDisposable(disposable)
            // Returning here keeps the plain save below from also running; this path does not call
            // prepareSave on the pixel tool.
            return
        }

        // prepareSave runs on the io thread before the database write, so the tool can prepare
        // before its state is stored.
        var single = Single.create<Boolean> { emitter -> finishPixelTool(pixelViewNewTool, emitter) }
            .subscribeOn(SchedulerProvider.io())
            .flatMap<Boolean> { buildSaveSingle(this, resId, pixelRelationBean, colorBeanArrayList, clickSquareList, availablePixelCount, isClose, needCreateGif, it) }
        // saveDone receives needCreateGif, which is true here only when a GIF was requested but
        // the template type was not 1.
        var disposable = RxHelper.applySchedulers(single).subscribe(
            { b -> onSaveSuccess(isClose, this, needCreateGif, b) },
            { e -> onSaveError(isClose, this, e) },
        )
        addDisposable(disposable)
    }
    /**
     * needDismiss carries isClose, so saveLoading fires only for closing saves.
     */
    private fun onSaveSuccess(needDismiss: Boolean, viewModel: PixelDrawViewModel, isChallenge: Boolean, it: Boolean?) {
        if (needDismiss) viewModel.saveLoading.value = true
        viewModel.saveDone.value = isChallenge
        NoopLogger.logVerbose(viewModel.className, "saveUserColorProperty it = $it")
    }
    private fun onSaveError(needDismiss: Boolean, viewModel: PixelDrawViewModel, error: Throwable) {
        if (needDismiss) viewModel.saveLoading.value = true
        NoopLogger.logVerbose(viewModel.className, "saveUserColorProperty error = ${error.message}")
    }

    /** 存数据库前先通知绘制控件。 */
    private fun finishPixelTool(tool: PixelViewNewTool?, emitter: SingleEmitter<Boolean>) {
        tool?.prepareSave()
        emitter.onSuccess(true)
    }

    private fun buildSaveAfterGif(
        viewModel: PixelDrawViewModel, resId: String, pixelRelationBean: ResourceTemplateInfo?,
        colorBeanArrayList: ArrayList<ColorBean>?, clickSquareList: ArrayList<Int>?,
        availablePixelCount: Int, isClose: Boolean, it: String,
    ): SingleSource<Boolean> {
        return viewModel.buildSaveColorSingle(resId, pixelRelationBean, colorBeanArrayList, clickSquareList, availablePixelCount, isClose, true)
    }

    /**
     * Unlike onSaveSuccess, always posts saveDone = true.
     */
    private fun onSaveSuccessFlagged(needDismiss: Boolean, viewModel: PixelDrawViewModel, it: Boolean?) {
        if (needDismiss) viewModel.saveLoading.value = true
        viewModel.saveDone.value = true
        NoopLogger.logVerbose(viewModel.className, "saveUserColorProperty it = $it")
    }
    private fun onSaveErrorFlagged(needDismiss: Boolean, viewModel: PixelDrawViewModel, error: Throwable) {
        if (needDismiss) viewModel.saveLoading.value = true
        NoopLogger.logVerbose(viewModel.className, "saveUserColorProperty error = ${error.message}")
    }

    private fun buildSaveSingle(
        viewModel: PixelDrawViewModel, resId: String, pixelRelationBean: ResourceTemplateInfo?,
        colorBeanArrayList: ArrayList<ColorBean>?, clickSquareList: ArrayList<Int>?,
        availablePixelCount: Int, isClose: Boolean, isChallenge: Boolean, it: Boolean?,
    ): SingleSource<Boolean> {
        return viewModel.buildSaveColorSingle(resId, pixelRelationBean, colorBeanArrayList, clickSquareList, availablePixelCount, isClose, isChallenge)
    }

    /**
     * The Single is deferred: saveColorPropertyTask runs when subscribed, here on the io thread
     * reached through the preceding flatMap.
     */
    private fun buildSaveColorSingle(
        resId: String, relationBean: ResourceTemplateInfo?,
        colorBeanArrayList: ArrayList<ColorBean>?, clickSquareList: ArrayList<Int>?,
        availablePixelCount: Int, isClose: Boolean, goEditFinish: Boolean,
    ): Single<Boolean> {
        return Single.create<Boolean> { s -> saveColorPropertyTask(relationBean, clickSquareList, availablePixelCount, colorBeanArrayList, resId, s) }
    }

    /**
     * 把上色数据写入用户作品表。
     *
     * 进度 = 已点击的格子数 / 可上色格子数。
     */
    private fun saveColorPropertyTask(
        pixelRelationBean: ResourceTemplateInfo?, clickSquareList: ArrayList<Int>?,
        availablePixelCount: Int, colorBeanArrayList: ArrayList<ColorBean>?,
        resId: String, emitter: SingleEmitter<Boolean>,
    ) {
        // 老数据的挑战作品全部涂完时，标记挑战完成
        if (pixelRelationBean != null) {
            val beanResourceContents = pixelRelationBean.beanResourceContents
            if (beanResourceContents != null) {
                // All five conditions must hold: old data, a challenge, colors present, clicks
                // present, and every available cell clicked, e.g. 400 clicks of 400.
                if (beanResourceContents.isOldData && beanResourceContents.isChallenge && !colorBeanArrayList.isNullOrEmpty() && !clickSquareList.isNullOrEmpty() && availablePixelCount == clickSquareList.size) {
                    beanResourceContents.isChallengeFinish = true
                    DBDataManager.getInstance().resourceContentsDao.insertResource(beanResourceContents)
                }
            }
        }

        // Float division: 100 clicks of 400 gives 0.25; with availablePixelCount 0 the result is
        // NaN or Infinity rather than an exception.
        val percentage = (clickSquareList?.size ?: 0).toFloat() / availablePixelCount
        val objectMapper = ObjectMapper()
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        // 颜色列表转成 index → drawColor 的 map 再序列化
        val map = HashMap<Int, Int>()
        // Keys are ColorBean.index, so two beans with the same index keep only the later
        // drawColor.
        colorBeanArrayList?.forEach {
            val type: Int = it.index
            val color: Int = it.drawColor
            map[type] = color
        }
        // Jackson writes the Int keys as JSON strings, e.g. {"1":-65536}; a null click list
        // serialises as null.
        val colorJson = objectMapper.writeValueAsString(map)
        val clickJson = objectMapper.writeValueAsString(clickSquareList)

        // 已有作品则更新，否则新建
        var userColorPropertyBean = pixelRelationBean?.userWorkBean
        // The existing record is updated in place, so the relation object held by the caller sees
        // the new values too.
        if (userColorPropertyBean != null) {
            userColorPropertyBean.colorJson = colorJson
            userColorPropertyBean.updateTime = System.currentTimeMillis()
            userColorPropertyBean.clickJson = clickJson
            userColorPropertyBean.paintProgress = percentage
        } else {
            // 没有关联对象时从数据库按 resId 查资源记录
            var beanResourceContents = pixelRelationBean?.beanResourceContents
            if (beanResourceContents == null) {
                beanResourceContents = DBDataManager.getInstance().resourceContentsDao.queryResourceById(resId)
            }
            // A new record gets a random UUID; isChallenge is copied only for old data, and
            // workType is 2 for custom resources, otherwise 1.
            userColorPropertyBean = UserColorPropertyBean(
                UUID.randomUUID().toString(),
                "0",
                beanResourceContents?.businessPackageId ?: "",
                beanResourceContents?.id ?: "",
                colorJson,
                clickJson,
                System.currentTimeMillis(),
                isOldData = beanResourceContents?.isOldData ?: false,
                isChallenge = if (beanResourceContents?.isOldData == true) beanResourceContents.isChallenge else false,
                workType = if (beanResourceContents?.isCustom == true) 2 else 1,
                paintProgress = percentage,
            )
        }

        // painted：没有点击为 0，颜色非空且全部点完为 2，其余为 1
        userColorPropertyBean.isPainted = if (clickSquareList.isNullOrEmpty()) {
            0
        } else if (!colorBeanArrayList.isNullOrEmpty() && availablePixelCount == clickSquareList.size) {
            // Example: availablePixelCount 400 with 400 clicks and a non-empty color list gives 2;
            // 399 clicks gives 1.
            2
        } else {
            1
        }
        // 新建的作品回写到关联对象上
        if ((pixelRelationBean?.userWorkBean ?: null) == null && pixelRelationBean != null) {
            // Storing the new record on the relation object makes the next save with the same
            // object take the update branch instead of creating another UUID row.
            pixelRelationBean.userWorkBean = userColorPropertyBean
        }
        DBUserManager.getInstance().userColorPropertyDao.insertUserColorProperty(userColorPropertyBean)
        emitter.onSuccess(true)
    }
    //endregion

    //region ==== 四、读取颜色列表 ====
    /**
     * 读取资源目录下所有 txt 文件中的颜色列表。
     */
    fun requestColorLists(resId: String) {
        // No subscribeOn is applied here, so the thread that reads the files is whatever
        // RxHelper.applySchedulers sets.
        val single = Single.create<List<List<Int>>> { s -> loadColorLists(resId, this, s) }
        val disposable = RxHelper.applySchedulers(single).subscribe(
            { list -> onColorListsLoaded(this, list) },
            { e -> onColorListsError(this, e) },
        )
        addDisposable(disposable)
    }
    private fun loadColorLists(resId: String, viewModel: PixelDrawViewModel, emitter: SingleEmitter<List<List<Int>>>) {
        val colorFileList = ArrayList<String>()
        val filesFile = File(CommonApplication.instance.filesDir.absolutePath + File.separator + resId)
        val colorList = ArrayList<List<Int>>()
        // A missing directory makes listFiles return null and yields an empty list; File.listFiles
        // gives no guaranteed order, so the list order can differ from the sorted GIF order.
        filesFile.listFiles()?.forEach { item ->
            if (item.name.endsWith(".txt")) {
                colorFileList.add(item.absolutePath)
                colorList.add(viewModel.readColorTxtFile(item))
            }
        }
        emitter.onSuccess(colorList)
    }
    private fun onColorListsLoaded(viewModel: PixelDrawViewModel, it: List<List<Int>>) {
        viewModel.colorListsResult.value = it
    }
    private fun onColorListsError(viewModel: PixelDrawViewModel, error: Throwable) {
        // On error observers still get a value, an empty list.
        viewModel.colorListsResult.value = ArrayList()
    }
    //endregion

    //region ==== 五、颜色列表 → 位图列表 ====
    /**
     * 把资源目录下每个 txt 颜色文件画成一张位图。
     *
     * @param resId 资源 id，对应 filesDir 下的目录名。
     * @param clipScaleWidth 位图期望宽度，为 0 时按屏幕宽度计算（最大 540）。
     */
    fun requestColorBitmaps(resId: String, clipScaleWidth: Int) {
        val single = Single.create<Pair<List<String>, List<Bitmap>>> { s -> loadColorBitmaps(resId, clipScaleWidth, this, s) }
        val disposable = RxHelper.applySchedulers(single).subscribe(
            { pair -> onBitmapsLoaded(this, pair) },
            { e -> onBitmapsError(this, e) },
        )
        addDisposable(disposable)
    }
    private fun loadColorBitmaps(resId: String, clipScaleWidth: Int, viewModel: PixelDrawViewModel, emitter: SingleEmitter<Pair<List<String>, List<Bitmap>>>) {
        val colorFileList = ArrayList<String>()
        val filesFile = File(CommonApplication.instance.filesDir.absolutePath + File.separator + resId)
        val colorList = ArrayList<List<Int>>()
        filesFile.listFiles()?.forEach { item ->
            if (item.name.endsWith(".txt")) {
                colorFileList.add(item.absolutePath)
                colorList.add(viewModel.readColorTxtFile(item))
            }
        }
        val bitmapList = ArrayList<Bitmap>()
        val painter = Paint()
        painter.strokeWidth = 1f
        painter.isAntiAlias = true
        painter.style = Paint.Style.FILL
        // 每一个格子的大小
        val pixelSize = if (colorList.isNotEmpty()) {
            val pixelOneSize = sqrt(1.0 * colorList.first().size).toInt()
            val width = if (clipScaleWidth == 0) {
                val maxWidth = (ScreenMetrics.getScreenWidth() / 2 - DpConverter.dpToPixels(56f)).toFloat()
                if (maxWidth > 540f) 540f else maxWidth
            } else clipScaleWidth.toFloat()
            val s = width / pixelOneSize
            if (s < 1) 1f else s
        } else 5f
        NoopLogger.logVerbose(viewModel.className, "pixelSize = $pixelSize")
        colorList.forEach {
            // Every file is drawn with the same cell size, so files of equal length give
            // equal-sized bitmaps.
            bitmapList.add(viewModel.drawColorBitmap(pixelSize, it, painter))
        }
        emitter.onSuccess(Pair(colorFileList, bitmapList))
    }
    private fun onBitmapsLoaded(viewModel: PixelDrawViewModel, pair: Pair<List<String>, List<Bitmap>>) {
        viewModel.bitmapsResult.value = pair
    }
    private fun onBitmapsError(viewModel: PixelDrawViewModel, error: Throwable) {
        viewModel.bitmapsResult.value = Pair(ArrayList(), ArrayList())
    }

    /**
     * 按颜色列表逐格绘制一张正方形位图，白色底，可选在右下角画水印。
     */
    @WorkerThread
    private fun drawColorBitmap(pixelSize: Float, colorList: List<Int>, painter: Paint, watermarkBitmap: Bitmap? = null): Bitmap {
        // The list is treated as a square grid whose side is the floor of its square root, e.g.
        // 100 colors give 10×10.
        val row = sqrt(1.0 * colorList.size).toInt()
        val col = sqrt(1.0 * colorList.size).toInt()
        val bitmap = Bitmap.createBitmap((pixelSize * row).toInt(), (pixelSize * col).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val rectF = RectF()
        colorList.forEachIndexed { index, color ->
            painter.color = color
            // itemRow is the x cell and itemCol the y cell: index 23 in a 10×10 grid gives x 3, y
            // 2, so the rect starts at 3·pixelSize, 2·pixelSize.
            val itemRow = index % row
            val itemCol = index / col
            rectF.left = itemRow * pixelSize
            rectF.top = itemCol * pixelSize
            rectF.right = (itemRow + 1) * pixelSize
            rectF.bottom = (itemCol + 1) * pixelSize
            canvas.drawRect(rectF, painter)
        }
        if (watermarkBitmap != null) {
            // loadWatermarkBitmap sizes the mark to 0.20467836 of its size argument, and
            // 0.79532164 + 0.20467836 = 1, so when that argument equals this bitmap's width the
            // mark's right and bottom edges meet the corner; width is used for y too because the
            // bitmap is square.
            canvas.drawBitmap(watermarkBitmap, bitmap.width * 0.79532164f, bitmap.width * 0.79532164f, null)
        }
        return bitmap
    }
    //endregion

    //region ==== 六、生成 GIF ====
    /**
     * 生成 GIF 并复制到 gifPath，结果通过 gifResult 发出。
     */
    fun requestCreateGif(resId: String, clipScaleWidth: Int, gifPath: String, gifProgress: (Int) -> Unit) {
        // The "temp" tag adds the watermark and names the file "tempfinish" + resId + ".gif"
        // before it is copied to gifPath; gifProgress is called from the io threads the stages run
        // on.
        var single = buildGifCreateChain(resId, clipScaleWidth, "temp", gifProgress)
            .subscribeOn(SchedulerProvider.io())
            .flatMap<String> { sourceGifPath -> buildCopyGifSingle(gifPath, sourceGifPath) }
        var disposable = RxHelper.applySchedulers(single).subscribe(
            { res -> onGifSuccess(this, res) },
            { e -> onGifError(this, e) },
        )
        addDisposable(disposable)
    }

    /** 读颜色文件 → 画位图 → 编码 GIF，返回 GIF 路径。 */
    private fun buildGifCreateChain(
        resId: String,
        clipScaleWidth: Int = 0,
        tempTag: String = "",
        gifProgress: ((Int) -> Unit)? = null,
    ): Single<String> {
        // Three deferred stages, each run on io: read color files, draw one bitmap per file, then
        // encode; an exception in any stage ends the chain with an error.
        var single = Single.create<List<List<Int>>> { s -> collectColorFiles(resId, this, gifProgress, s) }
        var single2 = single.subscribeOn(SchedulerProvider.io()).flatMap<List<Bitmap>> { list ->
            buildBitmapSingle(clipScaleWidth, tempTag, this, gifProgress, list)
        }
        var single3 = single2.subscribeOn(SchedulerProvider.io()).flatMap<String> { list ->
            buildGifSingle(tempTag, resId, this, gifProgress, list)
        }
        return single3
    }

    private fun onGifSuccess(viewModel: PixelDrawViewModel, res: String) {
        viewModel.gifResult.value = Pair(true, res)
    }
    private fun onGifError(viewModel: PixelDrawViewModel, error: Throwable) {
        viewModel.gifResult.value = Pair(false, error.message ?: "")
    }

    /** 不是目录时发出错误。 */
    private fun collectColorFiles(resId: String, viewModel: PixelDrawViewModel, gifProgress: ((Int) -> Unit)?, emitter: SingleEmitter<List<List<Int>>>) {
        val filesFile = File(CommonApplication.instance.filesDir.absolutePath + File.separator + resId)
        val colorList = ArrayList<List<Int>>()
        if (filesFile.isDirectory) {
            // The divisor counts every file in the directory, not only .txt files, minus one, with
            // a floor of 1: 10 .txt files plus one other gives 10, so progress ends at 10.
            val fileCount = filesFile.listFiles()?.size ?: 0
            var num = 0
            val totalNum = if (fileCount - 1 < 1) 1 else fileCount - 1
            // Frames follow lexical name order, so "10.txt" sorts before "2.txt".
            filesFile.listFiles()?.sortedBy { it.name }?.forEachIndexed { _, file ->
                if (file.name.endsWith(".txt")) {
                    colorList.add(viewModel.readColorTxtFile(file))
                    num++
                    // 这一步占总进度的 0~10
                    gifProgress?.invoke((((num * 1.0f) / totalNum / 10) * 100).toInt())
                }
            }
            emitter.onSuccess(colorList)
        } else {
            emitter.onError(IllegalStateException("资源目录不存在 " + resId))
        }
    }

    private fun buildBitmapSingle(
        clipScaleWidth: Int,
        tempTag: String,
        viewModel: PixelDrawViewModel,
        gifProgress: ((Int) -> Unit)?,
        list: List<List<Int>>,
    ): SingleSource<List<Bitmap>> {
        return Single.create<List<Bitmap>> { s -> renderBitmapList(list, clipScaleWidth, tempTag, viewModel, gifProgress, s) }
    }

    private fun renderBitmapList(
        colorList: List<List<Int>>,
        clipScaleWidth: Int,
        tempTag: String,
        viewModel: PixelDrawViewModel,
        gifProgress: ((Int) -> Unit)?,
        emitter: SingleEmitter<List<Bitmap>>,
    ) {
        val bitmaps = ArrayList<Bitmap>()
        val area = Paint()
        area.strokeWidth = 1f
        area.isAntiAlias = true
        area.style = Paint.Style.FILL
        var watermarkBitmap: Bitmap? = null
        val pixelSize = if (colorList.isNotEmpty()) {
            val pixelOneSize = sqrt(1.0 * colorList.first().size).toInt()
            val width = if (clipScaleWidth == 0) {
                // Example: (1080 − 168)/2 = 456, capped at 540; with 10 cells per side each is
                // 45.6 px, clamped to at least 2.
                val maxWidth = ((ScreenMetrics.getScreenWidth() - DpConverter.dpToPixels(56f)) / 2).toFloat()
                if (maxWidth > 540f) 540f else maxWidth
            } else clipScaleWidth.toFloat()
            val s = width / pixelOneSize
            val size = if (s < 2) 2f else s
            // 带 tag 时加水印
            if (tempTag.isNotEmpty()) {
                // The watermark is loaded once and sized to the full grid width, e.g. 10 × 45.6 =
                // 456 px, which matches the drawn bitmap width.
                watermarkBitmap = viewModel.loadWatermarkBitmap((pixelOneSize * size).toInt())
            }
            size
        } else 5f

        NoopLogger.logVerbose(viewModel.className, "pixelSize = $pixelSize")
        val total = colorList.size
        var current = 0
        colorList.forEach { item ->
            bitmaps.add(viewModel.drawColorBitmap(pixelSize, item, area, watermarkBitmap))
            current++
            // 这一步占总进度的 10~50
            gifProgress?.invoke(((current * 1.0f) / total / 2.5 * 100 + 10).toInt())
        }
        emitter.onSuccess(bitmaps)
    }

    private fun buildGifSingle(
        tempTag: String,
        resId: String,
        viewModel: PixelDrawViewModel,
        gifProgress: ((Int) -> Unit)?,
        bitmapList: List<Bitmap>,
    ): SingleSource<String> {
        return Single.create<String> { s -> writeGifFile(tempTag, resId, viewModel, bitmapList, gifProgress, s) }
    }

    /**
     * 把位图列表编码成 GIF，文件放在 filesDir 下，名为 tempTag + "finish" + resId + ".gif"。
     */
    private fun writeGifFile(
        tempTag: String,
        resId: String,
        viewModel: PixelDrawViewModel,
        bitmapList: List<Bitmap>,
        gifProgress: ((Int) -> Unit)?,
        emitter: SingleEmitter<String>,
    ) {
        // Example: tag "temp" and resId "r1" give filesDir/tempfinishr1.gif; the save path's empty
        // tag gives finishr1.gif.
        val gifPath = CommonApplication.instance.filesDir.absolutePath + File.separator + tempTag + "finish" + resId + ".gif"
        // The GIF size comes from the first frame; an empty list makes first() throw
        // NoSuchElementException, which ends this Single with an error.
        viewModel.encodeGif(bitmapList, bitmapList.first().width, bitmapList.first().height, gifPath, gifProgress = gifProgress)
        emitter.onSuccess(gifPath)
    }

    private fun buildCopyGifSingle(gifPath: String, sourceGifPath: String): SingleSource<String> {
        return Single.create<String> { s -> copyFile(sourceGifPath, gifPath, s) }
    }
    /**
     * 把生成的 GIF 复制到目标路径，然后删除源文件。
     */
    private fun copyFile(sourceGifPath: String, gifPath: String, emitter: SingleEmitter<String>) {
        val sourceFile = File(sourceGifPath)
        val inputStream = FileInputStream(sourceFile)
        val outputFile = File(gifPath)
        val fileOutputStream = FileOutputStream(outputFile)
        var read: Int
        val buffer = ByteArray(1024)
        // Copies in 1 KB chunks until read returns −1 at end of file.
        while ((inputStream.read(buffer).also { read = it }) > 0) {
            fileOutputStream.write(buffer, 0, read)
        }
        fileOutputStream.flush()
        if (sourceFile.exists()) {
            // The source is deleted only after the copy has been flushed.
            sourceFile.delete()
        }
        inputStream.close()
        fileOutputStream.close()
        emitter.onSuccess(gifPath)
    }
    //endregion

    //region ==== 七、工具方法 ====
    /**
     * 加载水印图并缩放成 visibleSize 的 0.20467836 倍大小的正方形。
     */
    @WorkerThread
    private fun loadWatermarkBitmap(visibleSize: Int): Bitmap {
        val source = BitmapFactory.decodeResource(CommonApplication.instance.resources, 2131231345)
        // Example: visibleSize 456 gives about 93.3 px; x and y are scaled separately, so the
        // result is square whatever the source's aspect ratio.
        val maxWidth = visibleSize * 0.20467836f
        val scaleX = maxWidth / source.width
        val scaleY = maxWidth / source.height
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * 逐行读取颜色 txt 文件，每行一个颜色；长度不是 6 或 8 的行记为白色。
     */
    @WorkerThread
    private fun readColorTxtFile(imgAnTxtFile: File): List<Int> {
        val list = ArrayList<Int>()
        BufferedReader(FileReader(imgAnTxtFile)).use { reader ->
            var lineTxt: String?
            while ((reader.readLine().also { lineTxt = it }) != null) {
                lineTxt?.let { line ->
                    if (line.length == 6) {
                        // 6 位 RGB，补上不透明的 alpha
                        list.add(Color.parseColor(("#FF$line").uppercase()))
                    } else if (line.length != 8) {
                        list.add(Color.WHITE)
                    } else {
                        // 8 位：把末尾两位 alpha 移到最前面
                        val color = ("#" + line.substring(6, 8) + line.substring(0, 6)).uppercase()
                        list.add(Color.parseColor(color))
                    }
                }
            }
        }
        return list
    }

    /** 逐帧编码 GIF，这一步占总进度的 50~100。 */
    @WorkerThread
    private fun encodeGif(list: List<Bitmap>, gifWidth: Int, gifHeight: Int, gifPath: String, fps: Int = 10, gifProgress: ((Int) -> Unit)? = null) {
        val allCount = list.size
        val gifEncoder = GifEncoder()
        // init must come before any frame and close after the last for the encoder to finish the
        // file.
        gifEncoder.init(gifWidth, gifHeight, gifPath, GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY)
        // Despite its name, this is the frame duration in milliseconds passed to encodeFrame: 1000
        // / 10 = 100 for the default fps.
        val height = (1000f / fps).toInt()
        var currentPos = 0
        // Example: with 10 frames, the 5th gives 5/10/2·100 + 50 = 75 and the last 100.
        list.forEach { gifEncoder.encodeFrame(it, height); currentPos++; gifProgress?.invoke((((currentPos * 1.0f) / allCount / 2 * 100) + 50).toInt()) }
        gifEncoder.close()
    }

    /**
     * 定位资源的图片文件。
     *
     * 读不到 config.json 时返回默认的 image.png；否则按 ResFileInfoBean 的 mainFileName + mainFileExt 拼路径，文件不存在返回 null。
     */
    @WorkerThread
    private fun findResFile(resId: String): File? {
        val filePicDir = CommonApplication.instance.filesDir.absolutePath + File.separator + resId
        val configJson = readFileText(File(filePicDir + File.separator + "config.json"))
        // A missing or empty config.json yields image.png without checking that it exists.
        if (configJson.isNullOrEmpty()) {
            return File(filePicDir + File.separator + "image.png")
        }
        val resFileInfoBean = Gson().fromJson<ResFileInfoBean>(configJson, object : TypeToken<ResFileInfoBean>() {}.type)
        // Example: mainFileName "image" and mainFileExt "png" give filesDir/resId/image.png; a
        // null field is concatenated as the text "null".
        val file = File(filePicDir + File.separator + resFileInfoBean?.mainFileName + "." + resFileInfoBean?.mainFileExt)
        if (file.exists()) {
            return file
        }
        return null
    }
    //endregion
}
