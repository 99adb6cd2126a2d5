/*
 * Runs one AI chat screen whose shared state is the adapter's list of ChatInfo rows: role 0 is an
 * AI reply, 1 a user message, 2 the waiting placeholder, and a role 0 row with isIgnore is the
 * welcome card. sendData appends the question and a placeholder and saves the question through the
 * chat DAO. requestData then sends a trimmed slice of this session's messages through AiInterface
 * on a network executor. The listener then appends the reply, removes the placeholder, or removes
 * the unanswered question from both the list and the database. isResponse blocks a second send
 * until onComplete. Pages of ten older records are inserted at the top by pull-to-refresh or by
 * the hint on the welcome card.
 */
package com.cynemex.ai11_1.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hcsc.ai.R
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.database.entity.ChatInfo
import com.cynemex.ai11_1.databinding.FragmentChatAiBinding
import com.cynemex.ai11_1.entity.ModelInfo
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
import utils.ActivityStyleUtils
import utils.DateFormatter
import utils.KeyboardUtil
import utils.ToastUtils2

class ChatFragment : BaseFragment<FragmentChatAiBinding>() {

    companion object {
        @JvmStatic
        fun newFragments(): ChatFragment {
            return ChatFragment()
        }
    }

    /**
     * Filled only by the listener's onCancel callback; onDestroy cancels it so an in-flight
     * request stops with the screen.
     */
    var mCall: Call? = null //okhttp的call，用于停止请求
    internal val adapter = RecyclerAdapter(R.layout.fragment_chat_ai22)
    /**
     * One more than the number of history pages loaded; convert also reads it, showing the
     * tap-to-load hint while it is 1 and the "history above" label afterwards.
     */
    private var page = 1 //加载历史记录的页码，一页10条记录
    /**
     * Set true in sendData before the request and cleared in onComplete; while true, sendData
     * refuses new input.
     */
    internal var isResponse = false //是否正在回答中
    /**
     * Upper bound on the id passed to the history query; stays Int.MAX_VALUE when the model type
     * has no saved record.
     */
    private var lastHistoryChatInfoId = Int.MAX_VALUE //第一次查询的id最大值
    private var historyCount = 0  //历史记录数量
    internal lateinit var mInfo: ModelInfo
    /**
     * Index into the list of this session's sendable messages; entries at or below it are left out
     * of the next request, and -1 leaves none out.
     */
    internal var continuousPosition = -1

    //添加第一次欢迎任务
    private fun addFirstWelcome() {
        val list: ArrayList<ChatInfo> = ArrayList()
        // Role 0 with the ignore flag set, so convert draws it as the welcome card and
        // filterContinuousList never sends it; setNewData replaces whatever list the adapter held.
        list.add(ChatInfo(mInfo.modelType, 0, 0L, "", mInfo.greeting, true, 0, ""))
        adapter.setNewData(list)
    }

    //取消加载动画
    private fun cancelLoading() {
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    //回答失败后删除无效的问题
    internal suspend fun deleteErrorInfoDatabase(){
        //回复错误，删除最后一条发送出去的数据
        val deletePosition = if ( adapter.data[ adapter.data.size - 2].role==1){
            //删除倒数第二条数据
            adapter.data.size-2
        }else{
            //删除最后一条数据
            adapter.data.size-1
        }
        val deleteInfo =  adapter.data[deletePosition]
        val dao = DatabaseSingle.getInstance().db.chatInfoDao()
        // The database row is matched by its time stamp, which recordAndShow set from
        // System.currentTimeMillis when it saved the message.
        dao.delete(deleteInfo.time)
        adapter.data.removeAt(deletePosition)
        adapter.notifyDataSetChanged()
    }

    //过滤出本次会话中需要连续发送的消息
    private fun filterContinuousList(): ArrayList<ChatInfo> {
        //过滤信息
        val continueList = ArrayList<ChatInfo>()
        adapter.data.forEach {
            // Keeps user and AI rows that are not ignored and whose id is 0, which skips the
            // welcome row and the role 2 placeholder.
            if (!it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0) {
                continueList.add(it)
            }
        }
        val newList = ArrayList<ChatInfo>()
        continueList.filterIndexed { index, _ ->
            index > continuousPosition
        }.forEach { chatInfo ->
            newList.add(chatInfo)
        }
        val finalList = ArrayList<ChatInfo>()
        // Example: a configured count of 3 gives 6; with continuousPosition at -1 and 9 kept rows,
        // newList has 9 entries, so only the newest is sent and continuousPosition becomes 7,
        // making index 8 the first row of later requests.
        val count = CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT)*2 //连续对话轮数由配置决定，每轮两条消息
        if (newList.size>count){
            finalList.add(newList[newList.size-1])
            // Moves the cut so the message sent now, the last in continueList, is the first one
            // kept in later requests.
            continuousPosition = continueList.size-2
        }else{
            finalList.addAll(newList)
        }
        return finalList
    }

    //满足条件才会调用
    internal suspend fun getHistoryData() {
        //每页条数
        val selectCount = 10
        //真实的offset
        val offset = historyCount - page * selectCount
        //真实的limit，状态
        var limit = selectCount
        //解决最后一页offset小于selectCount的情况
        if (offset < 0) {
            // Shrinks the last page to the rows left: with historyCount 8, page 1 gives offset -2
            // and limit 8.
            limit = selectCount - (0 - offset)
        }
        val dao = DatabaseSingle.getInstance().db.chatInfoDao()
        val localList = dao.getInfoInModelTypePage(
            mInfo.modelType,
            lastHistoryChatInfoId,
            limit,
            offset
        )
        //读取到数据时
        if (localList.isNotEmpty()) {
            //历史记录插入到index为0的位置
            adapter.data.addAll(0, localList)
            adapter.notifyDataSetChanged()
            // page advances only when something was read, so an empty read leaves the same page
            // for the next try.
            page++
        }
        cancelLoading()
        // Disables pull-to-refresh once a short page arrives or the offset reached zero or below,
        // meaning the oldest records are on screen.
        if (localList.size<selectCount||offset<=0){
            //加载完毕
            viewBinding.swipeRefreshLayout.isEnabled = false
        }
    }

    private fun initView() {
        //recyclerview
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.recyclerView.adapter = adapter
        //下拉刷新
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            // getHistoryData suspends and touches views, so it runs in the fragment's lifecycle
            // scope on the main dispatcher.
            lifecycleScope.launch {
                getHistoryData()
            }
        }
        //点击发送
        viewBinding.ivSend.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.editText.text.toString())) {
                ToastUtils2.show(requireActivity(), "请输入内容")
                return@setOnClickListener
            }
            val ctx = requireActivity()
            // Sending happens only inside the innermost callback of ensureLogin, getAiUseCount and
            // ensureUsePay; if any of them does not call back, nothing is sent.
            ctx.ensureLogin {
                ctx.getAiUseCount {
                    ctx.ensureUsePay {
                        KeyboardUtil.hideKeyboard(viewBinding.editText, requireActivity())
                        sendData()
                    }
                }
            }
        }
    }

    //显示并记录
    internal fun recordAndShow(
        modelType: String,
        role: Int,
        time: Long,
        content: String
    ){
        //显示信息
        var showTime = ""
        // Only user messages get a time label, and only when more than 300000 ms (5 minutes)
        // passed since the last row; the welcome row has time 0, so the first question after it
        // always shows its time.
        if (role == 1) {
            if ( adapter.data.size > 0 && ((time -  adapter.data[ adapter.data.size - 1].time) > 300000)) {
                showTime = DateFormatter.format(time, "HH:mm")
            }
        }
        val info = ChatInfo(modelType, role, time, showTime, content, false, 0, "")
        adapter.data.add(info)
        adapter.notifyDataSetChanged()
        viewBinding.recyclerView.scrollToPosition( adapter.data.size - 1)
        //记录到数据库
        lifecycleScope.launch {
            // The row is shown at once and saved in the lifecycle scope, so the list update does
            // not wait for the insert.
            insertChatInfo(info)
        }
    }

    //发送网络请求
    internal fun requestData() {
        //过滤信息（在改动列表的主线程上读取）
        val finalList = filterContinuousList()
        AppExecutors.runNetworkIO {
            try {
                //请求网络数据
                AiInterface.requestResponse(requireActivity(), finalList, mInfo.system, object :
                    AiInterface.Listener {
                    override fun onComplete() {
                        // Re-enables sending and removes the waiting placeholder.
                        isResponse = false
                        adapter.hideWaiting()
                    }

                    override fun onToLongError() {
                        // Rebuilds the same sendable list as filterContinuousList and puts the cut
                        // just before its newest entry, so the retry sends only the latest
                        // message.
                        val continueList = ArrayList<ChatInfo>()
                        adapter.data.forEach {
                            if (!it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0) {
                                continueList.add(it)
                            }
                        }
                        continuousPosition = continueList.size-2
                        requestData()
                    }

                    override fun onError(data: String) {
                        // A "Canceled" error shows no toast, but the unanswered question is still
                        // removed.
                        if ("Canceled" != data) {
                            ToastUtils2.show(requireActivity(), "数据错误，请重试：$data")
                        }
                        lifecycleScope.launch {
                            deleteErrorInfoDatabase()
                        }
                    }

                    override fun onCancel(call: Call?) {
                        // Kept so onDestroy can cancel this request.
                        mCall = call
                    }

                    override fun onSucceed(data: String) {
                        // The reply is recorded as role 0 with the current time; an exception
                        // thrown by recordAndShow is swallowed here.
                        try {
                            //显示并记录
                            recordAndShow(
                                modelType = mInfo.modelType,
                                role = 0,
                                time = System.currentTimeMillis(),
                                content = data
                            )
                        } catch (e: Exception) {
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun sendData() {
        //检查消息体
        if (TextUtils.isEmpty(viewBinding.editText.text.toString())) {
            ToastUtils2.show(requireActivity(), "请输入文字")
            return
        }
        // Only one question may be in flight, since the placeholder and the delete-on-error logic
        // assume a single pending exchange at the end of the list.
        if (isResponse) {
            ToastUtils2.show(requireActivity(), "正在回答中，请回答完毕后再发送")
            return
        }
        //显示并记录
        recordAndShow(
            modelType = mInfo.modelType,
            role = 1,
            time = System.currentTimeMillis(),
            content = viewBinding.editText.text.toString()
        )
        //编辑框清空
        viewBinding.editText.setText("")
        //显示等待图
        adapter.showWaiting()
        //请求网络数据
        isResponse = true
        requestData()
    }

    private suspend fun insertChatInfo(info: ChatInfo) {
        DatabaseSingle.getInstance().db.chatInfoDao() .insert(info)
    }

    private suspend fun setIsRefreshAndWelcome(info: ModelInfo) {
        val dao = DatabaseSingle.getInstance().db.chatInfoDao()
        // historyCount drives the paging offsets in getHistoryData and the history hints in
        // convert.
        historyCount = dao.getModelTypeCount(info.modelType)
        //有历史记录时才允许下拉加载
        viewBinding.swipeRefreshLayout.isEnabled = historyCount > 0
        //记录最后一条记录的id，作为历史分页的起点
        val dbLast = DatabaseSingle.getInstance().db.chatInfoDao().getModelTypeLast(info.modelType)
        if (!dbLast.isNullOrEmpty()) {
            // The id of the first entry from getModelTypeLast becomes the bound for history pages.
            lastHistoryChatInfoId = dbLast.first().id
        }
        //添加欢迎语
        addFirstWelcome()
    }

    override fun initData() {
        //弹出键盘时，不顶页面
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        //设置状态栏
        ActivityStyleUtils.applyStyle(requireActivity())
        //数据
        mInfo = ModelInfo(
            getString(R.string.aidh),
            "common",
            getString(R.string.aixzzjaizndh),
            "",
            0
        )
        //设置必要view
        initView()
        //查询数据库的情况
        lifecycleScope.launch {
            setIsRefreshAndWelcome(mInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCall?.cancel()
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int  = R.layout.fragment_chat_ai

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChatInfo, BaseViewHolder>(layoutResId) {

        //显示等待图并显示
        fun showWaiting() {
            //最后面显示“等待图”
            val info =
                ChatInfo("", 2, 0L, "", "", false, 0, "")
            // The placeholder has role 2 and time 0; convert shows the loading GIF for it.
            adapter.data.add(info)
            adapter.notifyDataSetChanged()
            //recyclerview滚到最后面
            viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }

        //隐藏等待图并显示
        fun hideWaiting() {
            // If a reply row already sits after the placeholder, the placeholder is second to
            // last; this removes it in either position and expects at least two rows.
            val deletePosition =
                if (adapter.data[adapter.data.size - 1].role==2) {
                    //删除最后一条数据
                    adapter.data.size - 1
                } else {
                    //删除倒数第二条数据
                    adapter.data.size - 2
                }
            adapter.data.removeAt(deletePosition)
            adapter.notifyDataSetChanged()
            //recyclerview滚到最后面
            viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        }

        override fun convert(holder: BaseViewHolder, item: ChatInfo) {
            //时间提示，间隔超过5分钟显示一次，格式HH:mm
            holder.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            if (!TextUtils.isEmpty(item.showTime)) {
                holder.setText(R.id.tvTime, item.showTime)
            }
            //ai信息
            if (item.role == 0) {
                holder.setText(R.id.tvAiContent, item.content)
            }
            //我的信息
            holder.getView<View>(R.id.meLayout).visibility = (if (item.role == 1) View.VISIBLE else View.GONE)
            if (item.role == 1) {
                holder.setText(R.id.tvMeContent, item.content)
            }
            //AI等待气泡
            val llAiWaiting = holder.getView<View>(R.id.aiWaitingLayout)
            llAiWaiting.visibility = (if (item.role == 2) View.VISIBLE else View.GONE)
            val ivLoadAiMessage = holder.getView<ImageView>(R.id.ivLoadAiMessage)
            if (item.role == 2) {
                Glide.with(context).asGif().load(R.drawable.load_ai_message).into(ivLoadAiMessage)
            }
            //回答完毕
            val layoutComplete = holder.getView<View>(R.id.answerCompleteLayout)
            //回答完毕标识
            val showComplete = item.role == 0 && !item.isIgnore&& holder.layoutPosition == adapter.data.size - 1
            layoutComplete.visibility = (if (showComplete) View.VISIBLE else View.GONE)
            //点击加载
            if (page == 1) {
                holder.getView<View>(R.id.historyLayoutClick2).visibility = (if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE)
                holder.getView<View>(R.id.historyLayout).visibility = View.GONE
                //点击加载历史记录
                if (historyCount > 0 && item.isIgnore) {
                    holder.getView<View>(R.id.historyLayoutClick2).setOnClickListener {
                        lifecycleScope.launch {
                            getHistoryData()
                        }
                        holder.getView<View>(R.id.historyLayoutClick2).visibility = View.GONE
                    }
                }
            }else{
                //已加载过历史记录时显示历史记录提示
                holder.getView<View>(R.id.historyLayout).visibility = (if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE)
                holder.getView<View>(R.id.historyLayoutClick2).visibility = View.GONE
            }
            if (historyCount > 0 && item.isIgnore) {
                holder.setText(R.id.tvHistoryContent, if (page == 1) "下拉查看记录" else "以上是历史消息")
            }
            //初始数据
            if (item.role == 0 && item.isIgnore) {
                holder.getView<View>(R.id.aiLayout).visibility = View.GONE
                holder.getView<View>(R.id.linShowAIFirst).visibility = View.VISIBLE
                holder.getView<View>(R.id.tvClick3).setOnClickListener {
                    sendPrompt(getString(R.string.tvClick3))
                }
                holder.getView<View>(R.id.tvClick4).setOnClickListener {
                    sendPrompt(getString(R.string.tvClick4))
                }
            } else {
                holder.getView<View>(R.id.linShowAIFirst).visibility = View.GONE
                holder.getView<View>(R.id.aiLayout).visibility = (if (item.role == 0) View.VISIBLE else View.GONE)
            }
            //复制
            holder.getView<View>(R.id.imgCopyVisibleAi).setOnClickListener {
                // Copies the row's content and shows a toast through AppUtils.
                AppUtils.copyAndToast(requireActivity(),item.content)
            }
        }

        //发送
        private fun sendPrompt(str: String) {
            val ctx = requireActivity()
            ctx.ensureLogin {
                requireActivity().getAiUseCount {
                    requireActivity().ensureUsePay {
                        // The prompt goes into the edit box because sendData reads its text from
                        // there; the box is emptied again afterwards.
                        viewBinding.editText.setText(str)
                        sendData()
                        viewBinding.editText.setText("")
                    }
                }
            }
        }
    }
}
