/*
 * Robolectric tests that drive WebViewActivity through its lifecycle with an ActivityController
 * and inspect the WebView with id webview through its shadow. They check which URL is loaded first
 * for each UMENG_CHANNEL value, the user agent and cache settings, that pause and resume reach the
 * view's engine, and that leaving clears history, form data, cache and cookies before destroying
 * the view.
 */
package com.brivatia.catchtoy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String URL = "http://www.webtoy.example";

    /**
     * Stops after start so each test picks the later lifecycle steps itself; the first page is
     * already loaded by then, as channelChoosesPage shows without resuming.
     */
    private static ActivityController<WebViewActivity> create() {
        return Robolectric.buildActivity(WebViewActivity.class).create().start();
    }

    private static WebView view(ActivityController<WebViewActivity> controller) {
        return controller.get().findViewById(R.id.webview);
    }

    @Test
    public void launchShowsThisChannelsPage() {
        WebView view = view(create().resume());
        WebSettings settings = view.getSettings();
        assertEquals(URL + "/tg/yingyongbao", shadowOf(view).getLastLoadedUrl());
        // A fresh WebView's default agent plus "/webtoy", so the activity must append to the
        // default, not replace it.
        assertEquals(new WebView(view.getContext()).getSettings().getUserAgentString() + "/webtoy",
                settings.getUserAgentString());
        assertTrue(settings.getJavaScriptEnabled() && settings.getCacheMode() == WebSettings.LOAD_NO_CACHE);
    }

    @Test
    public void channelChoosesPage() {
        // Edits the package's own meta-data, so it only affects activities created after each
        // change.
        Bundle meta = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.brivatia.catchtoy").applicationInfo.metaData;
        meta.putInt("UMENG_CHANNEL", 360);
        assertEquals(URL + "/tg/360", shadowOf(view(create())).getLastLoadedUrl());
        // A string channel such as "xiaomi" gets the bare base URL, while the number 360 got
        // "/tg/360".
        meta.putString("UMENG_CHANNEL", "xiaomi");
        assertEquals(URL, shadowOf(view(create())).getLastLoadedUrl());
    }

    @Test
    public void pauseAndResumeReachTheView() {
        ActivityController<WebViewActivity> controller = create();
        WebView view = view(controller);
        // The WebView's internal engine; the proxy records each method name, then forwards the
        // call to it so behaviour is unchanged.
        Object engine = ReflectionHelpers.getField(view, "mProvider");
        List<String> calls = new ArrayList<>();
        ReflectionHelpers.setField(view, "mProvider", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebViewProvider.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return m.invoke(engine, a);
                }));
        controller.resume();
        // resumeTimers shows up only through the proxy, while onResume is recorded by the shadow,
        // so both paths are checked.
        assertTrue(calls.contains("resumeTimers") && shadowOf(view).wasOnResumeCalled());
        controller.pause();
        assertTrue(calls.contains("pauseTimers") && shadowOf(view).wasOnPauseCalled());
    }

    @Test
    public void leavingClearsAndDestroys() {
        ActivityController<WebViewActivity> controller = create().resume();
        ShadowWebView view = shadowOf(view(controller));
        // Set before leaving, so hasCookies being false afterwards proves the activity removed
        // cookies.
        CookieManager.getInstance().setCookie(URL, "a=b");
        controller.pause().stop().destroy();
        assertTrue(view.wasClearHistoryCalled() && view.wasClearFormDataCalled());
        assertTrue(view.didClearCacheIncludeDiskFiles() && view.wasDestroyCalled());
        assertFalse(CookieManager.getInstance().hasCookies());
    }
}
