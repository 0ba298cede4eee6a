package webview;

import com.crosspromotion.sdk.utils.webview.BaseWebView;
import com.mitavio.sdk.utils.AdtUtil;
import com.mitavio.sdk.utils.DeveloperLog;
import com.mitavio.sdk.utils.HandlerUtil;
import com.mitavio.sdk.utils.crash.CrashUtil;

/**
 * Keeps a shared BaseWebView for ad content, built on the UI thread and reset to a blank page each
 * time createWebView runs. destroyWebView tears down whichever view the caller passes and marks
 * the shared one for rebuilding.
 */
public class AdsWebViewManager {

    private static final class AdsWebViewHolder {
        private static AdsWebViewManager instance = new AdsWebViewManager();
    }

    public static AdsWebViewManager getInstance() {
        return AdsWebViewHolder.instance;
    }

    private BaseWebView webView;
    private boolean destroyed;

    private AdsWebViewManager() {
    }

    /**
     * Destroys the view passed in, which need not be the held one, yet still sets destroyed
     * whenever that argument is non-null.
     */
    public void destroyWebView(BaseWebView webView, String handlerId) {
        if (webView == null) {
            return;
        }
        webView.removeAllViews();
        webView.removeJavascriptInterface(handlerId);
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.freeMemory();
        webView.destroy();
        destroyed = true;
    }

    /**
     * Only the destroyed flag triggers creation, so before the first createWebView call this
     * returns null.
     */
    public BaseWebView getWebView() {
        if (destroyed) {
            createWebView();
        }
        return webView;
    }

    public void createWebView() {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (webView == null || destroyed) {
                        webView = new BaseWebView(AdtUtil.getInstance().getApplicationContext());
                    }
                    // The flag is cleared even when the existing view is reused. Loading
                    // about:blank then replaces whatever page that view was showing.
                    destroyed = false;
                    webView.loadUrl("about:blank");
                } catch (Throwable e) {
                    DeveloperLog.LogD("AdsWebView", e);
                    CrashUtil.getSingleton().saveException(e);
                }
            }
        });
    }
}
