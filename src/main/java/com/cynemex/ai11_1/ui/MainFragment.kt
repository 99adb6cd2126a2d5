/*
 * Shows a home screen with a three-page banner, a grid of chat-model shortcuts and a preview of up
 * to two saved histories, and opens a chat screen for the model the user picks. Grid clicks, the
 * EventBus handlers and banner PayEvents all name a model and a type; openModelChat looks the name
 * up and starts the creation or the plain chat activity. The banner listener keeps tabPosition in
 * step with the visible page, and onBannerClick reads it when a PayEvent arrives. The history
 * preview is rebuilt on every onResume and again after the history dialog calls back.
 */
package com.cynemex.ai11_1.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.hcsc.ai.R
import com.kelin.banner.transformer.GalleryTransformer
import com.kelin.banner.view.BannerView
import com.cynemex.ai11_1.MyApplication
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.database.entity.CreationListInfo
import com.cynemex.ai11_1.databinding.FragmentMainBinding
import com.cynemex.ai11_1.dialog.HistoryDialog
import com.cynemex.ai11_1.entity.ImageBannerEntry
import com.cynemex.ai11_1.entity.SecondaryEventbus
import com.cynemex.ai11_1.net.CacheUtils
import com.cynemex.ai11_1.util.AppUtils
import com.cynemex.ai11_1.util.DateUtils
import common.PageEntry
import common.PayEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ToastUtils2

/**
 * Two routes reach openModelChat: direct item clicks, and SecondaryEventbus events (including this
 * fragment's own history clicks) handled in onSecondaryEvent.
 */
class MainFragment : BaseFragment<FragmentMainBinding>() {
    /**
     * Starts at 1, the page initData selects with setCurrentItem(1, false), so onBannerClick sees
     * the visible page even before any page-selected callback has run.
     */
    var tabPosition: Int = 1
    /**
     * Replaced as a whole by the coroutine in loadCreationList, so it is empty until that query
     * finishes.
     */
    var creationList = mutableListOf<CreationListInfo>()
    /**
     * Exactly three entries, so banner positions run 0 to 2: the range onBannerClick and the
     * divider highlighting in initData switch on.
     */
    private fun getImageBannerEntries(): List<ImageBannerEntry> {
        val entries = mutableListOf<ImageBannerEntry>()
        entries.add(ImageBannerEntry("大话西游：“炸毛韬”引诱老妖", "更新至50集", R.mipmap.banner1, 0))
        entries.add(ImageBannerEntry("天使之路：藏风大片遇高反危机", "10-29期", R.mipmap.banner2, 1))
        entries.add(ImageBannerEntry("星空海2：陆漓设局害惨吴居蓝", "更新至30集", R.mipmap.banner3, 2))
        return entries
    }

    /**
     * 获取数据库
     * */
    private fun loadCreationList() {
        // Runs in lifecycleScope, so the query is cancelled with the fragment's lifecycle. Any
        // exception is caught and leaves creationList as it was.
        lifecycleScope.launch {
            try {
                creationList = DatabaseSingle.getInstance().db.creationListInfoDao().getAll().toMutableList()
            } catch (e: Exception) {
            }
        }
    }

    private fun refreshHistoryPreview() {
        // Previews appear only when a user name is cached; a null or empty name takes the else
        // branch, which hides both items and shows historyNoMore.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            //查询历史记录
            val list = AppUtils.getSavedModels()
            // Picks the layout by count: two or more entries fill both slots from list[0] and
            // list[1], one entry fills the left slot and hides the right, and none hides both.
            if (list.size > 1) {
                viewBinding.historyItem1.visibility = View.VISIBLE
                viewBinding.historyItem2.visibility = View.VISIBLE
                viewBinding.leftIconView.setImageResource(MyApplication.getInstance().getIconResId(list[0].modelType))
                viewBinding.textView1.text = list[0].title
                // The stored time goes through DateUtils.createDate and is shown as month-day
                // hour:minute.
                viewBinding.textView7.text = DateUtils.formatDate(DateUtils.createDate(list[0].time), "MM-dd HH:mm")
                viewBinding.textView3.text = list[0].context
                viewBinding.rightIconView.setImageResource(MyApplication.getInstance().getIconResId(list[1].modelType))
                viewBinding.textView2.text = list[1].title
                viewBinding.textView8.text = DateUtils.formatDate(DateUtils.createDate(list[1].time), "MM-dd HH:mm")
                viewBinding.textView4.text = list[1].context
            } else if (list.size > 0) {
                viewBinding.historyItem1.visibility = View.VISIBLE
                viewBinding.historyItem2.visibility = View.GONE
                viewBinding.leftIconView.setImageResource(MyApplication.getInstance().getIconResId(list[0].modelType))
                viewBinding.textView1.text = list[0].title
                viewBinding.textView7.text = DateUtils.formatDate(DateUtils.createDate(list[0].time), "MM-dd HH:mm")
                viewBinding.textView3.text = list[0].context
            } else {
                viewBinding.historyItem1.visibility = View.GONE
                viewBinding.historyItem2.visibility = View.GONE
            }
            // The "more" view appears only when entries exist beyond the two previewed. For
            // example, 3 saved entries show historyMore, while 2 show historyNoMore.
            if (list.size > 2) {
                viewBinding.historyMore.visibility = View.VISIBLE
                viewBinding.historyNoMore.visibility = View.GONE
            } else {
                viewBinding.historyMore.visibility = View.GONE
                viewBinding.historyNoMore.visibility = View.VISIBLE
            }
        } else {
            viewBinding.historyItem1.visibility = View.GONE
            viewBinding.historyItem2.visibility = View.GONE
            viewBinding.historyMore.visibility = View.GONE
            viewBinding.historyNoMore.visibility = View.VISIBLE
        }
    }

    /**
     * Type 1 starts ChatAiActivityCreation and any other type starts ChatAiActivity. If the name
     * is not found in ChatAiActivity.getModelList, a retry toast appears and nothing opens.
     * requireActivity throws if the fragment is detached.
     */
    private fun openModelChat(modelName: String, type: Int) {
        val info = MyApplication.findModelInfo(ChatAiActivity.getModelList(requireActivity()), modelName)
        if (info != null) {
            try {
                if (type == 1) {
                    ChatAiActivityCreation.startActivity(requireActivity(), info)
                } else {
                    ChatAiActivity.startActivity(requireActivity(), info)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtils2.show(requireActivity(), "数据不正确，请重试~")
        }
    }

    /**
     * Reacts only to PayEvents whose code is 0; all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBannerClick(event: PayEvent) {
        try {
            if (event.code == 0) {
                // Banner pages 0 and 1 open creation chats (type 1), and any other page opens
                // InstructActivity.
                when (tabPosition) {
                    0 -> {
                        openModelChat("短视频脚本", 1)
                    }

                    1 -> {
                        openModelChat("直播带货", 1)
                    }

                    else -> {
                        startActivity(Intent(requireActivity(), InstructActivity::class.java))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun initData() {
        viewBinding.bannerView.setShowLeftAndRightPage(30, true, GalleryTransformer())
        viewBinding.bannerView.setEntries(getImageBannerEntries())
        viewBinding.bannerView.tag = 0
        // The view is non-null here because initData runs against the created view; the listener
        // is attached to the same BannerView that viewBinding holds.
        view!!.findViewById<BannerView>(R.id.bannerView).setOnPageChangedListener(object :
            BannerView.OnPageChangeListener {
            override fun onPageSelected(
                pageView: PageEntry<*>?,
                position: Int
            ) {
                tabPosition = position
                // The divider for the selected page gets white_radio16 and the other two get
                // white_radio16_cor. For example, position 2 highlights only bottomDividerView.
                viewBinding.topDividerView.setBackground(if (tabPosition == 0) requireActivity().resources.getDrawable(R.drawable.white_radio16) else requireActivity().resources.getDrawable(R.drawable.white_radio16_cor))
                viewBinding.middleDividerView.setBackground(if (tabPosition == 1) requireActivity().resources.getDrawable(R.drawable.white_radio16) else requireActivity().resources.getDrawable(R.drawable.white_radio16_cor))
                viewBinding.bottomDividerView.setBackground(if (tabPosition == 2) requireActivity().resources.getDrawable(R.drawable.white_radio16) else requireActivity().resources.getDrawable(R.drawable.white_radio16_cor))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

        })
        viewBinding.bannerView.setCurrentItem(1, false)
        viewBinding.bannerView.start()
        // Names for type 0 here open ChatAiActivity; onSecondaryEvent repeats the same
        // name-to-type pairs, so a change must be made in both places.
        viewBinding.itemLayout6.setOnClickListener {
            openModelChat("历史专家", 0)
        }
        viewBinding.itemLayout10.setOnClickListener {
            openModelChat("生活经验", 0)
        }
        viewBinding.itemLayout12.setOnClickListener {
            openModelChat("星座情感", 0)
        }
        viewBinding.itemLayout14.setOnClickListener {
            openModelChat("饮食计划", 0)
        }
        viewBinding.itemLayout3.setOnClickListener {
            openModelChat("高情商表达", 0)
        }
        // Returns at once; the database read finishes later inside the coroutine.
        loadCreationList()
        viewBinding.itemLayout16.setOnClickListener {
            openModelChat("自媒体写作", 1)
        }
        viewBinding.itemLayout4.setOnClickListener {
            openModelChat("工作总结", 1)
        }
        viewBinding.itemLayout8.setOnClickListener {
            openModelChat("PPT大纲", 1)
        }
        viewBinding.itemLayout13.setOnClickListener {
            openModelChat("演讲稿", 1)
        }
        viewBinding.itemLayout1.setOnClickListener {
            openModelChat("直播带货", 1)
        }
        viewBinding.itemLayout7.setOnClickListener {
            openModelChat("论文写作", 1)
        }
        viewBinding.itemLayout15.setOnClickListener {
            openModelChat("主题文章", 1)
        }
        viewBinding.itemLayout9.setOnClickListener {
            openModelChat("诗歌情诗", 1)
        }
        viewBinding.itemLayout11.setOnClickListener {
            openModelChat("满分作文", 1)
        }
        viewBinding.itemLayout5.setOnClickListener {
            openModelChat("剧情编剧", 1)
        }
        viewBinding.itemLayout2.setOnClickListener {
            openModelChat("短视频脚本", 1)
        }
        viewBinding.historyMore.setOnClickListener {
            // 创建HistoryDialog实例并设置回调
            val dialog = HistoryDialog.newInstance()
            // The preview is rebuilt once the dialog invokes its callback, so it matches whatever
            // the dialog left saved.
            dialog.setCallback {
                refreshHistoryPreview()
            }
            // 显示对话框
            dialog.show(childFragmentManager, "DialogTestshow")

        }
        viewBinding.historyItem1.setOnClickListener {
            // The list is read again at click time, not cached from the last refreshHistoryPreview() call.
            val list = AppUtils.getSavedModels()
            // Posts the title and does not open the chat itself, so onSecondaryEvent does the routing
            // and the title must match one of its cases.
            EventBus.getDefault().post(SecondaryEventbus("toChatActivity", list[0].title))
        }
        // Reads index 1. The item is visible only when the last refresh found at least two
        // entries, but the list is read again at click time.
        viewBinding.historyItem2.setOnClickListener {
            val list = AppUtils.getSavedModels()
            EventBus.getDefault().post(SecondaryEventbus("toChatActivity", list[1].title))
        }
    }


    /**
     * The preview is rebuilt each time the fragment returns to the foreground, not only when it is
     * first created.
     */
    override fun onResume() {
        super.onResume()
        refreshHistoryPreview()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Each title is passed through as the model name. The first five cases use type 0 and the rest
     * use type 1, matching the grid listeners in initData; a title with no case does nothing.
     * event!! throws if a null event is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSecondaryEvent(event: SecondaryEventbus?) {
        if (event!!.action == "toChatActivity") {
            when (event.title) {
                "历史专家" -> {
                    openModelChat("历史专家", 0)
                }

                "生活经验" -> {
                    openModelChat("生活经验", 0)
                }

                "星座情感" -> {
                    openModelChat("星座情感", 0)
                }

                "饮食计划" -> {
                    openModelChat("饮食计划", 0)
                }

                "高情商表达" -> {
                    openModelChat("高情商表达", 0)
                }

                "自媒体写作" -> {
                    openModelChat("自媒体写作", 1)
                }

                "工作总结" -> {
                    openModelChat("工作总结", 1)
                }

                "PPT大纲" -> {
                    openModelChat("PPT大纲", 1)
                }

                "演讲稿" -> {
                    openModelChat("演讲稿", 1)
                }

                "直播带货" -> {
                    openModelChat("直播带货", 1)
                }

                "论文写作" -> {
                    openModelChat("论文写作", 1)
                }

                "主题文章" -> {
                    openModelChat("主题文章", 1)
                }

                "诗歌情诗" -> {
                    openModelChat("诗歌情诗", 1)
                }

                "满分作文" -> {
                    openModelChat("满分作文", 1)
                }

                "剧情编剧" -> {
                    openModelChat("剧情编剧", 1)
                }

                "短视频脚本" -> {
                    openModelChat("短视频脚本", 1)
                }

            }
        }
    }

    /**
     * Returns the layout resource to inflate; the view itself is not built here.
     */
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_main
    }

    companion object {
        @JvmStatic
        fun newFragments(): MainFragment {
            return MainFragment()
        }
    }
}
