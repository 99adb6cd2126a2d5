/*
 * Shows one generated record passed in through the intent and lets the user copy its result text
 * or export it as a .txt file. init reads the record, initData fills the views, and the export
 * button first gets storage access, then calls export. export calls save, which writes the text
 * under external storage, and passes the path to FileExportHelper. On API 30 (R) and up, a missing
 * all-files permission sends the user to system settings, and myExportActivityLauncher retries the
 * export on return. The companion's startActivity is the entry point that supplies the record.
 */
package com.cynemex.ai11_1.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.hcsc.ai.R
import com.cynemex.ai11_1.database.entity.CreationRecordInfo
import com.cynemex.ai11_1.databinding.ActivityCreationResultBinding
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.ext.ensureWriteAndReadPermission
import com.cynemex.ai11_1.ext.toast
import com.cynemex.ai11_1.util.AppUtils
import com.cynemex.ai11_1.util.DateUtils
import helper.FileExportHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class CreationResultActivity : BaseActivity<ActivityCreationResultBinding>() {
    /**
     * Set once in init; the click handlers and save all read it, so none of them can run before
     * init.
     */
    private lateinit var info: CreationRecordInfo
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation_result
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun init() {
        setCustomTitle("生成结果")
        // The !! throws if the activity is opened without a parcelable under "EXTRA_DATA"; the
        // companion startActivity always puts one there.
        info = intent.getParcelableExtra<CreationRecordInfo>("EXTRA_DATA")!!
        initData()
        viewBinding.copyButton.setOnClickListener {
            AppUtils.copyToClipboard(this, info.result)
            toast(this, "复制成功")
        }

        viewBinding.exportButton.setOnClickListener {
            // From R on, this checks all-files access rather than runtime permissions; if it is
            // missing, the dialog callback opens this package's settings page, and the result
            // comes back to myExportActivityLauncher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val isPermissionGranted = Environment.isExternalStorageManager()
                if (!isPermissionGranted) {
                    val dialog = PublicDialog.newInstance(13)
                    dialog.setCallback {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.setData(Uri.parse("package:$packageName"))
                        myExportActivityLauncher.launch(intent)
                    }
                    dialog.show(supportFragmentManager, "PublicDialog12")
                } else {
                    export()
                }
            } else {
                // Below R, export runs only once ensureWriteAndReadPermission calls back.
                ensureWriteAndReadPermission(this) { export() }
            }


        }
        adControl.showAd(viewBinding.adContainer, this)
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity is started; if the user returns without granting access, nothing happens
     * until the button is pressed again.
     */
    private val myExportActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // isExternalStorageManager exists only from R, so older versions return early.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return@registerForActivityResult
            val isPermissionGranted = Environment.isExternalStorageManager()
            if (isPermissionGranted) {
                export()
            }
        }

    fun export() {
        // save has already shown a failure toast when it returns null, so export just stops.
        val path = save() ?: return
        FileExportHelper.exportFile(this, path)
    }


    private fun getImageResourceId(resName: String): Int {
        return this.getResources()
            .getIdentifier(resName, "drawable", this.getPackageName())
    }

    private fun initData() {
        // Drops a trailing "，" (CreationActivity already strips it). Each literal "null" is shown
        // as "（未填）".
        viewBinding.tvSendData.text =
            info.sendData.removeSuffix("，").replace("null", "（未填）")
        viewBinding.tvTitle.text = info.title
        try {
            val time = DateUtils.formatDate(
                DateUtils.createDate(info.time),
                "yyyy-MM-dd"
            )
            val currentTime = DateUtils.formatDate(
                DateUtils.createDate(System.currentTimeMillis()),
                "yyyy-MM-dd"
            )
            // A record from today is passed to AppUtils.formatTime along with its "HH:mm" string;
            // any other day shows "MM-dd HH:mm", so a record from yesterday at 09:05 shows its
            // month-day then "09:05".
            if (DateUtils.isSameString(currentTime, time)) {
                viewBinding.tvTime.text = AppUtils.formatTime(
                    info.time,
                    DateUtils.formatDate(Date(info.time), "HH:mm")
                )
            } else {
                viewBinding.tvTime.text = DateUtils.formatDate(
                    DateUtils.createDate(info.time),
                    "MM-dd HH:mm"
                )
            }
        } catch (e: Exception) {
            // A date failure is only logged; tvTime keeps its layout text, and the result below is
            // still shown.
            e.printStackTrace()
        }
        viewBinding.tvResult.text = info.result
    }


    private fun save(): String? {
        // The file name is title + current millis + ".txt", so title "Poem" at millis 123456 gives
        // "Poem123456.txt", and repeated exports never overwrite each other.
        val path = Environment.getExternalStorageDirectory().absolutePath + "/AI_TOOL/text"
        val fileName = info.title + System.currentTimeMillis() + ".txt"
        val file = File(path, fileName)
        try {
            val fileParent = file.parentFile
            if (fileParent != null) {
                if (!fileParent.exists()) {
                    if (!fileParent.mkdirs() && fileParent.exists()) {//判断是否创建成功了
                        fileParent.delete()//没有，就删除
                    }
                }
            }

            val fos = FileOutputStream(file)
            // FileOutputStream creates or truncates the file, use closes it even when write
            // throws, and toByteArray encodes as UTF-8.
            fos.use { it.write(info.result.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
            toast(this, "导出失败")
            return null
        }
        // The path is returned only when the file was written; a failure returns null.
        return file.absolutePath
    }

    private val mySaveActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return@registerForActivityResult
            val isPermissionGranted = Environment.isExternalStorageManager()
            if (isPermissionGranted) {
                export()
            }
        }


    companion object {

        /**
         * Puts the record under "EXTRA_DATA", the same key init reads back.
         */
        fun startActivity(context: Context, info: CreationRecordInfo) {
            val intent = Intent(context, CreationResultActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }
}
