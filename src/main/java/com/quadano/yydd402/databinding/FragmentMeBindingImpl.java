/*
 * Binds the "me" screen layout, whose root is a RelativeLayout, to typed view references and
 * tracks whether a rebind is pending. The short constructor collects fourteen views plus the root
 * into a fifteen-slot array. The long constructor casts each slot to the type the superclass
 * expects, tags the root and marks the binding dirty. mDirtyFlags, shared by invalidateAll,
 * hasPendingBindings and executeBindings under a lock on this, is the only state. Nothing is bound
 * to data, so a rebind only clears the flag.
 */
package com.quadano.yydd402.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xxjr.vrqjdt.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 14 with 0 kept for the root, which is why mapBindings is asked for
        // 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgAlg3, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvLoginHeaderStatue, 3);
        sViewsWithIds.put(R.id.linLoginNotVip, 4);
        sViewsWithIds.put(R.id.tvAlgs2123, 5);
        sViewsWithIds.put(R.id.tvLo, 6);
        sViewsWithIds.put(R.id.cardFeekClick, 7);
        sViewsWithIds.put(R.id.clickPrivacy, 8);
        sViewsWithIds.put(R.id.clickHttp, 9);
        sViewsWithIds.put(R.id.clickShared, 10);
        sViewsWithIds.put(R.id.aboutCardView, 11);
        sViewsWithIds.put(R.id.clickLogOut, 12);
        sViewsWithIds.put(R.id.clickOutLogin, 13);
        sViewsWithIds.put(R.id.adLinearLayout, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludedLayouts, sViewsWithIds));
    }
    public FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, headerView
        // is the ninth parameter, so it receives bindings[1], the view with R.id.imgAlg3.
        // tvVipStatus receives bindings[3] from R.id.tvLoginHeaderStatue, and tvUserName receives
        // bindings[2] from R.id.tvName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 always holds the root itself, here a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs once the view is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit, which is enough to keep
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Always returns true whatever the id, and the value is discarded.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work in a rebind is clearing the flag, since no view takes bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
