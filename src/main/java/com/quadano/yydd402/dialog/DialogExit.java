/*
 * Shows a rounded confirm dialog with a no and a yes button. newInstance sets the corner radius
 * and background, and setCallBack must be called before yes is tapped. Yes reports "1" through the
 * callback and closes the dialog, while no only closes it.
 */
package com.quadano.yydd402.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quadano.yydd402.model.IDialogCallBack;
import com.xxjr.vrqjdt.R;

public class DialogExit extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    public static DialogExit newInstance() {
        DialogExit dialog = new DialogExit();
        dialog.setRadius(12);
        dialog.setBackgroundColor(Color.parseColor("#e7e9f4"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        // Both buttons come from the inflated layout, so each id must exist in dialog_exit or
        // findViewById returns null here.
        view.findViewById(R.id.tvClickNo).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.tvClickYes).setOnClickListener(this::onYesClick);
        return view;
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onYesClick(View view) {
        // callback is used without a null check, so a dialog shown without setCallBack throws on
        // this tap.
        callback.ok("1");
        this.dismiss();
    }
}
