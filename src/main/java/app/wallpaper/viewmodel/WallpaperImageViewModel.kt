/*
 * Reads an image file after a fixed delay into a Base64 string, saves bitmaps to app-private
 * storage with a database row, and recolors a Base64 image to its nearest palette colors. Each
 * task wraps blocking work in an RxJava Single, passes it through RxHelper.applySchedulers, and
 * registers the subscription so onCleared disposes it. Results reach observers through separate
 * LiveData fields. Load and palette failures go to the shared errorLiveData, while save failures
 * are dropped. loadingLiveData is set true only by loadImage and set false only by a load error or
 * by extractPalette finishing, so the flag can span a load and a later extraction.
 */
package app.wallpaper.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.palette.graphics.Palette
import app.analytics.BitmapUtils
import app.analytics.RxHelper
import app.image.ImageBase64Utils
import rx.SchedulerProvider
import app.util.ColorDistance
import app.util.NoopLogger
import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * 图片加载、保存与颜色提取的 ViewModel
 */
class WallpaperImageViewModel : BaseViewModel() {

    // =========================
    // LiveData 定义
    // =========================

    /**
     * 加载得到的图片 Base64 字符串
     */
    val pathLiveData = MutableLiveData<String>()

    /**
     * 颜色提取结果
     * Pair<tag, bitmap>:
     * - tag: 用于区分不同的颜色提取请求
     * - bitmap: 重新着色后的 Bitmap（无色板时为原图）
     */
    val paletteLiveData = MutableLiveData<Pair<String, Bitmap>>()

    /**
     * 加载状态
     * - true: 加载中
     * - false: 加载完成
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * 保存的 Bean 数据
     */
    val beanLiveData = MutableLiveData<BeanResourceContentsDBM>()



    // =========================
    // 任务 1：加载图片
    // =========================

    /**
     * 延迟后读取图片并转为 Base64
     *
     * @param imgPath 图片文件路径
     */
    fun loadImage(imgPath: String) {
        // A successful load leaves the flag true; only a load error or the outcome of
        // extractPalette sets it back to false.
        loadingLiveData.value = true

        // The file is read only after a 2000 ms delay.
        val single = createImageSingle(imgPath,2000)

        val disposable = RxHelper.applySchedulers(single).subscribe(
            { pathLiveData.value = it },
            { onPathError(it) }
        )

        // ★ 收集到容器，ViewModel 销毁时自动清理
        addDisposable(disposable)
    }

    // =========================
    // 任务 2：保存图片
    // =========================

    /**
     * 保存 Bitmap 到内部存储并写入数据库
     *
     * @param bitmap 保存的 Bitmap
     * @param context Android Context
     */
    fun saveBitmap(bitmap: Bitmap, context: Context) {
        // The file and the database row are written in sequence inside one Single. An exception
        // from the insert is passed to ignoreError, so beanLiveData is not updated.
        val single = Single.create<BeanResourceContentsDBM> { emitter ->
            val fileName = saveBitmapToFile(bitmap, context)

            // Rebuilds the same filesDir location that saveBitmapToFile writes to. The name is
            // returned even if writing failed.
            val path =
                context.filesDir.absolutePath + File.separator + fileName

            NoopLogger.logVerbose(className, "custom file Path = $path")

            // A random UUID is the row id, so every save inserts a new row rather than replacing
            // one.
            val uuid = UUID.randomUUID().toString()

            val beanContentSnapshotDBM = BeanContentSnapshotDBM(
                resource = path
            )

            // 创建数据库 Bean
            val beanResourceContentsDBM = BeanResourceContentsDBM(
                id = uuid,
                contentSnapshot = beanContentSnapshotDBM,
                isCustom = true
            )

            // 保存到数据库
            DBDataManager.instance.resourceContentsDao.insertResource(beanResourceContentsDBM)

            emitter.onSuccess(beanResourceContentsDBM)
        }

        // beanLiveData changes only after a successful insert.
        val disposable = RxHelper.applySchedulers(single).subscribe(
            { beanLiveData.value = it },
            { e -> ignoreError(e) }
        )

        // ★ 收集到容器
        addDisposable(disposable)
    }

    // =========================
    // 任务 3：提取颜色
    // =========================

    /**
     * 从 Base64 图片提取颜色
     *
     * @param base64 Base64 编码的图片
     * @param normalOrColored 普通或彩色模式
     * @param width 宽度
     * @param height 高度
     * @param backgroundColorInt 背景色
     * @param maxColor 最大颜色数
     */
    fun extractPalette(
        base64: String,
        normalOrColored: Boolean,
        width: Int,
        height: Int,
        backgroundColorInt: Int,
        maxColor: Int
    ) {
        val single = Single.create<Pair<String, Bitmap>> { emitter ->
            val split = base64.split(",")
            val imageBitmap = ImageBase64Utils.base64ToBitmap(split[1])

            // Palette returns at most maxColor swatches; fewer are possible for images with few
            // distinct colors.
            val swatches = Palette.Builder(imageBitmap)
                .maximumColorCount(maxColor)
                .generate()
                .swatches

            // With no swatches there is nothing to map to, so the decoded image is emitted
            // unchanged.
            if (swatches.isNotEmpty()) {
                val bitmap = recolorBitmap(imageBitmap, swatches)
                // The tag joins every request parameter; for example true, 1080, 1920, -1 and 16
                // give "true_1080_1920_-1_16". This lets observers match a result to the settings
                // that produced it.
                emitter.onSuccess(
                    Pair("${normalOrColored}_${width}_${height}_${backgroundColorInt}_$maxColor", bitmap)
                )
            } else {
                emitter.onSuccess(
                    Pair("${normalOrColored}_${width}_${height}_${backgroundColorInt}_$maxColor", imageBitmap)
                )
            }
        }

        val disposable = RxHelper.applySchedulers(single).subscribe(
            {
                // The result is posted before the loading flag clears, so observers reacting to
                // the flag can already read the bitmap.
                paletteLiveData.value = it
                loadingLiveData.value = false
            },
            { e -> onPaletteError(e) }
        )

        // ★ 收集到容器
        addDisposable(disposable)
    }

    // =========================
    // ★ 核心方法：创建图片加载 Single
    // =========================

    /**
     * 延迟指定时间后读取图片文件并转为 Base64
     *
     * @param imgPath 图片文件路径
     * @param delayMillis 延迟毫秒数
     * @return Single<String>
     */
    private fun createImageSingle(imgPath: String, delayMillis: Long): Single<String> {
        // The delay comes from Single.timer, and the file is read only inside flatMap once it
        // fires. Disposing before then cancels the read.
        return Single.timer(delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .flatMap {
                Single.create<String> { emitter ->
                    decodeImageToSingle(imgPath, emitter)
                }
            }
    }

    // =========================
    // 图片解析
    // =========================

    private fun decodeImageToSingle(imgPath: String, single: SingleEmitter<String>) {

        // A missing file throws FileNotFoundException. Undecodable data returns null into the
        // non-null Bitmap declaration, which throws. Both end in onPathError.
        val file = File(imgPath)

        // 读取文件内容
        val bitmap: Bitmap = BitmapFactory.decodeStream(FileInputStream(file))

        // 转为 Base64
        val base64 = ImageBase64Utils.bitmapToBase64(bitmap)

        // A null Base64 result is emitted as an empty string, so pathLiveData can receive "".
        single.onSuccess(base64 ?: "")
    }

    private fun saveBitmapToFile(bitmap: Bitmap, context: Context): String {
        var fos: FileOutputStream? = null
        // The millisecond timestamp makes names unique except for saves within the same
        // millisecond. A name collision is handled by deleting the existing file.
        val fileName = "freedom_image${System.currentTimeMillis()}.png"

        try {
            // 创建文件对象
            val file = File(context.filesDir, fileName) // 保存到应用私有目录

            // 如果文件已存在，删除它
            if (file.exists()) {
                file.delete()
            }

            // 创建输出流
            fos = FileOutputStream(file)

            // 将Bitmap保存为PNG格式
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)

            // 刷新流
            fos.flush()

        } catch (e: Exception) {
            // 保存失败时仍返回文件名
        } finally {
            try {
                // A failure to close the stream is swallowed so that the file name is still
                // returned.
                fos?.close()
            } catch (e: IOException) {
            }
        }

        return fileName
    }

    // =========================
    // ★ 提取的辅助方法
    // =========================

    /**
     * 颜色重映射：把每个像素换成色板中距离最近的颜色
     *
     * @WorkerThread：必须在子线程执行，不能在 UI 线程调用
     */
    @WorkerThread
    private fun recolorBitmap(origin: Bitmap, swatches: List<Palette.Swatch>): Bitmap {

        // Work grows with pixels times swatches; for example, a 1000×1000 image with 16 swatches
        // needs up to 16 million distance checks.
        val newColor = IntArray(origin.width * origin.height)
        val oldColor = BitmapUtils.getPixels(origin)

        oldColor.forEachIndexed { index, c ->
            var minDistance = Double.MAX_VALUE
            // Every distance is below Double.MAX_VALUE, so the first swatch always replaces this
            // starting value.
            var nearColor = c

            for (swatch in swatches) {
                val distance = ColorDistance.colorDistance(c, swatch.rgb)
                if (distance < minDistance) {
                    nearColor = swatch.rgb
                    minDistance = distance
                }
                // A distance of exactly 0.0 cannot be beaten, so the remaining swatches are
                // skipped.
                if (distance == 0.0) break
            }
            newColor[index] = nearColor
        }

        // The new bitmap is built from the mapped pixel array in row order with the original
        // dimensions.
        return Bitmap.createBitmap(newColor, origin.width, origin.height, Bitmap.Config.ARGB_8888)
    }

    // =========================
    // ★ 错误处理
    // =========================

    private fun onPathError(e: Throwable) {
        // Clearing the flag first lets a spinner hide before the error is shown.
        loadingLiveData.value = false
        errorLiveData.value = e
    }

    private fun onPaletteError(e: Throwable) {
        errorLiveData.value = e
        loadingLiveData.value = false
    }

    /**
     * Save errors are discarded, so callers get no signal when saving fails.
     */
    private fun ignoreError(e: Throwable) {
        // 保存失败时忽略
    }
}
