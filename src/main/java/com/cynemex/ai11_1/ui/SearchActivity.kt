package com.cynemex.ai11_1.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hcsc.ai.R
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.databinding.ActivitySearchBinding
import com.cynemex.ai11_1.ui.adapter.DataListAdapter
import kotlinx.coroutines.launch
import utils.KeyboardUtil
import utils.PageHelper
import utils.ToastUtils2

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    var destroyTag = false
    var collectAdapter: DataListAdapter? = null

    /**
     * Handles the single delayed message sent from init; destroyTag stops the refresh once the
     * screen is leaving.
     */
    var hand: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                if (!destroyTag) {
                    PageHelper.refresh(this@SearchActivity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun adapterSearch(){
        // Choosing a result opens CreationActivity and closes the search screen.
        collectAdapter = DataListAdapter{data ->
            CreationActivity.startActivity(this,data)
            finish()
        }
        viewBinding.recyclerView.adapter = collectAdapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun searchCLicks(){
        // Emptiness is checked before trimming, so whitespace-only input still reaches searchNet
        // as an empty string.
        if (TextUtils.isEmpty(viewBinding.etSearch.text.toString())){
            ToastUtils2.showWarning(this,"请输入要搜索的内容")
            return
        }
        searchNet(viewBinding.etSearch.text.toString().trim())
    }

    private fun searchNet(content:String){
        // The coroutine belongs to lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val dao = DatabaseSingle.getInstance().db.creationListInfoDao()
            val list = dao.searchTitle(content)
            val oldList = list.toMutableList()
            if (oldList.isEmpty()){
                viewBinding.layoutEmpty.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.layoutResult.visibility = View.GONE
            } else {
                viewBinding.layoutEmpty.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
                viewBinding.layoutResult.visibility = View.VISIBLE
                // collectAdapter is created in adapterSearch during init, before any search can be
                // triggered.
                collectAdapter!!.setData(oldList,content)
            }
        }
    }

    override fun init() {
        viewBinding.imgClear.setOnClickListener {
            viewBinding.etSearch.setText("")
            viewBinding.layoutEmpty.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.layoutResult.visibility = View.GONE
            viewBinding.imgClear.visibility = View.GONE
        }
        // Only the IME search action is consumed; other actions return false and keep their
        // default handling.
        viewBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCLicks()
                KeyboardUtil.hideSoftInput(viewBinding.etSearch,this)
                return@OnEditorActionListener true
            }
            false
        })
        viewBinding.tvSearch.setOnClickListener {
            searchCLicks()
        }

        viewBinding.tvCancel.setOnClickListener {
            // With text present the first tap only clears it; with empty text it clears pending
            // messages and leaves.
            if (!TextUtils.isEmpty(viewBinding.etSearch.text.toString())) {
                viewBinding.etSearch.setText("")
            }else {
                destroyTag = true
                hand!!.removeMessages(1)
                hand!!.removeCallbacksAndMessages(null)
                finish()
            }
        }

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Emptying the field hides results and the clear button, the same state imgClear
                // leaves behind.
                if (TextUtils.isEmpty(viewBinding.etSearch.text.toString())){
                    viewBinding.layoutEmpty.visibility = View.GONE
                    viewBinding.recyclerView.visibility = View.GONE
                    viewBinding.layoutResult.visibility = View.GONE
                    viewBinding.imgClear.visibility = View.GONE
                }else{
                    viewBinding.imgClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        adapterSearch()
        viewBinding.etSearch.requestFocus()
        // Refresh runs 500 ms after init; cancel, back and destroy all remove this message before
        // it can fire late.
        hand.sendEmptyMessageDelayed(1, 500)
        adControl.show(viewBinding.adContainer,this)
    }

    override fun onBackPressed() {
        destroyTag = true
        hand!!.removeMessages(1)
        hand!!.removeCallbacksAndMessages(null)
        super.onBackPressed()

    }

    public override fun onDestroy() {
        destroyTag = true
        hand!!.removeMessages(1)
        // A null token removes every pending callback and message on this handler, not only
        // message 1.
        hand!!.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        PageHelper.pause(this)
    }

    override fun initContentView(savedInstanceState : Bundle?): Int {
        return R.layout.activity_search
    }

    override fun isUserADControl(): Boolean {
        return true
    }
}
