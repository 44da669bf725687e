/*
 * Declares the browser screen's commands. The annotations decide whether BrowserView$$State keeps
 * a call for views attached later: the last loadUrl is replayed, while reloadPage and goBack are
 * not.
 */
package com.norvino.smartsky.ui.fragments.bai;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.norvino.smartsky.base.BaseView;

public interface BrowserView extends BaseView {

    // Register command to view
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void loadUrl(String path);

    @StateStrategyType(value = SkipStrategy.class)
    void reloadPage();

    @StateStrategyType(value = SkipStrategy.class)
    void goBack();
}
