/*
 * Shows a web page inside the main activity. A back arrow and a refresh menu item route through
 * BrowserPresenter, which calls back loadUrl, reloadPage and goBack. Each link the page follows is
 * loaded in the same WebView and reported through setUrl, so a later attach reopens that page.
 * setupView assumes the host activity is a MainActivity and that the bound views exist.
 */
package com.norvino.smartsky.ui.fragments.bai;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.norvino.smartsky.R;
import com.norvino.smartsky.base.BaseFragment;
import com.norvino.smartsky.ui.activity.main.MainActivity;

public class BrowserFragment extends BaseFragment implements BrowserView {

    @InjectPresenter
    BrowserPresenter presenter;

    @BindView(R.id.browser_web_view)
    WebView webView;

    @BindView(R.id.browser_progress)
    ProgressBar progressBar;

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected below are never invoked
        // for this fragment.
        setHasOptionsMenu(true);
        ((MainActivity) getActivity()).getToolbar().setTitle(R.string.browser_fragment_title);
        ((MainActivity) getActivity()).getAppBarLayout().setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getToolbar().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        ((MainActivity) getActivity()).getToolbar().setNavigationOnClickListener(navigationView -> {
            presenter.backToPrevPage();
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Guards against progress callbacks that arrive after the view binding has set
                // progressBar to null.
                if (progressBar != null) {
                    // Example: a load reports 10, 70, then 100. At 10 a hidden bar is shown, each
                    // value is set in turn, and at 100 the bar is hidden so it can reappear on the
                    // next load.
                    if (progress < 100 && progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(progress);
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");

        webView.setWebViewClient(new BrowseWebViewClient());

        // This is the framework action bar, separate from the toolbar MainActivity exposes. It is
        // hidden only when present.
        if (getActivity() != null && getActivity().getActionBar() != null) {
            getActivity().getActionBar().hide();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_browser_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks refresh as handled; every other item falls through to the default
        // handling.
        if (item.getItemId() == R.id.refresh_page_btn) {
            presenter.refreshPage();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_browser;
    }

    //*********** STATE
    @Override
    public void setContentVisibility(boolean isVisible) {

    }

    /**
     * These progress and toast commands have empty bodies, so presenter calls to them leave the
     * screen unchanged.
     */
    @Override
    public void setProgressStatus(String status) {

    }

    @Override
    public void setProgressVisibility(boolean isVisible) {

    }

    @Override
    public void showToast(int messageId) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void reloadPage() {
        webView.reload();
    }

    @Override
    public void goBack() {
        // With no history, the back arrow does nothing rather than failing.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Keeps navigation inside this WebView: each requested url is loaded here and recorded in the
     * presenter. Returning true tells the WebView the request was handled.
     */
    private class BrowseWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            presenter.setUrl(url);
            return true;
        }
    }
}
