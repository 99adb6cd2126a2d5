/*
 * Shows writing categories, each opening CreationActivity for a matching stored entry. Each time
 * the fragment resumes, a coroutine reads every CreationListInfo row and replaces creationList
 * with them. The click listeners set up in initData read that list only when tapped. A tap before
 * the query finishes, or after it fails, therefore finds nothing and does nothing.
 */
package com.cynemex.ai11_1.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.hcsc.ai.R
import com.cynemex.ai11_1.database.DatabaseSingle
import com.cynemex.ai11_1.database.entity.CreationListInfo
import com.cynemex.ai11_1.databinding.FragmentWritingBinding
import kotlinx.coroutines.launch

class WritingsFragment : BaseFragment<FragmentWritingBinding>(){

    /**
     * Filled only by loadCreationList(). It stays empty until a query succeeds.
     */
    var creationList:MutableList<CreationListInfo> = mutableListOf()

    private fun loadCreationList(){
        // Runs in lifecycleScope, so the query is cancelled with the fragment's lifecycle.
        // Assigning a fresh list means a failed query leaves the previous contents in place.
        lifecycleScope.launch {
            try {
                creationList =
                    DatabaseSingle.getInstance().getDb().creationListInfoDao().getAll().toMutableList()
            }catch (e:Exception){
            }
        }
    }
    /**
     * Each listener scans creationList in query order and stops at the first title containing its
     * fixed text. If two titles both contain "演讲稿", only the earlier one is opened. A category
     * with no matching title does nothing on tap.
     */
    override fun initData() {
        viewBinding.clickGzzjLayout.setOnClickListener {
            for (info in creationList){
                if (info.title.contains("工作总结")){
                    CreationActivity.startActivity(requireContext(),info)
                    break
                }
            }
        }
        viewBinding.clickPptdgLayout.setOnClickListener {
            for (info in creationList){
                if (info.title.contains("PPT大纲")){
                    CreationActivity.startActivity(requireContext(),info)
                    break
                }
            }
        }
        viewBinding.clickLwbxLayout.setOnClickListener {
            for (info in creationList){
                if (info.title.contains("论文编写")){
                    CreationActivity.startActivity(requireContext(),info)
                    break
                }
            }
        }
        viewBinding.clickZtLayout.setOnClickListener {
            for (info in creationList){
                if (info.title.contains("主题文章")){
                    CreationActivity.startActivity(requireContext(),info)
                    break
                }
            }
        }
        viewBinding.clickYjgLayout.setOnClickListener {
            for (info in creationList){
                if (info.title.contains("演讲稿")){
                    CreationActivity.startActivity(requireContext(),info)
                    break
                }
            }
        }
        viewBinding.clickXsxzLayout.setOnClickListener {
            for (info in creationList){
                if (info.title.contains("学生写作")){
                    CreationActivity.startActivity(requireContext(),info)
                    break
                }
            }
        }
        viewBinding.clickSgLayout.setOnClickListener {
            for (info in creationList){
                if (info.title.contains("诗歌情诗")){
                    CreationActivity.startActivity(requireContext(),info)
                    break
                }
            }
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
         return R.layout.fragment_writing
    }
    companion object {
        /**
         * Lets Java callers write WritingsFragment.newFragments() without going through Companion.
         */
        @JvmStatic
        fun newFragments(): WritingsFragment {
            return WritingsFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list picks up rows that changed while the fragment was
        // paused.
        loadCreationList()

    }



}
