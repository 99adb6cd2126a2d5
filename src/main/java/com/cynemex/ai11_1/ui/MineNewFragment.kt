/*
 * Shows the account page, whose header, VIP controls and account buttons switch on whether a
 * cached user name exists, and whose other buttons open further screens. updateData is the one
 * place that redraws this state. onResume calls it, each EventBus handler calls it after a
 * successful payment, auto-login or account deletion, and logout calls it right after clearing the
 * cache. Deleting an account runs through two dialogs and ends in a network call whose result
 * returns later as a DeleteUserEvent. The @Subscribe handlers run on the main thread, so they
 * touch views directly.
 */
package com.cynemex.ai11_1.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import com.hcsc.ai.R
import com.cynemex.ai11_1.databinding.FragmentMineMainBinding
import com.cynemex.ai11_1.dialog.DialogCancel
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.net.CacheUtils
import com.cynemex.ai11_1.net.InterfaceManager.LoginNet
import com.cynemex.ai11_1.net.constants.FeatureEnum
import com.cynemex.ai11_1.net.event.AutoLoginEvent
import com.cynemex.ai11_1.net.event.DeleteUserEvent
import com.cynemex.ai11_1.net.event.PayEvent
import com.cynemex.ai11_1.net.event.PayResultEvent
import service.ServiceInitializer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ToastUtils2

class MineNewFragment : BaseFragment<FragmentMineMainBinding>() {
	
	/**
	 * Logged-in means only that the cached user name is non-empty. When either payment flag is
	 * true, a logged-in user sees exactly one of the buy button or the VIP status, chosen by
	 * canUse, and a logged-out user sees the buy button. With both flags false both are hidden.
	 * The logged-out branch never sets layoutVipStatus, so that view keeps its last visibility.
	 */
	private fun updateData() {
		// Read once up front but used only in the logged-in branch. Example: payment on and canUse
		// false gives btnOpenVip VISIBLE and layoutVipStatus GONE.
		val canUse = CacheUtils.canUse(FeatureEnum.AI_TOOL)
		if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {//登录状态下
			viewBinding.tvUserName.text = CacheUtils.getUserPassword().userName
			if (ServiceInitializer.isPayEnabled() || CacheUtils.isNeedPay()) {
				viewBinding.btnOpenVip.visibility = if (canUse) GONE else VISIBLE
				viewBinding.layoutVipStatus.visibility = if (canUse) VISIBLE else GONE
			} else {
				viewBinding.btnOpenVip.visibility = GONE
				viewBinding.layoutVipStatus.visibility = GONE
			}
			viewBinding.imgAvatar.setImageResource(R.mipmap.mineloginsicons2)
			viewBinding.layoutLoggedIn.visibility = VISIBLE
			viewBinding.layoutNotLoggedIn.visibility = GONE
			viewBinding.btnCancelAccount.visibility = VISIBLE
			viewBinding.btnLogout.visibility = VISIBLE
		} else {
			viewBinding.imgAvatar.setImageResource(R.mipmap.mineloginsicons)
			viewBinding.layoutNotLoggedIn.visibility = VISIBLE
			viewBinding.layoutLoggedIn.visibility = GONE
			viewBinding.btnCancelAccount.visibility = GONE
			viewBinding.btnLogout.visibility = GONE
			if (ServiceInitializer.isPayEnabled() || CacheUtils.isNeedPay()) {
				viewBinding.btnOpenVip.visibility = VISIBLE
			} else {
				viewBinding.btnOpenVip.visibility = GONE
			}
		}
	}
	
	/**
	 * Null or unsuccessful results are ignored. An exception from the redraw is printed rather
	 * than rethrown, so it does not escape into event delivery.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onPayResult(event: PayResultEvent?) {
		//支付成功
		try {
			if (event != null && event.isSuccess) {
				updateData()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	
	/**
	 * Unlike the other handlers this takes a non-null event. Only a succeeded payment triggers the
	 * redraw.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onPayEvent(payEvent: PayEvent) {
		try {
			if (payEvent.isSucceed) {//成功的走支付回调
				updateData()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onAutoLogin(event: AutoLoginEvent?) {
		if (event != null && event.isSuccess) {
			try {
				updateData()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}
	
	/**
	 * The loader is hidden before the null check. This way the one shown by the cancel-account
	 * confirmation always closes, even for a null event. On failure the server message is shown if
	 * present, otherwise a generic text.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onDeleteUser(event: DeleteUserEvent?) {
		hideLoadDialog()
		if (event != null) {
			if (!event.isSuccess) {//失败
				if (!TextUtils.isEmpty(event.msg)) {
					Toast.makeText(requireActivity(), event.msg, Toast.LENGTH_SHORT).show()
				} else {
					Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show()
				}
			} else {
				//成功
				Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show()
				updateData()
			}
		}
	}
	
	override fun initData() {
		super.initData()
		viewBinding.btnOpenVip.setOnClickListener {
			
			// A logged-in user goes straight to PayActivity. Otherwise dialog type 7 is shown, and
			// its callback opens LoginActivity.
			if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {//登录状态下
				startActivity(Intent(requireActivity(), PayActivity::class.java))
			} else {
				//未登录
				val dialog = PublicDialog.newInstance(7)
				dialog.setCallback {
					startActivity(Intent(requireActivity(), LoginActivity::class.java))
				}
				dialog.show(requireActivity().supportFragmentManager, "PublicDialog")
			}
		}
		viewBinding.btnFeedback.setOnClickListener {//意见反馈
			startActivity(Intent(requireActivity(), FeekCommitActivity::class.java))
		}
		viewBinding.btnShare.setOnClickListener {//分享
			startActivity(Intent(requireActivity(), ShareAppActivity::class.java))
		}
		viewBinding.btnPolicy1.setOnClickListener {
			HttpPrivacy3Activity.startIntent(requireActivity(), 1)
		}
		viewBinding.btnPolicy2.setOnClickListener {
			HttpPrivacy3Activity.startIntent(requireActivity(), 2)
		}
		viewBinding.btnAboutUs.setOnClickListener {//关于我们
			startActivity(Intent(requireActivity(), AboutMeActivity::class.java))
		}
		viewBinding.btnReport.setOnClickListener {//举报投诉
			
			startActivity(Intent(requireActivity(), ReportActivity::class.java))
		}
		// The header acts only while logged out. A logged-in click does nothing.
		viewBinding.layoutHeader.setOnClickListener {//点击未登录时进入登录界面
			if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
				startActivity(Intent(requireActivity(), LoginActivity::class.java))
			}
		}
		// DialogCancel collects text first, and empty text stops with a toast. Non-empty text is
		// passed to confirmation dialog type 4, which is shown on childFragmentManager while the
		// other dialogs here use the activity's manager.
		viewBinding.btnCancelAccount.setOnClickListener { //注销
			val dialogCancel = DialogCancel.newInstance()
			dialogCancel.setCallback {
				if (TextUtils.isEmpty(it)) {
					ToastUtils2.show(requireActivity(), "请输入内容")
				} else {
					val dialog = PublicDialog.newInstanceWithMessage(4, it)
					dialog.setCallback { b ->
						showLoadDialog(false)
						// This sends `it`, the text typed into DialogCancel, not the confirm
						// dialog's own argument `b`. The loader shown just before it is only
						// hidden when onDeleteUser receives a DeleteUserEvent.
						LoginNet.deleteAccount(it)
					}
					dialog.show(childFragmentManager, "PublicDialog")
					
				}
			}
			dialogCancel.show(requireActivity().supportFragmentManager, "DialogCancel")
		}
		// After confirmation the cached login is cleared and the page redrawn at once, because no
		// event arrives for logout.
		viewBinding.btnLogout.setOnClickListener { //登出
			val dialog = PublicDialog.newInstance(12)
			dialog.setCallback {
				CacheUtils.exitLogin()
				updateData()
			}
			dialog.show(requireActivity().supportFragmentManager, "PublicDialog")
		}
	}
	
	/**
	 * Redrawing on every resume picks up logins or payments made in other screens after the user
	 * returns here.
	 */
	override fun onResume() {
		super.onResume()
		try {
			updateData()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	
	/**
	 * Only the layout id is returned. The inflater, group and bundle are not used.
	 */
	override fun initContentView(
		inflater: LayoutInflater?, group: ViewGroup?, bundle: Bundle?
	): Int {
		return R.layout.fragment_mine_main
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	companion object {
		@JvmStatic
		fun newFragments(): MineNewFragment {
			return MineNewFragment()
		}
	}
	
	override fun useEventBus(): Boolean {
		return true
	}
}
