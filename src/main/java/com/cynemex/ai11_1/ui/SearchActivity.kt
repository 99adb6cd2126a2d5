/*
 * Searches stored creation titles in the local database and lists the matches, and tapping a match
 * opens CreationActivity and closes the search. Searches start from the keyboard's search action
 * or tvSearch, and the query runs in lifecycleScope, which switches between the empty layout and
 * the result views. Clearing the text hides all result views, while typing only shows or hides the
 * clear button. A message posted 500 ms after init triggers PageHelper.refresh unless destroyTag
 * is set. The cancel, back and destroy paths all set that flag and drop pending messages.
 */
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
    var searchAdapter: DataListAdapter? = null

    /**
     * Every message it receives triggers the refresh, but init only posts message 1. destroyTag
     * blocks a message that arrives after the screen starts closing, and any exception from the
     * refresh is printed instead of thrown.
     */
    var refreshHandler: Handler = object : Handler(Looper.getMainLooper()) {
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

    private fun initSearchAdapter(){
        searchAdapter = DataListAdapter{data ->
            CreationActivity.startActivity(this,data)
            // Finishing right after the launch keeps the search screen out of the back stack.
            finish()
        }
        viewBinding.recyclerView.adapter = searchAdapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun onSearchClicked(){
        // Emptiness is checked before trimming, so whitespace-only input still reaches searchDatabase
        // as an empty string.
        if (TextUtils.isEmpty(viewBinding.etSearch.text.toString())){
            ToastUtils2.show(this,"请输入要搜索的内容")
            return
        }
        searchDatabase(viewBinding.etSearch.text.toString().trim())
    }

    private fun searchDatabase(content:String){
        // The coroutine is tied to the activity lifecycle, so a query still running when the
        // activity is destroyed is cancelled.
        lifecycleScope.launch {
            val dao = DatabaseSingle.getInstance().db.creationListInfoDao()
            // The query text is passed to setData along with the results, alongside the matches.
            val results = dao.searchTitle(content).toMutableList()
            if (results.isEmpty()){
                // No matches shows only the empty layout and hides the list and result header.
                viewBinding.layoutEmpty.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.layoutResult.visibility = View.GONE
            } else {
                viewBinding.layoutEmpty.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
                viewBinding.layoutResult.visibility = View.VISIBLE
                // searchAdapter is created in initSearchAdapter during init, before any search can be
                // triggered.
                searchAdapter!!.setData(results,content)
            }
        }
    }

    override fun init() {
        viewBinding.imgClear.setOnClickListener {
            // Clearing the text also fires the TextWatcher's empty branch, so these views are
            // hidden by both paths.
            viewBinding.etSearch.setText("")
            viewBinding.layoutEmpty.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.layoutResult.visibility = View.GONE
            viewBinding.imgClear.visibility = View.GONE
        }
        // Only the search action is consumed; other actions return false and get the default
        // handling.
        viewBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClicked()
                KeyboardUtil.hideKeyboard(viewBinding.etSearch,this)
                return@OnEditorActionListener true
            }
            false
        })
        viewBinding.tvSearch.setOnClickListener {
            // Unlike the keyboard action, this button does not hide the keyboard.
            onSearchClicked()
        }

        viewBinding.tvCancel.setOnClickListener {
            // The first tap with text only clears it, and a tap with empty text stops pending
            // refreshes and closes the screen.
            if (!TextUtils.isEmpty(viewBinding.etSearch.text.toString())) {
                viewBinding.etSearch.setText("")
            }else {
                destroyTag = true
                refreshHandler.removeMessages(1)
                refreshHandler.removeCallbacksAndMessages(null)
                finish()
            }
        }

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty field hides every result view; typing only reveals the clear button,
                // and old results stay until the next search.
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

        // The adapter is created before any search can run, which the searchDatabase `!!` depends
        // on.
        initSearchAdapter()
        viewBinding.etSearch.requestFocus()
        // Delays the first PageHelper.refresh by 500 ms; destroyTag or the message removals in the
        // exit paths stop it.
        refreshHandler.sendEmptyMessageDelayed(1, 500)
        adControl.show(viewBinding.adContainer,this)
    }

    override fun onBackPressed() {
        // Setting the flag first covers a message that is already being handled as the screen
        // closes.
        destroyTag = true
        refreshHandler.removeMessages(1)
        refreshHandler.removeCallbacksAndMessages(null)
        super.onBackPressed()

    }

    public override fun onDestroy() {
        destroyTag = true
        refreshHandler.removeMessages(1)
        refreshHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // PageHelper.pause is called after super.onPause on every pause, paired with the delayed
        // refresh sent in init.
        PageHelper.pause(this)
    }

    override fun initContentView(savedInstanceState : Bundle?): Int {
        return R.layout.activity_search
    }

    override fun isUserADControl(): Boolean {
        return true
    }
}
