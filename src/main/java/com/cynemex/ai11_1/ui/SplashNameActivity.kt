/*
 * Gets the user's privacy consent on first launch, then starts app services, logs in, loads a
 * splash ad and fills the creation list database from a bundled asset if it is empty. Every path
 * to MainActivity goes through handler, either from a 7000 ms fallback timer posted in initAll or
 * from jumpDelay after the ad finishes, fails or is skipped. isOnStop and isToMain hold back a
 * jump while the activity is stopped, and onResume finishes that jump. isClickAd lets onResume
 * move on after the user returns from an ad they clicked.
 */
package com.cynemex.ai11_1.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import ad.SplashAdListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hcsc.ai.R
import com.tencent.bugly.crashreport.CrashReport
import com.cynemex.ai11_1.MyApplication
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.database.entity.CreationListInfo
import com.cynemex.ai11_1.databinding.ActivitySplLaunchBinding
import com.cynemex.ai11_1.net.CacheUtils
import com.cynemex.ai11_1.net.InterfaceManager.LoginNet
import com.cynemex.ai11_1.net.NetManager
import com.cynemex.ai11_1.net.event.AutoLoginEvent
import com.cynemex.ai11_1.net.util.SharePreferenceUtils
import config.AppConfig
import dialog.PrivacyPolicyDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.ServiceInitializer
import util.JumpChecker
import utils.StreamTextReader
import java.util.concurrent.atomic.AtomicBoolean

class SplashNameActivity : BaseActivity<ActivitySplLaunchBinding>() {
    /**
     * Set in onStop and cleared in onResume. While true, jumpToMain returns early without starting
     * MainActivity.
     */
    var isOnStop: Boolean = false
    var isToMain: Boolean = false
    /**
     * Keeps initAds from starting a second background initialization while one is still running.
     */
    private val isLoading = AtomicBoolean(false)
    /**
     * Counts ad failures across retries, because each retry passes the same listener back in.
     */
    var failCount = 0 //广告加载失败次数

    /**
     * Set once the ad is clicked. onAdDismissed and onResume then take the click-aware path.
     */
    var isClickAd = false

    var privacyPolicyDialog: PrivacyPolicyDialog? = null
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_spl_launch

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    val listener: SplashAdListener = object : SplashAdListener() {
        override fun onAdClick() {
            Log.i("RSplashActivity", "onAdClick")
            isClickAd = true
        }

        override fun onAdDismissed() {
            // A dismissal with no click moves on at once. After a click, a new 7000 ms fallback is
            // posted so the user has time in the ad's target first.
            if (!isClickAd) {
                jumpDelay()
            } else {
                //点击过广告，延迟后跳转
                handler.sendEmptyMessageDelayed(2, 7000)
            }
        }

        override fun onAdFailed(errorCode: String) {
            failCount++
            if (failCount > 3) {
                jumpDelay()
            } else {
                adControl.showSplashAd(this@SplashNameActivity, viewBinding.industryActivityLayout, null, this)
            }
        }

        override fun onAdPresent() {
            //表明广告成功了
            handler.removeMessages(2)
        }

        override fun onAdTick(tick: Long) {

        }
    }

    /**
     * Runs on the main looper, so jumpToMain always runs on the UI thread, even though initAds
     * works on a background thread.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // The message code is ignored, so both 1 and 2 end in jumpToMain().
            super.handleMessage(msg)
            jumpToMain()
        }
    }

    /**
     * 跳转页面
     */
    fun jumpToMain() {
        // Set before the isOnStop check, so a jump that is blocked while stopped is remembered and
        // done again in onResume.
        isToMain = true
        if (isOnStop) {
            return
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun getImmersionTag(): Int {
        return 6
    }

    override fun init() {
        // The stored value defaults to false, so a fresh install always shows the privacy dialog
        // before anything else is initialized.
        val isReadPrivacy = SharePreferenceUtils.get("isReadPrivacy", false) as Boolean
        if (!isReadPrivacy) {
            showPrivacyDialog()
        } else {
            initAll()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The title and fullscreen flags are requested before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarEnable(false)
            .init()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: AutoLoginEvent?) {
        event?.isSuccess()
    }

    fun initAll() {
        // Fallback: if nothing else navigates within 7000 ms, message 2 opens MainActivity.
        handler.sendEmptyMessageDelayed(2, 7000)
        // Reached only after consent is stored or given, so this application setup never runs
        // before the privacy dialog is accepted.
        MyApplication.getInstance().initAfterPrivacy()
        autoLogin()
        initAds()

        // Seeds the table only when getCount returns 0. The TypeToken keeps the
        // List<CreationListInfo> element type for Gson. If parsing or inserting throws, the table
        // stays empty and the next launch tries again.
        lifecycleScope.launch {
            val creationListInfoDao = DatabaseSingle.instance.db.creationListInfoDao()
            val count = creationListInfoDao.getCount()
            if (count == 0) {
                try {
                    //数据没有的话手动初始化
                    val gson = Gson()
                    val listInfoType = object : TypeToken<List<CreationListInfo>>() {}.type
                    val creationList = gson.fromJson<List<CreationListInfo>>(StreamTextReader.read(assets.open("creationList.json")).toString(), listInfoType)
                    DatabaseSingle.instance.db.creationListInfoDao().inserts(creationList)
                } catch (e: Exception) {
                }
            }
        }
    }

    fun autoLogin() {
        // An empty stored user name means guest mode, which only loads configs. Otherwise the
        // cached name and password are sent to NetManager.login.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            //当前是游客登录模式
            LoginNet.loadConfigs()
        } else {
            //自动登录
            NetManager.login(CacheUtils.getUserPassword().userName, CacheUtils.getUserPassword().password)
        }
    }

    fun jumpDelay() {
        // Copies the stored rating flag into AppConfig before leaving the splash.
        val userinfo: SharedPreferences = getSharedPreferences("userinfo", MODE_PRIVATE)
        AppConfig.hasGivenRating = userinfo.getBoolean("ISGiveHaoping", false)
        // A jump is posted only when JumpChecker allows it. Otherwise the splash stays until
        // another path calls jumpToMain().
        if (JumpChecker.canJump()) {
            handler.sendEmptyMessage(1)
        }
    }

    fun initAds() {
        if (isLoading.get()) {
            return
        }
        isLoading.set(true)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // ServiceInitializer.init runs off the main thread, and only its result is posted back to
        // the UI thread. isLoading is cleared right after posting, which can happen before the
        // posted block runs.
        Thread {
            ServiceInitializer.init(this, "aitool", "AI_TOOL")
            runOnUiThread {
                if (ServiceInitializer.shouldShowAd()) {
                    adControl.showSplashAd(this, viewBinding.industryActivityLayout, null, listener)
                } else {
                    jumpDelay()
                }
            }
            isLoading.set(false)
        }.start()
    }

    override fun onResume() {
        super.onResume()
        isOnStop = false
        // A jump that was blocked while stopped takes priority here. Otherwise, coming back from a
        // clicked ad starts the normal jump.
        if (isToMain) {
            jumpToMain()
        } else if (isClickAd) {
            //表明广告是点击产生的
            jumpDelay()
        }
    }

    override fun onStop() {
        super.onStop()
        isOnStop = true
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(1)
        handler.removeMessages(2)
        // Clears every pending message and callback, so a queued jump cannot start MainActivity
        // after this activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    fun showPrivacyDialog() {
        // The same dialog instance is reused if showPrivacyDialog is called again.
        if (this.privacyPolicyDialog == null) {
            this.privacyPolicyDialog = PrivacyPolicyDialog(this)
        }
        this.privacyPolicyDialog?.setListener(object : PrivacyPolicyDialog.ConsentListener() {
            override fun onConsent() {
                // The consent flag is stored before initAll, so later launches go straight to
                // initAll from init.
                SharePreferenceUtils.put(
                    "isReadPrivacy",
                    true
                )
                initAll()
            }

            override fun onReject() {
                // Rejecting closes the splash with nothing initialized.
                finish()
            }

        })
        this.privacyPolicyDialog?.show()
    }
}
