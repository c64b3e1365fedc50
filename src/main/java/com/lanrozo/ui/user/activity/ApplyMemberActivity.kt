/*
 * Lists a single membership card with a no-refund footer and opens a web page when the card is
 * tapped. ApplyMemberPresenter delivers user data through the View callbacks. The presenter is
 * created in onCreate, attached on every onResume and detached in onDestroy. getUserDataSuccess
 * stores the user and, for sVip users, copies the end time into the card. onItemClick uses the
 * stored user to stop existing sVip members from opening the page.
 */
package com.lanrozo.ui.user.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrozo.R
import com.lanrozo.bean.UserData
import com.lanrozo.bean.user.MemberData
import com.lanrozo.databinding.ActivityApplyMemberBinding
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.user.adapter.MemberAdapter
import unnamed.ApplyMemberContract
import unnamed.ApplyMemberPresenter
import unnamed.DensityUtil as DensityUtils
import unnamed.ToastUtils
import unnamed.setStatusBarColorDefault

class ApplyMemberActivity : AppCompatActivity(), ApplyMemberContract.View, BaseQuickAdapter.OnItemClickListener {
    override fun getUserDataFailure(msg: String) {
        ToastUtils.show(this, msg)
    }

    private val binding: ActivityApplyMemberBinding by lazy {
        ActivityApplyMemberBinding.inflate(layoutInflater)
    }
    private var adapter: MemberAdapter? = null
    private var presenter: ApplyMemberPresenter? = null

    private var userInfo: UserData? = null

    /**
     * This relies on onCreate having set adapter. If vipInfo is null, the exception is caught
     * inside the try, so notifyDataSetChanged is skipped.
     */
    override fun getUserDataSuccess(info: UserData) {
        val data = adapter!!.data
        userInfo = info
        try {
            if (userInfo!!.vipInfo!!.sVip) {
                // data[0] is the only card built in onCreate. The description flag is updated only
                // for sVip users.
                adapter!!.setShowDescription(info.isNewUser)
                (data[0] as MemberData).endTime = userInfo!!.vipInfo!!.sVipEndTime
            }
            adapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.topBar.setTitle(getString(R.string.apply_member)).setNavigationOnClickListener { //返回
            onBackPressed()
        }
        // Exactly one card is added, so position 0 in onItemClick always refers to it.
        val data: MutableList<MemberData> = ArrayList()
        data.add(
            MemberData(
                R.mipmap.icon_super_background,
                "创新实效",
                "科学运营",
                "大年卡",
                "888"
            )
        )
        adapter = MemberAdapter(data)
        val footer = TextView(this)
        footer.text = "一经购买，暂不支持退款"
        // -1 is MATCH_PARENT for the width. The height is 40 dp converted to pixels.
        footer.layoutParams = ViewGroup.LayoutParams(-1, DensityUtils.dp2px(this, 40f))
        footer.gravity = Gravity.CENTER
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        footer.setTextColor(ContextCompat.getColor(this, R.color.color909090))
        adapter!!.setFooterView(footer)
        adapter!!.onItemClickListener = this
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        // The presenter is created after adapter is set, because getUserDataSuccess dereferences
        // adapter.
        presenter = ApplyMemberPresenter(this)
    }

    override fun onDestroy() {
        presenter!!.detachView()
        super.onDestroy()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // The page is blocked only for a known user who is not new and has sVip. If user data has
        // not arrived yet (userInfo is null), or the user is new, the page opens.
        if (userInfo != null && !userInfo!!.isNewUser) {
            if (userInfo!!.vipInfo != null && userInfo!!.vipInfo!!.sVip) {
                ToastUtils.show(this, "您已经是大年卡会员")
                return
            }
        }
        if (position == 0) {
            H5Activity.launch(
                this, "https://api.shop.example/html/vip/sVip.html"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached on every resume, including the first one after onCreate, and
        // is paired with detachView in onDestroy.
        presenter!!.attachView(this)
    }
}
