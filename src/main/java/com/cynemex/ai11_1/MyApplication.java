/*
 * Application subclass that, in onCreate, stores itself in the static instance and then runs the
 * utility, cache, service and app initializers in a fixed order. Analytics are set up separately,
 * only through initAfterPrivacy. It also maps model type keys to icon resources and feature titles
 * to example prompt strings; both lookups catch exceptions and fall back to defaults instead of
 * throwing.
 */
package com.cynemex.ai11_1;

import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.hcsc.ai.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.cynemex.ai11_1.entity.ModelInfo;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.NetApplication;
import com.cynemex.ai11_1.util.AppUtils;

import java.util.List;

import metadata.MetaDataReader;

import startup.AppInitializer;

import service.ServiceInitializer;

public class MyApplication extends NetApplication {
    /**
     * Assigned in onCreate, so getInstance returns null until then.
     */
    public static MyApplication instance;
    public ModelInfo modelInfo;

    public MyApplication() {
    }

    /**
     * MultiDex.install runs after super.attachBaseContext because it needs the attached base
     * context. It also runs before onCreate, so classes from secondary dex files can be loaded
     * once initialization starts.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }
    /**
     * Returns R.mipmap.lbsx for a key that matches none of the branches. A null key does the same,
     * because the resulting NullPointerException is caught.
     */
    public int getIconResId(String modelType) {
        try {
            if (modelType.equals("common")) {
                return R.mipmap.icon_aidefault;
            } else if (modelType.equals("vocationalSkills")) {
                return R.mipmap.shjy;
            } else if (modelType.equals("textContinuation")) {
                return R.mipmap.ysjh2;
            } else if (modelType.equals("workSummary")) {
                return R.mipmap.xzqg;
            } else if (modelType.equals("historian")) {
                return R.mipmap.lszj;
            } else if (modelType.equals("mealPlan")) {
                return R.mipmap.gqs;
            } else if (modelType.equals("higheqExpression")) {
                return R.mipmap.srzf;
            }
            else if (modelType.equals("lunwenbianxie")) {
                return R.drawable.lwbx;
            }
            else if (modelType.equals("shigeqingshi")) {
                return R.drawable.sgqs;
            }
            else if (modelType.equals("manfenzuowen")) {
                return R.drawable.xsxz;
            }
            else if (modelType.equals("zhutiwenzhang")) {
                return R.drawable.ztwz;
            }
            else if (modelType.equals("yanjianggao")) {
                return R.drawable.yjg;
            }
            else if (modelType.equals("pptdagang")) {
                return R.drawable.pptdg;
            }
            else if (modelType.equals("gongzuozongjie")) {
                return R.drawable.gzzj;
            }
            else if (modelType.equals("zhibodaihuo")){
                return R.drawable.zbdhicons;
            }
            else if (modelType.equals("xinmeitixiezuo")){
                return R.drawable.zmtxzicons;
            }
            else if (modelType.equals("duanshipinjiaoben")){
                return R.drawable.dspjbicons;
            }
            else if (modelType.equals("juqingbianju")){
                return R.drawable.imgjqbj;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return R.mipmap.lbsx;
    }
    /**
     * Returns two example prompts for a title, and any slot not filled stays null. For example,
     * "短视频脚本" sets only result[0], and an unknown or null title gives {null, null}.
     */
    public String[] getPromptTexts(String title) {
        String[] result = new String[2];

        try {
            if (title.equals("剧情编剧")) {
                result[0] = getString(R.string.jqbj_text1);
                result[1] = getString(R.string.jqbj_text2);
            } else if (title.equals("短视频脚本")) {
                result[0] = getString(R.string.dspjb_text1);
            } else if (title.equals("直播带货")) {
                result[0] = getString(R.string.zbdh_text1);
                result[1] = getString(R.string.zbdh_text2);
            } else if (title.equals("工作总结")) {
                result[0] = getString(R.string.gzzj_text1);
                result[1] = getString(R.string.gzzj_text2);
            } else if (title.equals("PPT大纲")) {
                result[0] = getString(R.string.pptdg_text1);
                result[1] = getString(R.string.pptdg_text2);
            } else if (title.equals("演讲稿")) {
                result[0] = "写一篇主题是AI发展前景分析的演讲稿，面对的人群是公司同事，场合是公司，要求内容专业，生动有趣";
                result[1] = "帮我写一篇主题是如何更好的学习英语的演讲稿，面对的人群是学生，场合是学校内！";
            } else if (title.equals("主题文章")) {
                result[0] = getString(R.string.ztwz_text1);
                result[1] = getString(R.string.ztwz_text2);
            } else if (title.equals("诗歌情诗")) {
                result[0] = getString(R.string.sgqs_text);
            } else if (title.equals("论文写作")) {
                result[0] = getString(R.string.lwbx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Static helper that only delegates to AppUtils.findModelByTitle; the application instance is
     * not used.
     */
    public static ModelInfo findModelInfo(List<ModelInfo> modelList,String title){
        return AppUtils.findModelByTitle(modelList, title);
    }
    /**
     * Called by the splash once the user has consented to the privacy policy.
     */
    public void initAfterPrivacy() {
        initUmeng();
    }
    /**
     * Reads the channel and app key from manifest metadata and changes the channel "360" to
     * "c360". It then initializes analytics for a phone device with the last argument null, and
     * switches on automatic page collection.
     */
    public void initUmeng(){
        String channal=MetaDataReader.getMetaData(this,"UMENG_CHANNEL");
        if("360".equals(channal)){
          channal="c360";
        }
         UMConfigure.init(getApplicationContext(), MetaDataReader.getMetaData(this,"UMENG_APPKEY"), channal,
                UMConfigure.DEVICE_TYPE_PHONE, null);
         MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 设置组件化的Log开关，默认为false，如需查看LOG设置为true
        UMConfigure.setLogEnabled(false);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance is non-null for anything the initializers below call.
        instance = this;

        Utils.init(this);
        CacheUtils.init(this);
        ServiceInitializer.init(this);
        configureStrictMode();
        // AppInitializer runs last, after Utils, CacheUtils and ServiceInitializer have each been
        // initialized with this context.
        AppInitializer.init(this);

    }
    /**
     * Replaces the process VM policy with one built from a new builder. Any exception is printed
     * and startup continues.
     */
    public static void configureStrictMode() {
        try{
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
