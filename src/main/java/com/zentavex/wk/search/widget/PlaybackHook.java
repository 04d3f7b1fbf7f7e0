/*
 * Callback with no arguments; VideoSizeListener invokes it whenever the video size changes.
 */
package com.zentavex.wk.search.widget;

public interface PlaybackHook{
    public void doMyThings();
}
