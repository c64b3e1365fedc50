/*
 * Builds a new group from a cover image, a trimmed name and a list of invited members, then hands
 * the created Group back to the calling screen. Tapping the avatar opens AlbumSelectActivity, and
 * the returned "uri" extra is shown with Glide and turned into a path held in coverStr. The member
 * grid's invite entry opens NewGrouperInviteActivity, whose "inviters" come back as GroupJoiner
 * items in the adapter. The create button checks the cover and name, then calls
 * viewModel.createGroup. The observed createResult either finishes the screen with RESULT_OK or
 * shows the failure message.
 */
package com.lanrozo.ui.group.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.common.anko.dp as dpToPx
import com.common.anko.dpF as dpToPxF
import com.lanrozo.R
import com.lanrozo.adapter.GroupNewAdapter
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.GroupJoiner
import com.lanrozo.bean.UserData
import com.lanrozo.bean.group.Group
import com.lanrozo.databinding.ActivityNewGroupBinding
import com.lanrozo.image.picker.AlbumSelectActivity
import com.lanrozo.viewmodel.GroupNewViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.ImageUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import unnamed.ToastUtils
import unnamed.onClick
import unnamed.setStatusBarColorDefault

class NewGroupActivity : AppCompatActivity() {
    
    /**
     * Inflated on first access, which happens in setContentView during onCreate.
     */
    private val binding: ActivityNewGroupBinding by lazy { 
        ActivityNewGroupBinding.inflate(layoutInflater) 
    }
    
    private val viewModel: GroupNewViewModel by viewModel()
    
    /**
     * Holds either the default resource URI set at the end of onCreate or a path from a picked
     * image; a null value blocks createGroup.
     */
    private var coverStr: String? = null
    
    /**
     * Lazy so that viewModel is first touched after the activity is created.
     */
    private val rvAdapter: GroupNewAdapter by lazy {
        GroupNewAdapter(viewModel.createCreator())
    }
    
    /**
     * A missing result intent, such as after backing out of the picker, or an empty "uri" extra
     * goes to the toast branch; otherwise the image is shown and coverStr is replaced.
     */
    private val albumRequired =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.data?.getStringExtra("uri").takeUnless { it.isNullOrEmpty() }?.run {
                val uri = Uri.parse(this)
                Glide.with(this@NewGroupActivity)
                    .load(uri)
                    .transform(CenterCrop(), RoundedCornersTransform(8.dpToPx()))
                    .into(binding.groupAvatar)
                coverStr = ImageUtils.getPathFromUri(uri, contentResolver)
            } ?: run {
                ToastUtils.toast(this@NewGroupActivity, "图片获取失败，请重试！").show()
            }
        }
    
    private val albumPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permission ->
            permission.entries.forEach {
                // Any denied permission returns from the callback, so the picker opens only when
                // every requested permission is granted.
                if (!it.value) return@registerForActivityResult
            }
            // 权限允许后执行
            albumRequired.launch(Intent(this, AlbumSelectActivity::class.java))
        }
    
    
    private val joinerInvite =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val list = if (Build.VERSION.SDK_INT >= 33) {
                result?.data?.getParcelableArrayListExtra(
                    "inviters",
                    UserData::class.java
                )?.map {
                    GroupJoiner(it.userNickname, it.userAvatar, it.userId, it.userTel)
                }
            } else {
                result?.data?.getParcelableArrayListExtra<UserData>("inviters")?.map {
                    GroupJoiner(it.userNickname, it.userAvatar, it.userId, it.userTel)
                }
            }
            // When the invite screen returns no data, list is null and is still passed to addData.
            rvAdapter.addData(list)
        }
    
    /**
     * 创建小组步骤
     */
    private fun createGroup() {
        // The cover is checked before the name, so only one toast appears per tap.
        coverStr ?: run {
            ToastUtils.toast(this, "请选择小组头像").show()
            return
        }
        
        // Trimming makes a name of only spaces count as empty.
        val groupName = binding.et.text.toString().trim()
        if (groupName.isEmpty()) {
            ToastUtils.toast(this, "请输入小组名称").show()
            return
        }
        // 创建小组
        viewModel.createGroup(groupName, coverStr!!, rvAdapter.getJoinerIds())
    }
    
    /**
     * 创建结果处理
     */
    private fun handleCreateResult(result: ApiResult<Group>) {
        // On success the created group goes back under the "group" extra with RESULT_OK before the
        // screen closes.
        result.onSuccess { msg, data ->
            ToastUtils.toast(this@NewGroupActivity, msg ?: "操作成功").show()
            Intent().run {
                putExtra("group", data)
                setResult(RESULT_OK, this)
            }
            finish()
        }
        // On failure the screen stays open with its input kept, so the user can tap create again.
        result.onFailure { _, msg ->
            ToastUtils.toast(this@NewGroupActivity, msg ?: "操作失败").show()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.toolBar.setNavigationOnClickListener { finish() }
        // 设置圆角
        val tvCreate = binding.tvCreate
        // A 20 dp radius is converted to pixels for the outline.
        val radius = 20f.dpToPxF()
        tvCreate.clipToOutline = true
        // Clipping to the outline is what makes the rounded corners visible on the create button.
        tvCreate.outlineProvider = RoundOutlineProvider(radius)
        // 回传邀请人员回调
        rvAdapter.setOnGroupInvitedListener { joinerInvite.launch(Intent(this, NewGrouperInviteActivity::class.java)) }
        // 邀请成员列表
        binding.rv.apply {
            // Five members per row.
            layoutManager = GridLayoutManager(this@NewGroupActivity, 5)
            adapter = rvAdapter
        }
        // 小组头像
        binding.groupAvatar.onClick {
            albumRequired.launch(Intent(this, AlbumSelectActivity::class.java))
        }
        // 创建小组
        binding.tvCreate.onClick {
            createGroup()
        }
        // 观察创建结果
        viewModel.createResult.observe(this) { handleCreateResult(it) }
        
        // Seeds a default cover so creation can go ahead without picking an image.
        coverStr = ImageUtils.getResourceUri(this, R.mipmap.icon_yuzhilai_normal)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        albumPermissions.unregister()
        albumRequired.unregister()
        joinerInvite.unregister()
    }
}
