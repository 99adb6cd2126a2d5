/*
 * Shows the stored records of one creation item in a list where each row can be expanded, copied
 * or deleted. The item arrives from startActivity as a Parcelable extra. init reads the item,
 * wires the title-bar delete-all icon and the copy click, then getData loads the records on the
 * lifecycle scope and shows either b or a depending on whether any exist. Single and full deletes
 * both go through a confirmation PublicDialog. When the list ends up empty, they clear the item's
 * history flag, save the item and post a "rightIcons" EventBus event. The text of the last copied
 * row is what save writes to a timestamped file for export.
 */
package com.cynemex.ai11_1.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hcsc.ai.R
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.database.entity.CreationListInfo
import com.cynemex.ai11_1.database.entity.CreationRecordInfo
import com.cynemex.ai11_1.databinding.ActivityHistoryDetailsBinding
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.entity.SecondaryEventbus
import com.cynemex.ai11_1.ext.toast
import com.cynemex.ai11_1.util.AppUtils
import com.cynemex.ai11_1.util.DateUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import helper.FileExportHelper
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class HistoryDetailsActivity : BaseActivity<ActivityHistoryDetailsBinding>() {

    private val adapter = RecyclerAdapter(R.layout.item_history_details)

         /**
          * Runs only from the confirmation dialog opened by the title-bar icon. It deletes the
          * records by info.id, clears info.history and writes info back, then switches to the
          * empty layout and hides the icon.
          */
         private fun deleteItemAll(

         ) = lifecycleScope. launch {

             DatabaseSingle.getInstance(). db.creationRecordInfoDao().delete(info.id)

             info. history= false

             DatabaseSingle.getInstance(). db.creationListInfoDao().update(info)
            EventBus.getDefault().post(SecondaryEventbus("rightIcons"))
                viewBinding.b.visibility= View.GONE
                viewBinding.a.visibility= View.VISIBLE
                deleteAllIcon!!.visibility= View.GONE
        }
    /**
     * Set in init from the intent extra; every method here reads it, so none of them may run
     * before init.
     */
    lateinit var info: CreationListInfo

    override fun init( ) {
        // The !! throws if the activity was started without an EXTRA_DATA Parcelable;
        // startActivity below always supplies one.
        info=intent. getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!
        setCustomTitle(info.title+"历史记录")
        // The returned icon is stored in deleteAllIcon before getData runs further down. The !!
        // uses in getData and in both delete paths depend on that order.
        deleteAllIcon = setChatRightHistoryDelete{

            val dialog = PublicDialog.newInstance(11)
            dialog. setCallback {
                deleteItemAll()

            }
            dialog. show(
                supportFragmentManager,
                "PublicDialog11"
            )

        }
        viewBinding.b.layoutManager= LinearLayoutManager(this)
        viewBinding.b.adapter = adapter
        adapter. addChildClickViewIds(
            R.id.ivCopy
        )

         // copiedResult is updated before the id check for any registered child click. Only ivCopy
         // is registered, so here it is always the copy button.
         adapter.setOnItemChildClickListener {
                adapter, view, i ->

            copiedResult= (adapter. data[i] as CreationRecordInfo).result

            when (view. id) {
                R.id.ivCopy -> {

                    AppUtils.copyToClipboard(this,copiedResult)
                    toast("复制成功")

                }

            }


        }

      getData()


    }

    /**
     * Starts empty and holds the result of the row last copied. save writes this text rather than
     * any other record.
     */
    private var copiedResult=""

     /**
      * Deletes one record by its time value, then removes its row. If that empties the adapter, it
      * repeats the cleanup of deleteItemAll, including the delete by info.id.
      */
     fun deleteItem(record: CreationRecordInfo) {
         lifecycleScope. launch {

         DatabaseSingle.getInstance(). db.creationRecordInfoDao().delete(record.time)
         adapter. remove(record)

          if(adapter. data. isEmpty()){
              DatabaseSingle.getInstance(). db.creationRecordInfoDao().delete(info.id)

              info. history= false

              DatabaseSingle.getInstance(). db.creationListInfoDao().update(info)
              EventBus.getDefault().post(SecondaryEventbus("rightIcons"))
              viewBinding.b.visibility=View.GONE
              viewBinding.a.visibility=View.VISIBLE
              deleteAllIcon!!.visibility=View.GONE

          }
      }
     }


    override fun initContentView(
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.activity_history_details
    }

    /**
     * On API 30 and above, export runs once the returning screen leaves all-files access granted.
     * The result code itself is not checked.
     */
    private val myExportActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts. StartActivityForResult()
        ) { result ->
            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Environment. isExternalStorageManager()
            ) {
                // Android11 已获取全部文件访问权限
                export()
            }
        }

    /**
     * Assigned in init from setChatRightHistoryDelete; shown only while records exist.
     */
    var deleteAllIcon: ImageView?= null

    /**
     * Returns quietly when save yields null, because save has already shown the failure toast.
     */
    private fun export( ) {

        //创建目录、文件路径
        val file =      save() ?: return           //写入内容
        FileExportHelper.exportFile(
            this,
            file
        )
    }

    companion object {
        fun startActivity( context: Context,
                           info: CreationListInfo) {
            val intent = Intent(
                context,
                HistoryDetailsActivity::class.java
            )
            // The key must match the one read in init, or init's !! throws.
            intent. putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }



    }
    /** 创建、写入文件     */
    private fun save( ):String?{

        val path =

            Environment.getExternalStorageDirectory().absolutePath+"/AI_TOOL/text"

        // The name is the title followed by the current millisecond count. For example, title
        // "Poem" at 1700000000000 gives Poem1700000000000.txt, so exports made in different
        // milliseconds get different files.
        val file = File(
            path,
            info.title+ System.currentTimeMillis()+".txt"
        )
        try {
            val parent = file. parentFile
            // The folder is created only when it is missing. The write below is attempted either
            // way, and any exception it throws ends in the catch.
            if (parent != null && !parent. exists()) {
                if (
                    !parent. mkdirs()           //创建文件夹
                    && parent. exists()
                ) {
                    parent. delete()         //删除文件夹
                }
            }

            val       outputStream =
                FileOutputStream(file)

            //写入内容

            outputStream.use { it.write(
                copiedResult. toByteArray()
            ) }
        } catch (e: Exception) {
            e. printStackTrace()
            toast("导出失败")
            return null
        }

        // The path is returned only when the file was written; a failure returns null.
        return file. absolutePath
    }

    /**
     * Reloads the records whenever a screen launched through this launcher returns, whatever its
     * result.
     */
    private val myCreationActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts. StartActivityForResult()
        ) { result ->

            getData()
            }
    private val mySaveActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts. StartActivityForResult()
        ) { result ->
            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Environment. isExternalStorageManager()
            ) {
                // Android11 已获取全部文件访问权限
                export()
            }
        }
    /**
     * Runs the DAO query on the lifecycle scope. The adapter data is replaced only when records
     * exist; with none, the old data is left in place but b is hidden and a is shown.
     */
    private fun getData() = lifecycleScope. launch {

        var value = DatabaseSingle.getInstance(). db.creationRecordInfoDao().getInfoInTypeAll(info.id)
        if(value. isNotEmpty()){
            // 想要设置的数据
            // 绑定数据到Adapter
            adapter. setNewData(value.toMutableList())
           viewBinding.b.visibility=View.VISIBLE
           viewBinding.a.visibility=View.GONE
           deleteAllIcon!!.visibility=View.VISIBLE

        }else{
            viewBinding.b.visibility=View.GONE
            viewBinding.a.visibility=View.VISIBLE
            deleteAllIcon!!.visibility=View.GONE
        }
    }
     /**
      * Inner class so that convert's click handlers can reach deleteItem and
      * supportFragmentManager of the activity.
      */
     inner  class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(
            layoutResId
        ) {
        override fun convert(
            holder: BaseViewHolder, item: CreationRecordInfo) {

            holder.setText(R.id.tvTitle, item.title)
            try{
                val s = DateUtils.formatDate(
                    DateUtils. createDate(
                        item. time
                    ), "yyyy-MM-dd"
                )
                // Compares the record's day with today's as yyyy-MM-dd strings. Records from today
                // go through AppUtils.formatTime with the HH:mm text; any other day shows MM-dd
                // HH:mm. A failure is printed and leaves tvTime with its previous text.
                if (DateUtils. isSameString(
                        DateUtils.formatDate(
                            DateUtils. createDate(
                                System.currentTimeMillis()
                            ), "yyyy-MM-dd"
                        ), s
                    )
                ) {
                    holder.setText(
                        R.id.tvTime, AppUtils.formatTime(
                            item.time, DateUtils.formatDate(
                                Date(item.time), "HH:mm"
                            )
                        )
                    )
                } else {
                    holder.setText(
                        R.id.tvTime, DateUtils.formatDate(
                            DateUtils. createDate(
                                item. time
                            ), "MM-dd HH:mm"
                        )
                    )
                }
            }catch (e: Exception) {
                e. printStackTrace()
            }
            // Drops a trailing "，" (CreationActivity already strips it), so "ab，" shows as "ab".
            holder.setText(R.id.tvSendDate,
                item. sendData. removeSuffix("，").replace("null","（未填）"))
            holder.setText(R.id.tvContent,item.result)
            // The expanded state is read from tvText's label. The expanded label lifts maxLines to
            // Integer.MAX_VALUE, and collapsing brings it back to 3 lines.
            holder.getView<LinearLayout>(R.id.linClickSlide).setOnClickListener {

                if(holder.getView<TextView>(R.id.tvText).text=="展开"){
                    holder. getView<TextView>(R.id.tvText). text= "收起"
                    holder.getView<ImageView>(R.id.imgSet).setImageResource(R.mipmap.img_sq)
                    holder.getView<TextView>(R.id.tvContent).maxLines=Integer.MAX_VALUE
                }else{
                    holder. getView<TextView>(R.id.tvText). text= "展开"
                    holder.getView<ImageView>(R.id.imgSet).setImageResource(R.mipmap.img_zk)
                    holder.getView<TextView>(R.id.tvContent).maxLines=3
                }
            }
            // Each bind sets a new listener that captures this row's item, so a recycled holder
            // deletes the record it currently shows.
            holder. getView<LinearLayout>(R.id.deleteLin). setOnClickListener {
                val dialog = PublicDialog.newInstance(10)
                dialog. setCallback {
                    deleteItem(item)
                }
                dialog. show(
                    supportFragmentManager,
                    "PublicDialog10"
                )
            }

        }
    }

}
