/*
 * Dagger module that answers every BrowserView request with the view it was constructed with.
 */
package com.norvino.smartsky.ui.fragments.bai;

import dagger.Provides;

@dagger.Module
public class BrowserModule {

    private BrowserView browserView;

    public BrowserModule(BrowserView browserView) {
        this.browserView = browserView;
    }

    @Provides
    public BrowserView provideMainView() {
        return browserView;
    }
}
