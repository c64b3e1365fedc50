/*
 * Runs a daily sign-in screen that shows the user's points, total sign-in days and a horizontal
 * seven-day strip of dates. init sets up the top bar, list and presenter. The presenter reports
 * back through signSuccess/signFail after a sign-in request and through getSuccess/getFailure with
 * the sign-in data. getSuccess parses the last sign-in time and hands it to setData, which builds
 * the strip and sets the button state. The presenter is detached in onDestroy.
 */
package com.lanrozo.ui.user.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.common.FlowBus
import com.lanrozo.R
import com.lanrozo.base.BaseActivity
import com.lanrozo.bean.user.Sign
import com.lanrozo.bean.user.SignData
import com.lanrozo.ui.user.adapter.SignAdapter
import com.lanrozo.widget.TopBar
import unnamed.SignContract
import unnamed.SignPresenter
import unnamed.ToastUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SignInActivity : BaseActivity(), SignContract.View {
    private var presenter: SignPresenter? = null
    private var adapter: SignAdapter? = null

    @BindView(R.id.top_bar)
    @JvmField
    var topBar: TopBar? = null

    @BindView(R.id.day)
    @JvmField
    var day: TextView? = null

    @BindView(R.id.point)
    @JvmField
    var point: TextView? = null

    @BindView(R.id.rv)
    @JvmField
    var rv: RecyclerView? = null

    @BindView(R.id.bn_sign)
    @JvmField
    var bnSign: Button? = null
    override fun layout(): Int {
        return R.layout.activity_sign_in
    }

    override fun init() {
        topBar!!.setTitle(getString(R.string.sign_in))
                .setNavigationOnClickListener { onBackPressed() }
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rv!!.layoutManager = manager
        adapter = SignAdapter()
        rv!!.adapter = adapter
        // The adapter is created before the presenter is attached, so setData, which dereferences
        // adapter with !!, finds it set if results come back.
        presenter = SignPresenter(this)
        presenter!!.attachView(this)
    }

    @OnClick(R.id.bn_sign)
    fun sign() {
        presenter!!.requestSign(this)
    }

    override fun signSuccess() {
        ToastUtils.show(this, "今天签到成功")
        // The button is switched to its signed state locally; attachView is then called again on
        // the presenter.
        bnSign!!.isEnabled = false
        bnSign!!.text = getString(R.string.signed)
        presenter!!.attachView(this)
        // Posts a personal-update event on the "key_log" FlowBus channel, scoped to this
        // activity's lifecycle, so other listeners on that key can react.
        FlowBus.with<String>("com.lanrozo.key_log").post(lifecycleScope, "com.lanrozo.personal_update")
    }

    override fun signFail() {
        ToastUtils.show(this, "签到操作失败")
    }

    override fun getSuccess(data: SignData) {
        point!!.text = java.lang.String.format(getString(R.string.my_point_is), data.userPoints)
        val string = SpannableString(data.signInDays.toString() + "天")
        // The text is the day count plus one trailing character. The count is sized 38dp and the
        // last character 13dp, e.g. 12 gives "12天" with chars 0–1 large and char 2 small.
        string.setSpan(AbsoluteSizeSpan(38, true), 0, string.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        string.setSpan(AbsoluteSizeSpan(13, true), string.length - 1, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        day!!.text = string
        val pos = ParsePosition(0)
        // parse with a ParsePosition returns null instead of throwing on unparseable text, and
        // then setData is skipped.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(data.lastSignInTime, pos)
        val consecutiveDays = data.consecutiveSignInDays
        date?.let {
            setData(it, consecutiveDays)
        }
    }

    private fun setData(firstDate: Date, alreadySign: Int) {
        val list: MutableList<Sign> = ArrayList(7)
        // The button is enabled only when the last sign-in was not today.
        if (DateUtils.isToday(firstDate.time)) {
            bnSign!!.isEnabled = false
            bnSign!!.text = getString(R.string.signed)
        } else {
            bnSign!!.isEnabled = true
            bnSign!!.text = getString(R.string.sign_in)
        }
        var date = firstDate
        // A count that is a multiple of 7, including 0, restarts the cycle. With 7, the strip runs
        // from today to today+6 with every slot unsigned.
        if (alreadySign % 7 == 0) {
            date = Date()
        }
        for (index in 0..6) {
            if (alreadySign % 7 == 0) {
                list.add(Sign(false, getTime(date, index)))
            } else {
                // Otherwise the strip is shifted so the last sign-in sits at slot (alreadySign % 7)-1.
                // With alreadySign 3, slots 0..2 get offsets -2..0 and are marked signed, slots
                // 3..6 get +1..+4.
                val i = index + 1 - alreadySign % 7
                list.add(Sign(i <= 0, getTime(date, i)))
            }
        }
        adapter!!.setNewData(list)
    }

    /**
     * Adds over days through Calendar, so negative offsets move back and month and year rollovers
     * are handled.
     */
    private fun getTime(date: Date, over: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DATE, over)
        return cal.time
    }

    override fun getFailure(code: Int, msg: String) {
        ToastUtils.show(this, msg)
        // Because the date passed is now, setData also takes the isToday branch and shows the
        // button as signed and disabled.
        setData(Date(), 0)
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy so the presenter drops this view while the activity
        // still exists.
        presenter!!.detachView()
        super.onDestroy()
    }

}
