/*
 * Lets the user pick group members to remove, from a member list passed in the launching intent.
 * The first member is left out of the list, and a placeholder is shown when nothing would remain.
 * The confirm button opens a confirmation dialog, and only that dialog's button starts the removal
 * through the view model. The activity then watches the view model's kick results and closes with
 * RESULT_OK once at least one removal has succeeded.
 */
package com.lanrozo.ui.group.activity

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.Gravity.CENTER
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.LinearLayout.VERTICAL
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.decoration.RecyclerLinearDivider
import com.lanrozo.R
import com.lanrozo.adapter.GroupKickAdapter
import com.lanrozo.adapter.SingleItemAdapter
import com.lanrozo.bean.group.GroupMember
import com.lanrozo.databinding.ActivityKickOutBinding
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.viewmodel.GroupKickViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.dimensions.dip
import splitties.resources.color
import splitties.views.dsl.core.imageView
import splitties.views.dsl.core.linearLayout
import splitties.views.dsl.core.textView
import unnamed.ToastUtils
import unnamed.onClick as debounceClick
import unnamed.setStatusBarColorDefault

class GroupKickOutActivity : AppCompatActivity() {
    private val binding by lazy { ActivityKickOutBinding.inflate(layoutInflater) }
    private val viewModel: GroupKickViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)

        // From API 33 the class-typed overload is used, and older versions use the deprecated one;
        // either way the result may be null when the extra is missing.
        val list = when {
            SDK_INT >= TIRAMISU -> intent.getParcelableArrayListExtra("members", GroupMember::class.java)
            else -> @Suppress("DEPRECATION") intent.getParcelableArrayListExtra<GroupMember>("members")
        }
        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.rv.layoutManager = LinearLayoutManager(this)
        // A null or empty list, or one with a single member, gets the placeholder, because
        // dropping the first member leaves nothing to select: with 1 member, drop(1) is empty.
        val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder> = if (list.isNullOrEmpty() || list.size == 1) {
            SingleItemAdapter(linearLayout {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                orientation = VERTICAL
                gravity = CENTER
                addView(imageView {
                    setImageResource(R.drawable.ic_empty_data)
                }, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                    it.topMargin = dip(90)
                })
                addView(textView {
                    textSize = 13f
                    setText(R.string.no_data)
                    setTextColor(color(R.color.color666666))
                }, LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT).also {
                    it.topMargin = dip(30)
                    it.bottomMargin = dip(300)
                })
            })
        } else GroupKickAdapter(list.drop(1)).apply {
            // The first member is not offered for removal
            setOnCheckChangedListener { count ->
                binding.tvConfirm.text = String.format("删除（%d）", count)
            }
        }
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(RecyclerLinearDivider())
        // Clicks are debounced and do nothing while the placeholder adapter is in use, because
        // only GroupKickAdapter has a selection.
        binding.tvConfirm.debounceClick {
            if (adapter is GroupKickAdapter) {
                val selectList = adapter.checkedIdData
                if (selectList.isNotEmpty()) {
                    showKickConfirm(selectList)
                } else ToastUtils.toast(this, "请选择要删除的组员").show()
            }
        }

        // Partial success counts as success: if 3 kicks return and 1 succeeds, the screen closes;
        // the failure toast appears only when no result succeeded, including an empty result list.
        viewModel.kicksResult.observe(this) { result ->
            val list = result.filter { it.isSuccess }
            if (list.isNotEmpty()) {
                // The caller gets RESULT_OK with no data intent, so it must reload the members
                // itself.
                setResult(RESULT_OK, null)
                finish()
            } else ToastUtils.toast(this, "删除失败").show()
        }
    }

    fun showKickConfirm(list: List<GroupMember>) {
        val dialog = get<MessageTipDialog>()
        dialog.setTitleText("删除提示")
        dialog.setContentText("确认删除选中的" + list.size + "位组员？")
        dialog.setOnDialogButtonClickListener {
            // The group id is read when the dialog button is pressed and becomes -1 if the extra
            // is missing; it is passed on without a check.
            val groupId = intent.getIntExtra("groupId", -1)
            viewModel.groupKicks(groupId, list)
        }
        dialog.setShowCancel(true)
        dialog.show(supportFragmentManager, "kick")
    }
}
