/*
 * Shows a rounded hint dialog with cancel and OK buttons taken from the dialog_login_hint_new
 * layout. Create it with newInstance and set the callback first. OK reports "1" through the
 * callback and then dismisses, while cancel only dismisses.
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

public class DialogLogHintNew402 extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    public static DialogLogHintNew402 newInstance() {
        DialogLogHintNew402 dialog = new DialogLogHintNew402();
        dialog.setRadius(12);
        dialog.setBackgroundColor(Color.parseColor("#e7e9f4"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_login_hint_new, container, false);
        view.findViewById(R.id.clickNo).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);
        return view;
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onOkClick(View view) {
        // callback must have been set through setCallBack beforehand; it is called without a null
        // check.
        callback.ok("1");
        this.dismiss();
    }
}
