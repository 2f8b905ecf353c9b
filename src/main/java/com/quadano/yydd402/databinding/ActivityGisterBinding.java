/*
 * Holds six views of its layout as final, non-null fields, among them three EditTexts and a
 * CheckBox, so code can read input without id lookups. The generated Impl finds these views and
 * passes them in.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGisterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText passwordEdit;

  /**
   * The three EditText parameters share a type, so the compiler cannot catch a wrong order; the
   * order is emailEdit, nameEdit, passwordEdit.
   */
  public ActivityGisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, CheckBox agreeCheck, LinearLayout agreeLayout, EditText emailEdit,
      EditText nameEdit, EditText passwordEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.agreeCheck = agreeCheck;
    this.agreeLayout = agreeLayout;
    this.emailEdit = emailEdit;
    this.nameEdit = nameEdit;
    this.passwordEdit = passwordEdit;
  }
}
