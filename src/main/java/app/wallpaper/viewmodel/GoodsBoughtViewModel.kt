/*
 * Reads and writes purchased-goods records through the Room DAO from DBUserManager, with each
 * operation wrapped in an RxJava Single whose subscription is handed to addDisposable. Results
 * reach observers through LiveData. saveGoods and queryGoods publish the record to boughtGoods,
 * keyed by goodsId. A failed query publishes a count of zero to goodsNumChange.
 */
package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.applySchedulers
import app.util.NoopLogger
import com.calvofen.by.wallpaper.module_api.bean.GoodsBoughtBean
import com.calvofen.by.wallpaper.module_api.room.DBUserManager

/**
 *购买商品相关
 */
class GoodsBoughtViewModel : BaseViewModel() {

    /**
     * Holds the goodsId paired with the latest saved or found record; the key is goodsId even when
     * the lookup used a different skuId.
     */
    val boughtGoods = MutableLiveData<Pair<String, GoodsBoughtBean>>()
    val goodsNumChange = MutableLiveData<Pair<String, Int>>()

    /**
     * Rewrites the stored count only when it differs from goodsNum. The Boolean result is only
     * logged, so observers are not notified and errors are ignored.
     */
    fun updateGoodsNum(
        goodsId: String,
        skuId: String = goodsId,
        goodsLinkInfo: String = goodsId,
        goodsNum: Int
    ) {
        addDisposable(
            io.reactivex.Single.create<Boolean> {
                val dao = DBUserManager.getInstance().goodsBoughtDao
                val goodsB = dao.queryGoodsBought(
                    goodsId,
                    skuId,
                    goodsLinkInfo
                )
                if (goodsB != null) {
                    //更新
                    if (goodsB.goodsNum != goodsNum) {
                        goodsB.goodsNum = goodsNum
                        dao.insertGoodsBought(goodsB)
                        it.onSuccess(true)
                    } else {
                        it.onSuccess(false)
                    }
                } else it.onSuccess(false)
            }.applySchedulers().subscribe({
                NoopLogger.logVerbose(className, "updateGoodsBought = goodsId = $goodsId -- ${it}")
            },{
            })
        )
    }

    /**
     * Set to true after a successful insert in saveGoods, and to false if the insert fails.
     */
    val saveSuccess = MutableLiveData<Boolean>()

    fun saveGoods(bean: GoodsBoughtBean){
        addDisposable(io.reactivex.Single.create<Pair<String,GoodsBoughtBean>> {
            val dao = DBUserManager.getInstance().goodsBoughtDao
            dao.insertGoodsBought(bean)
            it.onSuccess(Pair(bean.goodsId,bean))
        }.applySchedulers().subscribe({
            boughtGoods.value = it
            saveSuccess.value = true
        },{
            saveSuccess.value = false
        }))
    }

    fun queryGoods(goodsId: String,skuId: String = goodsId,goodsLinkInfo: String = goodsId) {
        addDisposable(
            io.reactivex.Single.create<Pair<String,GoodsBoughtBean>> {
                val goodsB = DBUserManager.getInstance().goodsBoughtDao.queryGoodsBought(
                    goodsId,
                    skuId,
                    goodsLinkInfo
                )
                // Throwing sends a missing record to the error handler, so queryGoods("a") with no
                // row sets goodsNumChange to ("a", 0).
                if (goodsB == null) throw  NullPointerException("无有效购买商品")
                it.onSuccess(Pair(goodsId,goodsB))
            }.applySchedulers().subscribe({
                boughtGoods.value = it
            },{
                goodsNumChange.value = Pair(goodsId, 0)
                NoopLogger.logDebugMessage(className, "${goodsId} = ${it.message}")
            })
        )
    }
}
