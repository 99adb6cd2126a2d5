/*
 * Runs phone-number registration: the user requests an SMS code, fills in a password twice,
 * accepts the agreement and submits. Two network calls go through HttpManager: sendCode for the
 * code and regisSms for the account. The shared circleDialog field holds whichever progress dialog
 * is showing, and each callback dismisses it. A successful code request starts countDownTimer,
 * which keeps tvGetCode disabled until it finishes. A successful registration posts EventRegister
 * on the default EventBus and closes the screen.
 */
package com.cynemex.ai11_1.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.hcsc.ai.R
import com.mylhyl.circledialog.BaseCircleDialog
import com.cynemex.ai11_1.databinding.ActivityRegisterSmsBinding
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.ext.toast
import com.cynemex.ai11_1.net.HttpManager
import com.cynemex.ai11_1.net.event.EventRegister
import dialog.CircleDialogParams
import org.greenrobot.eventbus.EventBus
import utils.ToastUtils2
import java.util.regex.Pattern

/**
 * 注册
 */
class RegisterSMSActivity : BaseActivity<ActivityRegisterSmsBinding>() {

    /**
     * Holds the most recently shown progress dialog, for either the code request or registration,
     * so the network callback can dismiss it.
     */
    var circleDialog: BaseCircleDialog? = null
    /**
     * Starts unchecked, and only taps on tvAgree or imgCheck flip it; register is refused while it
     * is false.
     */
    var isAgreementChecked = false
    val emptyPhoneTip:String = "手机号不能为空"
    val str2:String = "密码不能为空"

    /**
     * 60秒的定时器
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60_000L, 1000) {
        // Restores the clickable code button once the 60 seconds run out, so the user can request
        // a new code.
        override fun onFinish() {
            viewBinding.tvGetCode.text = "获取验证码"
            viewBinding.tvGetCode.setBackgroundResource(R.mipmap.bgyzm)
            viewBinding.tvGetCode.setTextColor(Color.parseColor("#00A8F4"))
            viewBinding.tvGetCode.isClickable = true
        }
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the remaining time, so 42,700 ms left shows "42 S".
            val secondsLeft = millisUntilFinished / 1000
            viewBinding.tvGetCode.text = "$secondsLeft S"
            viewBinding.tvGetCode.setTextColor(Color.parseColor("#99031F2D"))
            viewBinding.tvGetCode.setBackgroundResource(R.mipmap.bgyzm_nor)
            // Keeps the button unclickable on every tick, so no second code can be requested
            // during the countdown.
            viewBinding.tvGetCode.isClickable = false
        }
    }

    /**
     * find() succeeds if any one listed character appears anywhere, so "abc!12" is rejected and
     * "abc123" passes; a character outside the class is not rejected by this check.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val m = p.matcher(str)
        return m.find()
    }

    override fun init() {
        findViewById<View>(R.id.imgReturn).setOnClickListener { finish() }
        viewBinding.tvBack.setOnClickListener { finish() }
        // tvAgree and imgCheck run the same toggle, so tapping either the text or the icon keeps
        // the flag and the icon in step.
        viewBinding.tvAgree.setOnClickListener{
            isAgreementChecked = !isAgreementChecked
            viewBinding.imgCheck.setImageResource(if (isAgreementChecked) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.imgCheck.setOnClickListener{
            isAgreementChecked = !isAgreementChecked
            viewBinding.imgCheck.setImageResource(if (isAgreementChecked) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.tvAgreement.setOnClickListener{
            // The agreement link passes 1 and the privacy link passes 2 to the same screen.
            HttpPrivacy3Activity.startIntent(this, 1)
        }
        viewBinding.tvPrivacy.setOnClickListener{
            HttpPrivacy3Activity.startIntent(this, 2)
        }
        viewBinding.tvGetCode.setOnClickListener {
            val mobile = viewBinding.etPhone.text.toString()
            // 开始验证
            if (TextUtils.isEmpty(mobile) || mobile.length != 11) {
                toast("请输入正确的手机号码")
            } else {
                // 开始发送验证码
                circleDialog = CircleDialogParams.Builder()
                    .setDimAmount(0.5f)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setText("正在发送验证码...")
                    .setStyle(1)
                    .show(supportFragmentManager)
                // The dialog is dismissed before the result is checked, so it closes on both
                // success and failure.
                HttpManager.sendCode(viewBinding.etPhone.text.toString(), { result ->
                    circleDialog?.dismiss()
                    // Only the exact string "---" counts as success and starts the countdown; any
                    // other string is shown as the error, and the button stays clickable.
                    if (result == "---") {
                        countDownTimer.start()
                        toast("验证码已发送")
                    } else {
                        toast(result)
                    }
                }, this)
            }
        }
        viewBinding.tvRegister.setOnClickListener {
            // The checks run in a fixed order and the first failure shows its message and stops,
            // so at most one message appears per tap.
            if (TextUtils.isEmpty(viewBinding.etPhone.text.toString())) {
                showShortToast(emptyPhoneTip)
                return@setOnClickListener
            }
            if (viewBinding.etPhone.text.toString().length != 11) {
                showShortToast(getString(R.string.qsrzqdsjhm))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(viewBinding.etCode.text.toString())) {
                showShortToast("请输入验证码")
                return@setOnClickListener
            }

            // Length is checked before the confirmation field and the character check, so "abc"
            // fails here even if the confirmation is empty.
            if (viewBinding.etPassword.text.toString().length < 6 || viewBinding.etPassword.text.toString().length > 16) {
                ToastUtils2.show(this, "请输入6-16位的密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(viewBinding.etPasswordAgain.text.toString())) {
                showShortToast("密码不能为空")
                return@setOnClickListener
            }
            if (hasSpecialCharacter(viewBinding.etPassword.text.toString())) {
                ToastUtils2.show(this, "密码只能输入字母和数字")
                return@setOnClickListener
            }
            if (viewBinding.etPassword.text.toString()
                != viewBinding.etPasswordAgain.text.toString()
            ) {
                ToastUtils2.showRes(this, R.string.two_input_inconformity)
                return@setOnClickListener
            }
            // Agreement is checked last. The dialog's empty callback leaves isAgreementChecked
            // unchanged, so register must be tapped again after agreeing.
            if (!isAgreementChecked) {
                val dialog = PublicDialog.newInstance(3)
                dialog.setCallback { }
                dialog.show(supportFragmentManager, "PublicDialog")
                return@setOnClickListener
            }
            // 开始注册
            circleDialog = CircleDialogParams.Builder()
                .setDimAmount(0.5f)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setText("正在注册...")
                .setStyle(1)
                .show(supportFragmentManager)
            // The phone, password and code are read again from the fields at submit time, not
            // taken from the earlier code request.
            HttpManager.regisSms ( viewBinding.etPhone.text.toString(),  viewBinding.etPassword.text.toString(),  viewBinding.etCode.text.toString(),{
                    userToken,userId->
                    runOnUiThread {
                        circleDialog?.dismiss()
                        // An empty token means failure, and userId then carries the message; if
                        // that is empty too, a generic failure text is shown.
                        if (TextUtils.isEmpty(userToken)){
                            ToastUtils2.show(
                                this,
                                if (TextUtils.isEmpty(userId)) "注册失败" else userId)
                        }else{
                            // The token and id are posted before finish(), so subscribers receive
                            // them as this screen closes.
                            EventBus.getDefault().post(EventRegister(userToken,userId))
                            ToastUtils2.show(this, "注册成功")
                            finish()
                        }
                    }
            } )
        }
    }

    fun showShortToast(str: String) {
        ToastUtils2.show(this, str)
    }

    override fun onDestroy() {
        // Cancelling here stops pending ticks from updating tvGetCode after the activity is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Takes a token and a message, both nullable.
     */
    interface IReCallBack {
        fun callBack(token:String?,message: String?)
    }

    override fun initContentView(savedInstanceState : Bundle?): Int {
        return R.layout.activity_register_sms
    }
}
