/*
 * Sets up process-wide services when the app starts. MultiDex is installed in attachBaseContext;
 * then onCreate warms up WebView, opens the greenDAO database, and either runs the full SDK setup
 * in initAddons or only an analytics pre-init, depending on a saved first-launch flag. initAddons
 * sets up the utility library, analytics, crash reporting and DialogX defaults. The static helpers
 * derive a lowercase MD5 token from a phone number, and map three saved boolean preferences to a
 * membership code from AppConstant.
 */
package com.zq.mpsafe.global;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialogx.DialogX;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zq.mpsafe.database.greenDao.db.DaoMaster;
import com.zq.mpsafe.database.greenDao.db.DaoSession;
import com.zq.mpsafe.utils.VersionUtils;

public class MyApplication extends BaseApplication {
    /**
     * Assigned once by initGreenDao during onCreate; getDaoSession returns null if called before
     * that.
     */
    private DaoSession daoSession; //根据设计好需要保存的实体生成的类文件

    @Override
    public void onCreate() {
        super.onCreate();

        //WebView预加载
        new WebView(new MutableContextWrapper(this));
        // 日志打印
        if(VersionUtils.isAppDebug(this)){
            UMConfigure.setLogEnabled(true);
        }
        // The database is opened on every launch, before the first-launch branch, so the DAO
        // session exists whether or not the add-on SDKs are set up.
        initGreenDao();
        //第一次进入隐私弹窗 判断
        boolean notFirstEnter=SPUtils.getSharedBooleanData(this,"notFirstEnter");
        // When the flag is not set, only UMConfigure.preInit runs on this path; the other SDKs set
        // up in initAddons are not started here.
        if(notFirstEnter){
            initAddons();
        }else{
            UMConfigure.preInit(this,AppConstant.umengId,"huawei");
        }
    }

    public void initAddons() {

        //初始化工具库
        Utils.init(this);

        //初始化友盟统计SDK
        UMConfigure.init(this,AppConstant.umengId,"huawei", UMConfigure.DEVICE_TYPE_PHONE, null);
        //自动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);


        //腾讯Bugly
        CrashReport.initCrashReport(this, AppConstant.buglyId, false);



        //DialogX 弹窗
        DialogX.DEBUGMODE = false;//true为Debug模式
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        DialogX.autoShowInputKeyboard = true;//输入框自动弹出键盘
        DialogX.onlyOnePopTip = true;//只能有一个气泡
        DialogX.cancelable = false;//点击屏幕不消失
        DialogX.cancelableTipDialog = false;//点击界面提示框不消失
        DialogX.init(this);

    }

    /**
     * Returns the lowercase hex MD5 of the phone string, so upper- and lowercase hashes never
     * differ for the same phone. An empty phone gives two spaces instead, even though its MD5 is
     * still computed first. A null phone would make phone.equals throw.
     */
    public static String getToken(String phone){
        //md5执行一次
        String token_one= EncryptUtils.encryptMD5ToString(phone);
        //转为小写
        String token_two= "";
        if(phone.equals("")){
            token_two="  ";
        }else{
            token_two= token_one.toLowerCase();
        }
        return token_two;
    }

    private void initGreenDao() {
        //配置数据库
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(this, "mpsafe.db");
        // DevOpenHelper is the greenDAO helper that drops and recreates tables when the schema
        // version rises, so stored rows do not survive a schema change.
        SQLiteDatabase db = mHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        daoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 分包支持
     * */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes in secondary dex files can be loaded by the time
        // the SDK setup runs.
        MultiDex.install(base);
    }

    /**
     * 检查会员状态
     * */
    public static int checkMember(){

        // Worked cases: with the pay switch off the result is isMember (0) whatever the login
        // state. With it on and not logged in, the result is notLogin (1). With it on, logged in
        // but not a member, the result is notMember (2). With all three flags set, the result is
        // 0.
        if(SPUtils.getSharedBooleanData(MyApplication.getAppContext(), AppConstant.paySwitch)){
            //是否登录
            if(SPUtils.getSharedBooleanData(MyApplication.getAppContext(), AppConstant.loginFlag)){
                if(SPUtils.getSharedBooleanData(MyApplication.getAppContext(), AppConstant.memberFlag)){
                    return AppConstant.isMember;
                }else{
                    return AppConstant.notMember;
                }
            }else{
                return AppConstant.notLogin;
            }
        }else{
            return AppConstant.isMember;
        }
    }

}
