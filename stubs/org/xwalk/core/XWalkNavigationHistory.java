// Stand-in for Crosswalk's XWalkNavigationHistory: the history of an XWalkView.
package org.xwalk.core;

public class XWalkNavigationHistory {
    private final XWalkView view;

    XWalkNavigationHistory(XWalkView view) {
        this.view = view;
    }

    public void clear() {
        view.clearHistory();
    }
}
