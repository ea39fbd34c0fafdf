/*
 * Collects feedback text from an input box, shows a live character count, and sends the trimmed
 * text to the server when the confirm button is tapped. A blank or whitespace-only entry is
 * rejected with a toast before any request. On a successful response the screen shows a toast and
 * closes itself.
 */
package com.belbevan.www.jizhang.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.model.ResultModel;
import com.belbevan.www.jizhang.base.BaseActivity;
import com.belbevan.www.jizhang.databinding.ActivityFeedbackBinding;
import com.belbevan.www.jizhang.di.HttpListener;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("问题反馈");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }

    @Override
    protected void initEvent() {
        mBinding.etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the counter always shows the current length over 300.
                // For example, 12 characters typed gives "12/300". It only displays the count.
                mBinding.tvNum.setText(editable.length() + "/300");

            }
        });

        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces or line breaks counts as empty
                // and never reaches the request.
                if(TextUtils.isEmpty(mBinding.etFeedback.getText().toString().trim())){
                    toastHelper.show("内容不能为空");
                    return;
                }
                feedback();

            }
        });
    }

    private void feedback(){
        // Sends the same trimmed text that was checked above. Only onData is overridden here, so
        // the toast and finish happen only on a successful result.
        doNetWork(apiService.feedback(mBinding.etFeedback.getText().toString().trim()), new HttpListener<ResultModel>() {
            @Override
            public void onData(ResultModel model) {
                toastHelper.show("反馈成功");
                finish();
            }
        });
    }
}
