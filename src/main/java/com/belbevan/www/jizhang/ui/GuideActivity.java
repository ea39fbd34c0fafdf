/*
 * Shows a one-screen guide whose single button opens the main screen and closes the guide. It lays
 * out its own view inside initView and wires the button there.
 */
package com.belbevan.www.jizhang.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.orhanobut.hawk.Hawk;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.base.ParentActivity;

public class GuideActivity extends ParentActivity {
    Button btnGo;//按钮

    @Override
    protected void initView(View view) {
        setContentView(R.layout.activity_guide);
        initData();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showContentView() {

    }
    public void initData() {
        // Stores the first-start flag as false as soon as the guide is laid out, before the button
        // is pressed.
        Hawk.put("IS_FIRST_START_IN",false);
        btnGo = findViewById(R.id.btn_go);//按钮监听
        btnGo.setOnClickListener(view -> {
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
            finish();//销毁当前活动界面GuideActivity
        });
    }



}
