/*
 * Declares two back-press hooks; handleBackPress returns a boolean result.
 */
package com.norvino.smartsky.base;

public interface BaseRouter {
    void onBackPressed();

    boolean handleBackPress();
}
