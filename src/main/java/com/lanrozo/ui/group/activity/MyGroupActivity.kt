/*
 * Shows the user's groups in a pull-to-refresh list whose adapter chains the group rows with a
 * single status adapter. Each fetch result from the view model replaces the rows and sets the
 * status to 1 for data, 2 for an empty list or 3 on failure. A group returned by the creation
 * screen is appended in place, and changes posted on the FlowBus key update or remove a row by
 * group id.
 */
package com.lanrozo.ui.group.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.FlowBus
import com.common.anko.dp as dpToPx
import com.common.decoration.RecyclerLinearDivider
import com.lanrozo.adapter.GroupAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.bean.GroupModifiedState
import com.lanrozo.bean.group.Group
import com.lanrozo.databinding.ActivityMyGroupBinding
import com.lanrozo.viewmodel.GroupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.onClick
import unnamed.setStatusBarColorDefault

class MyGroupActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivityMyGroupBinding.inflate(layoutInflater)
    }

    private val rvAdapter by lazy {
        GroupAdapter()
    }

    private val stateAdapter by lazy {
        StatusAdapter { }
    }

    private val viewModel: GroupViewModel by viewModel()

    /** 注册新建群回调 **/
    private val createResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val group = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // From API 33 the typed overload is used; older versions fall back to the reified
            // call.
            result?.data?.getParcelableExtra("group", Group::class.java)
        else result?.data?.getParcelableExtra<Group>("group")

        // A cancelled result or one without a "group" extra leaves the list untouched.
        group?.let {
            // Status goes to 1 so a list that was empty shows its new row.
            stateAdapter.submit(1)
            rvAdapter.addData(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        /*设置状态栏默认颜色*/
        setStatusBarColorDefault(true)

        binding.topBar.setNavigationOnClickListener {
            this.finish()
        }

        binding.rv.layoutManager = LinearLayoutManager(this)
        // 设置分割线
        binding.rv.addItemDecoration(RecyclerLinearDivider(dpToPx(10), 0))

        // 设置事件
        rvAdapter.setOnItemClickListener { group ->
            GroupDetailActivity.launch(this, group.groupId)
        }
        // Group rows come first, so the status row sits below them.
        binding.rv.adapter = ConcatAdapter(rvAdapter, stateAdapter)

        // 返回下拉刷新布局事件
        binding.swipe.setOnRefreshListener {
            viewModel.fetchData()
        }
        // 注册请求结果处理
        viewModel.groupsData.observe(this) {
            // The refresh indicator stops on both success and failure.
            binding.swipe.finishRefresh()
            it.onResult { data ->
                rvAdapter.submitData(data)
                if (data.isEmpty())
                    stateAdapter.submit(2) // 空布局
                else
                    stateAdapter.submit(1) // 请求完成则显示正常状态布局
            }
            it.onFailure { _, _ ->
                stateAdapter.submit(3)
            }
        }
        // Status 4 is set before the first fetch and stays until its result arrives.
        stateAdapter.submit(4)
        viewModel.fetchData()
        // 创建群回调
        binding.tvAdd.onClick {
            val intent = Intent(this, NewGroupActivity::class.java)
            createResult.launch(intent)
        }

        // 观察 组信息修改
        FlowBus.with<GroupModifiedState>("com.lanrozo.key_msg").register(this) {
            // A state with changed false removes the group instead of editing it.
            if (it.changed)
                rvAdapter.modifyTheItem(it.group)
            else
                rvAdapter.removeItemById(it.group.groupId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the result launcher registered when the activity was built.
        createResult.unregister()
    }
}
