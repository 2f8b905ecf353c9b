/*
 * Shows a dialog from the dialog_login_check_not layout whose OK and cancel buttons both just
 * dismiss it. It takes no callback, and with no factory it keeps the base dialog's default radius
 * and background.
 */
package com.quadano.yydd402.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xxjr.vrqjdt.R;

public class DialogLoginTextCheck extends AbsBaseCircleDialog {

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_login_check_not, container, false);
        view.findViewById(R.id.clickOk).setOnClickListener(this::onOkClick);
        view.findViewById(R.id.clickCancel).setOnClickListener(this::onCancelClick);
        return view;
    }

    /**
     * OK has the same effect as cancel; no result is sent anywhere.
     */
    private void onOkClick(View view) {
        this.dismiss();
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }
}
