// Stand-in for Crosswalk's XWalkView: hands its work on to Android's WebView.
package org.xwalk.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Here a WebView subclass, unlike Crosswalk, whose XWalkView is a FrameLayout.
 */
public class XWalkView extends WebView {

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url, String content) {
        if (content == null) loadUrl(url);
        else loadDataWithBaseURL(url, content, "text/html", "UTF-8", null);
    }

    public XWalkNavigationHistory getNavigationHistory() {
        return new XWalkNavigationHistory(this);
    }

    public void onHide() {
        onPause();
    }

    public void onShow() {
        onResume();
    }

    public void onDestroy() {
        destroy();
    }
}
