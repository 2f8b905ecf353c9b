/*
 * Holds four views of its layout as final fields: a FrameLayout container, an EditText and two
 * TextViews. ActivityFeedBackBindingImpl locates them and passes them in.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView commIt;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Arguments are in field-name order; callers must match that order, not the layout order.
   */
  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView commIt, EditText etContent, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.commIt = commIt;
    this.etContent = etContent;
    this.tvCount = tvCount;
  }
}
