// Stand-in for the CircleDialog library (com.mylhyl.circledialog): a DialogFragment whose content view
// comes from createView(...), shown on a rounded background of the given colour.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int mRadius;
    private int mBackgroundColor = Color.WHITE;
    // Share of the screen width; 0 keeps the dialog's own width.
    float mWidth;
    boolean mCanceledOnTouchOutside = true;

    // Corner radius in dp.
    public void setRadius(int radius) {
        mRadius = radius;
    }

    // Background colour.
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(requireContext(), inflater, container);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mBackgroundColor);
        background.setCornerRadius(mRadius * getResources().getDisplayMetrics().density);
        view.setBackground(background);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mWidth > 0) {
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * mWidth),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // setCanceledOnTouchOutside(true) would make a non-cancelable dialog cancelable again.
        if (isCancelable()) {
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        }
    }
}
