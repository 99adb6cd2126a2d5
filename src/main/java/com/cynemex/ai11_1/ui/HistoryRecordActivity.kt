/*
 * Lists the creation entries flagged as history and reloads them from the Room database on every
 * onResume and on each RefreshHistoryEventBus event. onRefreshData replaces list, hands it to the
 * adapter, and switches between the list and the empty view. Clearing, after the dialog confirms,
 * unflags the listed entries, deletes all creation records, then reloads. Tapping an entry opens
 * HistoryDetailsActivity.
 */
package com.cynemex.ai11_1.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hcsc.ai.R
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.database.entity.CreationListInfo
import com.cynemex.ai11_1.databinding.ActivityHistoryRecordBinding
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.entity.RefreshHistoryEventBus
import com.cynemex.ai11_1.ui.adapter.HistoryRecordAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryRecordActivity : BaseActivity<ActivityHistoryRecordBinding>() {
    /**
     * Created in init; the clear callback's !! depends on that, while onRefreshData uses ?.
     * instead.
     */
    var historyAdapter: HistoryRecordAdapter? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_history_record
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun init() {
        viewBinding.backButton.setOnClickListener { finish() }
        viewBinding.clearButton.setOnClickListener { v: View? ->
            val dialog = PublicDialog.newInstance(8)
            dialog.setCallback {
                lifecycleScope.launch {
                    // Entries are not deleted: only their isHistory flag is cleared and written
                    // back, so getHistoryList no longer returns them, but the record table is
                    // emptied completely.
                    for (info in historyAdapter!!.getItems()) {
                        info.isHistory = false
                    }
                    DatabaseSingle.getInstance().db.creationListInfoDao()
                        .update(historyAdapter!!.getItems())
                    DatabaseSingle.getInstance().db.creationRecordInfoDao().deleteAll()
                    // onRefreshData starts its own coroutine, so the visibility changes below are
                    // applied first and the reload then applies its own branch.
                    onRefreshData(RefreshHistoryEventBus())
                    setChatVipRightIconVisible(false)
                    viewBinding.recyclerView.visibility = View.GONE
                    viewBinding.emptyView.visibility = View.VISIBLE
                }
            }
            dialog.show(supportFragmentManager, "PublicDialog8")
        }
        historyAdapter = HistoryRecordAdapter(this, ArrayList())
        historyAdapter!!.setOnItemClickListener { info: CreationListInfo ->
            HistoryDetailsActivity.startActivity(
                this,
                info
            )
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = historyAdapter
        adControl.showAd(viewBinding.adContainer, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshHistoryEventBus) {
        lifecycleScope.launch {
            list = DatabaseSingle.getInstance().db.creationListInfoDao().getHistoryList()
                .toMutableList()
            if (list.size > 0) {
                // The adapter gets the same instance that is stored in list.
                historyAdapter?.items = list
                viewBinding.emptyView.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
                setChatVipRightIconVisible(true)
                viewBinding.clearButton.visibility = View.VISIBLE
            } else {
                viewBinding.clearButton.visibility = View.GONE
                viewBinding.emptyView.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
                setChatVipRightIconVisible(false)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen becomes visible, for example on return from
        // HistoryDetailsActivity.
        onRefreshData(RefreshHistoryEventBus())
    }

    /**
     * Holds the most recent load; each refresh replaces it with a new list.
     */
    var list: MutableList<CreationListInfo> = ArrayList()
}
