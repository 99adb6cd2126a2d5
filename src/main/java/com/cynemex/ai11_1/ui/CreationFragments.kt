/*
 * Shows a menu of six tappable layouts, and each one opens a chat screen for a fixed model title.
 * initData binds the listeners after the base setup. Each listener passes its title to openChat.
 * openChat searches the list from ChatAiActivity.getModelList through MyApplication.findModelInfo.
 * It starts ChatAiActivity when a match exists, and shows a toast when there is none.
 */
package com.cynemex.ai11_1.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hcsc.ai.R
import com.cynemex.ai11_1.MyApplication
import com.cynemex.ai11_1.databinding.FragmentCreationBinding
import utils.ToastUtils2

class CreationFragments : BaseFragment<FragmentCreationBinding>() {


    companion object {
        /**
         * JvmStatic exposes newFragments as a static method to Java callers.
         */
        @JvmStatic
        fun newFragments(): CreationFragments {
            return CreationFragments()
        }
    }


    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_creation
    }


    override fun initData() {
        super.initData()

        viewBinding.gzzjLayout.setOnClickListener {
            openChat("生活经验")
        }

        viewBinding.pptdgLayout.setOnClickListener {
            openChat("饮食计划")
        }

        viewBinding.yjgLayout.setOnClickListener {
            openChat("星座情感")
        }

        viewBinding.ztLayout.setOnClickListener {
            openChat("历史专家")
        }

        viewBinding.lwbxLayout.setOnClickListener {
            openChat("高情商表达")
        }

        viewBinding.xsxzLayout.setOnClickListener {
            openChat("生日祝福")
        }

    }

    /**
     * requireActivity throws when the fragment is not attached, so call this only while attached,
     * as the click listeners do.
     */
    private fun openChat(title: String) {
        val activity = requireActivity()
        val modelInfo = MyApplication.findModelInfo(ChatAiActivity.getModelList(activity), title)
        if (modelInfo != null) {
            // A failure to start the activity is only printed, so the tap then has no visible
            // effect.
            try {
                ChatAiActivity.startActivity(requireActivity(), modelInfo)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else {
            // A null lookup, meaning the title is not in the model list, shows this toast instead
            // of opening the chat.
            ToastUtils2.show(requireActivity(), "数据不正确，请重试~")
        }
    }
}
