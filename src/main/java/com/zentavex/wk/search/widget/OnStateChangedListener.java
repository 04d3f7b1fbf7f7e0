/*
 * Callback that receives a media player together with an integer state code.
 */
package com.zentavex.wk.search.widget;

import android.media.MediaPlayer;

public interface OnStateChangedListener{
  public void onStateChanged(MediaPlayer mp, int state);
}
