/*
 * Shows the launch screen and, on first run, a non-dismissable privacy dialog before the main
 * screen opens. A stored flag records agreement, so later launches go straight to MainActivity
 * after a one-second delay. Agreeing also runs the app's statistics setup. Refusing closes the
 * screen without storing the flag, so the dialog shows again next launch. The dialog text carries
 * two clickable links that open web pages.
 */
package com.belbevan.www.jizhang.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.KV;
import com.belbevan.www.jizhang.base.APP;
import com.belbevan.www.jizhang.base.BaseActivity;
import com.belbevan.www.jizhang.databinding.ActivitySplashBinding;
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils;
import com.belbevan.www.jizhang.utils.expand.CommonHelperKt;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean needStatusBarInit() {
        // Returns false because initView sets the status bar itself with ImmersionBar and dark
        // icons.
        return false;
    }

    @Override
    protected void initView(View view) {
        ImmersionBar.with(this)
               .statusBarDarkFont(true, 0.2f).init();
        setMainBgTransparent();
        showContentView();
        hidTitleView();
        // Defaults to false, so a first install always lands in the privacy dialog.
        if(KV.get("HAS_SHOW_SPLASH_PRIVACY",false)){
            startMainDelayed();
        }else{
            showYinsi();
        }
    }
    /**
     * Waits 1000 ms and then opens MainActivity; the permission dialog is handled there.
     */
    private void startMainDelayed(){

        // The delay is posted on the logo view. Finishing after starting MainActivity keeps back
        // from returning to the splash.
        findViewById(R.id.iv_logo).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        },1000);
    }
    private void showYinsi() {
        View view = View.inflate(this, R.layout.layout_yinsixieyi, null);
        final CommDialogUtils.CommDialog commDialog =
                CommDialogUtils.showCommDialog(this, view);
        commDialog.show();

        WindowManager.LayoutParams params = commDialog.getWindow().getAttributes();
        // The dialog is 85% of the screen width, so a 1080 px wide screen gives 918 px. The size
        // is applied to the window after show.
        params.width = ScreenUtils.getScreenWidth() * 85 / 100;
        commDialog.getWindow().setAttributes(params);
        // Neither back nor an outside tap can close the dialog, so the user must choose refuse or
        // agree.
        commDialog.setCanceledOnTouchOutside(false);
        commDialog.setCancelable(false);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvJujue = view.findViewById(R.id.tv_jujue);
        TextView tvAgree = view.findViewById(R.id.tv_agree);
        //点击事件
        tvJujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commDialog.dismiss();
                finish();

            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commDialog.dismiss();
                // The flag is stored before the statistics setup and the delayed start, so later
                // launches skip the dialog.
                KV.put("HAS_SHOW_SPLASH_PRIVACY",true);
                APP.initThirdWithStatistics();
                startMainDelayed();
            }
        });

        // LinkMovementMethod is needed for the ClickableSpan links below to receive taps.
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        tvInfo.setText(new SpanUtils().append("尊敬的用户您好，示例应用根据最新的法律法规及监管政策要求，向您推送本提示。为了更好的向您提供记账及账户管理服务，需要您为本应用授权本机存储及设备等权限。为了不登录也可以使用服务，需要您同意设备信息收集授权。以及为了更加稳定的提供服务，需要收集一些日志信息。\n\n" +
                "您可以点击").append("《隐私权政策》").setForegroundColor(Color.parseColor("#3990e4")).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonHelperKt.startWebView(SplashActivity.this,"https://web.example/index/secret");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.linkColor = Color.parseColor("#3990e4");
                ds.bgColor = Color.WHITE;
            }
        }).append("和").append("《用户协议》").setForegroundColor(Color.parseColor("#3990e4")).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the user-agreement page in the app's web view. The other link above opens
                // the privacy-policy page.
                CommonHelperKt.startWebView(SplashActivity.this,"https://web.example/index/service");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.linkColor = Color.parseColor("#3990e4");
                ds.bgColor = Color.WHITE;
            }
        }).append("阅读完整版条款内容。如您同意，请点击”同意“开始接受我们的服务。").create());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }

}
