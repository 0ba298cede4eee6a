/*
 * Puts a Single's subscription on SchedulerProvider's io scheduler and delivers its result on
 * Android's main thread.
 */
package app.analytics

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import rx.SchedulerProvider

/** Work on the io scheduler, results on the main thread. */
object RxHelper {

    fun <T> applySchedulers(single: Single<T>): Single<T> =
        single.subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Chainable form, used as single.applySchedulers().
 */
fun <T> Single<T>.applySchedulers(): Single<T> = RxHelper.applySchedulers(this)
