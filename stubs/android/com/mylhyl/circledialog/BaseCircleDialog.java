// Stand-in for the CircleDialog library (com.mylhyl.circledialog): the dialog CircleDialog.Builder shows,
// its views built in code (title, text, progress, buttons).
package com.mylhyl.circledialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.OnButtonClickListener;

public class BaseCircleDialog extends AbsBaseCircleDialog {
    CircleDialog.Builder mBuilder;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        CircleDialog.Builder builder = mBuilder;
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding / 2);
        if (builder.title != null) {
            TextView title = textView(context, builder.title, 18, Color.parseColor("#333333"));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        if (builder.text != null) {
            root.addView(textView(context, builder.text, 15, Color.parseColor("#666666")));
        }
        if (builder.progressText != null) {
            // Style 1 is a spinning circle, any other a horizontal bar.
            ProgressBar progressBar = builder.progressStyle == 1 ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(true);
            if (builder.progressParams.indeterminateColor != 0) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(builder.progressParams.indeterminateColor));
            }
            root.addView(progressBar, new LinearLayout.LayoutParams(builder.progressStyle == 1
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(textView(context, builder.progressText, 15, Color.parseColor("#666666")));
        }
        if (builder.negativeText != null || builder.positiveText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (builder.negativeText != null) {
                buttons.addView(button(context, builder.negativeText, builder.negativeListener),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (builder.positiveText != null) {
                buttons.addView(button(context, builder.positiveText, builder.positiveListener),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
        }
        return root;
    }

    private TextView textView(Context context, String words, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setText(words);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        int padding = dp(context, 8);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    private TextView button(Context context, String words, OnButtonClickListener listener) {
        TextView button = textView(context, words, 16, Color.parseColor("#007AFF"));
        // No listener, or one that answers true, closes the dialog.
        button.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                dismiss();
            }
        });
        return button;
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
