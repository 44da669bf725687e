// Stands in for Moxy 1.x com.arellomobile.mvp.MvpView; it is moxy-community's moxy.MvpView under the old name.
package com.arellomobile.mvp;

/**
 * Marker for views that presenters drive.
 */
public interface MvpView extends moxy.MvpView {
}
