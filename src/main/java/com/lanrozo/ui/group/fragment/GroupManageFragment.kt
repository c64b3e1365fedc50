/*
 * Lets a group's leader rename the group, replace its avatar through an album picker, and add or
 * remove members, while other users only view them. Data flows in from the shared
 * GroupDetailViewModel: groupData is observed and rendered by setTheUiData, and edits go out
 * through groupEdit, whose editResult, like a RESULT_OK from the invite or kick screens, leads to
 * refreshGroupMembers. That refetches the group detail and sets mContentModified on the shared
 * view model. Every result launcher is a field, so it is registered while the fragment is
 * constructed, before it reaches the started state.
 */
package com.lanrozo.ui.group.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.common.anko.dpF as dpToPx
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.GroupManageAdapter
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.group.Group
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.databinding.FragmentGroupManageBinding
import com.lanrozo.dialog.BottomListDialog
import com.lanrozo.image.picker.AlbumSelectActivity
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.group.activity.AddGrouperActivity
import com.lanrozo.ui.group.activity.GroupKickOutActivity
import com.lanrozo.viewmodel.GroupDetailViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import com.lanrozo.app.App
import unnamed.ToastUtils
import unnamed.ImageUrls.resolve as unitUrl
import unnamed.ImageUtils.getPathFromUri as getUriRealPath
import unnamed.toast

class GroupManageFragment: Fragment(R.layout.fragment_group_manage) {

    private val binding by viewBinding(FragmentGroupManageBinding::bind)

    private val viewModel: GroupDetailViewModel by sharedStateViewModel()

    private val rvAdapter: GroupManageAdapter by lazy { GroupManageAdapter() }

    /**
     * Launched from the phone-invite choice in the bottom dialog; only RESULT_OK triggers a
     * refetch, and any other result code leaves the list as it is.
     */
    private val grouperInvite =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshGroupMembers()
            }
        }


    /**
     * Launched from the adapter's -1002 callback; as with invites, only RESULT_OK refetches the
     * group.
     */
    private val groupKicked =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshGroupMembers()
            }
        }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Converted to pixels once and captured by the outline provider below.
        val radius = dpToPx(8f)
        binding.groupAvatar.let {
            it.clipToOutline = true
            it.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline is built from the view's size at each outline pass, so the 8dp
                    // corners follow the avatar whenever it is resized.
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
        }
        binding.et.setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {
                KeyEvent.KEYCODE_ENTER,
                EditorInfo.IME_ACTION_DONE -> {
                    // Empty or whitespace-only input is rejected with a toast; otherwise the text
                    // is trimmed before sending, so "  Study " becomes "Study". Either branch
                    // returns true, marking the action handled, while other actions return false.
                    if (!binding.et.text.isNullOrBlank()) {
                        viewModel.groupEdit(binding.et.text.toString().trim())
                    } else {
                        context.toast("输入内容不能为空！")
                    }
                    true
                }
                else -> false
            }
        }
        binding.groupAvatar.setOnClickListener {
            // Non-leaders can tap the avatar without any effect.
            if (viewModel.isLeader) {
                albumRequired.launch(Intent(context, AlbumSelectActivity::class.java))
            }
        }

        binding.rv.layoutManager = GridLayoutManager(context, 5)
        // The adapter reports taps on its special tiles as codes: -1001 opens the add-member
        // dialog and -1002 opens the kick-out screen; other codes are ignored.
        rvAdapter.setOnAddOrSubMemberListener {
            when (it) {
                -1001 -> {
                    showBottomDialog()
                }
                -1002 -> {
                    groupKicked.launch(modifiedIntent(GroupKickOutActivity::class.java))
                }
            }
        }
        binding.rv.adapter = rvAdapter

        viewModel.groupData.observe(viewLifecycleOwner) {
            setTheUiData(it)
        }

        viewModel.editResult.observe(viewLifecycleOwner) {
            // The message is shown whether or not the edit succeeded; the application context
            // stands in when the fragment is detached, and a null message shows an empty toast.
            ToastUtils.toast(context ?: App.getInstance(), it.msg ?: "", Toast.LENGTH_SHORT).show()
            it.onSuccess { name, uri ->
                refreshGroupMembers()
            }
        }



    }






    /**
     * A null result or intent, or a missing or empty "uri" extra, only shows the failure toast. On
     * success the picked image is shown at once, ivRefresh is hidden and the elevation dropped,
     * and then the file path resolved from the content resolver is sent as the new avatar.
     */
    private val albumRequired =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uriPath = result?.data?.getStringExtra("uri")
            if (uriPath.isNullOrEmpty()) {
                ToastUtils.toast(requireContext(), "图片获取失败，请重试！").show()
            } else {
                val uri = Uri.parse(uriPath)
                Glide.with(this)
                    .load(uri)
                    .into(binding.groupAvatar)

                binding.ivRefresh.visibility = View.GONE
                binding.groupAvatar.translationZ = 0f

                viewModel.groupEdit(avatar = getUriRealPath(uri, requireContext().contentResolver))
            }
        }

    private val albumPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The picker opens only when every requested permission in the result map was granted;
            // any denial does nothing.
            val allGranted = it.entries.all { listItem -> listItem.value == true }
            if (allGranted) {
                albumRequired.launch(Intent(context, AlbumSelectActivity::class.java))
            }
        }



    /**
     * With seven adapter items, five are passed as members. Fewer than two items make removeLast
     * throw NoSuchElementException. The method returns null while groupData has no groupId.
     */
    private fun modifiedIntent(clazz: Class<out Activity>): Intent? {
        // Copy of the adapter list without its last two entries
        val copyMembers = ArrayList(rvAdapter.currentList)
        copyMembers.removeLast()
        copyMembers.removeLast()

        viewModel.groupData.value?.result?.groupId?.let {
            return Intent(context, clazz).apply {
                putExtra("groupId", it)
                putParcelableArrayListExtra("members", copyMembers)
            }
        }
        return null
    }

    internal fun refreshGroupMembers() {
        // Does nothing until a group with an id has been loaded.
        viewModel.groupData.value?.result?.groupId?.let {
            viewModel.getGroupDetail(it)
            viewModel.mContentModified = true
        }
    }

    /**
     * Only a successful result is rendered. The name goes into the hint, not the text, so the
     * field starts empty, and one placeholder request serves as both the thumbnail and the error
     * fallback for the avatar.
     */
    private fun setTheUiData(it: ApiResult<Group>) {
        it.onResult { group ->
            binding.et.hint = group.groupName
            val placeholder = Glide.with(this@GroupManageFragment).load(R.mipmap.icon_yuzhilai_normal)
            Glide
                .with(this@GroupManageFragment)
                .load(unitUrl(group.groupAvatar))
                .thumbnail(placeholder)
                .error(placeholder)
                .into(binding.groupAvatar)

            // The leader flag goes to the adapter along with the members; a null member list is
            // passed on as null.
            rvAdapter.submitData(viewModel.isLeader, group.groupMembers?.toMutableList())
            if (viewModel.isLeader) {
                binding.et.isEnabled = true
                binding.ivRefresh.visibility = View.VISIBLE
            } else {
                binding.et.isEnabled = false
                binding.ivRefresh.visibility = View.GONE
            }
        }
    }

    private fun showBottomDialog() {
        val groupData = viewModel.groupData.value
        groupData?.onResult { group ->
            val dialog = get<BottomListDialog>()
            // The title falls back to a default group name when groupName is null.
            val name = (group.groupName ?: "我的小组") + "添加组员"
            val list = arrayOf("分享链接邀请加入", "手机号邀请添加")
            dialog.setData(name, list)
            dialog.setOnDescItemClickListener {
                // The clicked item is matched to the options by string equality, and the dialog is
                // dismissed after any click.
                when (it) {
                    list[0] -> {
                        val link = group.shareUrl
                        val pic = unitUrl(group.groupAvatar)
                        showShareDialog(link, pic)
                    }
                    list[1] -> {
                        grouperInvite.launch(modifiedIntent(AddGrouperActivity::class.java))
                    }
                }
                dialog.dismiss()
            }
            dialog.show(childFragmentManager, "group")
        }

    }

    private fun showShareDialog(url: String?, pic: String) {
        val dialogFragment = ShareDialogFragment.getInstance()
        // The share link may be null when the group has no shareUrl.
        dialogFragment.setShareItem(ShareItem("邀请您加入晨光学习小组", "学习更多美业知识", url, pic))
        dialogFragment.show(childFragmentManager)
    }


    /**
     * The launchers are registered once per fragment, so they are unregistered when the fragment
     * is destroyed, not its view: a view rebuilt from the back stack still launches them.
     */
    override fun onDestroy() {
        super.onDestroy()
        grouperInvite.unregister()
        groupKicked.unregister()
        albumRequired.unregister()
        albumPermissions.unregister()
    }
}
