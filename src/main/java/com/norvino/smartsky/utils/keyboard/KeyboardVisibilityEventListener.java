/*
 * Callback told whether the keyboard is open, with a height difference.
 */
package com.norvino.smartsky.utils.keyboard;

public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean isOpen, int heightDiff);
}
