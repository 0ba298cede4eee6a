package webview;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.crosspromotion.sdk.utils.webview.BaseWebView;
import com.mitavio.sdk.utils.DeveloperLog;
import com.mitavio.sdk.utils.HandlerUtil;
import com.mitavio.sdk.utils.crash.CrashUtil;
import com.mitavio.sdk.utils.device.DeviceUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Connects a BaseWebView to its page script. It registers itself as the JavaScript object named
 * sdk, receives JSON messages through postMessage, and sends init and method calls back through
 * JsExecutor. A show request made before the page reports jsLoaded is stored in showPending and
 * replayed once the init script is sent. The ad id, key, params and type must be set before
 * jsLoaded arrives, because onJsLoaded reads them at that moment. A close message triggers reset,
 * which detaches the interface and drops the listener.
 */
public class WebViewJsBridge {

    private BaseWebView webView;

    /**
     * Both flags are atomic because JavascriptInterface calls arrive on a WebView background
     * thread, while show and reset may run on other threads.
     */
    private AtomicBoolean jsLoaded = new AtomicBoolean(false);

    private AtomicBoolean showPending = new AtomicBoolean(false);

    private int adType;
    private String adParams;
    private String adId;
    private String adKey;

    private JsMessageListener listener;

    /**
     * Marks the page ready, sends the init message, then flushes a pending show. If any step
     * throws, readiness is cleared so later show calls queue again.
     */
    private void onJsLoaded() {
        try {
            jsLoaded.set(true);
            JsExecutor.execute(webView, JsExecutor.buildScript(JsMessageBuilder.buildInit(adId, adKey, adParams, adType)));
            if (showPending.get()) {
                show();
            }
        } catch (Exception e) {
            jsLoaded.set(false);
            DeveloperLog.LogD("jsLoaded", e);
            CrashUtil.getSingleton().saveException(e);
        }
    }

    private void openBrowser(JSONObject jsonObject) {
        String url = jsonObject.optString("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DeviceUtil.openBrowser(webView.getContext(), url);
    }

    @SuppressLint("JavascriptInterface")
    public void attachWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // The cast throws ClassCastException for a plain WebView, so callers must supply a
        // BaseWebView.
        this.webView = (BaseWebView) webView;
        this.webView.addJavascriptInterface(this, "sdk");
    }

    public void reset() {
        jsLoaded.set(false);
        showPending.set(false);
        listener = null;
        // Interface removal is posted to the UI thread, and the webView reference itself is kept.
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.removeJavascriptInterface("sdk");
                }
            }
        });
    }

    public void sendToJs(String method) {
        JsExecutor.execute(webView, JsExecutor.buildScript(JsMessageBuilder.buildMethod(method)));
    }

    public void show() {
        if (jsLoaded.get()) {
            showPending.set(false);
            sendToJs("wv.show");
        } else {
            showPending.set(true);
        }
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdParams(String adParams) {
        this.adParams = adParams;
    }

    public void setListener(JsMessageListener listener) {
        this.listener = listener;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    @JavascriptInterface
    public void postMessage(String such) {
        try {
            if (TextUtils.isEmpty(such)) {
                return;
            }
            // A message is JSON with the method name in m and an optional object payload in d.
            // Malformed JSON throws here and is caught below.
            JSONObject jsonObject = new JSONObject(such);
            String method = jsonObject.optString("m");
            JSONObject data = jsonObject.optJSONObject("d");
            DeveloperLog.LogD("postMessage :  method : " + method + " data : " + (data != null ? data.toString() : ""));
            if ("jsLoaded".equals(method)) {
                onJsLoaded();
            } else if ("openBrowser".equals(method)) {
                openBrowser(data);
            } else if ("pushEvent".equals(method)
                    || "click".equals(method)
                    || "wvClick".equals(method)
                    || "close".equals(method)
                    || "setCloseVisible".equals(method)
                    || "refreshAd".equals(method)
                    || "reportVideoProgress".equals(method)
                    || "addRewarded".equals(method)) {
                // Only the method names tested above reach the listener; any other name is
                // ignored.
                if (listener != null) {
                    listener.onMessage(method, data);
                }
                // reset runs after the listener call, so the listener still receives close before
                // it is cleared.
                if ("close".equals(method)) {
                    reset();
                }
            }
        } catch (Exception e) {
            DeveloperLog.LogD("postMessage", e);
            CrashUtil.getSingleton().saveException(e);
        }
    }

    public interface JsMessageListener {
        void onMessage(String method, JSONObject data);
    }
}
