/*
 * Hosts the four main pages in a ViewPager driven by a bottom radio group, and can switch pages
 * from an "index" extra on the launching or any later intent. A shared currentIndex is read from
 * the intent and then applied once the pages exist. On setup it may ask for storage and
 * phone-state permissions. It exits on a second back press within a second. It reacts to login
 * events: an expired login offers a re-login dialog, and a fresh login checks for local data that
 * can be merged into the account.
 */
package com.belbevan.www.jizhang.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cretin.tools.fanpermission.FanPermissionListener;
import com.cretin.tools.fanpermission.FanPermissionUtils;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.model.ResultModel;
import com.belbevan.www.jizhang.app.data.api.model.event.LoginStateChange;
import com.belbevan.www.jizhang.app.data.api.model.event.NotifyAddAccountSuccess;
import com.belbevan.www.jizhang.base.BaseActivity;
import com.belbevan.www.jizhang.databinding.ActivityMainBinding;
import com.belbevan.www.jizhang.di.HttpListener;
import com.belbevan.www.jizhang.fragment.HomeFragment;
import com.belbevan.www.jizhang.fragment.MeFragment;
import com.belbevan.www.jizhang.fragment.StatisticsFragment;
import com.belbevan.www.jizhang.fragment.TodoFragment;
import com.belbevan.www.jizhang.model.response.CheckMergeModel;
import com.belbevan.www.jizhang.utils.dialog.CommDialogUtils;
import com.belbevan.www.jizhang.utils.expand.CommonHelperKt;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Page to show, read from the intent's "index" extra and defaulting to 0.
     */
    private int currentIndex=0;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because handlerIntent reads getIntent() and would otherwise
        // see the old extra.
        setIntent(intent);
        handlerIntent();
        showCurrentIndex();
    }

    // Only 0 to 3 are accepted here; anything else leaves the page shown as it is.
    private void showCurrentIndex() {
        if(currentIndex>=0&&currentIndex<fragments.size()){
            mBinding.viewPager.setCurrentItem(currentIndex);
        }
    }

    /**
     * Only updates currentIndex; applying it is left to showCurrentIndex, so it can run before the
     * pages exist.
     */
    private void handlerIntent() {
        if (getIntent() != null) {
            currentIndex = getIntent().getIntExtra("index", 0);

        }
    }

    @Override
    protected void initView(View view) {
        hidTitleView();
        showContentView();
        

    }

    @Override
    protected void initData() {
        // The index is read before the pages are built; showCurrentIndex near the end applies it
        // once the adapter is in place.
        handlerIntent();

        fragments.add(new HomeFragment());
        fragments.add(new TodoFragment());
        fragments.add(new StatisticsFragment());
        fragments.add(new MeFragment());


        mBinding.viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps all four pages alive instead of recreating them on
        // distant swipes.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        // Checked before the listener below is attached, so this initial selection does not
        // trigger a page change.
        mBinding.rgGroup.check(R.id.rb_01);
        mBinding.rb03.setEnabled(false);
        mBinding.rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Radio ids map to pages with rb_03 skipped: rb_01→0, rb_02→1, rb_04→2, rb_05→3.
                // Passing false switches without the scroll animation.
                switch (i){
                    case R.id.rb_01:
                        mBinding.viewPager.setCurrentItem(0,false);

                        break;
                    case R.id.rb_02:
                        mBinding.viewPager.setCurrentItem(1,false);
                        break;
                    case R.id.rb_04:
                        mBinding.viewPager.setCurrentItem(2,false);
                        break;
                    case R.id.rb_05:
                        mBinding.viewPager.setCurrentItem(3,false);
                        break;
                }
            }
        });
        // The lit tab follows the page shown, whether the index extra or a swipe changed it.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The array must follow the same order as the switch above. Checking a button
                // fires onCheckedChanged, which calls setCurrentItem for the page already shown.
                mBinding.rgGroup.check(new int[]{R.id.rb_01, R.id.rb_02, R.id.rb_04, R.id.rb_05}[position]);
            }
        });
        mBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAccountActivity.Companion.start(MainActivity.this,null);
            }
        });
        CommonHelperKt.checkUpdate(this,false);
        // Runs after the page-change listener is attached, so a non-zero index also lights the
        // matching tab.
        showCurrentIndex();

        // The dialog is shown only when storage write access is not yet granted. Cancelling does
        // nothing, and the same check repeats the next time this screen is set up.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            CommDialogUtils.CommDialog commDialog = CommDialogUtils.showCommDialog(MainActivity.this, "权限申请", "为了更好的向您提供记账及账户管理服务，需要您为本应用授权本机存储及设备等权限", "取消", "授权");
            commDialog.setOnClickListener(new CommDialogUtils.CommDialog.OnPositiveClickListener() {
                @Override
                public void onPositiveClickListener(View view) {
                    requestPermission();
                }
            });
            commDialog.setOnNegativeListener(new CommDialogUtils.CommDialog.OnNegativeClickListener() {
                @Override
                public void onNegativeClickListener(View view) {

                }
            });
            commDialog.show();

        }
    }

    /**
     * Requests storage write and phone-state permissions together. Both result callbacks are
     * empty. With forcing switched off, a partial grant still lets the app continue.
     */
    private void requestPermission() {
        FanPermissionUtils
                .with(this)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_PHONE_STATE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestSuccess() {

                    }

                    @Override
                    public void permissionRequestFail(String[] failPermissions, String[] alwaysFailPermissions, String[] grantedPermissions) {

                    }
                }) //添加检查权限
                .createConfig()
                .setForceAllPermissionsGranted(false)   //是否强制必须同意所有权限，才算授权成功，否则强制这些权限没授权，否则不准进入app
                .setForceDeniedPermissionTips("请前往设置->应用->【"+FanPermissionUtils.getAppName(this)+"】->权限中打开相关权限，否则功能无法正常运行！")
                .buildConfig()
                .startCheckPermission();
    }

    @Override
    protected void refreshPageData() {

    }


    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the very first
     * press always shows the hint.
     */
    private long lastBackTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores key repeats from holding the button down. For example, a
        // press at t=5000 ms toasts; a press at 5600 (600 ≤ 1000) finishes; a press at 6200
        // instead (1200 > 1000) toasts again and resets the time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long eventTime = System.currentTimeMillis();
            if ((eventTime - lastBackTime) > (1000l)) {
                lastBackTime = eventTime;
                toastHelper.show("再按一次退出程序");
                return true;
            } else {

                finish();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void event(LoginStateChange stateChange){
        // An expired login opens a dialog whose single button starts the login screen.
        if(stateChange.getType() == LoginStateChange.TYPE_LOGIN_EXPIRE){
            CommDialogUtils.CommDialog commDialog = CommDialogUtils.showCommDialog(MainActivity.this, "登录过期", "您的登录状态已过期，请重新登录", "登录");
            commDialog.setOnClickListener(view ->{
                LoginActivity.Companion.start(this);
            });
            commDialog.show();
        }

        if(stateChange.getType()==LoginStateChange.TYPE_LOGIN){
                 // Runs without a loading dialog or error view. The merge dialog appears only when
                 // the response has data and at least one local count is non-zero.
                 doNetWorkNoDialogNoErrView(apiService.checkMerge(), new HttpListener<ResultModel<CheckMergeModel>>() {
              @Override
              public void onData(ResultModel<CheckMergeModel> model) {
                  CheckMergeModel checkMergeModel = model.getData();
                  if(checkMergeModel!=null){
                      if(checkMergeModel.getLocalAccountRecordNum()!=0||checkMergeModel.getLocalTodoNum()!=0){
                          showMergeDialog(checkMergeModel);
                      }

                  }
              }

                     private void showMergeDialog(CheckMergeModel checkMergeModel) {
                         StringBuilder stringBuilder= new StringBuilder();
                         stringBuilder.append("检测到本地有");
                         if(checkMergeModel.getLocalAccountRecordNum()!=0){
                             stringBuilder.append(" "+checkMergeModel.getLocalAccountRecordNum()+"笔 记账记录");
                             if(checkMergeModel.getLocalTodoNum()!=0){
                                 stringBuilder.append(" 和 "+checkMergeModel.getLocalTodoNum()+"条 待办事项");
                             }
                         }else if(checkMergeModel.getLocalTodoNum()!=0){
                             stringBuilder.append(" "+checkMergeModel.getLocalTodoNum()+"条 待办事项");
                         }
                         stringBuilder.append("数据，需要将这些数据合并到当前已登录账户吗？");
                         CommDialogUtils.CommDialog commDialog = CommDialogUtils.showCommDialog(MainActivity.this, "数据合并", stringBuilder.toString(), "合并");

                         commDialog.setOnClickListener(view -> {
                             doNetWorkNoErrView(apiService.dataMerge(), new HttpListener<ResultModel<CheckMergeModel>>() {
                                 @Override
                                 public void onData(ResultModel<CheckMergeModel> model) {
                                     toastHelper.show("数据合并成功");
                                     EventBus.getDefault().post(new NotifyAddAccountSuccess());
                                     // Posting a fresh login event runs this handler again, which
                                     // checks for mergeable data once more; the dialog reappears
                                     // only if the counts are still non-zero.
                                     EventBus.getDefault().post(new LoginStateChange(LoginStateChange.TYPE_LOGIN));

                                 }
                             });
                         });
                         // The dialog cannot be dismissed by back or by an outside tap, leaving
                         // merge as its only button.
                         commDialog.setCancelable(false);
                         commDialog.setCanceledOnTouchOutside(false);
                         commDialog.show();
                     }
                 });
        }
    }

    /**
     * Serves the pre-built instances from fragments by position, so the count and order come
     * entirely from that list.
     */
    private class MainAdapter extends FragmentStatePagerAdapter{
        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
