/*
 * Gives callers RxJava's shared io scheduler, whose cached thread pool suits blocking work.
 */
package rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object SchedulerProvider {

    fun io(): Scheduler = Schedulers.io()
}
