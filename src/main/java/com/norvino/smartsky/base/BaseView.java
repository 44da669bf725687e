/*
 * View contract for toasts, progress and content. The interface-level annotation makes keep-latest
 * replay the default, and the per-method annotations mark the one-shot calls.
 */
package com.norvino.smartsky.base;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface BaseView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showToast(int textId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showToast(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setProgressVisibility(boolean isVisible);

    /**
     * Takes AddToEndSingleStrategy from the interface, so views that attach later receive only the
     * latest status.
     */
    void setProgressStatus(String status);

    void setContentVisibility(boolean isVisible);
}
