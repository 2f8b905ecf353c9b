/*
 * Holds the FrameLayout container, the CheckBox and the two EditTexts of its layout as final
 * fields; ActivityLoginBindingImpl locates them and hands them in.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  /**
   * Both EditTexts share a type, so etPassword and etUserName must be passed in this order or the
   * two fields swap silently.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, CheckBox cbAgree, EditText etPassword, EditText etUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cbAgree = cbAgree;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
  }
}
