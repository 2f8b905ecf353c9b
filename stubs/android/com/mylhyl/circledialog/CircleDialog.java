// Stand-in for the CircleDialog library (com.mylhyl.circledialog): the Builder of a simple dialog with a
// title, a text, a progress line and up to two buttons.
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigProgress;
import com.mylhyl.circledialog.callback.OnButtonClickListener;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ProgressParams;

public class CircleDialog {

    public static class Builder {
        String title;
        String text;
        String progressText;
        int progressStyle;
        String negativeText;
        OnButtonClickListener negativeListener;
        String positiveText;
        OnButtonClickListener positiveListener;
        float width;
        boolean canceledOnTouchOutside = true;
        boolean cancelableOnBack = true;
        final DialogParams dialogParams = new DialogParams();
        final ProgressParams progressParams = new ProgressParams();

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        // Share of the screen width, e.g. 0.6f.
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(dialogParams);
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        // false: a touch outside does not close the dialog.
        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            canceledOnTouchOutside = cancelable;
            return this;
        }

        // false: back does not close the dialog.
        public Builder setCancelable(boolean cancelable) {
            cancelableOnBack = cancelable;
            return this;
        }

        // Progress text; setting it shows a progress bar.
        public Builder setProgressText(String text) {
            progressText = text;
            return this;
        }

        // Progress style: 1 a spinning circle, any other a horizontal bar.
        public Builder setProgressStyle(int style) {
            progressStyle = style;
            return this;
        }

        public Builder configProgress(ConfigProgress configProgress) {
            configProgress.onConfig(progressParams);
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.mBuilder = this;
            dialog.setRadius(12);
            dialog.mWidth = width;
            dialog.mCanceledOnTouchOutside = dialogParams.cancelable && canceledOnTouchOutside;
            dialog.setCancelable(dialogParams.cancelable && cancelableOnBack);
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }
}
