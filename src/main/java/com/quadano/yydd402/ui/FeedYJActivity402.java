/*
 * Collects feedback text limited to MAX_NUM characters with a live counter. On submit it rejects
 * blank text, and otherwise, after a half-second delay, shows a success toast and closes the
 * screen. A banner ad is shown on each resume.
 */
package com.quadano.yydd402.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.quadano.yydd402.databinding.ActivityFeedBackBinding;
import com.xxjr.vrqjdt.R;

/**
 * 类描述：意见反馈
 */
public class FeedYJActivity402 extends BaseActivity<ActivityFeedBackBinding> implements View.OnClickListener {
    /**
     * Limit enforced by the watcher and shown as the counter's denominator.
     */
    private static final int MAX_NUM = 220;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_feed_back;
    }

    /**
     * Overrides the base method even without the annotation, so adControl exists for onResume.
     */
    public boolean isUseAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("意见反馈");
        viewBinding.etContent.addTextChangedListener(watcher);
        viewBinding.commIt.setOnClickListener(this);
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Longer input, typed or pasted, is cut back: 230 characters lose positions 220 to
            // 229, leaving 220. The delete fires the watcher again, which then only updates the
            // counter.
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());

            }
            // Example: 15 characters shows "15/220".
            viewBinding.tvCount.setText(editable.length() + "/" + MAX_NUM);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commIt:
                // Text of only spaces counts as empty.
                if (TextUtils.isEmpty(viewBinding.etContent.getEditableText().toString().trim())) {
                    Toast.makeText(FeedYJActivity402.this, "请输入要反馈的内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bound to the calling thread's looper; handleMessage ignores the message code, so
                // the message sent below shows the toast and finishes the screen after 500 ms.
                Handler handler = new Handler(Looper.myLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        Toast.makeText(FeedYJActivity402.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                };
                handler.sendEmptyMessageDelayed(1, 500);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl exists only because isUseAdControl returns true.
        adControl.showAd(viewBinding.bannerContainer, this);
    }

}
