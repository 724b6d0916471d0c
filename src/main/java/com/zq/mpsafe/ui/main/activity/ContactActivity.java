/*
 * Shows a customer-service QR code and lets the user save it to storage. initView gives the copy
 * button a red rounded background and asks SplashPresenter for customer-service data with an empty
 * map. The reply reaches returnGetSysCustomerService, which loads the returned QR image URL into
 * the wx ImageView with Glide. saveQRcode first makes sure the storage write permission is
 * granted, then writes the drawable currently shown to a JPEG file and hands that file to
 * MyUtils.savePicture. The other SplashContract.View callbacks are left empty.
 */
package com.zq.mpsafe.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.zq.mpsafe.R;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.global.AppConstant;
import com.zq.mpsafe.ui.main.contract.SplashContract;
import com.zq.mpsafe.ui.main.model.SplashModel;
import com.zq.mpsafe.ui.main.presenter.SplashPresenter;
import com.zq.mpsafe.utils.MyUtils;
import com.zq.mpsafe.utils.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ContactActivity extends BaseActivity<SplashPresenter, SplashModel>
        implements SplashContract.View{

    @BindView(R.id.wx)
    ImageView wx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //设置状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status-bar style is applied only on API 23 and above; older devices keep
            // their default bar.
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        }

        //圆角变化
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable takes this radius in pixels, so the rounding looks smaller on denser
        // screens.
        myGrad.setCornerRadius(10);
        myGrad.setColor(Color.parseColor("#EA3A3B"));
        Button button = findViewById(R.id.copy);
        button.setBackground(myGrad);

        //获取客服二维码
        Map<String, Object> map = new HashMap<String, Object>();
        // The request takes no parameters, so an empty map is passed.
        mPresenter.getSysCustomerService(map);
    }

    public void contact_back(View v){
        onBackPressed();
    }

    public void saveQRcode(View v){
        // Android 6.0以后需要动态申请权限
        if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            // Nothing is saved on this tap; a file is written only on a tap made after the
            // permission has been granted.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }else{
            /**将二维码图片保存为文件*/
            File bitmap = MyUtils.drawableToFile(wx.getDrawable(), "/storage/emulated/0/"+ AppConstant.APP_CODE+"wx.jpg", Bitmap.CompressFormat.JPEG);
            // The file path joins the storage root with APP_CODE and a suffix, giving
            // /storage/emulated/0/mpsafewx.jpg. A null result from drawableToFile means the write
            // failed, and only the toast is shown.
            if(bitmap==null){
                ToastUtils.showShort("图片保存失败");
            }else{
                MyUtils.savePicture(ContactActivity.this,bitmap);
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataBean bean) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean bean) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean bean) {

    }

    @Override
    public void returnGetConfigData(BaseDataBean bean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataBean bean) {

    }

    @Override
    public void returnCommonData(BaseDataBean bean) {

    }

    @Override
    public void returnGetSysCustomerService(BaseDataBean bean) {
        // Only code "200" loads the image; any other code leaves the ImageView as it was.
        if (bean.getCode().equals("200")) {
            Glide.with(this).load(bean.getData().getWxQr()).into(wx);
        }
    }

    @Override
    public void returnSplashAdvertData(BaseDataBean bean) {

    }
}
