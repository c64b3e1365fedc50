/*
 * Lets the user enter or pick a phone number, looks that user up through the view model, and
 * collects each user found into a list that is returned to the caller as "inviters". The keyboard
 * Done action, the two save buttons and the contact picker all end in search(), which checks the
 * format and duplicates before calling getUserData. Lookup results arrive through the userResult
 * observer, which adds each returned user to mNewData. When backAfterSave is set, the observer
 * then leaves through onBackPressed so the list goes back with the result.
 */
package com.lanrozo.ui.group.activity

import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.provider.ContactsContract
import android.view.KeyEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.lanrozo.databinding.ActivityNewGrouperInviteBinding
import com.lanrozo.bean.UserData
import com.lanrozo.viewmodel.GroupContactViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ToastUtils
import unnamed.isPhoneNumber
import unnamed.setStatusBarColorDefault

class NewGrouperInviteActivity : AppCompatActivity(), TextView.OnEditorActionListener {
    /**
     * Set by whichever save button was pressed last; the observer reads it only when a result
     * arrives, so that press decides whether the screen closes.
     */
    private var backAfterSave = false //点击保存退出

    private val binding by lazy { ActivityNewGrouperInviteBinding.inflate(layoutInflater) }

    private val viewModel by viewModel<GroupContactViewModel>()

    //保存新添加的用户信息
    val mNewData = arrayListOf<UserData>()

    /**
     * 从通讯录选择联系人并填入手机号
     */
    private val getContact = registerForActivityResult(ActivityResultContracts.PickContact()) {
        if (it != null) {
            // Reads the picked contact row to get its id and whether it has any phone number at
            // all.
            val cursor = contentResolver?.query(it, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                val hasPhone =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                // HAS_PHONE_NUMBER is read as a string such as "1" or "0", so it is converted
                // before comparing.
                if (hasPhone.toInt() == 1) {
                    val phoneNumbers = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null)

                    // Only the first phone row of the contact is used; any further numbers are
                    // ignored.
                    if (phoneNumbers != null && phoneNumbers.moveToNext()) {
                        val number = phoneNumbers.getString(
                            phoneNumbers.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // Spaces are stripped so a number like "138 0000 0000" becomes
                        // "13800000000" before the format check.
                        binding.et.setText(number.replace(" ", ""))
                        search()
                    }

                    phoneNumbers?.close()
                }
                cursor.close()
            }
        }
    }

    private fun search() {
        val tel = binding.et.text.toString().trim()
        if (tel.isPhoneNumber()) {
            // Duplicates are checked only against users already returned; a number whose lookup is
            // still pending is not in mNewData yet.
            if (mNewData.any { it.userTel == tel }) {
                ToastUtils.toast(this@NewGrouperInviteActivity, "请勿重复操作").show()
            } else {
                viewModel.getUserData(tel)
            }
        } else {
            ToastUtils.toast(this@NewGrouperInviteActivity, "手机号格式错误").show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val intent = Intent()
        // Every exit through back or the navigation icon returns the collected list, even when it
        // is empty.
        intent.putParcelableArrayListExtra("inviters", mNewData)
        setResult(RESULT_OK, intent)

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)

        binding.topBar.setNavigationOnClickListener { onBackPressed() }

        //设置圆角
        val radius = 23f * resources.displayMetrics.density
        // The corner radius is 23dp converted to pixels, for example 69px at density 3.0, and it
        // is clipped against the view's current size.
        binding.saveAdd.apply {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
        }

        // "save" closes the screen after a successful lookup, while "saveAdd" keeps it open for
        // another number.
        binding.save.setOnClickListener { backAfterSave = true;search() }
        binding.saveAdd.setOnClickListener {
            backAfterSave = false
            search()
        }
        binding.et.setOnEditorActionListener(this)

        viewModel.userResult.observe(this) { result ->
            result.onResult { data ->
                mNewData.add(data)
                ToastUtils.toast(this@NewGrouperInviteActivity, result.msg ?: "添加成功")
                    .show()
                // Going through onBackPressed puts the list, now holding this user, into the
                // result.
                if (backAfterSave) onBackPressed()
            }
            result.onFailure { _, msg ->
                ToastUtils.toast(this@NewGrouperInviteActivity, String.format("！%s", msg))
                    .show()
            }
        }

        binding.contact.setOnClickListener {
            getContact.launch(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        getContact.unregister()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only Done starts a search and consumes the event; returning false lets the system handle
        // other actions.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                search()
                true
            }
            else -> {
                false
            }
        }
    }
}
