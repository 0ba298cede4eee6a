package webview;

import android.content.Context;
import android.webkit.WebView;

import com.crosspromotion.sdk.utils.webview.BaseWebView;
import com.mitavio.sdk.utils.AdtUtil;
import com.mitavio.sdk.utils.DeveloperLog;
import com.mitavio.sdk.utils.HandlerUtil;
import com.mitavio.sdk.utils.crash.CrashUtil;

/**
 * Holds one shared BaseWebView, which is created lazily on the UI thread and torn down on request.
 * The destroyed flag tells getWebView that a new view must be built.
 */
public final class ActWebViewManager {

    /**
     * The nested holder class defers creating the singleton until getInstance first runs, and
     * relies on class initialization to make that step thread safe.
     */
    private static final class ActWebViewHolder {
        private static ActWebViewManager instance = new ActWebViewManager();
    }

    public static ActWebViewManager getInstance() {
        return ActWebViewHolder.instance;
    }

    private BaseWebView webView;
    private boolean destroyed;

    private ActWebViewManager() {
    }

    /**
     * Tears down the held view and marks it destroyed. The field still points at the dead view
     * until createWebView replaces it.
     */
    public void destroyWebView(String handlerId) {
        WebView view = webView;
        if (view == null) {
            return;
        }
        view.stopLoading();
        webView.removeAllViews();
        webView.clearHistory();
        webView.removeJavascriptInterface(handlerId);
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.freeMemory();
        webView.destroy();
        destroyed = true;
    }

    /**
     * Creation is posted to the UI thread. When this is called off that thread, the returned value
     * may still be the previous view or null.
     */
    public BaseWebView getWebView() {
        if (destroyed || webView == null) {
            createWebView(AdtUtil.getInstance().getApplicationContext());
        }
        return webView;
    }

    public void createWebView(final Context context) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (webView == null || destroyed) {
                        // The view is built on the application context, not on whatever context
                        // the caller passed in.
                        webView = new BaseWebView(context.getApplicationContext());
                        destroyed = false;
                    }
                } catch (Throwable e) {
                    DeveloperLog.LogD("ActWebView", e);
                    CrashUtil.getSingleton().saveException(e);
                }
            }
        });
    }
}
