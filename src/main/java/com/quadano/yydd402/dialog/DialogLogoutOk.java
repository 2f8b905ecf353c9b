/*
 * Shows a rounded confirm dialog from the dialog_login_out_ok layout. OK calls the callback with
 * an empty string and dismisses; cancel only dismisses. Build it with newInstance and set the
 * callback before showing.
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

public class DialogLogoutOk extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    public static DialogLogoutOk newInstance() {
        DialogLogoutOk dialog = new DialogLogoutOk();
        dialog.setRadius(12);
        dialog.setBackgroundColor(Color.parseColor("#e7e9f4"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_login_out_ok, container, false);
        view.findViewById(R.id.clickNo).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);
        return view;
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onOkClick(View view) {
        // The argument carries no data here, so the callback only learns that OK was pressed; a
        // missing callback throws at this call.
        callback.ok("");
        this.dismiss();
    }
}
