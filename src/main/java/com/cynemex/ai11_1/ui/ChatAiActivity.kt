/*
 * Runs a chat screen with one AI model: the model comes from the launching intent, a greeting row
 * is shown first, and older messages of the same model type are paged in from the database on
 * pull-down or tap. Every row lives in adapter.data, which drives the list, supplies the context
 * sent to AiInterface and is trimmed on errors. Sending appends the user row, adds a waiting row
 * (role 2) and sets isResponse; the listener then appends the reply, removes the waiting row and
 * clears isResponse. Each shown message is also written to the database, and a successful reply
 * moves this model to the front of the saved model list.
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
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hcsc.ai.R
import com.cynemex.ai11_1.MyApplication
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.database.entity.ChatInfo
import com.cynemex.ai11_1.databinding.ActivityChatAiBinding
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.entity.AiChatBean
import com.cynemex.ai11_1.entity.IDialogCallBack2
import com.cynemex.ai11_1.entity.ModelInfo
import com.cynemex.ai11_1.entity.ModelJsonCollectBean
import com.cynemex.ai11_1.ext.ensureLogin
import com.cynemex.ai11_1.ext.ensureUsePay
import com.cynemex.ai11_1.ext.getAiUseCount
import com.cynemex.ai11_1.net.AppExecutors
import com.cynemex.ai11_1.net.CacheUtils
import com.cynemex.ai11_1.net.ai.AiInterface
import com.cynemex.ai11_1.net.constants.SysConfigEnum
import com.cynemex.ai11_1.util.AppUtils
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import utils.ActivityStyleUtils
import utils.DateFormatter
import utils.KeyboardUtil
import utils.StreamTextReader
import utils.ToastUtils2

/**
 * Description: 聊天页面
 */
class ChatAiActivity : BaseActivity<ActivityChatAiBinding>() {

    lateinit var info: ModelInfo
    /**
     * adapter.data is the single list of rows used by the screen, by filterContinuousList, by
     * deleteErrorInfoDatabase and by the waiting-row helpers.
     */
    val adapter = RecyclerAdapter(R.layout.item_chat_ai)
    /**
     * Next history page to load, starting at 1; it also picks which history hint the greeting row
     * shows.
     */
    private var page = 1
    private var historyCount = 0
    /**
     * Stays Int.MAX_VALUE when the model type has no stored rows; otherwise it holds the first id
     * from getModelTypeLast and is passed to every page query.
     */
    private var lastHistoryChatInfoId = Int.MAX_VALUE
    /**
     * Filled by the listener's onCancel and cancelled in onDestroy.
     */
    var mCall: Call? = null
    /**
     * True from sendData until onComplete; while set, sendData refuses input and back asks for
     * confirmation.
     */
    var isResponse = false
    /**
     * Index into the filtered context list; rows at or before it are left out of the next request,
     * and -1 sends them all.
     */
    var continuousPosition = -1

    companion object {
        /**
         * Opens the chat with a ready model, which init reads back from EXTRA_DATA.
         */
        @JvmStatic
        fun startActivity(context: Context, info: ModelInfo) {
            context.startActivity(Intent(context, ChatAiActivity::class.java).apply {
                putExtra("EXTRA_DATA", info)
            })
        }

        /**
         * Opens the chat by title only; init looks that title up in the list from getModelList.
         */
        @JvmStatic
        fun startActivity(context: Context, title: String) {
            context.startActivity(Intent(context, ChatAiActivity::class.java).apply {
                putExtra("EXTRA_DATA_CHAT_STR", title)
            })
        }

        /**
         * Builds models from assets/model.json: title is required through getString, the other
         * fields fall back through optString, and the last argument is always 0. Any failure, such
         * as a missing asset, bad JSON or an entry without a title, returns an empty list rather
         * than the entries read so far.
         */
        @JvmStatic
        fun getModelList(context: Context): List<ModelInfo> {
            try {
                val list = ArrayList<ModelInfo>()
                val jsonArray =
                    JSONArray(StreamTextReader.read(context.assets.open("model.json")).toString())
                val length = jsonArray.length()
                for (x in 0 until length) {
                    val jsonObject = jsonArray.optJSONObject(x)
                    val modelInfo = ModelInfo(
                        jsonObject.getString("title"),
                        jsonObject.optString("modelType"),
                        jsonObject.optString("greeting"),
                        jsonObject.optString("system"),
                        0
                    )
                    list.add(modelInfo)
                }
                return list
            } catch (e: Exception) {
            }
            return ArrayList()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat_ai
    }

    override fun init() {
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        ActivityStyleUtils.applyStyle(this)
        // Opened with the model itself (EXTRA_DATA) or with a model's title (EXTRA_DATA_CHAT_STR).
        info = intent.getParcelableExtra("EXTRA_DATA")
            ?: MyApplication.findModelInfo(getModelList(this), intent.getStringExtra("EXTRA_DATA_CHAT_STR"))!!
        viewBinding.b.setImageResource(MyApplication.getInstance().getIconResId(info.modelType))
        setCustomTitle(info.title)
        findViewById<ImageView>(R.id.imgClickFinish).setOnClickListener {
            onBackPressed()
        }
        initView()
        // The DAO calls are suspend functions, so the history count and greeting are loaded in the
        // lifecycle coroutine.
        lifecycleScope.launch {
            setIsRefreshAndWelcome(info)
        }
    }

    /**
     * historyCount is counted only here, so the paging offsets in getHistoryData stay relative to
     * the rows stored before the screen opened; pull-to-refresh starts enabled only when that
     * count is above zero.
     */
    private suspend fun setIsRefreshAndWelcome(info: ModelInfo) {
        historyCount = DatabaseSingle.getInstance().db.chatInfoDao().getModelTypeCount(info.modelType)
        viewBinding.f.isEnabled = historyCount > 0
        val list = DatabaseSingle.getInstance().db.chatInfoDao().getModelTypeLast(info.modelType)
        if (!list.isNullOrEmpty()) {
            lastHistoryChatInfoId = list.first().id
        }
        addFirstWelcome()
    }

    /**
     * Replaces the whole list with one AI row holding info.greeting at time 0; the adapter draws
     * an AI row with isIgnore set as the greeting card, and filterContinuousList leaves such rows
     * out.
     */
    private fun addFirstWelcome() {
        val list = ArrayList<ChatInfo>()
        list.add(ChatInfo(info.modelType, 0, 0L, "", info.greeting, true, 0, ""))
        adapter.setNewData(list)
    }

    private fun initView() {
        viewBinding.d.layoutManager =
            LinearLayoutManager(this)
        viewBinding.d.adapter = adapter
        viewBinding.f.setOnRefreshListener {
            lifecycleScope.launch {
                getHistoryData()
            }
        }
        // Sending passes through ensureLogin, getAiUseCount and ensureUsePay in that order, and
        // only the innermost callback hides the keyboard and runs sendData.
        viewBinding.c.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.a.text.toString())) {
                ToastUtils2.show(this, "请输入内容")
                return@setOnClickListener
            }
            BaseActivity@ this.ensureLogin({
                BaseActivity@ this@ChatAiActivity.getAiUseCount {
                    BaseActivity@ this@ChatAiActivity.ensureUsePay {
                        KeyboardUtil.hideKeyboard(viewBinding.a, this@ChatAiActivity)
                        sendData()
                    }
                }
            })
        }
    }

    private suspend fun insertChatInfo(info: ChatInfo) {
        DatabaseSingle.getInstance().db.chatInfoDao().insert(info)
    }

    private suspend fun getHistoryData() {
        // History loads in pages of 10 counted back from the newest row. With historyCount = 25:
        // page 1 gives offset = 15, limit = 10; page 2 gives offset = 5, limit = 10; page 3 gives
        // offset = -5, limit = 5, so the last page holds only the 5 rows left over.
        val offset = historyCount - (page * 10)
        val limit = if (offset < 0) {
            10 - (0 - offset)
        } else {
            10
        }
        val list = DatabaseSingle.getInstance().db.chatInfoDao()
            .getInfoInModelTypePage(info.modelType, lastHistoryChatInfoId, limit, offset)
        // Older rows are inserted at index 0, above the greeting row, and page advances only when
        // rows came back, so an empty result asks for the same page next time.
        if (list.isNotEmpty()) {
            adapter.data.addAll(0, list)
            adapter.notifyDataSetChanged()
            page++
        }
        cancelLoading()
        // Pulling is switched off after a short page or once the offset reaches the start; with
        // historyCount = 25 that happens on page 3 (offset -5), and with historyCount = 10 already
        // on page 1 (offset 0).
        if (list.size < 10 || offset <= 0) {
            viewBinding.f.isEnabled = false
        }
    }

    private fun cancelLoading() {
        viewBinding.f.isRefreshing = false
    }

    /**
     * Overwrites the current model from an EventBus event; the list and history count stay as they
     * are, but later requests use the new system text and later rows the new model type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatBeanEvent(bean: AiChatBean?) {
        info.greeting = bean!!.content
        info.system = bean.essentialinformation
        info.title = bean.name
        info.modelType = bean.modelType
        info.setIsMan(bean.isMan)
    }

    /**
     * The user row is recorded before the waiting row is added, so the placeholder ends up last,
     * and isResponse is set before the request so another send is refused until onComplete.
     */
    fun sendData() {
        if (TextUtils.isEmpty(viewBinding.a.text.toString())) {
            ToastUtils2.show(this, "请输入文字")
            return
        }
        if (isResponse) {
            ToastUtils2.show(this, "正在回答中，请回答完毕后再发送")
            return
        }
        recordAndShow(
            info.modelType,
            1,
            System.currentTimeMillis(),
            viewBinding.a.text.toString()
        )
        viewBinding.a.setText("")
        adapter.showWaiting()
        isResponse = true
        requestData()
    }

    /**
     * Builds the context list, then calls AiInterface on the network executor; results come back
     * through the Listener below.
     */
    fun requestData() {
        // The list is read here, on the main thread that changes it.
        val list = filterContinuousList()
        AppExecutors.runNetworkIO {
            try {
                AiInterface.requestResponse(
                    this,
                    list,
                    info.system,
                    object : AiInterface.Listener {
                        // The reply is appended after the waiting row, which is why hideWaiting
                        // may look one row further back; exceptions while recording are swallowed.
                        override fun onSucceed(data: String) {
                            try {
                                recordAndShow(info.modelType, 0, System.currentTimeMillis(), data)
                                setHistory()
                            } catch (e: Exception) {
                            }
                        }

                        // Every error, including one reported as Canceled, removes the unanswered
                        // user message; only the toast is skipped for Canceled.
                        override fun onError(data: String) {
                            if (data != "Canceled")
                                ToastUtils2.show(this@ChatAiActivity, "数据错误，请重试：" + data)
                            lifecycleScope.launch {
                                deleteErrorInfoDatabase()
                            }
                        }

                        // Keeps the call handle so onDestroy can cancel it.
                        override fun onCancel(call: Call?) {
                            mCall = call
                        }

                        // When the context is too long, continuousPosition moves to just before
                        // the last kept message, so the retry sends only that message; with 9
                        // qualifying rows, lastIndex is 8, continuousPosition becomes 7 and only
                        // index 8 is sent.
                        override fun onToLongError() {
                            val continueList = ArrayList<ChatInfo>()
                            adapter.data.forEach {
                                if (!it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0) {
                                    continueList.add(it)
                                }
                            }
                            continuousPosition = continueList.lastIndex - 1
                            requestData()
                        }

                        // Clears the busy flag and removes the waiting placeholder.
                        override fun onComplete() {
                            isResponse = false
                            adapter.hideWaiting()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 发生错误的时候 如果数据库有存储 则告诉数据库删除
     */
    private suspend fun deleteErrorInfoDatabase() {
        // Finds the unanswered user message: with [..., user, waiting] it removes index size - 2,
        // and once the waiting row is gone, [..., reply, user], it removes the last row. The
        // database row is matched by its time before the screen row is dropped.
        var removeIndex = adapter.data.size - 1
        if (adapter.data[adapter.data.size - 2].role == 1) {
            removeIndex = adapter.data.size - 2
        }
        DatabaseSingle.getInstance().db.chatInfoDao().delete(adapter.data[removeIndex].time)
        adapter.data.removeAt(removeIndex)
        adapter.notifyDataSetChanged()
    }

    /**
     * Picks the context: AI and user rows with id 0 and without isIgnore that come after
     * continuousPosition. With a configured count of 3 the limit is 6; if continuousPosition is -1
     * and 7 rows qualify, only the 7th is sent and continuousPosition becomes 5, so the next
     * request starts from that message and its reply.
     */
    private fun filterContinuousList(): ArrayList<ChatInfo> {
        val list = adapter.data.filter {
            !it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0
        }
        val newerList = list.filterIndexed { index, item ->
            index > continuousPosition
        }
        val arrList = ArrayList<ChatInfo>()
        if (newerList.size > CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) * 2) {
            arrList.add(newerList[newerList.lastIndex])
            continuousPosition = list.lastIndex - 1
        } else {
            arrList.addAll(newerList)
        }
        return arrList
    }

    /**
     * While a reply is pending, leaving needs confirmation; confirming removes the unanswered
     * message and finishes, cancelling keeps the screen.
     */
    override fun onBackPressed() {
        if (isResponse) {
            val dialog = PublicDialog.newInstance(6)
            dialog.setCallback2(object : IDialogCallBack2 {
                override fun ok(txt: String) {
                    lifecycleScope.launch {
                        deleteErrorInfoDatabase()
                    }
                    finish()
                }

                override fun cancel() {}
            })
            dialog.show(supportFragmentManager, "PublicDialog6")
            return
        }
        super.onBackPressed()
    }

    /**
     * Appends a message row, scrolls to it and saves it in a coroutine. Only user rows more than
     * five minutes after the previous row get a time label: the greeting has time 0, so the first
     * question always gets one, and a question at 10:06 after a row at 10:00 is labelled 10:06.
     */
    fun recordAndShow(
        type: String,
        role: Int,
        time: Long,
        content: String
    ) {
        var showTime = ""
        if (role == 1 && adapter.data.size > 0 && time - adapter.data[adapter.data.size - 1].time > 1000 * 60 * 5) {//超过5分钟的话间隔就显示时间
            showTime = DateFormatter.format(time, "HH:mm")
        }

        val chatInfo =
            ChatInfo(type, role, time, showTime, content, false, 0, "")
        adapter.data.add(chatInfo)
        adapter.notifyDataSetChanged()
        viewBinding.d.scrollToPosition(adapter.data.size - 1)
        lifecycleScope.launch {
            insertChatInfo(chatInfo)
        }
    }

    /**
     * Cancels the last call handed over by onCancel, if there is one.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCall?.cancel()
    }

    /**
     * One layout serves every row, with parts switched on role: 0 AI reply, 1 user message, 2
     * waiting animation, and an AI row with isIgnore is the greeting card.
     */
    inner class RecyclerAdapter(layoutId: Int) :
        BaseQuickAdapter<ChatInfo, BaseViewHolder>(layoutId) {
        override fun convert(helper: BaseViewHolder, item: ChatInfo) {

            //时间
            helper.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            if (!TextUtils.isEmpty(item.showTime)) {
                helper.setText(R.id.tvTime, item.showTime)
            }

            if (item.role == 0) {//ai
                helper.setText(R.id.tvAiContent, item.content)
            }

            //我问
            helper.getView<View>(R.id.meLayout).isVisible = item.role == 1
            if (item.role == 1) {
                helper.setText(R.id.tvMeContent, item.content)
            }

            //ai的中间等待
            helper.getView<View>(R.id.aiWaitingLayout).isVisible = item.role == 2
            val ivLoadAiMessage = helper.getView<ImageView>(R.id.ivLoadAiMessage)
            ivLoadAiMessage.isVisible = item.role == 2
            if (item.role == 2)
                Glide.with(context).asGif().load(R.drawable.load_ai_message)
                    .into(ivLoadAiMessage)

            //AI回答结束的按钮
            helper.getView<View>(R.id.answerCompleteLayout).isVisible =
                item.role == 0 && !item.isIgnore && helper.layoutPosition == adapter.data.size - 1

            //历史记录
            if (page == 1) {
                // Before any page has loaded, the greeting row shows a tap target instead of the
                // label when history exists; tapping loads a page and hides it. Once a page has
                // loaded, page is above 1, so the label shows and the tap target stays hidden.
                helper.getView<View>(R.id.historyLayout).isVisible = false

                helper.getView<View>(R.id.historyLayoutClick2).isVisible =
                    historyCount > 0 && item.isIgnore
                if (historyCount > 0 && item.isIgnore) {
                    helper.getView<View>(R.id.historyLayoutClick2).setOnClickListener {
                        lifecycleScope.launch {
                            getHistoryData()
                        }
                        helper.getView<View>(R.id.historyLayoutClick2).isVisible = false
                    }
                }
            } else {
                helper.getView<View>(R.id.historyLayout).isVisible =
                    historyCount > 0 && item.isIgnore
                helper.getView<View>(R.id.historyLayoutClick2).isVisible = false
            }
            if (historyCount > 0 && item.isIgnore) {
                helper.setText(
                    R.id.tvHistoryContent,
                    if (page == 1) "下拉查看记录" else "以上是历史消息"
                )
            }

            // The greeting row hides the normal AI bubble and shows info.greeting with six preset
            // prompts, each sent through sendPrompt.
            if (item.role == 0 && item.isIgnore) {
                helper.getView<View>(R.id.aiLayout).isVisible = false
                helper.getView<View>(R.id.linShowAIFirst).isVisible = true
                helper.getView<View>(R.id.tvClick1).setOnClickListener {
                    sendPrompt(getString(R.string.tvClick1))
                }
                helper.getView<View>(R.id.tvClick2).setOnClickListener {
                    sendPrompt(getString(R.string.tvClick2))
                }
                helper.getView<View>(R.id.tvClick3).setOnClickListener {
                    sendPrompt(getString(R.string.tvClick3))
                }
                helper.getView<View>(R.id.tvClick4).setOnClickListener {
                    sendPrompt(getString(R.string.tvClick4))
                }
                helper.getView<View>(R.id.tvClick5).setOnClickListener {
                    sendPrompt(getString(R.string.tvClick5))
                }
                helper.getView<View>(R.id.tvClick6).setOnClickListener {
                    sendPrompt(getString(R.string.tvClick6))
                }
                helper.getView<TextView>(R.id.tvTitles).setText(info.greeting)
                helper.getView<View>(R.id.tvTitles).isVisible = true
            } else {
                helper.getView<View>(R.id.tvTitles).isVisible =
                    false
                helper.getView<View>(R.id.linShowAIFirst).isVisible =
                    false
                helper.getView<View>(R.id.aiLayout).isVisible = item.role == 0
            }
            helper.getView<View>(R.id.imgCopyVisibleAi).setOnClickListener {
                AppUtils.copyAndToast(this@ChatAiActivity, item.content)
            }
        }

        /**
         * Uses the same gate as the send button, then puts the prompt in the input field, because
         * sendData reads the text from there.
         */
        private fun sendPrompt(s: String) {
            BaseActivity@ this@ChatAiActivity.ensureLogin({
                BaseActivity@ this@ChatAiActivity.getAiUseCount {
                    BaseActivity@ this@ChatAiActivity.ensureUsePay {
                        viewBinding.a.setText(s)
                        sendData()
                        viewBinding.a.setText("")
                    }
                }
            })
        }

        /**
         * The placeholder is a role 2 row with time 0; it is never written to the database and is
         * left out of the request context.
         */
        fun showWaiting() {
            val chatInfo = ChatInfo("", 2, 0L, "", "", false, 0, "")
            adapter.data.add(chatInfo)
            adapter.notifyDataSetChanged()
            viewBinding.d.scrollToPosition(adapter.data.size - 1)
        }

        /**
         * The placeholder is either last or, once a reply has been appended after it, second to
         * last; only those two positions are checked.
         */
        fun hideWaiting() {
            val index =
                if (adapter.data[adapter.data.size - 1].role == 2) adapter.data.size - 1 else adapter.data.size - 2
            adapter.data.removeAt(index)
            adapter.notifyDataSetChanged()
            viewBinding.d.scrollToPosition(adapter.data.size - 1)
        }
    }

    /**
     * Saves this model with its greeting, type, title and the current time into the saved list;
     * errors are ignored.
     */
    fun setHistory() {
        try {
            val list = AppUtils.getSavedModels()
            // Saved entries with this title are dropped, so this model appears once, at the front.
            list.removeAll { it.title == info.title }
            val bean = ModelJsonCollectBean()
            bean.context = info.greeting
            bean.modelType = info.modelType
            bean.time = System.currentTimeMillis()
            bean.title = info.title
            list.add(0, bean)
            AppUtils.saveModels(list)
        } catch (e: Exception) {
        }
    }

    fun copyText(text: String) {
        AppUtils.copyAndToast(this, text)
    }

    override fun isUserEvent(): Boolean {
        return true
    }
}
