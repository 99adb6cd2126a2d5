/*
 * Shows the creation list entries that the DAO's getCollectList query returns, and lets the user
 * clear them all at once. The list is reloaded on every onResume, and also each time a
 * RefreshCreationListDataEventBus reaches onRefreshData on the main thread. The clear button opens
 * a PublicDialog. Its callback sets collect to false on the adapter's current items, saves them
 * through the DAO's update, and then posts the same refresh event so the screen reads the database
 * again. The list field keeps the latest query result.
 */
package com.cynemex.ai11_1.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hcsc.ai.R
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.database.entity.CreationListInfo
import com.cynemex.ai11_1.databinding.ActivityCollectBinding
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.entity.RefreshCreationListDataEventBus
import com.cynemex.ai11_1.ui.adapter.CollectAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectActivity : BaseActivity<ActivityCollectBinding>() {

    /**
     * This is replaced wholesale on each refresh by a new mutable copy of the query result. It is
     * not appended to.
     */
    var list = mutableListOf<CreationListInfo>()

    var collectAdapter: CollectAdapter? = null


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_collect
    }
    override fun isUserADControl(): Boolean {
        return true
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun init() {

        setCustomTitle("我的收藏")

        // The adapter starts empty and is only filled by onRefreshData, when the query returns at
        // least one row.
        collectAdapter = CollectAdapter(this, mutableListOf())
        collectAdapter!!.setOnItemClickListener { info ->
            CreationActivity.startActivity(this, info)
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.setAdapter(collectAdapter)

        viewBinding.clearButton.setOnClickListener {
            val dialog = PublicDialog.newInstance(1)
            dialog.setCallback {
                // Un-collect every shown item, save them and let the list reload
                lifecycleScope.launch {
                    try {
                        // The loop changes the adapter's objects in memory before the update runs.
                        // If update throws, those objects stay marked as not collected, but the
                        // refresh event is skipped.
                        for (info in collectAdapter!!.getItems()) {
                            info.collect = false
                        }
                        DatabaseSingle.getInstance().db.creationListInfoDao().update(collectAdapter!!.getItems())
                    } catch (e: Exception) {
                        return@launch
                    }
                    try {
                        // Posting this event makes subscribers, including onRefreshData here,
                        // reload the list from the database after the write.
                        EventBus.getDefault().post(RefreshCreationListDataEventBus())
                    } catch (e: Exception) {
                    }
                }
            }
            dialog.show(this.supportFragmentManager, "PublicDialog1")
        }

        adControl.showAd(viewBinding.adContainer, this)

    }

    override fun onResume() {
        super.onResume()
        // Calling the subscriber directly reloads the list each time the screen returns to the
        // foreground, even if no event was posted.
        onRefreshData(RefreshCreationListDataEventBus())
    }

    /**
     * MAIN delivery runs this on the main thread, so the visibility changes below run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshCreationListDataEventBus) {
        lifecycleScope.launch {
            try {
                list = DatabaseSingle.getInstance().db.creationListInfoDao().getCollectList().toMutableList()
                // An empty result does not call setItems. The adapter keeps its old items, but
                // they are hidden behind the empty layout.
                if (list.size > 0) {
                    collectAdapter?.setItems(list)
                    viewBinding.emptyLayout.visibility = View.GONE
                    viewBinding.recyclerView.visibility = View.VISIBLE
                    viewBinding.clearButton.visibility = View.VISIBLE
                } else {
                    viewBinding.emptyLayout.visibility = View.VISIBLE
                    viewBinding.recyclerView.visibility = View.GONE
                    viewBinding.clearButton.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }
    }

}
