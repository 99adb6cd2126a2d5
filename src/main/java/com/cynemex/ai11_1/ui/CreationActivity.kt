/*
 * Shows a fill-in form for the CreationListInfo passed in the intent. It builds one row per
 * content item: option grids for type 1, capped text fields for type 2, and short or numeric
 * fields for type 3. Each edit is written to sendRecordData under the item type plus title, and
 * each type-1 custom text goes to customTexts. On submit, three checks and a 1000 cap on the
 * word-count item run, then all values are joined into one request sentence for AiInterface,
 * behind login and use-count checks. A successful reply is stored as a CreationRecordInfo, info is
 * marked as history, and CreationResultActivity opens; flagOnDestory and mCall keep the async
 * callbacks in step with this activity's lifetime.
 */
package com.cynemex.ai11_1.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hcsc.ai.R
import com.cynemex.ai11_1.MyApplication
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.database.entity.CreationListInfo
import com.cynemex.ai11_1.database.entity.CreationRecordInfo
import com.cynemex.ai11_1.databinding.ActivityCreationBinding
import com.cynemex.ai11_1.dialog.DialogCreation
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.entity.CreationContentInfo
import com.cynemex.ai11_1.entity.IDialogCallBack
import com.cynemex.ai11_1.entity.IDialogCallBack2
import com.cynemex.ai11_1.entity.RefreshHistoryEventBus
import com.cynemex.ai11_1.entity.SecondaryEventbus
import com.cynemex.ai11_1.ext.ensureUsePay
import com.cynemex.ai11_1.ext.getAiUseCount
import com.cynemex.ai11_1.net.CacheUtils
import com.cynemex.ai11_1.net.ai.AiInterface
import com.cynemex.ai11_1.net.util.SharePreferenceUtils
import com.cynemex.ai11_1.view.RecyclerSpaceItemDecoration

import kotlinx.coroutines.launch

import display.DensityUtils

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

import utils.ActivityStyleUtils
import utils.ToastUtils2

class CreationActivity : BaseActivity<ActivityCreationBinding>() {
    /**
     * One dialog instance is reused: it is shown when a request starts, dismissed in onComplete,
     * and shown again when the confirm dialog's cancel path is taken.
     */
    var dialogCreation: DialogCreation = DialogCreation.newInstance()
    /**
     * Assigned in init from the "EXTRA_DATA" extra before anything reads it; the success path and
     * the collect toggle change it and write it back to the database.
     */
    lateinit var info: CreationListInfo
    /**
     * Set true in onDestroy so that a reply arriving later posts no events, writes no records and
     * starts no screen.
     */
    var flagOnDestory = false
    /**
     * Created with an empty list and filled in init; convert reads customTexts and sendRecordData,
     * which are declared further down, but it only runs after the activity is fully constructed.
     */
    private val adapter = RecyclerAdapter(mutableListOf())

    /**
     * The row layout follows each item's itemType, and convert branches on the same three values;
     * every type's entered value ends up in sendRecordData under itemType plus title.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class RecyclerAdapter(data: MutableList<CreationContentInfo>) :
        BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {
        // Registers one layout per itemType; an item whose type is 1, 2 or 3 gets the matching
        // item_creation layout.
        init {
            addItemType(1, R.layout.item_creation1)
            addItemType(2, R.layout.item_creation2)
            addItemType(3, R.layout.item_creation3)
        }

        // The watchers and listeners are set on every bind and capture this item and helper; a
        // recycled row's watcher from its previous item is removed first.
        override fun convert(helper: BaseViewHolder, item: CreationContentInfo) {
            when (helper.itemViewType) {
                1 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    // Hidden or shown by the inner grid's last cell, so the text box appears only
                    // while the R.id.zdy-style last option is chosen.
                    val customInputRow = helper.getView<LinearLayout>(R.id.linEditCustom)
                    val editText = helper.getView<EditText>(R.id.edittext)
                    (editText.getTag(R.id.edittext) as? TextWatcher)?.let(editText::removeTextChangedListener)
                    // Deleting inside afterTextChanged fires the watcher once more. Pasting 25
                    // characters cuts them to 20, and the second pass shows "20/20".
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            if (s.length > 20) {
                                s.delete(20, s.length)
                            }
                            helper.setText(R.id.tvNum, s.length.toString() + "/20")
                            // Each type-1 item keeps its own custom text, by title.
                            customTexts[item.title] = s.toString()
                        }
                    }.also { editText.setTag(R.id.edittext, it) })
                    val rv = helper.getView<RecyclerView>(R.id.recyclerView)
                    // A fresh grid adapter is built on every bind over item.data; the chosen
                    // option's index is kept as a string under "1" plus the title, and init seeds
                    // it as "0".
                    val baseQuickAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                        R.layout.item_creation_select, null
                    ) {
                        override fun convert(helperItem: BaseViewHolder, option: String) {
                            helperItem.setText(R.id.tvName, option)
                            // A missing key gives null and no highlight; with the seeded "0", the
                            // first option is highlighted before any tap.
                            val selectedIndex = sendRecordData[item.itemType.toString() + item.title]
                                ?.toInt()
                            // The stored index is compared with the cell position, so exactly one
                            // cell, or none, gets the selected look.
                            val isSelect = selectedIndex != null && selectedIndex == helperItem.layoutPosition
                            helperItem.setBackgroundResource(
                                R.id.tvName,
                                if (isSelect) R.drawable.oval_item_creation_select1 else R.drawable.oval_item_creation_select,
                            )
                            helperItem.setTextColor(
                                R.id.tvName,
                                if (isSelect) Color.parseColor("#333333") else Color.parseColor(
                                    "#999999"
                                ),
                            )
                            // The outer cell layout takes the same drawable as the label, so the
                            // whole cell reads as selected.
                            helperItem.setBackgroundResource(
                                R.id.llRootLayout,
                                if (isSelect) R.drawable.oval_item_creation_select1 else R.drawable.oval_item_creation_select,
                            )
                            // With 4 options lastOptionIndex is 3. Only that cell decides whether the
                            // custom input row is shown.
                            val lastOptionIndex = item.data!!.size - 1
                            // The custom input row is shown only when the last option (custom) is selected
                            if (lastOptionIndex == helperItem.layoutPosition) {
                                // Checked only in the last cell: the row shows when that option
                                // equals R.string.zdy and its index is the stored one.
                                customInputRow.visibility =
                                    if (option == getString(R.string.zdy)
                                        && selectedIndex != null && selectedIndex == lastOptionIndex
                                    ) View.VISIBLE else View.GONE
                            }
                        }
                    }
                    // The grid's column count comes from the item, and the spacing decoration
                    // below uses the same count.
                    rv.layoutManager = GridLayoutManager(context, item.spanCount)
                    // A recycled row keeps its RecyclerView, so old decorations are cleared first;
                    // otherwise every bind would add spacing again.
                    while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0)
                    rv.addItemDecoration(
                        RecyclerSpaceItemDecoration(
                            item.spanCount, DensityUtils.dp2px(context, 6f), DensityUtils.dp2px(context, 8f)
                        )
                    )
                    rv.adapter = baseQuickAdapter
                    // Hands the grid a copy of the option list, so the grid's list and item.data
                    // are separate lists.
                    baseQuickAdapter.setNewData(item.data?.toMutableList())
                    // The tapped position becomes the stored index, and a full refresh redraws
                    // every cell, so the old highlight clears and the last cell re-evaluates the
                    // custom row.
                    baseQuickAdapter.setOnItemClickListener { adapter, view, position ->
                        sendRecordData[item.itemType.toString() + item.title] = position.toString()
                        adapter.notifyDataSetChanged()
                    }
                }

                2 -> {
                    // setGone with true hides the view, so the clear button shows only when
                    // showClearTextType2 is set.
                    helper.setGone(R.id.llClear, !item.showClearTextType2)
                    helper.setText(R.id.tvTitle, item.title)
                    // The required marker follows notNull, the same flag isInputComplete checks
                    // before submitting.
                    helper.setGone(R.id.tvNotNull, !item.notNull)
                    val editText = helper.getView<EditText>(R.id.edittext)
                    editText.hint = item.inputPrompt
                    val clear = helper.getView<View>(R.id.llClear)
                    // Emptying the field runs the watcher, which stores "" for this item.
                    clear.setOnClickListener { editText.setText("") }
                    (editText.getTag(R.id.edittext) as? TextWatcher)?.let(editText::removeTextChangedListener)
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // With showNumType2 the text is capped and the title gets a live counter;
                        // otherwise it is capped only when maxType2 is not -1.
                        override fun afterTextChanged(s: Editable) {
                            if (item.showNumType2) {
                                if (s.length > item.maxType2) {
                                    s.delete(item.maxType2, s.length)
                                }
                                try {
                                    // For title "主题", 3 characters and maxType2 50, s1 is
                                    // "主题(3/50)". The first "50" starts at index 5, so indexes 5
                                    // to 7 are tinted grey. If span setup throws, the catch leaves
                                    // the title as it was.
                                    val s1 = item.title + "(" + s.length + "/" + item.maxType2 + ")"
                                    val foregroundColorSpan = ForegroundColorSpan(
                                        Color.parseColor("#999999")
                                    )
                                    val builder = SpannableString(s1).apply {
                                        setSpan(
                                            foregroundColorSpan, s1.indexOf(
                                                "" + item.maxType2, 0, false
                                            ),
                                            (s1.indexOf("" + item.maxType2, 0, false)
                                                    + ("" + item.maxType2).length),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    helper.setText(R.id.tvTitle, builder)
                                } catch (e: java.lang.Exception) {
                                }
                            } else {
                                // A maxType2 of -1 means this watcher applies no length cap.
                                if (item.maxType2 != -1) {
                                    if (s.length > item.maxType2) {
                                        s.delete(item.maxType2, s.length)
                                    }
                                }
                            }
                            // The stored value is the text after any cut, so the checks on submit
                            // see the capped length.
                            sendRecordData[item.itemType.toString() + item.title] = s.toString()
                        }
                    }.also { editText.setTag(R.id.edittext, it) })
                    // At bind time the title counter is built the same way, with a count of 0.
                    if (item.showNumType2) {
                        try {
                            val s = item.title + "(0/" + item.maxType2 + ")"
                            val foregroundColorSpan = ForegroundColorSpan(
                                Color.parseColor("#999999"),
                            )
                            val builder = SpannableString(s).apply {
                                setSpan(
                                    foregroundColorSpan,
                                    s.indexOf("" + item.maxType2, 0, false),
                                    s.indexOf("" + item.maxType2, 0, false) + ("" + item.maxType2).length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            helper.setText(R.id.tvTitle, builder)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }

                3 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setGone(R.id.tvNotNull, !item.notNull)
                    val editText = helper.getView<EditText>(R.id.edittext)
                    (editText.getTag(R.id.edittext) as? TextWatcher)?.let(editText::removeTextChangedListener)
                    // Page-count fields show the unit "页" and start at "10". The value is set
                    // before the watcher below is attached, so it is recorded here.
                    if (item.title == "PPT页数" || item.title == "页数") {
                        // tvNum is reused here as a unit label rather than a counter, shown in a
                        // darker colour than the value.
                        helper.setGone(R.id.tvNum, false)
                        editText.setTextColor(Color.parseColor("#999999"))
                        helper.setText(R.id.tvNum, "页")
                        helper.setTextColor(R.id.tvNum, Color.parseColor("#333333"))
                        // getOrPut writes "10" only on the first bind; on later binds the stored
                        // value, for example an edited "25", is put back into the field.
                        editText.setText(sendRecordData.getOrPut(item.itemType.toString() + item.title) { "10" })
                    } else {
                        helper.setGone(R.id.tvNum, !item.showNumType3)
                    }
                    editText.hint = item.inputPrompt
                    // These three titles, and any prompt containing "字数不要超过", get the number
                    // keyboard.
                    if (item.title == "字数" || item.title == "PPT页数" || item.title == "页数") {
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    } else if (item.inputPrompt!!.contains("字数不要超过")) {
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    // The counter starts from the field's current text, for example "10/…" on a
                    // page field seeded with 10.
                    if (item.showNumType3) {
                        helper.setText(R.id.tvNum, editText.text.toString().length.toString() + "/" + item.maxType3)
                    }
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Three cases follow: a cap with counter, a plain cap when maxType3 is
                        // set, or limits read from the prompt or the page-field titles when
                        // maxType3 is -1.
                        override fun afterTextChanged(s: Editable) {
                            try {
                                if (item.showNumType3) {
                                    if (s.length > item.maxType3) {
                                        s.delete(item.maxType3, s.length)
                                    }
                                    // After the cut the counter shows the kept length, for example
                                    // "30/30" after pasting 40 characters with maxType3 30.
                                    helper.setText(R.id.tvNum, s.length.toString() + "/" + item.maxType3)
                                } else {
                                    // A maxType3 other than -1 caps the text silently, with no
                                    // counter.
                                    if (item.maxType3 != -1) {
                                        if (s.length > item.maxType3) {
                                            s.delete(item.maxType3, s.length)
                                        }
                                    } else {
                                        if (item.inputPrompt!!.contains("字数不要超过")) {
                                            // The upper limit is taken from the prompt text
                                            val results = item.inputPrompt!!.split("字数不要超过")
                                            // A prompt ending "字数不要超过500字" splits to "500字", and
                                            // the part before "字" gives num "500".
                                            val resultNum = results[1].split("字")
                                            val num = resultNum[0]
                                            if (!TextUtils.isEmpty(s.toString())) {
                                                // An entry of "800" exceeds 500, so the field is set
                                                // to "500". That set runs the watcher again, and the
                                                // result is stored before the early return. If
                                                // parsing throws, the outer catch ends the call and
                                                // the text is not stored.
                                                if (s.toString().toBigInteger() > num.toBigInteger()) {
                                                    editText.setText("" + num)
                                                    sendRecordData[item.itemType.toString() + item.title] =
                                                        editText.text.toString()
                                                    return
                                                }
                                            }
                                            // A zero entry is raised to "1", so the smallest value
                                            // these number fields keep is 1.
                                            if (s.toString() == "0") {
                                                editText.setText("1")
                                                sendRecordData[item.itemType.toString() + item.title] =
                                                    editText.text.toString()
                                                return
                                            }
                                        } else if (item.title == "PPT页数" || item.title == "页数") {
                                            try {
                                                // Page-count fields get the same zero-to-one rule
                                                // but no upper limit.
                                                if (s.toString() == "0") {
                                                    editText.setText("1")
                                                    sendRecordData[item.itemType.toString() + item.title] =
                                                        editText.text.toString()
                                                    return
                                                }
                                            } catch (e: java.lang.Exception) {
                                            }
                                        }
                                    }
                                }
                                // Reached by every path without an early return, so the cut or
                                // accepted text is what submission reads.
                                sendRecordData[item.itemType.toString() + item.title] = s.toString()
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }.also { editText.setTag(R.id.edittext, it) })
                }
            }
        }
    }

    /**
     * getIdentifier looks up a drawable by name in this package and returns 0 when no such
     * drawable exists.
     */
    private fun getImageResourceId(imageName: String): Int {
        return resources.getIdentifier(imageName, "drawable", packageName)
    }

    /**
     * Returns this screen's layout resource to the base class.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    /**
     * The flag is reset on each creation, before any request can be sent from this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flagOnDestory = false
    }

    /**
     * mCall is only set when AiInterface reports it through onCancel; cancelling it stops a
     * request still running when the screen closes.
     */
    override fun onDestroy() {
        flagOnDestory = true
        super.onDestroy()
        mCall?.cancel()
    }

    /**
     * Only required type-2 and type-3 items are checked, since type-1 items always hold a seeded
     * index. The first empty one, in info.content order, gets a toast with its title and stops the
     * check.
     */
    private fun isInputComplete(): Boolean {
        val list = info.content.filter {
            it.itemType != 1 && it.notNull
        }
        list.forEach {
            val text = sendRecordData[it.itemType.toString() + it.title]
            if (text.isNullOrEmpty()) {
                ToastUtils.showShort(it.title + "不能为空！")
                return false
            }
        }
        return true
    }

    /**
     * Type-3 bounds win when both are positive; otherwise the type-2 bounds apply. With minType3 5
     * and maxType3 100, a 3-character value shows "…字数应该在5~100之间". Empty values are skipped and
     * left to isInputComplete.
     */
    private fun isInputLengthValid(): Boolean {
        val list = info.content.filter {
            it.itemType != 1 && ((it.minType3 > 0 && it.maxType3 > 0) || (it.minType2 > 0 && it.maxType2 > 0))
        }
        list.forEach {
            val text = sendRecordData[it.itemType.toString() + it.title]
            if (!text.isNullOrEmpty()) {
                if (it.minType3 > 0 && it.maxType3 > 0) {
                    if (text.length > it.maxType3 || text.length < it.minType3) {
                        ToastUtils.showShort(it.title + "字数应该在" + it.minType3 + "~" + it.maxType3 + "之间")
                        return false
                    }
                } else {
                    if (text.length > it.maxType2 || text.length < it.minType2) {
                        ToastUtils.showShort(it.title + "字数应该在" + it.minType2 + "~" + it.maxType2 + "之间")
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Only type-1 items are checked, for a chosen last option that equals R.string.zdy but has
     * blank custom text; the first one found gets a toast and returns false.
     */
    private fun isCustomInputFilled(): Boolean {
        val list = info.content.filter {
            it.itemType == 1
        }
        list.forEach {
            // The test runs once for each option equal to R.string.zdy, but all of them read the
            // same stored index and the same custom text.
            it.data!!.forEach { option ->
                if (option == getString(R.string.zdy)) {
                    // customTexts holds each type-1 item's custom text by title. An error is raised only
                    // when the stored index of this item points at its last option and that option
                    // is R.string.zdy. The !! relies on init seeding every type-1 key.
                    if (TextUtils.isEmpty(customTexts[it.title].orEmpty().trim()) && it.data!!.size - 1 == sendRecordData[it.itemType.toString() + it.title]!!.toInt()) {
                        ToastUtils.showShort("请输入自定义的内容")
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Keyed by title alone; written by the type-1 watchers and read by isCustomInputFilled and the
     * request builder.
     */
    var customTexts: MutableMap<String, String> = mutableMapOf()

    // Keyed by item type followed by item title
    var sendRecordData: MutableMap<String, String> = mutableMapOf()
    /**
     * Holds the call AiInterface hands to onCancel, so onDestroy can cancel it.
     */
    var mCall: Call? = null
    /**
     * The order matters: info must be read first, then the type-1 keys seeded, then the rows
     * bound. convert and the checks depend on both info and the seeded keys.
     */
    override fun init() {
        // Resizing the window keeps focused fields above the keyboard, and the keyboard stays
        // hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        ActivityStyleUtils.applyStyle(this)
        // The companion startActivity puts this extra under the same key.
        info = intent.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!
        // Seeding "0" selects each grid's first option and gives isCustomInputFilled and the
        // request builder a key to read.
        info.content.filter {
            it.itemType == 1
        }.forEach {
            sendRecordData[it.itemType.toString() + it.title] = "0"
        }
        viewBinding.b.layoutManager = LinearLayoutManager(this)
        viewBinding.b.adapter = adapter
        adapter.setNewData(info.content.toMutableList())
        // Submit works in order: the checks run, the prompt is built, then either a login prompt
        // appears or the AI request is sent.
        viewBinding.c.setOnClickListener {
            val list = info.content.filter {
                // The first required type-2/3 item whose title contains "字数" has its value capped
                // at 1000, however many digits it has; a value that is no number passes. This check
                // runs only after the three validations pass, so its value is non-empty.
                it.itemType != 1 && it.title.contains("字数") && it.notNull
            }
            // Only the first matching item is used; when none match, zishu stays null and the 1000
            // cap is skipped.
            var zishu: CreationContentInfo? = null
            if (list.isNotEmpty()) {
                zishu = list.first()
            }
            // The && chain stops at the first failing check, so the user sees at most one toast
            // per tap.
            if (isInputComplete() && isInputLengthValid() && isCustomInputFilled()) {
                if (zishu != null) {
                    val text = sendRecordData[zishu.itemType.toString() + zishu.title]
                    // "1500" is above 1000 and blocks the submit; "abc" becomes 0 and passes.
                    if ((text!!.toBigIntegerOrNull() ?: 0.toBigInteger()) > 1000.toBigInteger()) {
                        ToastUtils.showShort("要求字数不能大于1000！")
                        return@setOnClickListener
                    }
                }
                // For title "周报", an option 风格 set to 正式 and a field 主题 set to "销售", the result is
                // "请帮我做一个周报，风格为正式，主题为销售"; the trailing "，" is removed below.
                var sendData = "请帮我做一个" + info.title + "，"
                var appendedAny = false
                info.content.forEach {
                    if (it.itemType == 1) {
                        // The stored index selects the option text; when that text equals
                        // R.string.zdy, the item's custom text is used instead.
                        val index = sendRecordData[it.itemType.toString() + it.title]
                        val text =
                            if (index != null) it.data?.get(index.toInt()) else null
                        if (!TextUtils.isEmpty(text) && text == getString(R.string.zdy)) {
                            sendData += it.title + "为" + customTexts[it.title].orEmpty() + "，"
                            appendedAny = true
                        } else if (!TextUtils.isEmpty(text)) {
                            sendData += it.title + "为" + text + "，"
                            appendedAny = true
                        }
                    } else {
                        val text = sendRecordData[it.itemType.toString() + it.title]
                        // Empty optional fields are left out entirely, so their titles do not
                        // appear in the prompt.
                        if (!TextUtils.isEmpty(text)) {
                            sendData += it.title + "为" + text + "，"
                            appendedAny = true
                        }
                    }
                }

                // Drop the trailing separator
                if (appendedAny) {
                    // Drops the last "，"; when no field was added, the opening clause keeps its
                    // comma.
                    sendData = sendData.substring(0, sendData.length - 1)
                }
                // A signed-out user gets dialog 7, whose ok opens LoginActivity; no request is
                // sent.
                if (!CacheUtils.isLogin()) {
                    val dialog = PublicDialog.newInstance(7)
                    dialog.setCallback(object : IDialogCallBack {
                        override fun ok(txt: String) {
                            startActivity(Intent(this@CreationActivity, LoginActivity::class.java))
                        }
                    })
                    dialog.show(supportFragmentManager, "PublicDialog")
                } else {
                    // The request is sent only from inside the callbacks of getAiUseCount and then
                    // ensureUsePay.
                    getAiUseCount(this) {
                        ensureUsePay(this) {
                            // Cancelling the progress dialog opens dialog 6. Its ok closes this
                            // screen, and its cancel shows the progress dialog again.
                            dialogCreation.setCallback(object : IDialogCallBack2 {
                                override fun ok(txt: String?) {

                                }

                                override fun cancel() {
                                    val dialog = PublicDialog.newInstance(6)
                                    dialog.setCallback2(object : IDialogCallBack2 {
                                        override fun ok(txt: String) {
                                            finish()
                                        }

                                        override fun cancel() {
                                            dialogCreation.show(
                                                supportFragmentManager, "dialogCreation"
                                            )
                                        }
                                    })
                                    dialog.show(supportFragmentManager, "PublicDialog6")
                                }
                            })
                            dialogCreation.show(supportFragmentManager, "dialogCreation")
                            // The prompt goes out with 1 in this event, and the reply uses the
                            // same event type with 0 in onSucceed.
                            EventBus.getDefault().post(
                                SecondaryEventbus(
                                    "refreshDateChat",
                                    MyApplication.getInstance().modelInfo?.modelType,
                                    1,
                                    System.currentTimeMillis(),
                                    sendData
                                )
                            )
                            // The built prompt is the request text; the second argument is an
                            // empty string.
                            AiInterface.requestResponse(this,
                                sendData,
                                "",
                                object : AiInterface.Listener {
                                    override fun onToLongError() {
                                    }

                                    override fun onError(data: String) {
                                        // An error whose text is exactly "Canceled" shows no
                                        // toast; any other error shows it after the "数据错误，请重试："
                                        // prefix.
                                        if ("Canceled" != data) {
                                            ToastUtils2.show(
                                                this@CreationActivity, "数据错误，请重试：" + data
                                            )
                                        }
                                    }

                                    override fun onSucceed(data: String) {
                                        try {
                                            // If the screen is already destroyed, the reply is
                                            // dropped: no event, no record, no navigation.
                                            if (!flagOnDestory) {
                                                EventBus.getDefault().post(
                                                    SecondaryEventbus(
                                                        "refreshDateChat",
                                                        MyApplication.getInstance().modelInfo?.modelType,
                                                        0,
                                                        System.currentTimeMillis(),
                                                        data
                                                    )
                                                )
                                                // The record is inserted and info is marked as
                                                // history before the refresh events are posted.
                                                // finish() comes last, after the database writes
                                                // and the start of the result screen.
                                                lifecycleScope.launch {
                                                    // lifecycleScope is tied to this activity, so these
                                                    // writes stop if it is destroyed before they finish.
                                                    val creationRecordInfoDao =
                                                        DatabaseSingle.getInstance().db.creationRecordInfoDao()
                                                    // The record pairs the form's id, title and image
                                                    // with the prompt sent, the reply, and the current
                                                    // time.
                                                    val record = CreationRecordInfo(
                                                            info.id,
                                                            info.title,
                                                            sendData,
                                                            data,
                                                            System.currentTimeMillis(),
                                                            info.image
                                                        )
                                                    creationRecordInfoDao.insert(record)
                                                    // The same info object that was passed in is changed
                                                    // here, then saved with update so the list shows it
                                                    // as history.
                                                    info.history = true
                                                    info.messageContent = sendData
                                                    info.historyTime = System.currentTimeMillis()
                                                    val creationListInfoDao =
                                                        DatabaseSingle.getInstance().db.creationListInfoDao()
                                                    creationListInfoDao.update(info)
                                                    EventBus.getDefault().post(RefreshHistoryEventBus())
                                                    // A stored flag under "CreationResultActivity" is
                                                    // set to true, and an event with that name is posted
                                                    // before the result screen starts.
                                                    SharePreferenceUtils.put(
                                                        "CreationResultActivity",
                                                        true
                                                    )
                                                    EventBus.getDefault()
                                                        .post(SecondaryEventbus("CreationResultActivity"))
                                                    CreationResultActivity.startActivity(this@CreationActivity, record)
                                                    finish()
                                                }
                                            }
                                        } catch (e: java.lang.Exception) {
                                        }
                                    }

                                    // AiInterface hands over the live call here, and only here;
                                    // this is the call onDestroy cancels.
                                    override fun onCancel(call: Call?) {
                                        mCall = call
                                    }

                                    // The progress dialog is dismissed when the request finishes.
                                    override fun onComplete() {
                                        dialogCreation.dismiss()
                                    }
                                })
                        }
                    }
                }
            }
        }

        // This click listener closes the screen with no confirmation.
        viewBinding.a.setOnClickListener {
            finish()
        }
        // The favourite toggle: 我的收藏 lists the forms marked here, newest collectTime first.
        viewBinding.ivCollect.isSelected = info.collect
        // Each tap flips collect and stamps collectTime, whether the form is added or removed. The
        // icon updates at once and info is saved in a coroutine.
        viewBinding.ivCollect.setOnClickListener {
            info.collect = !info.collect
            info.collectTime = System.currentTimeMillis()
            it.isSelected = info.collect
            lifecycleScope.launch {
                DatabaseSingle.getInstance().db.creationListInfoDao().update(info)
            }
        }
    }

    companion object {
        /**
         * Starts this screen with info under "EXTRA_DATA", the key init reads it from;
         * CreationListInfo is passed as a Parcelable.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }
}
