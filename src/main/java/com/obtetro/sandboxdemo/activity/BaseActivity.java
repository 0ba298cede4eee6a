/*
 * Base activity that fixes the setup order in onCreate: the layout from getLayoutId is set, then
 * initViews and then initData run. Each pause saves two GreenDao records off the main thread.
 * showInterstitialAd decides whether an interstitial may show, using the no-ad purchase flag and
 * the time since the last close kept on App. It logs analytics, then posts the display onto a
 * main-thread handler. The close callback writes a new close time, which the next request's
 * interval check reads.
 */
package com.obtetro.sandboxdemo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.EventTracker;
import app.util.DebugLogger;
import com.obtetro.sandboxdemo.App;
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils;
import com.obtetro.sandboxdemo.tools.Analytics2;
import com.priletec.ads.AdController;

import java.util.concurrent.Executors;

public abstract class BaseActivity extends AppCompatActivity {

    //回调的handler
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set at the end of onCreate; because displayInterstitial is posted to the main looper, it
     * runs after onCreate returns, so even a request made from initData finds it set.
     */
    private BaseActivity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews so subclasses can find their views.
        setContentView(getLayoutId());
        initViews();
        initData();
        currentActivity = this;
    }


    @Override
    protected void onPause() {
        // persistUserData is static, so the background task holds no reference to this activity.
        super.onPause();
        //后台线程执行，所有Activity跳转的地方的onPause都执行
        Executors.newSingleThreadExecutor().execute(BaseActivity::persistUserData);
    }

    //保存用户使用数据，需要在子线程执行
    private static void persistUserData() {
        GreenDaoUtils.updateUserEventBean();
        GreenDaoUtils.updateStarColoringInfoBean();
    }

    //展示插屏广告
    public void showInterstitialAd(String inter_point) {
        //是否已经购买内购无广告了
        if (GreenDaoUtils.queryStarColoringInfoBean().getIsPurchaseNoAd()) {
            // Returns before any analytics, so buyers log no interstitial events.
            return;
        }
        if (App.getInstance() != null) {
            //上次插屏广告关闭的时间值
            long lastCloseTime = App.getInstance().getLastInterstitialTime();
            //距离上次插屏广告关闭超过插屏广告的时间间隔时才展示
            if (System.currentTimeMillis() - lastCloseTime > GreenDaoUtils.queryStarColoringInfoBean().getIntersitial_interval()) {
                // Reached only when the elapsed time strictly exceeds the interval: with the last
                // close at 10000 ms and an interval of 30000, a call at 35000 ms stops, while one
                // at 40001 ms gets here.
                EventTracker.logEvent("interstitial_should_show", new Object[]{"inter_point", inter_point, "connect", true, "available", true, "type", "TYPE_MOBILE"});
                Analytics2.logEvent(this, "ad_all_interstitial_should_show");
                Analytics2.sendEvent("ad_all_interstitial_should_show", this);
                Analytics2.sendEvent("po3btp");
                //移除所有的callback和message，防止播放广告的方法被调用多次
                if (mainHandler != null) {
                    mainHandler.removeCallbacksAndMessages(null);
                }
                // The should-show events above are logged even when no interstitial is ready.
                if (AdController.instance().hasInterstitial(this)){
                    EventTracker.logEvent("interstitial_show", new Object[]{"inter_point", inter_point});
                    Analytics2.logEvent(this, "ad_interstitial_inout");
                    Analytics2.sendEvent("ad_interstitial_inout", this);
                    if (mainHandler != null) {
                        mainHandler.post(this::displayInterstitial);
                    }
                }
            }
        }
    }

    private void displayInterstitial() {
        if (currentActivity != null) {
            if (!currentActivity.isDestroyed()) {
                AdController.instance().showInterstitial(currentActivity, "template", new AdController.VideoAdListener() {
                    @Override
                    public void onOpen() {
                        DebugLogger.log("XYZ==think=event==","Interstitial_open");
                    }

                    @Override
                    public void onClose() {
                        DebugLogger.log("XYZ==think=event==","Interstitial_close");

                        //记录播放完毕广告的时间值
                        if (App.getInstance() != null) {
                            // Only a close updates the time, so an ad that opens but never closes
                            // leaves the interval check unchanged.
                            App.getInstance().setLastInterstitialTime(System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void omComplete() {
                        DebugLogger.log("XYZ==think=event==","Interstitial_omCompleteomComplete");
                    }
                });
            }
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

}
