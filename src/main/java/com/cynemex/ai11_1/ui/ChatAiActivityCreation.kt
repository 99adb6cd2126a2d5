/*
 * Runs a chat screen for one AI model and keeps the conversation in a RecyclerView, a local chat
 * database and a saved list of recently used models. sendData appends the user's row and a waiting
 * row, sets isResponse and calls requestData. requestData sends recent unsaved rows on a network
 * thread through AiInterface, whose listener records the reply or deletes the failed rows and then
 * clears the waiting state. Pull-to-refresh pages older stored rows in above the welcome row. The
 * current model is held in MyApplication's modelInfo, set in init and changed by onChatBeanEvent,
 * and most methods read it from there rather than keeping their own copy. Several methods index
 * adapter.data from its end, so the order in which the user row, waiting row and reply row are
 * appended matters.
 */
package com.cynemex.ai11_1.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hcsc.ai.R
import com.cynemex.ai11_1.MyApplication
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.database.entity.ChatInfo
import com.cynemex.ai11_1.database.entity.CreationListInfo
import com.cynemex.ai11_1.database.entity.CreationRecordInfo
import com.cynemex.ai11_1.databinding.ActivityChatAiCreationBinding
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.entity.AiChatBean
import com.cynemex.ai11_1.entity.IDialogCallBack2
import com.cynemex.ai11_1.entity.ModelInfo
import com.cynemex.ai11_1.entity.ModelJsonCollectBean
import com.cynemex.ai11_1.entity.SecondaryEventbus
import com.cynemex.ai11_1.ext.ensureLogin
import com.cynemex.ai11_1.ext.ensureUsePay
import com.cynemex.ai11_1.ext.getAiUseCount
import com.cynemex.ai11_1.net.AppExecutors
import com.cynemex.ai11_1.net.CacheUtils
import com.cynemex.ai11_1.net.ai.AiInterface
import com.cynemex.ai11_1.net.constants.SysConfigEnum
import com.cynemex.ai11_1.net.util.SharePreferenceUtils
import com.cynemex.ai11_1.util.AppUtils
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import utils.ActivityStyleUtils
import utils.DateFormatter
import utils.StreamTextReader
import utils.ToastUtils2

/**
 * State fields such as historyCount, page, isResponse and continuousPosition are shared between
 * the inner adapter, which reads them while binding rows, and the activity methods that change
 * them.
 */
class ChatAiActivityCreation : BaseActivity<ActivityChatAiCreationBinding>() {

    /**
     * Row roles, as convert treats them: 0 is an AI reply, 1 is the user's message and 2 is the
     * waiting placeholder. A role-0 row with isIgnore set is the welcome row. The class is inner
     * so binding can read the activity's page and historyCount.
     */
    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChatInfo, BaseViewHolder>(layoutResId, null) {
        /**
         * Sets the visibility of each role-specific layout on every bind, in both directions,
         * because RecyclerView reuses holders and a holder last used for another role would
         * otherwise keep its old visibility.
         */
        override fun convert(helper: BaseViewHolder, item: ChatInfo) {
            //默认隐藏时间控件
            helper.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            //赋值时间控件
            if (!TextUtils.isEmpty(item.showTime)) {
                helper.setText(R.id.tvTime, item.showTime)
            }
            //赋值AI数据
            if (item.role == 0) {
                helper.setText(R.id.tvAiContent, item.content)
            }
            //设置自己显示
            helper.getView<View>(R.id.meLayout).visibility = if (item.role == 1) View.VISIBLE else View.GONE
            //赋值我的数据
            if (item.role == 1) {
                helper.setText(R.id.tvMeContent, item.content)
            }
            //设置loading超显示
            helper.getView<View>(R.id.aiWaitingLayout).visibility = if (item.role == 2) View.VISIBLE else View.GONE
            //设置loading超样式
            val ivLoadAiMessage = helper.getView<ImageView>(R.id.ivLoadAiMessage)
            if (item.role == 2) {
                // The animated GIF is loaded only into waiting rows, which are the only rows that
                // show aiWaitingLayout.
                Glide.with(context).asGif().load(R.drawable.load_ai_message).into(ivLoadAiMessage)
            }

            //判断AI回复完成提示
            helper.getView<View>(R.id.answerCompleteLayout).visibility =
                if (item.role == 0 && !item.isIgnore && helper.layoutPosition == adapter.data.size - 1) View.VISIBLE else View.GONE

            //加载历史数据赋值
            //刷新history第一条进行样式切换
            if (page == 1) {
                // While page is still 1 no history has been loaded, so the welcome row offers a
                // tap target that loads it. After the first load, the older rows sit above the
                // welcome row and only the static history label is shown.
                helper.getView<View>(R.id.historyLayoutClick2)
                    .visibility = if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE
                helper.getView<View>(R.id.historyLayout).visibility = View.GONE
                if (historyCount > 0 && item.isIgnore) {
                    // Tapping loads one page, just as a pull does, and hides the tap target so it
                    // cannot start a second load.
                    helper.getView<View>(R.id.historyLayoutClick2).setOnClickListener {
                        lifecycleScope.launch {
                            getHistoryData() //请求历史
                        }
                        //隐藏被点击切换样式
                        helper.getView<View>(R.id.historyLayoutClick2).visibility = View.GONE
                    }
                }
            } else {
                helper.getView<View>(R.id.historyLayout).visibility =
                    if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE
                helper.getView<View>(R.id.historyLayoutClick2).visibility = View.GONE
            }
            if (historyCount > 0 && item.isIgnore) {
                // The label reads as a prompt to pull before history is loaded and as a divider
                // after it, chosen by the same page check.
                helper.setText(R.id.tvHistoryContent, if (page == 1) "下拉查看记录" else "以上是历史消息")
            }

            // The welcome row hides the normal AI bubble and shows the greeting and suggested
            // prompts instead.
            if (item.role == 0 && item.isIgnore) {
                helper.getView<View>(R.id.aiLayout).visibility = View.GONE
                helper.getView<View>(R.id.linShowAIFirst).visibility = View.VISIBLE
                //默认展示一些赋值控件
                val promptTexts =
                    MyApplication.getInstance().getPromptTexts(MyApplication.getInstance().modelInfo.title)
                // Up to two suggested prompts come from the first two entries. A null first entry
                // hides the whole prompt block, even when the second entry is set.
                if (promptTexts[0] != null && promptTexts[1] != null) {
                    helper.getView<View>(R.id.linClickText1).visibility = View.VISIBLE
                    helper.getView<View>(R.id.viewLineVisible).visibility = View.VISIBLE
                    helper.getView<View>(R.id.tvClick2).visibility = View.VISIBLE
                    helper.getView<View>(R.id.tvClick1).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tvClick1).text = promptTexts[0]
                    helper.getView<TextView>(R.id.tvClick2).text = promptTexts[1]
                    helper.getView<View>(R.id.tvvisible2).visibility = View.VISIBLE
                } else if (promptTexts[0] != null) {
                    helper.getView<View>(R.id.linClickText1).visibility = View.VISIBLE
                    helper.getView<View>(R.id.viewLineVisible).visibility = View.GONE
                    helper.getView<View>(R.id.tvClick2).visibility = View.GONE
                    helper.getView<View>(R.id.tvClick1).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tvClick1).text = promptTexts[0]
                    helper.getView<View>(R.id.tvvisible2).visibility = View.VISIBLE
                } else {
                    helper.getView<View>(R.id.linClickText1).visibility = View.GONE
                    helper.getView<View>(R.id.tvvisible2).visibility = View.GONE
                }

                // Each prompt is sent as the text currently shown in its view, so the listener
                // stays correct after the holder is rebound.
                helper.getView<View>(R.id.tvClick1).setOnClickListener {
                    sendPrompt(helper.getView<TextView>(R.id.tvClick1).text.toString())
                }
                helper.getView<View>(R.id.tvClick2).setOnClickListener {
                    sendPrompt(helper.getView<TextView>(R.id.tvClick2).text.toString())
                }
                //赋值介绍
                helper.getView<TextView>(R.id.tvTitles).text = MyApplication.getInstance().modelInfo.greeting
                helper.getView<View>(R.id.tvTitles).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.tvTitles).visibility = View.GONE
                helper.getView<View>(R.id.linShowAIFirst).visibility = View.GONE
                helper.getView<View>(R.id.aiLayout).visibility =
                    if (item.role == 0) View.VISIBLE else View.GONE
            }
            //设置copy点击
            helper.getView<View>(R.id.imgCopyVisibleAi).setOnClickListener {
                // Copies the full content of the row being bound, not the displayed text view.
                AppUtils.copyAndToast(this@ChatAiActivityCreation, item.content)
            }
        }

        /**
         * sendData runs only if ensureLogin, getAiUseCount and ensureUsePay each invoke the lambda
         * they are given, in that nesting order.
         */
        private fun sendPrompt(text: String) {
            ensureLogin({
                getAiUseCount({
                    ensureUsePay({
                        sendData(text)
                    })
                })
            })
        }

        /**
         * loading超显示
         */
        fun showWaiting() {
            // The placeholder is only added to the list and never inserted into the database.
            // filterContinuousList skips role 2, so it is never sent.
            val chatInfo =
                ChatInfo("", 2, 0, "", "", false, 0, "")
            adapter.data.add(chatInfo)
            adapter.notifyDataSetChanged()
            viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }

        /**
         * 隐藏loading超
         */
        fun hideWaiting() {
            // The waiting row is last unless a reply was appended after it before onComplete ran.
            // For example, with [welcome, user, waiting, reply] (size 4), the second-last row,
            // index 2, is removed. The second-last row's role is not checked.
            val index: Int
            if (adapter.data[adapter.data.size - 1].role == 2) {
                index = adapter.data.size - 1
            } else {
                index = adapter.data.size - 2
            }
            adapter.data.removeAt(index)
            adapter.notifyDataSetChanged()
            viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }
    }

    /**
     * 第一条介绍性内容
     */
    private fun addFirstWelcome() {
        // Replaces every row in the adapter with a single role-0 welcome row built from the
        // current model's type and greeting.
        val list = mutableListOf<ChatInfo>()
        val modelType = MyApplication.getInstance().modelInfo.modelType
        val greeting = MyApplication.getInstance().modelInfo.greeting
        list.add(ChatInfo(modelType, 0, 0, "", greeting, true, 0, ""))
        adapter.setNewData(list)
    }

    /**
     * 刷新或者加载完成
     */
    private fun cancelLoading() {
        // Stops the pull-to-refresh spinner whether or not a page was loaded.
        viewBinding.refreshLayout.isRefreshing = false
    }

    private val adapter = RecyclerAdapter(R.layout.item_chat_ai_creation)
    /**
     * Holds the call passed to the listener's onCancel, so onDestroy can cancel an in-flight
     * request.
     */
    var mCall: Call? = null

    //历史数据相关
    private var historyCount = 0
    /**
     * The number of the next history page to load. It stays 1 until a load returns rows, and
     * convert switches the welcome row's history style on it.
     */
    private var page = 1
    /**
     * Passed to the paging query as a bound together with limit and offset. It keeps Int.MAX_VALUE
     * when getModelTypeLast returns nothing.
     */
    private var lastHistoryChatInfoId = Int.MAX_VALUE

    //初始化第一条数据
    private suspend fun setIsRefreshAndWelcome(info: ModelInfo) {
        // historyCount is set before addFirstWelcome, so the welcome row is bound with the count
        // already known and shows the history link only when stored rows exist.
        val dao = DatabaseSingle.getInstance().db.chatInfoDao()
        //查询出历史信息
        val modelType = info.modelType
        historyCount = dao.getModelTypeCount(modelType)
        // Pull-to-refresh is turned on only when this model type has stored rows.
        viewBinding.refreshLayout.isEnabled = (historyCount > 0)

        //查询出第一条数据信息
        val modelTypeLast = dao.getModelTypeLast(modelType)
        if (!modelTypeLast.isNullOrEmpty()) {
            lastHistoryChatInfoId = modelTypeLast.first().id
        }
        //添加介绍信息
        addFirstWelcome()
    }

    /**
     * 初始化recycleView
     */
    private fun initView() {
        // Both pull-to-refresh and the welcome row's tap target lead to getHistoryData.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                getHistoryData()
            }
        }
        viewBinding.ivRightIcon.setOnClickListener {
            // While a reply is streaming, the creation settings cannot be opened.
            if (isResponse) {
                ToastUtils2.show(this, "正在回答中，请回答完毕后再设置生成选项")
                return@setOnClickListener
            }
            // Opens the first creation entry whose title contains the current model title. Nothing
            // opens if none matches, or if loadCreationList has not finished yet.
            creationList.forEach {
                if (it.title.contains(MyApplication.getInstance().modelInfo.title)) {
                    CreationActivity.startActivity(
                        this@ChatAiActivityCreation, it
                    )
                    return@setOnClickListener
                }
            }
        }
    }

    /**
     * Pages backwards in blocks of 10 from historyCount. With historyCount 25: page 1 gives offset
     * 15 and limit 10, page 2 gives offset 5 and limit 10, and page 3 gives offset -5 and limit 5.
     */
    suspend fun getHistoryData() {
        //获取偏移量
        val offset: Int = historyCount - page * 10
        //获取限制条数
        var limit = 10
        // A negative offset shortens the limit by that amount, so the last page asks only for the
        // rows left over, 5 in the example above.
        if (offset < 0) {
            limit = 10 - (0 - offset)
        }

        //获取数据
        val dao = DatabaseSingle.getInstance().db.chatInfoDao()
        val modelType = MyApplication.getInstance().modelInfo.modelType
        val result =
            dao.getInfoInModelTypePage(modelType, lastHistoryChatInfoId, limit, offset)
        if (result.isNotEmpty()) {
            // Older rows are inserted at index 0, above any rows already shown. page advances only
            // when something came back.
            adapter.data.addAll(0, result)
            adapter.notifyDataSetChanged()
            page++
        }
        cancelLoading()
        //如果返回数据为0或因为偏移量小于0只返回来一部分数据则禁用下拉刷新
        if (result.size < 10 || offset <= 0) {
            viewBinding.refreshLayout.isEnabled = false
        }
    }

    /**
     * 请求数据
     */
    fun requestData() {
        // The list is read here, on the main thread that changes it.
        val list = filterContinuousList()
        // The request runs on the network executor, using the list built above, so later changes
        // to adapter.data do not change what is sent.
        AppExecutors.runNetworkIO {
            try {
                AiInterface.requestResponse(
                    this@ChatAiActivityCreation,
                    list,
                    MyApplication.getInstance().modelInfo.system,
                    object : AiInterface.Listener {
                        // Records the reply as a role-0 row, then moves the model to the front of
                        // the saved-model history. Any exception in this block is swallowed.
                        override fun onSucceed(data: String) {
                            try {
                                //刷新数据库
                                val modelType = MyApplication.getInstance().modelInfo.modelType
                                recordAndShow(
                                    modelType,
                                    0,
                                    System.currentTimeMillis(),
                                    data,
                                    1
                                )

                                //首发历史记录
                                setHistory()
                                //首发成功记录
                                creationList.forEach {
                                    // The loop does not break, so the last matching entry is used.
                                    // The right icon, by contrast, opens the first match.
                                    if (it.title.contains(MyApplication.getInstance().modelInfo.title)) {
                                        creationListInfo = it
                                    }
                                }
                                // Saves the result as a creation record, marks the matching
                                // creation entry as having history with its latest prompt and
                                // time, and sets the flag read back in init. A model with no
                                // creation entry saves no record.
                                if (::creationListInfo.isInitialized) lifecycleScope.launch {
                                    //添加到成功数据库
                                    val creationRecordInfo = CreationRecordInfo(
                                        creationListInfo.id,
                                        creationListInfo.title,
                                        lastPrompt,
                                        data,
                                        System.currentTimeMillis(),
                                        creationListInfo.image
                                    )
                                    DatabaseSingle.getInstance().db.creationRecordInfoDao()
                                        .insert(creationRecordInfo)
                                    creationListInfo.history = true
                                    creationListInfo.messageContent = lastPrompt
                                    creationListInfo.historyTime = System.currentTimeMillis()
                                    DatabaseSingle.getInstance().db.creationListInfoDao()
                                        .update(creationListInfo)
                                    SharePreferenceUtils.put(
                                        "CreationResultActivity",
                                        true
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }

                        override fun onError(data: String) {
                            // A "Canceled" message shows no toast, but the rows for the failed
                            // exchange are still removed below.
                            if ("Canceled" != data) {
                                ToastUtils2.show(
                                    this@ChatAiActivityCreation,
                                    "数据错误，请重试：$data"
                                )
                            }
                            lifecycleScope.launch {
                                deleteErrorInfoDatabase() //清除临时数据
                            }
                        }

                        // Ends the waiting state: sending, the right icon and normal back
                        // navigation work again.
                        override fun onComplete() {
                            isResponse = false
                            adapter.hideWaiting()
                        }

                        override fun onToLongError() {
                            // Rebuilds the same filtered list as filterContinuousList and sets
                            // continuousPosition to its size minus 2. For example, with 6 rows the
                            // position becomes 4, so the retry sends only the row at index 5.
                            // isResponse and the waiting row stay in place during the retry.
                            val filteredList = mutableListOf<ChatInfo>().apply {
                                adapter.data.forEach { chatInfo ->
                                    if (!chatInfo.isIgnore && (chatInfo.role == 1 || chatInfo.role == 0) && chatInfo.id == 0) {
                                        add(chatInfo)
                                    }
                                }
                            }
                            continuousPosition = filteredList.size - 2
                            requestData() // 重新调用当前函数
                        }

                        override fun onCancel(call: Call?) {
                            // Keeps the latest call so that onDestroy can cancel it.
                            mCall = call
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * True from sendData until onComplete. It blocks new sends and the settings icon, and makes
     * back navigation ask for confirmation.
     */
    var isResponse = false
    /**
     * Set by refreshDateChat events. onResume then removes rows through deleteErrorInfoDatabase
     * and clears it.
     */
    var removeLastRowOnResume = false
    var lastPrompt = ""
    /**
     * 处理数据发送
     */
    fun sendData(text: String) {
        // The text is kept before validation, so a rejected empty send still replaces it; it later
        // becomes the message of the saved creation record.
        lastPrompt = text
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.show(this, "请输入文字")
            return
        }

        if (isResponse) {
            ToastUtils2.show(this, "正在回答中，请回答完毕后再发送")
            return
        }

        // The user row is appended before the waiting row. hideWaiting and deleteErrorInfoDatabase
        // both depend on this order.
        val modelType = MyApplication.getInstance().modelInfo.modelType
        recordAndShow(modelType, 1, System.currentTimeMillis(), text, 1)
        adapter.showWaiting()
        isResponse = true
        requestData() //网络请求
    }

    /**
     * An index into the filtered list of user and AI rows. Rows at or before it are not sent, and
     * -1 sends all of them.
     */
    var continuousPosition = -1 //下标
    /**
     * Filled from the database on each onResume and matched by title when a reply succeeds and
     * when the right icon is tapped.
     */
    var creationList: List<CreationListInfo> = ArrayList()
    var allCreationList: List<CreationListInfo> = ArrayList()

    /**
     * Checked with isInitialized before use, because it stays unset when no creation entry matches
     * the model title.
     */
    lateinit var creationListInfo: CreationListInfo
    fun recordAndShow(modelType: String, role: Int, time: Long, content: String, keySuffix: Int) {
        var showTime = ""
        val listSize = adapter.data.size
        // Only user rows get a time label, and only when more than 5 minutes (300000 ms) have
        // passed since the last row's time. For example, with the last row at 10:00, a message at
        // 10:06 shows "10:06", but one at 10:04 shows none.
        if (role == 1 && listSize > 0 && (time - adapter.data[listSize - 1].time > 5 * 60 * 1000)) {
            showTime = DateFormatter.format(time, "HH:mm")
        }
        //更新适配器
        val key = MyApplication.getInstance().modelInfo.title + "_" + keySuffix
        val chatInfo = ChatInfo(modelType, role, time, showTime, content, false, 0, key)
        adapter.data.add(chatInfo)
        adapter.notifyDataSetChanged()
        viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        //持久化存储
        lifecycleScope.launch {
            // The row is shown at once and inserted asynchronously. The same ChatInfo object goes
            // to both the adapter and the DAO.
            insertChatInfo(chatInfo)
        }
    }

    /**
     *  添加进数据库
     */
    private suspend fun insertChatInfo(chatInfo: ChatInfo) {
        DatabaseSingle.getInstance().db.chatInfoDao().insert(chatInfo)
    }

    /**
     * 过滤最小的list数据
     */
    private fun filterContinuousList(): ArrayList<ChatInfo> {
        // Keeps only non-welcome user and AI rows whose id is 0. Waiting rows and rows with an
        // assigned id are left out.
        val filteredList = mutableListOf<ChatInfo>().apply {
            adapter.data.forEach { chatInfo ->
                if (!chatInfo.isIgnore && (chatInfo.role == 1 || chatInfo.role == 0) && chatInfo.id == 0) {
                    add(chatInfo)
                }
            }
        }

        val newerList = mutableListOf<ChatInfo>()
        for ((index, chatInfo) in filteredList.withIndex()) {
            if (index > continuousPosition) {
                newerList.add(chatInfo)
            }
        }

        // The configured count is doubled because each exchange is a user row plus an AI row. With
        // a setting of 5, up to 10 rows are sent.
        val maxCount = CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) * 2
        //如果长度大于最大值则仅发送最后一条数据
        val newList = ArrayList<ChatInfo>()
        // When too many rows follow continuousPosition, only the newest row is sent and the
        // position moves to the row before it. With 12 filtered rows, the position becomes 10, so
        // the next request starts at index 11.
        if (newerList.size > maxCount) {
            newList.add(newerList[newerList.size - 1])
            continuousPosition = filteredList.size - 2
        } else {
            newList.addAll(newerList)
        }

        return newList
    }

    /**
     * 在回复失败时删除数据
     */
    suspend fun deleteErrorInfoDatabase() {
        // Removes the last row, unless the second-last row is a user row; then it removes that
        // user row instead. With [welcome, user, waiting], index 1 goes and hideWaiting later
        // removes the waiting row. This needs at least two rows.
        var removeIndex = adapter.data.size - 1
        if (adapter.data[adapter.data.size - 2].role == 1) {
            removeIndex = adapter.data.size - 2
        }
        val chatInfo = adapter.data[removeIndex]
        val dao = DatabaseSingle.getInstance().db.chatInfoDao()
        // The stored row is matched by its time value.
        dao.delete(chatInfo.time)
        adapter.data.removeAt(removeIndex)
        adapter.notifyDataSetChanged()
    }


    private fun loadAllCreationList() {
        lifecycleScope.launch {
            try {
                // Loaded asynchronously. Any exception leaves the previous list in place.
                allCreationList = DatabaseSingle.getInstance().db.creationListInfoDao().getAll().toMutableList()
            } catch (e: Exception) {
            }
        }
    }

    private fun loadCreationList() {
        lifecycleScope.launch {
            try {
                // Reloaded on each onResume, so entries changed on another screen are picked up.
                // Any exception leaves the previous list.
                creationList = DatabaseSingle.getInstance().db.creationListInfoDao().getAll().toMutableList()
            } catch (e: Exception) {
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat_ai_creation
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun init() {
        // Keeps the keyboard hidden on entry and resizes the layout when it opens.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        ActivityStyleUtils.applyStyle(this)
        // The model passed in the intent (itself, or its title) becomes the app-wide current model.
        // Every later read goes through MyApplication.
        MyApplication.getInstance().modelInfo =
            intent.getParcelableExtra<ModelInfo>("EXTRA_DATA")
                ?: MyApplication.findModelInfo(getModelList(this), intent.getStringExtra("EXTRA_DATA_CHAT_STR"))!!
        // The creation lists load in the background, so they can still be empty right after init.
        loadAllCreationList()
        viewBinding.ivModelIcon.setImageResource(MyApplication.getInstance().getIconResId(MyApplication.getInstance().modelInfo.modelType))
        setCustomTitle(MyApplication.getInstance().modelInfo.title)
        findViewById<ImageView>(R.id.imgClickFinish).setOnClickListener { onBackPressed() }

        // initView runs before the welcome coroutine, so the adapter is attached before rows are
        // set.
        initView()
        //初始化第一条数据
        lifecycleScope.launch {
            setIsRefreshAndWelcome(MyApplication.getInstance().modelInfo)
        }
        val declaredField: Boolean = SharePreferenceUtils.get(
            "CreationResultActivity",
            false
        ) as Boolean
    }

    override fun onBackPressed() {
        // While answering, leaving requires confirming dialog 6. Confirming removes the pending
        // rows and finishes the activity.
        if (isResponse) {
            val dialog: PublicDialog = PublicDialog.newInstance(6)
            dialog.setCallback2(object : IDialogCallBack2 {
                override fun ok(txt: String) {
                    lifecycleScope.launch {
                        deleteErrorInfoDatabase() //清除临时数据
                    }
                    finish()
                }

                override fun cancel() {
                }
            })
            dialog.show(supportFragmentManager, "PublicDialog6")
            return
        }
        super.onBackPressed()
    }

    /**
     * Returns the launched Job so the caller can wait for the delete to finish.
     */
    private fun delete(key: String) =
        lifecycleScope.launch {
            DatabaseSingle.getInstance().db.chatInfoDao().deleteByKey(key)
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatBeanEvent(bean: AiChatBean?) {
        // Overwrites the fields of the shared modelInfo object in place, so every later read
        // through MyApplication sees the new model. A null event throws.
        MyApplication.getInstance().modelInfo.greeting = bean!!.content
        MyApplication.getInstance().modelInfo.system = bean.essentialinformation
        MyApplication.getInstance().modelInfo.title = bean.name
        MyApplication.getInstance().modelInfo.modelType = bean.modelType
        MyApplication.getInstance().modelInfo.setIsMan(bean.isMan)
    }

    fun setHistory() {
        try {
            // Moves the current model to the front of the saved list, replacing any saved entry
            // with its title.
            val savedModels: MutableList<ModelJsonCollectBean> = AppUtils.getSavedModels()
            savedModels.removeAll { it.title == MyApplication.getInstance().modelInfo.title }
            val modelJsonCollectBean =
                ModelJsonCollectBean()
            modelJsonCollectBean.context =
                MyApplication.getInstance().modelInfo.greeting
            modelJsonCollectBean.modelType = MyApplication.getInstance().modelInfo.modelType
            modelJsonCollectBean.time = System.currentTimeMillis()
            modelJsonCollectBean.title = MyApplication.getInstance().modelInfo.title
            // The newest entry goes to index 0, so the saved list stays ordered from most recent.
            savedModels.add(0, modelJsonCollectBean)
            AppUtils.saveModels(savedModels)
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSecondaryEvent(bean: SecondaryEventbus?) {
        try {
            // A null event throws here and is swallowed by the catch, so it has no effect.
            bean!!
            // The same update as setHistory: the current model moves to the front of the saved
            // list.
            if ("CreationResultActivity" == bean.action) {
                val savedModels: MutableList<ModelJsonCollectBean> = AppUtils.getSavedModels()
                savedModels.removeAll { it.title == MyApplication.getInstance().modelInfo.title }
                val modelJsonCollectBean =
                    ModelJsonCollectBean()
                modelJsonCollectBean.context =
                    MyApplication.getInstance().modelInfo.greeting
                modelJsonCollectBean.modelType = MyApplication.getInstance().modelInfo.modelType
                modelJsonCollectBean.time = System.currentTimeMillis()
                modelJsonCollectBean.title = MyApplication.getInstance().modelInfo.title
                savedModels.add(0, modelJsonCollectBean)
                AppUtils.saveModels(savedModels)
            } else if ("refreshDateChat" == bean.action) {
                // Each such event flips removeLastRowOnResume, and onResume removes the last
                // temporary row when the flag is set.
                removeLastRowOnResume = !removeLastRowOnResume
                // Appends and stores a row built from the event's own model type, role, time and
                // text.
                recordAndShow(
                    bean.modelType,
                    bean.type,
                    bean.time,
                    bean.sendData,
                    1
                )
            } else if ("rightIcons" == bean.action) {
                // Clears this model's stored rows and the screen, then rebuilds the welcome row
                // from a fresh count after the delete has finished.
                page = 1
                val deleting = delete(MyApplication.getInstance().modelInfo.title + "_1")
                adapter.setList(ArrayList())
                lifecycleScope.launch {
                    // The count waits for the delete.
                    deleting.join()
                    setIsRefreshAndWelcome(MyApplication.getInstance().modelInfo)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the flag for a new instance of the activity.
        removeLastRowOnResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        removeLastRowOnResume = false
        // Cancels any request still running, using the call stored by onCancel.
        mCall?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag before the removal starts, so the removal runs once per flag set.
        if (removeLastRowOnResume) {
            removeLastRowOnResume = false
            lifecycleScope.launch {
                deleteErrorInfoDatabase() //清除临时数据
            }
        }
        // Runs on every resume, so the creation list follows changes made on other screens.
        loadCreationList()
    }

    companion object {

        /**
         * 从 assets 的 model.json 读取模型列表
         */
        @JvmStatic
        fun getModelList(context: Context): List<ModelInfo> {
            // Reads assets/model.json as an array of objects. title is required, and the other
            // fields default to empty strings. Any failure, including a missing title, returns an
            // empty list rather than a partial one.
            try {
                val list: MutableList<ModelInfo> = ArrayList()
                val jsonArray = JSONArray(
                    StreamTextReader.read(context.assets.open("model.json")).toString()
                )
                var i = 0
                val length: Int = jsonArray.length()
                while (i < length) {
                    val jsonObject: JSONObject = jsonArray.optJSONObject(i)
                    list.add(
                        ModelInfo(
                            jsonObject.getString("title"),
                            jsonObject.optString("modelType"),
                            jsonObject.optString("greeting"),                        jsonObject.optString("system"),
                            0
                        )
                    )
                    i++
                }
                return list
            } catch (e: Exception) {
                return ArrayList()
            }
        }

        /**
         * 入口
         *
         * @param context
         */
        @JvmStatic
        fun startActivity(context: Context, modelInfo: ModelInfo) {
            // Passes the whole model, which init reads back as a Parcelable under EXTRA_DATA.
            val intent = Intent(context, ChatAiActivityCreation::class.java)
            intent.putExtra("EXTRA_DATA", modelInfo)
            context.startActivity(intent)
        }

        /**
         * 入口
         *
         * @param context
         */
        @JvmStatic
        fun startActivity(context: Context, title: String) {
            // Passes only a title. init looks it up in getModelList and requires a match.
            val intent = Intent(context, ChatAiActivityCreation::class.java)
            intent.putExtra("EXTRA_DATA_CHAT_STR", title)
            context.startActivity(intent)
        }

    }
}
