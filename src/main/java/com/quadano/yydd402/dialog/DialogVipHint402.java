/*
 * Shows a rounded VIP hint dialog with a go button and a close button. newInstance writes the hint
 * mode and text into static fields that every instance shares, and createView reads them when the
 * view is built. As a result, the most recent newInstance call decides what any dialog still to be
 * shown displays. Go reports "1" through the callback and dismisses, while close only dismisses.
 */
package com.quadano.yydd402.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quadano.yydd402.model.IDialogCallBack;
import com.xxjr.vrqjdt.R;

public class DialogVipHint402 extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    // 1: default hint text, 2: custom text passed to newInstance
    public static int hintType = 1;
    public static String hintText;

    public static DialogVipHint402 newInstance(String s) {
        DialogVipHint402 dialog = new DialogVipHint402();
        dialog.setRadius(12);
        dialog.setBackgroundColor(Color.parseColor("#e7e9f4"));
        // Null selects the default mode, and any other string, even an empty one, selects the
        // custom mode with that exact text.
        if (s == null) {
            hintText = "VIP会员享有功能\n当前无法操作，请先解锁VIP会员！";
            hintType = 1;
        } else {
            hintText = s;
            hintType = 2;
        }
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_vip_hint, container, false);
        // In custom mode hint1 gets the passed text and hint2 is hidden. Otherwise hint1 keeps the
        // text from the layout and hint2 is shown, so passing null leaves both lines as the layout
        // defines them.
        if (hintType == 2) {
            ((TextView) view.findViewById(R.id.hint1)).setText(hintText);
            view.findViewById(R.id.hint2).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.hint2).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.goPuy).setOnClickListener(this::onOkClick);
        view.findViewById(R.id.closes).setOnClickListener(this::onCloseClick);
        return view;
    }

    private void onOkClick(View view) {
        // callback must be set before the go button is tapped; it is called without a null check.
        callback.ok("1");
        this.dismiss();
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }
}
