/*
 * Registers a new account from a user name and a password entered twice. The checks run in a fixed
 * order and stop at the first failure with a toast. Registration then also needs the agreement box
 * ticked. When all pass, a non-cancellable progress dialog stays up while HttpManager.regis runs.
 * Its callback closes the dialog and either finishes the screen or shows an error.
 */
package com.cynemex.ai11_1.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.hcsc.ai.R
import com.mylhyl.circledialog.BaseCircleDialog
import com.cynemex.ai11_1.databinding.ActivityRegisterDaohang19Binding
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.net.HttpManager
import java.util.regex.Pattern
import dialog.CircleDialogParams
import utils.ToastUtils2

class RegisterActivity : BaseActivity<ActivityRegisterDaohang19Binding>() {
	/**
	 * Kept as a field so the asynchronous registration callback can dismiss it.
	 */
	var circleDialog: BaseCircleDialog? = null
	/**
	 * Starts false. Both layoutAgree and imgCheck flip it and swap the tick image, so either view
	 * toggles the same state.
	 */
	var isAgreementChecked: Boolean = false
	val emptyUserNameTip = "用户名不能为空"
	val emptyPasswordTip = "密码不能为空"
	
	/**
	 * find() reports a match anywhere in the string, not a full match, against a class of ASCII
	 * and full-width punctuation. Example: "abc123" gives false and "abc@123" gives true. A null
	 * argument becomes the text "null" and gives false.
	 */
	private fun hasSpecialCharacter(s: String?): Boolean {
		val p = Pattern.compile("[`~!@#\$%^&*()+=|{}'" + ":;'" + ",\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
		val m = p.matcher(s.toString())
		return m.find()
	}
	
	override fun init() {
		findViewById<View>(R.id.imgReturn).setOnClickListener { finish() }
		viewBinding.btnClose.setOnClickListener { finish() }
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
		viewBinding.btnRegister.setOnClickListener { //注册
			// Lengths are inclusive. A user name of 2 characters or a password of 5 fails, while 3
			// and 6 pass. The confirmation is only checked for emptiness and then for equality,
			// which also covers its length.
			if (TextUtils.isEmpty(viewBinding.etUserName.text.toString())) {
				ToastUtils2.show(this, emptyUserNameTip)
				return@setOnClickListener
			} else if (viewBinding.etUserName.text.toString().length < 3 || viewBinding.etUserName.text.toString().length > 11) {
				ToastUtils2.show(this, "请输入" + 3 + "-" + 11 + "位的用户名")
				
				return@setOnClickListener
			} else if (TextUtils.isEmpty(viewBinding.etPassword.text.toString())) {
				ToastUtils2.show(this, emptyPasswordTip)
				return@setOnClickListener
			} else if (viewBinding.etPassword.text.toString().length < 6 || viewBinding.etPassword.text.toString().length > 16) {
				ToastUtils2.show(this, "请输入" + 6 + "-" + 16 + "位的密码")
				return@setOnClickListener
			} else if (TextUtils.isEmpty(viewBinding.etConfirmPassword.text.toString())) {
				ToastUtils2.show(this, "密码不能为空")
				return@setOnClickListener
			} else if (hasSpecialCharacter(viewBinding.etPassword.text.toString())) {//密码中是否包含特殊字符
				ToastUtils2.show(this, "密码只能输入字母和数字")
				return@setOnClickListener
			} else if (viewBinding.etPassword.text.toString() != viewBinding.etConfirmPassword.text.toString()) {//密码与确认密码是否一致
				ToastUtils2.showRes(this, R.string.two_input_inconformity)
				return@setOnClickListener
			}
			
			
			// The agreement is checked only after every field is valid. Dialog type 3 has an empty
			// callback, so it only informs the user and registration stops.
			if (!isAgreementChecked) {
				val dialog = PublicDialog.newInstance(3)
				dialog.setCallback {}
				dialog.show(supportFragmentManager, "PublicDialog")
				return@setOnClickListener
			}
			// Half-width and closable neither by back nor by an outside touch, so it stays until
			// the registration callback dismisses it.
			circleDialog = CircleDialogParams.Builder().setWidth(0.5f)
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.setText("正在注册...")
				.setStyle(1)
				.show(supportFragmentManager)
			
			// The result is handled inside runOnUiThread, so the dialog, the toast and finish()
			// all run on the main thread.
			HttpManager.regis(viewBinding.etUserName.getText().toString(), viewBinding.etPassword.getText().toString()) { registeredName, msg ->
				runOnUiThread {
					circleDialog?.dismiss()
					// A non-empty registeredName string counts as success and closes the screen. On
					// failure an empty msg falls back to a generic text.
					if (!TextUtils.isEmpty(registeredName)) {
						finish()
					} else {
						val message = if (TextUtils.isEmpty(msg)) "注册失败" else msg
						ToastUtils2.show(this, message)
					}
				}
			}
		}
	}
	
	fun showShortToast(str: String) {
		ToastUtils2.show(this, str)
	}
	
	override fun initContentView(bundle: Bundle?): Int {
		return R.layout.activity_register_daohang19
	}
}
