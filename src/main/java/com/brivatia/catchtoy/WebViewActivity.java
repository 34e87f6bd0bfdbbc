/*
 * Shows one Crosswalk web view that loads a promotion page picked by the app's analytics channel.
 * onCreate sets the layout and calls init, which first sets the URL through setWebViewUrl and then
 * configures and loads the view, so the URL is ready before loading. onPause and onResume pause
 * and resume the view's timers and visibility. onDestroy wipes history, form data, cache and
 * cookies, then destroys the view.
 */
package com.brivatia.catchtoy;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import org.xwalk.core.XWalkView;

public class WebViewActivity extends BaseActivity implements View.OnClickListener{

    private XWalkView webView;
    private final String url = "http://www.webtoy.example";
    private String webViewUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the analytics library's crash capture, so uncaught exceptions are not
        // collected by it.
        MobclickAgent.setCatchUncaughtExceptions(false);
        setContentView(R.layout.activity_webview);
        init();
    }

    /*
    * 根据不同渠道号，设置推广链接
    * */
    private void setWebViewUrl() {
        String channelName = AnalyticsConfig.getChannel(this);
        if (channelName.equals("YingYongBao")) {
            webViewUrl = url + "/tg/yingyongbao";
        } else if (channelName.equals("XiaoMi")) {
            webViewUrl = url + "/tg/xiaomi";
        } else if (channelName.equals("HuaWei")) {
            webViewUrl = url + "/tg/huawei";
        } else if (channelName.equals("BaiDu")) {
            webViewUrl = url + "/tg/baidu";
        } else if (channelName.equals("Vivo")) {
            webViewUrl = url + "/tg/vivo";
        } else if (channelName.equals("Oppo")) {
            webViewUrl = url + "/tg/oppo";
        } else if (channelName.equals("SanXing")) {
            webViewUrl = url + "/tg/sanxing";
        } else if (channelName.equals("ALi")) {
            webViewUrl = url + "/tg/ali";
        } else if (channelName.equals("MeiZu")) {
            webViewUrl = url + "/tg/meizu";
        } else if (channelName.equals("360")) {
            webViewUrl = url + "/tg/360";
        } else {
            webViewUrl = url;
        }
    }

    private void init() {
        setWebViewUrl();
        webView = findViewById(R.id.webview);
        // The default user agent is read first so that the line below appends "/webtoy" to it
        // instead of replacing it; the page can then recognise the app while keeping the engine's
        // own string.
        String ua = webView.getSettings().getUserAgentString();
        //设置浏览器 是否允许脚本自动打开弹出窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUserAgentString(ua + "/webtoy");
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Every load goes to the network, so the promotion page is never served stale.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.load(webViewUrl, null);
    }

    public void clearWebViewCache() {
        webView.getNavigationHistory().clear();
        webView.clearFormData();
        webView.clearCache(true);
        // Session cookies and then all remaining cookies are removed, while cookie acceptance
        // stays switched on.
        CookieSyncManager.createInstance(this);// 清理Cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除会话
        cookieManager.removeAllCookie();// 移除所有Cookie
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pairs with resumeTimers in onResume; the null check covers callbacks that arrive
            // before init has run.
            webView.pauseTimers();
            webView.onHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onShow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing runs before webView.onDestroy, while the view still holds the history and cache
        // to wipe.
        clearWebViewCache();
        if (webView != null) {
            webView.onDestroy();
        }
    }

}
