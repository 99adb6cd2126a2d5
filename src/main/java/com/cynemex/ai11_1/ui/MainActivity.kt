package com.cynemex.ai11_1.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hcsc.ai.R
import com.cynemex.ai11_1.databinding.ActivityMainBinding
import com.cynemex.ai11_1.dialog.DialogExit
import com.cynemex.ai11_1.dialog.DialogTipAiFirst
import com.cynemex.ai11_1.net.util.SharePreferenceUtils

/**
 * 主页. Five tabs over one container: each tab's fragment is made once through its newFragments()
 * and then only shown or hidden, so it keeps its state. The top bar leads to search and settings.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
	private var currentTab = -1

	private fun tabViews(): List<TextView> {
		return listOf(viewBinding.tabHome, viewBinding.tabWriting, viewBinding.tabCreation, viewBinding.tabChat, viewBinding.tabMine)
	}

	private fun newTabFragment(index: Int): Fragment {
		return when (index) {
			0 -> MainFragment.newFragments()
			1 -> WritingsFragment.newFragments()
			2 -> CreationFragments.newFragments()
			3 -> ChatFragment.newFragments()
			else -> MineNewFragment.newFragments()
		}
	}

	fun selectTab(index: Int) {
		if (index == currentTab) {
			return
		}
		// Fragments are found by tag, so after a restore the ones the fragment manager brought
		// back are reused instead of added a second time.
		val transaction = supportFragmentManager.beginTransaction()
		for (i in 0 until 5) {
			val fragment = supportFragmentManager.findFragmentByTag("tab$i")
			if (i == index) {
				if (fragment == null) {
					transaction.add(R.id.fragmentContainer, newTabFragment(i), "tab$i")
				} else {
					transaction.show(fragment)
				}
			} else if (fragment != null) {
				transaction.hide(fragment)
			}
		}
		transaction.commitNow()
		currentTab = index
		tabViews().forEachIndexed { i, tab ->
			tab.setTextColor(if (i == index) Color.parseColor("#00A8F4") else Color.parseColor("#999999"))
		}
	}

	override fun init() {
		tabViews().forEachIndexed { i, tab ->
			tab.setOnClickListener { selectTab(i) }
		}
		viewBinding.tvSearch.setOnClickListener {
			startActivity(Intent(this, SearchActivity::class.java))
		}
		viewBinding.imgSetting.setOnClickListener {
			startActivity(Intent(this, SettingActivity::class.java))
		}
		selectTab(0)
		// The AI tip shows once, on the first main screen after consent.
		if (!(SharePreferenceUtils.get("DialogTipAiFirst", false) as Boolean)) {
			SharePreferenceUtils.put("DialogTipAiFirst", true)
			DialogTipAiFirst.newInstance().show(supportFragmentManager, "DialogTipAiFirst")
		}
	}

	override fun onBackPressed() {
		val dialog = DialogExit.newInstance()
		dialog.setCallback {
			finish()
		}
		dialog.show(supportFragmentManager, "DialogExit")
	}

	override fun initContentView(savedInstanceState: Bundle?): Int {
		return R.layout.activity_main
	}
}
