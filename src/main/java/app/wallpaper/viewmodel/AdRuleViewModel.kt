/*
 * Fetches an ad rule JSON over HTTP, parses it with Gson and stores it on the App instance. A
 * second task resets the daily launch-dialog time and count when the saved time is not from today.
 * Both tasks are RxJava Singles passed through RxHelper.applySchedulers and registered with the
 * base class, so onCleared disposes them. Neither task posts to LiveData; failures are only logged
 * or dropped.
 */
package app.wallpaper.viewmodel

import app.analytics.RxHelper
import app.prefs.PixelArtPreferences
import app.util.NoopLogger
import app.util.isSameDay
import com.calvofen.by.wallpaper.module_api.bean.AfTdRuleBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.sandboxdemo.App
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request

class AdRuleViewModel : BaseViewModel() {

    // =========================
    // 1️⃣ 请求广告规则
    // =========================
    fun requestAdRule() {
        // The request is a blocking execute call inside create. Anything thrown in this block,
        // including a network failure, is delivered to the error lambda instead of crashing.
        val single = Single.create<AfTdRuleBean> { emitter ->
            val client = OkHttpClient()

            val request = Request.Builder()
                .url("https://cdn.example/ad_rule.json")
                .build()

            val response = client.newCall(request).execute()

            val newJson = response.body?.string()

            NoopLogger.logVerbose(className, "newJson = $newJson")

            // A non-success status or a null or empty body becomes an exception. That exception
            // takes the error path, so App keeps its previous adRuleBean.
            if (response.isSuccessful && !newJson.isNullOrEmpty()) {
                val afTDRuleBean: AfTdRuleBean =
                    Gson().fromJson(newJson, object : TypeToken<AfTdRuleBean>() {}.type)

                emitter.onSuccess(afTDRuleBean)
            } else {
                throw NullPointerException("无数据")
            }
        }

        val disposable = RxHelper.applySchedulers(single).subscribe({ t ->
            NoopLogger.logVerbose(className, "requestAFRuleBean = $t")
            // Only a successfully parsed rule replaces the stored one.
            App.getInstance().adRuleBean = t
        },
            { e ->
                NoopLogger.logVerbose(className, "requestAFRuleBean error = ${e.message}")
            })

        addDisposable(disposable)
    }


    // =========================
    // 2️⃣ 初始化启动弹窗状态：不是同一天时重置弹窗时间与次数
    // =========================
    fun initLaunchState() {
        val single = Single.create<Boolean> { emitter ->
            if (!PixelArtPreferences.showRemoveAdvDialogTime.isSameDay()) {
                PixelArtPreferences.showRemoveAdvDialogTime =
                    System.currentTimeMillis()
                PixelArtPreferences.showRemoveAdvDialogTimes = 0
            }

            emitter.onSuccess(true)
        }

        // The emitted Boolean and any error are both ignored; the Single only runs the check.
        val disposable = RxHelper.applySchedulers(single).subscribe({
        },
            {

            })

        addDisposable(disposable)
    }
}
