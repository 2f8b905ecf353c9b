/*
 * Shows a rounded dialog with a text field and two buttons. OK passes whatever is typed in the
 * field to the callback, then dismisses; cancel only dismisses. Create it with newInstance and
 * call setCallBack before OK can be tapped.
 */
package com.quadano.yydd402.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quadano.yydd402.model.IDialogCallBack;
import com.xxjr.vrqjdt.R;

public class DialogLogout402 extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    public static DialogLogout402 newInstance() {
        DialogLogout402 dialog = new DialogLogout402();
        dialog.setRadius(12);
        dialog.setBackgroundColor(Color.parseColor("#e7e9f4"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_login_out, container, false);
        view.findViewById(R.id.clickNo).setOnClickListener(this::onCancelClick);
        // The field is looked up once, and the OK listener captures it so the text is read at tap
        // time rather than when the view is built.
        EditText editText = view.findViewById(R.id.et_user);
        view.findViewById(R.id.clickOk).setOnClickListener(v -> {
            onOkClick(editText, v);
        });
        return view;
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onOkClick(EditText editText, View view) {
        // An empty field passes an empty string; callback must already be set, as it has no null
        // check.
        callback.ok(editText.getText().toString());
        this.dismiss();
    }
}
