/*
 * Exposes five views of its layout as final, non-null fields, so screen code reaches them directly
 * without id lookups. ActivityAboutMeBindingImpl finds the views and hands them to the
 * constructor.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvServiceQq;

  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments come in field-name order; each is stored once and never reassigned.
   */
  public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView ivIcon, TextView tvAppName, TextView tvServiceQq,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvServiceQq = tvServiceQq;
    this.tvVersion = tvVersion;
  }
}
