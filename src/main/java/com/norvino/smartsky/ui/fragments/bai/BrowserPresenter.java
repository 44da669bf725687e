/*
 * Holds the current page address and turns user actions into view commands. attachView loads that
 * address, and setUrl updates it on each followed link, so a reattached view reopens the last
 * page.
 */
package com.norvino.smartsky.ui.fragments.bai;

import com.norvino.smartsky.base.BasePresenter;

public class BrowserPresenter extends BasePresenter<BrowserView> {

    private String url="https://baionline.ru/";

    @Override
    public void attachView(BrowserView view) {
        super.attachView(view);
        getViewState().loadUrl(url);
    }

    public void backToPrevPage() {
        getViewState().goBack();
    }

    public void refreshPage() {
        getViewState().reloadPage();
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
