/*
 * Holds the four views of the share screen, a FrameLayout, an ImageView and two TextViews. Each is
 * a final field that the constructor sets once from the views the concrete subclass found.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * btnShare is typed as TextView, so the subclass must pass a TextView in that position.
   */
  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView btnShare, ImageView ivIcon, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnShare = btnShare;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
  }
}
