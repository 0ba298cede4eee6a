/*
 * A lazily created singleton whose two calls each log an analytics event through ScreenUtil and
 * then forward to the shared AdController instance.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.priletec.ads.AdController;

import app.analytics.ScreenUtil;

public class AdManager {

    public static AdManager instance;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public boolean hasRewardVideo(Activity activity) {
        ScreenUtil.onEvent("vx6zj1");
        return AdController.instance().hasRewardVideo(activity);
    }

    public void showBanner(Activity activity, ViewGroup parent) {
        ScreenUtil.onEvent("czaqeg");
        AdController.instance().showBanner(activity, parent);
    }
}
