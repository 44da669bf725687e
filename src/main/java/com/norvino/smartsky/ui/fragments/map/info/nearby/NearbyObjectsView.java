/*
 * Defines the nearby-objects screen: title, description, empty, progress and error states, and the
 * item list, together with the action-bar calls inherited from ActionsView.
 */
package com.norvino.smartsky.ui.fragments.map.info.nearby;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.norvino.smartsky.ui.adapters.items.ListItem;
import com.norvino.smartsky.ui.fragments.map.info.ActionsView;

import java.util.List;

/**
 * Each method declared here has no annotation of its own, so each takes this strategy and keeps
 * only its latest call for replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface NearbyObjectsView extends ActionsView {
    void setTitle(String title);
    void setDescription(String description);
    void showEmptyView();
    void showProgress();
    void setData(List<ListItem> data);
    void showErrorView();
}
