/*
 * The user profile screen: it shows the signed-in user's name, membership tier, avatar, four
 * figure tiles and membership expiry, and links its entries to other screens. User data comes from
 * the activity-shared MainViewModel's userObserver into setData; until that holds a value, the
 * cached UserPrefs.userInfo is shown instead. The back-office entry reads
 * UserViewModel.applyState; if no state is known yet, it calls getApplyState, and the applyState
 * observer navigates once the answer arrives. SelfModel's menu list is requested on view creation
 * and on every resume, and it decides whether the badge dot is visible.
 */
package com.lanrozo.ui.user.fragment

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.bumptech.glide.Glide
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.bean.UserData
import com.lanrozo.databinding.FragmentUserBinding
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.ui.MyLearnActivity
import com.lanrozo.ui.MyNoteActivity
import com.lanrozo.ui.entry.MyEntryActivity
import com.lanrozo.ui.entry.MySpellGroupActivity
import com.lanrozo.ui.group.activity.MyGroupActivity
import com.lanrozo.ui.lesson.activity.PlayHistoryActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.shop.activity.ShoppingCartActivity
import com.lanrozo.ui.user.activity.AccountActivity
import com.lanrozo.ui.user.activity.ApplyForAgentReslutActivity
import com.lanrozo.ui.user.activity.ApplyMemberActivity
import com.lanrozo.ui.user.activity.CustomerSearchActivity
import com.lanrozo.ui.user.activity.DataLoginActivity
import com.lanrozo.ui.user.activity.InviteActivity
import com.lanrozo.ui.user.activity.MessageActivity
import com.lanrozo.ui.user.activity.MyCollectActivity
import com.lanrozo.ui.user.activity.MyOrderActivity
import com.lanrozo.ui.user.activity.OnlineCounselActivity
import com.lanrozo.ui.user.activity.PersonalBackActivity
import com.lanrozo.ui.user.activity.PersonalInfoActivity
import com.lanrozo.ui.user.activity.PurchaseRecordActivity
import com.lanrozo.ui.user.activity.SelfActivity
import com.lanrozo.ui.user.activity.SetupActivity
import com.lanrozo.ui.user.activity.SignInActivity
import com.lanrozo.ui.user.activity.TestHistoryActivity
import com.lanrozo.viewmodel.MainViewModel
import com.lanrozo.viewmodel.SelfModel
import com.lanrozo.viewmodel.UserViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AvatarTransformation
import unnamed.BadgeStore
import unnamed.ClickUtils
import unnamed.UserPrefs
import unnamed.onClick as click
import androidx.core.content.ContextCompat
import unnamed.ViewConstants.hiddenVisibility
import unnamed.onClick
import unnamed.ViewConstants.shownVisibility
import unnamed.ViewConstants.spanFlags
import unnamed.toFullUrl as toAvatarUrl
import unnamed.LiveColumnLauncher

class UserFragment : Fragment(R.layout.fragment_user) {

    /**
     * Bound to the fragment's view, so it may only be touched between onViewCreated and the view's
     * destruction.
     */
    private val binding by viewBinding(FragmentUserBinding::bind)

    /**
     * Scoped to the host activity through Koin, so its user state is shared with other screens of
     * that activity rather than owned by this fragment.
     */
    private val viewModel by sharedViewModel<MainViewModel>()

    /**
     * Fragment-scoped, so applyState survives only as long as this fragment instance.
     */
    private val userViewModel by viewModel<UserViewModel>()

    private val selfViewModel by viewModel<SelfModel>()

    /**
     * Builds two lines: value1 immediately followed by value2, then value3 below. value1 is 16sp
     * bold in mine_shaft, value2 is 10sp, and the newline plus value3 is 12sp; everything after
     * value1 is color666666. For ("12","小时","累计学习"), offsets 0–2 are bold 16sp, 2–4 are 10sp, and
     * 4 to the end are 12sp.
     */
    private fun getItemSpan(value1: String, value2: String, value3: String): SpannableString {
        val content = "$value1$value2" + "\n" + value3
        val spannableString = SpannableString(content)
        val span1 = AbsoluteSizeSpan(16, true)//设置字体大小 true表示单位是sp
        val span2 = AbsoluteSizeSpan(10, true)//设置字体大小 true表示单位是sp
        val span3 = AbsoluteSizeSpan(12, true)//设置字体大小 true表示单位是sp
        val fontColorSpan1 = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.mine_shaft))
        val fontColorSpan2 = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color666666))
        val boldSpan1 = StyleSpan(Typeface.BOLD)
        // Every offset is derived from the input lengths, so the content string must stay exactly
        // value1+value2+"\n"+value3 or the spans will cover the wrong characters.
        spannableString.setSpan(span1, 0, value1.length, spanFlags)
        spannableString.setSpan(
            span2,
            value1.length,
            value1.length + value2.length,
            spanFlags
        )
        spannableString.setSpan(
            span3,
            value1.length + value2.length,
            spannableString.length,
            spanFlags
        )
        spannableString.setSpan(
            fontColorSpan1,
            0,
            value1.length,
            spanFlags
        )
        spannableString.setSpan(
            fontColorSpan2,
            value1.length,
            spannableString.length,
            spanFlags
        )
        spannableString.setSpan(
            boldSpan1,
            0,
            value1.length,
            spanFlags
        )
        return spannableString
    }

    /**
     * Fills the header and tiles from one UserData. It is used both for live results and for the
     * cached profile.
     */
    private fun setData(data: UserData) {
        binding.tvName.text = data.userNickname
        // An sVip member shows new_user when isNewUser is set, otherwise big_card. Anyone else
        // shows skill_card when skillVip is set, otherwise normal_user. A null vipInfo also ends
        // up as normal_user.
        binding.tvDesc.text =
            if (data.vipInfo?.sVip == true) {
                //超级会员
                if (data.isNewUser) getString(R.string.new_user)
                else getString(R.string.big_card)
            } else {
                if (data.vipInfo?.skillVip == true) getString(R.string.skill_card)
                else getString(R.string.normal_user)
            }
        Glide.with(this)
            .load(data.userAvatar.toAvatarUrl())
            .placeholder(R.drawable.ic_default_avatar)
            .error(R.mipmap.icon_default_avatar)
            .transform(AvatarTransformation())
            .into(binding.ivAvatar)
        // A zero balance hides the tile. Otherwise the balance is integer-divided by 100, so 1250
        // is shown as 12 and the remainder is dropped.
        if (data.userBalance == 0)
            binding.tvItem1.visibility = hiddenVisibility
        else {
            binding.tvItem1.visibility = shownVisibility
            binding.tvItem1.text =
                getItemSpan((data.userBalance / 100).toString(), "知识币", "余额 . 充值")
        }
        // Whole hours only: 7199 seconds is shown as 1 hour.
        binding.tvItem2.text =
            getItemSpan((data.learnSeconds / 60 / 60).toString(), "小时", "累计学习")
        binding.tvItem3.text = getItemSpan(data.albumHoldNum.toString(), "", "已购课程")
        binding.tvItem4.text = getItemSpan(data.userPoints.toString(), "", "我的积分")
        binding.tvOpen.visibility =
            if (data.vipInfo?.sVip == true) hiddenVisibility else shownVisibility
        // An sVip member sees the end time string as received. A non-member with no end time sees
        // the open_learn_year prompt. Otherwise the text is the number of days since the end time.
        binding.tvCardDesc.text = if (data.vipInfo?.sVip == true) {
            "有效期至" + data.vipInfo!!.sVipEndTime
        } else if (data.vipInfo?.sVipEndTime.isNullOrEmpty()) {
            getString(R.string.open_learn_year)
        } else {
            // The pattern must match the end time's text format. A parse failure or a null result
            // is caught below, and the label is left empty.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                val mDate: Date? = sdf.parse(data.vipInfo!!.sVipEndTime!!)
                // Now minus the end time. toDays truncates, so an end time 36 hours ago shows 1
                // day.
                val date: Long = Calendar.getInstance().timeInMillis - requireNotNull(mDate).time
                "已过期" + TimeUnit.MILLISECONDS.toDays(date) + "天"
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Two-line entry label: the title is 14sp bold mine_shaft, and the newline plus subtitle is
     * 12sp color909090. The %s format inserts the title unchanged, so title.length is a valid
     * split offset.
     */
    private fun getSpan(title: String, subtitle: String): SpannableString {
        val content = String.format("%s\n%s", title, subtitle)
        val spannableString = SpannableString(content)
        val span1 = AbsoluteSizeSpan(14, true)
        val span2 = AbsoluteSizeSpan(12, true)
        val fontColorSpan1 = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.mine_shaft))
        val fontColorSpan2 = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color909090))
        val boldSpan1 = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(span1, 0, title.length, spanFlags)
        spannableString.setSpan(
            span2,
            title.length,
            spannableString.length,
            spanFlags
        )
        spannableString.setSpan(fontColorSpan1, 0, title.length, spanFlags)
        spannableString.setSpan(
            fontColorSpan2,
            title.length,
            spannableString.length,
            spanFlags
        )
        spannableString.setSpan(boldSpan1, 0, title.length, spanFlags)
        return spannableString
    }

    /**
     * Refreshes the menu list each time the screen returns to the foreground, so the badge dot
     * reflects badges seen on other screens.
     */
    override fun onResume() {
        super.onResume()
        selfViewModel.getMenuList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvInvite.text = getSpan("分享好友", "一起改变未来")
        binding.tvSearch.text = getSpan("客户查询", "精准导向客户")
        binding.tvData.text = getSpan("查看58大数据", "科学经营门店")
        binding.tvBack.text = getSpan("我的后台", "便捷查看数据")
        binding.tvNotify.onClick { startActivity(Intent(context, MessageActivity::class.java)) }
        binding.tvSet.onClick { startActivity(Intent(context, SetupActivity::class.java)) }
        binding.tvItem1.onClick { startActivity(Intent(context, AccountActivity::class.java)) }
        binding.tvItem2.onClick { startActivity(Intent(context, MyLearnActivity::class.java)) }

        // The aliased helper attaches one action to both views, so the sign-in tile and the points
        // tile open the same screen.
        click(binding.tvSign, binding.tvItem4) { startActivity(Intent(context, SignInActivity::class.java)) }

        // Avatar and name share the personal-info action.
        click(binding.ivAvatar, binding.tvName) { startActivity(Intent(context, PersonalInfoActivity::class.java)) }
        binding.tvItem3.onClick { startActivity(Intent(context, PurchaseRecordActivity::class.java)) }
        binding.ivCard.onClick { startActivity(Intent(context, ApplyMemberActivity::class.java)) }
        binding.tvInvite.onClick { startActivity(Intent(context, InviteActivity::class.java)) }
        binding.tvSearch.onClick {
            startActivity(
                Intent(
                    context,
                    CustomerSearchActivity::class.java
                )
            )
        }
        binding.tvData.onClick {
            startActivity(
                Intent(context, DataLoginActivity::class.java)
            )
        }
        // Agents go straight to the back office. For others, the last known application state
        // decides: status -2 opens the agent protocol page, any other known status opens the
        // result screen with 1. With no state yet, the state is only requested, and the applyState
        // observer below does the navigation when it arrives.
        binding.tvBack.onClick {

            val data = UserPrefs.userInfo

            if (data?.agentUser == true) {
                startActivity(Intent(context, PersonalBackActivity::class.java))
            } else {
                if (userViewModel.applyState.value?.result?.agentStatus == -2) {
                    H5Activity.launch(
                        context,
                        "https://api.app.example/html/userProtocol/agent.html"
                    )
                } else if (userViewModel.applyState.value?.result?.agentStatus != null) {
                    ApplyForAgentReslutActivity.launch(context, 1)
                } else {
                    userViewModel.getApplyState()
                }
            }
        }
        binding.tvOrder.onClick { startActivity(Intent(context, MyOrderActivity::class.java)) }
        binding.tvCollect.onClick { startActivity(Intent(context, MyCollectActivity::class.java)) }
        binding.tvGroup.onClick { startActivity(Intent(context, MyGroupActivity::class.java)) }
        binding.tvCart.onClick { startActivity(Intent(context, ShoppingCartActivity::class.java)) }
        binding.tvRecord.onClick {
            startActivity(
                Intent(
                    context,
                    PlayHistoryActivity::class.java
                )
            )
        }
        binding.tvResult.onClick {
            startActivity(
                Intent(
                    context,
                    TestHistoryActivity::class.java
                )
            )
        }
        binding.tvAssemble.onClick {
            startActivity(
                Intent(
                    context,
                    MySpellGroupActivity::class.java
                )
            )
        }
        binding.tvNote.onClick { startActivity(Intent(context, MyNoteActivity::class.java)) }
        binding.tvOnline.onClick {
            //在线咨询
            startActivity(Intent(context, OnlineCounselActivity::class.java))
        }

        // Only this entry is guarded against rapid repeated taps.
        binding.tvEnroll.onClick { if (!ClickUtils.isFastClick()) startActivity(Intent(context, MyEntryActivity::class.java)) }

        binding.tvSelf.onClick { startActivity(Intent(context, SelfActivity::class.java)) }

        binding.tvPhone.onClick {
            // The dialog comes from Koin, so a fresh instance is expected on each tap; its button
            // dials only after the user confirms.
            val dialog: MessageTipDialog = get()
            dialog.setTitleText(getString(R.string.customer_number))
            dialog.setContentText("是否要拨打此电话？")
            dialog.setOnDialogButtonClickListener {
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "12345678900"))
                // Starts the dialer in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            dialog.show(childFragmentManager, "call")
        }

        binding.tvFeedback.onClick {
            // When no user is cached, null nickname and contact values are passed to the feedback
            // SDK.
            val data = UserPrefs.userInfo
            //设置昵称
            FeedbackAPI.setUserNick(data?.userNickname)
            //设置联系方式
            FeedbackAPI.setDefaultUserContactInfo(data?.userTel)
            //打开客户端页面
            FeedbackAPI.openFeedbackActivity()
        }

        // A success renders the user. A failure resets the header to the logged-out text and
        // clears all four tiles; tvItem1's visibility is left as it was.
        viewModel.userObserver.observe(viewLifecycleOwner) {
            it.onResult { data -> setData(data) }
            it.onFailure { code, msg ->
                binding.tvName.text = "未登录"
                binding.tvDesc.text = ""
                binding.ivAvatar.setImageResource(R.drawable.ic_default_avatar)
                binding.tvItem1.text = null
                binding.tvItem2.text = null
                binding.tvItem3.text = null
                binding.tvItem4.text = null
            }
        }

        // Snapshot taken before observing, because LiveData hands the current value to a new
        // observer right away; the reference check below uses it to tell that replay apart from a
        // fresh answer.
        val shownApplyState = userViewModel.applyState.value
        userViewModel.applyState.observe(viewLifecycleOwner) {
            // A state already held before this view was created is not navigated again.
            if (it === shownApplyState) return@observe
            // Only successful results navigate, with the same status mapping as the back-office
            // click: -2 opens the protocol page, anything else opens the result screen.
            it.onResult { data ->
                if (data.agentStatus == -2) {
                    H5Activity.launch(
                        context,
                        "https://api.app.example/html/userProtocol/agent.html"
                    )
                } else {
                    ApplyForAgentReslutActivity.launch(context, 1)
                }
            }
        }

        // With no live user value yet, the cached profile fills the screen; a later emission from
        // userObserver overwrites it through setData.
        if (viewModel.userObserver.value == null) {
            val userInfo = UserPrefs.userInfo
            if (userInfo != null)
                setData(userInfo)
        }

        selfViewModel.getMenuList()

        // The dot is shown when at least one menu item's badge time is later than the time
        // BadgeStore keeps under that item's title. A null menu list leaves the dot as it was.
        selfViewModel.menuResult.observe(this) { result ->

            if (result.result?.menuList != null) {

                val list = ArrayList<Boolean>()

                result.result?.menuList?.forEach {

                    // A null item or a missing badge time counts as no badge. An unparsable time
                    // becomes 0, which is not later than any stored time that is 0 or more. For
                    // example, a parsed 1000 against a stored 500 yields true.
                    val value =
                        if (it != null && it.badgeTime != null) {
                            (LiveColumnLauncher.parseDateTime(it.badgeTime)?.time ?: 0L) > BadgeStore(activity).getTime(it.title)
                        } else false

                    // Only true values are collected, so the list size is the number of items with
                    // a new badge.
                    if (value) list.add(value)
                }

                if (list.size == 0) {
                    binding.dotImageView.visibility = View.GONE
                } else {
                    binding.dotImageView.visibility = View.VISIBLE
                }
            }

        }

    }
}
