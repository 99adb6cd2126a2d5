package com.cynemex.ai11_1.ext

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.cynemex.ai11_1.dialog.PublicDialog
import com.cynemex.ai11_1.net.CacheUtils
import com.cynemex.ai11_1.net.InterfaceManager.LoginNet
import com.cynemex.ai11_1.net.constants.FeatureEnum
import com.cynemex.ai11_1.ui.LoginActivity
import com.cynemex.ai11_1.ui.PayActivity
import service.ServiceInitializer

/**
 * The checks before an AI request, as in BaseActivity.loginOrVip. Each runs block only when it
 * passes.
 */

/**
 * Not logged in: public dialog 7, whose ok opens LoginActivity, and block does not run.
 */
fun FragmentActivity.ensureLogin(block: () -> Unit) {
    if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
        val dialog = PublicDialog.newInstance(7)
        dialog.setCallback { startActivity(Intent(this, LoginActivity::class.java)) }
        dialog.show(supportFragmentManager, "PublicDialog")
        return
    }
    block()
}

/**
 * Refreshes the account's use count from the server, then runs block.
 */
fun FragmentActivity.getAiUseCount(block: () -> Unit) {
    LoginNet.loadUseCount { block() }
}

@JvmName("getAiUseCountOf")
fun getAiUseCount(activity: FragmentActivity, block: () -> Unit) = activity.getAiUseCount(block)

/**
 * Runs block when the feature may be used; otherwise, when pay is required, opens PayActivity
 * instead.
 */
fun FragmentActivity.ensureUsePay(block: () -> Unit) {
    if (CacheUtils.canUse(FeatureEnum.AI_TOOL)) {
        block()
        return
    }
    if (ServiceInitializer.isPayRequired() || CacheUtils.isNeedPay()) {
        startActivity(Intent(this, PayActivity::class.java))
        return
    }
    block()
}

@JvmName("ensureUsePayOf")
fun ensureUsePay(activity: FragmentActivity, block: () -> Unit) = activity.ensureUsePay(block)

/**
 * Runs block when storage may be read and written; otherwise public dialog 13 asks, its ok
 * requests the permissions, and block runs once they are granted.
 */
fun ensureWriteAndReadPermission(activity: FragmentActivity, block: () -> Unit) {
    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
        block()
        return
    }
    val dialog = PublicDialog.newInstance(13)
    dialog.setCallback {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "ensureWriteAndReadPermission",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (result.values.all { it }) block()
        }
        launcher.launch(permissions)
    }
    dialog.show(activity.supportFragmentManager, "PublicDialog13")
}

fun Context.toast(msg: String?) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastOf")
fun toast(context: Context, msg: String?) = context.toast(msg)
