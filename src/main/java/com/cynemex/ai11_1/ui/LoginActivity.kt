/*
 * Checks the name, the password and the agreement box before it calls NetManager.login, which
 * answers through EventBus. isLogining links the answer to the click that started it. It is
 * cleared when the answer is handled, so the loading dialog is hidden only once.
 */
package com.cynemex.ai11_1.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.hcsc.ai.R
import com.cynemex.ai11_1.databinding.ActivityLoginDaohang19Binding
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.net.NetManager
import com.cynemex.ai11_1.net.event.AutoLoginEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录. The answer comes back as an AutoLoginEvent; only a login started here is acted on, so an
 * automatic login still running from the splash does not close this screen.
 */
class LoginActivity : BaseActivity<ActivityLoginDaohang19Binding>() {
	/**
	 * Starts unchecked, matching the check_n image set in init, and changes only through the two
	 * click listeners below.
	 */
	var isAgreementChecked: Boolean = false
	var isLogining: Boolean = false

	override fun isUserEvent(): Boolean {
		return true
	}

	override fun init() {
		setCustomTitle("登录")
		viewBinding.imgCheck.setImageResource(R.mipmap.check_n)
		// The row and the box both toggle the same flag, so a tap on either one flips it exactly
		// once.
		viewBinding.layoutAgree.setOnClickListener {
			isAgreementChecked = !isAgreementChecked
			viewBinding.imgCheck.setImageResource(if (isAgreementChecked) R.mipmap.check_c else R.mipmap.check_n)
		}
		viewBinding.imgCheck.setOnClickListener {
			isAgreementChecked = !isAgreementChecked
			viewBinding.imgCheck.setImageResource(if (isAgreementChecked) R.mipmap.check_c else R.mipmap.check_n)
		}
		viewBinding.btnPolicy1.setOnClickListener {
			HttpPrivacy3Activity.startIntent(this, 1)
		}
		viewBinding.btnPolicy2.setOnClickListener {
			HttpPrivacy3Activity.startIntent(this, 2)
		}
		viewBinding.tvRegister.setOnClickListener {
			startActivity(Intent(this, RegisterActivity::class.java))
		}
		viewBinding.tvRegisterSms.setOnClickListener {
			startActivity(Intent(this, RegisterSMSActivity::class.java))
		}
		viewBinding.tvForgetPassword.setOnClickListener {
			startActivity(Intent(this, ResetPassWordActivity::class.java))
		}
		viewBinding.btnLogin.setOnClickListener {
			val name = viewBinding.etUserName.text.toString()
			val password = viewBinding.etPassword.text.toString()
			if (TextUtils.isEmpty(name)) {
				Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show()
				return@setOnClickListener
			}
			if (TextUtils.isEmpty(password)) {
				Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show()
				return@setOnClickListener
			}
			// With the box unchecked, PublicDialog.newInstance(3) shows with an empty callback and
			// no request is sent. The user must tick the box and tap again.
			if (!isAgreementChecked) {
				val dialog = PublicDialog.newInstance(3)
				dialog.setCallback {}
				dialog.show(supportFragmentManager, "PublicDialog")
				return@setOnClickListener
			}
			// Set before the request goes out, so the AutoLoginEvent for this click finds it true
			// when it is delivered on the main thread.
			isLogining = true
			showLoadDialog(false, "正在登录...")
			NetManager.login(name, password)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun loginEvent(event: AutoLoginEvent?) {
		// Events from logins not started here are ignored. Clearing the flag first means a second
		// event after this one does nothing.
		if (event == null || !isLogining) {
			return
		}
		isLogining = false
		hideLoadDialog()
		if (event.isSuccess) {
			Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
			finish()
		} else {
			// A failure with a null or empty msg shows the generic 登录失败. Otherwise the server's
			// text, or the network error text, is shown.
			Toast.makeText(this, if (TextUtils.isEmpty(event.msg)) "登录失败" else event.msg, Toast.LENGTH_SHORT).show()
		}
	}

	override fun initContentView(savedInstanceState: Bundle?): Int {
		return R.layout.activity_login_daohang19
	}
}
