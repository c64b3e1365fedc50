/*
 * Lets the user add a group member by phone number, either typed into the field or picked from the
 * device contacts. Every entry path runs search(), which checks the number's format and rejects
 * numbers already in the member list. It then asks the view model to look up the user. A
 * successful lookup triggers groupJoin, and a successful join appends the new member and, if
 * backAfterSave is set, closes the screen. Leaving the screen always reports RESULT_OK.
 */
package com.lanrozo.ui.group.activity

import android.database.Cursor
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.KeyEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.lanrozo.bean.group.GroupMember
import com.lanrozo.databinding.ActivityAddGrouperBinding
import com.lanrozo.viewmodel.GroupContactViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ToastUtils
import unnamed.isPhoneNumber
import unnamed.onClick
import unnamed.setStatusBarColorDefault

class AddGrouperActivity : AppCompatActivity(), TextView.OnEditorActionListener {
    private val binding by lazy { ActivityAddGrouperBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<GroupContactViewModel>()

    /**
     * Starts with the "members" extra from the intent and grows by one on each successful join, so
     * search() can reject repeated numbers by comparing groupMemberTel.
     */
    private val members = mutableListOf<GroupMember>()

    /**
     * Set only by the two buttons before search(). The contact picker and the keyboard action
     * leave it at whatever the last button press chose.
     */
    private var backAfterSave = false

    /**
     * A cancelled pick yields null and does nothing. Otherwise it reads the contact's _ID, queries
     * the phone table by CONTACT_ID and uses only the first number, with spaces removed ("123 456"
     * becomes "123456"). Contacts without a phone number are ignored.
     */
    private val getContact: ActivityResultLauncher<Void?> = registerForActivityResult(ActivityResultContracts.PickContact()) { result ->
        result ?: return@registerForActivityResult
        val cursor: Cursor? = contentResolver?.query(result, null, null, null, null)
        if (cursor?.moveToFirst() == true) {
            val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            val hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
            if (hasPhone.toInt() == 1) {
                val phone = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = $id", null, null
                )
                if (phone?.moveToNext() == true) {
                    val phoneNum = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    binding.et.setText(phoneNum.replace(" ", ""))
                    search()
                }
                phone?.close()
            }
            cursor.close()
        }
    }

    /**
     * Uses the typed overload from API 33 onward. Returns null when the extra is absent.
     */
    private fun getMembers(): List<GroupMember>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra("members", GroupMember::class.java)
        } else {
            intent?.getParcelableArrayListExtra("members")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        // Falls back to 0 when the caller passes no group id.
        val groupId = intent.getIntExtra("groupId", 0)
        getMembers()?.let { members.addAll(it) }

        binding.topBar.setNavigationOnClickListener { onBackPressed() }
        // Round the corners of the "save and add" button
        val radius = resources.displayMetrics.density * 23f
        binding.saveAdd.clipToOutline = true
        binding.saveAdd.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads the view's current size on each call, so the rounding follows layout
                // changes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        binding.save.onClick {
            backAfterSave = true
            search()
        }
        binding.saveAdd.onClick {
            backAfterSave = false
            search()
        }
        binding.et.setOnEditorActionListener(this)
        viewModel.userResult.observe(this) {
            it.onResult { v ->
                viewModel.groupJoin(groupId, v.userTel)
            }
            it.onFailure { _, msg ->
                ToastUtils.toast(this, "！$msg").show()
            }
        }
        viewModel.joinsResult.observe(this) {
            it.onResult { v ->
                members.add(v)
                // Prefers the server's message and falls back to the default success text.
                ToastUtils.toast(this, it.msg ?: "添加成功").show()
                if (backAfterSave) onBackPressed()
            }
            it.onFailure { _, msg ->
                ToastUtils.toast(this, "！$msg").show()
            }
        }
        binding.contact.onClick { getContact.launch(null) }
    }

    override fun onDestroy() {
        super.onDestroy()
        getContact.unregister()
    }

    private fun search() {
        val input = binding.et.text.toString().trim()
        // A malformed number shows a toast and stops, so no lookup is made.
        if (!input.isPhoneNumber()) return ToastUtils.toast(this, "手机号格式错误").show()
        val member = members.find { it.groupMemberTel == input }
        if (member != null) ToastUtils.toast(this, "搜索目标已加入小组").show()
        else {
            viewModel.getUserData(input)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Reported on every exit, including the top-bar arrow and the close after a save, so the
        // caller cannot tell whether anyone was added.
        setResult(RESULT_OK, null)
        super.onBackPressed()
    }

    override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
        // Only the Done action is consumed. Returning false leaves other actions to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            search()
            return true
        }
        return false
    }
}
