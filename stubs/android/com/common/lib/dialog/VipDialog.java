// Stand-in for the billing SDK's VIP purchase dialog (com.common.lib.dialog): it offers the VIP membership,
// but no payment can be made here, so the pay button answers unpaid. Nothing in it makes a user VIP.
package com.common.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class VipDialog extends Dialog {

    public VipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView title = textView(context, "开通VIP会员", 18, Color.parseColor("#333333"), padding);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);
        root.addView(textView(context, "开通后可浏览全部VIP全景景点，并解锁地图放大等功能", 15,
                Color.parseColor("#666666"), padding));

        TextView pay = textView(context, "立即开通", 16, Color.WHITE, padding);
        pay.setBackgroundColor(Color.parseColor("#E9AD44"));
        pay.setOnClickListener(v -> {
            Toast.makeText(getContext(), "支付未完成", Toast.LENGTH_SHORT).show();
            dismiss();
        });
        root.addView(pay);

        TextView close = textView(context, "关闭", 15, Color.parseColor("#999999"), padding);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);

        setContentView(root);
    }

    private static TextView textView(Context context, String words, int sizeSp, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(words);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding / 2, 0, padding / 2);
        return textView;
    }
}
