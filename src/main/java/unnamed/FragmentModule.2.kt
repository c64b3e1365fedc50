package unnamed

import com.common.wheel.DatePickDialogFragment
import com.lanrozo.bean.VersionData
import com.lanrozo.dialog.BottomListDialog
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.dialog.UpdateTipDialog
import com.lanrozo.ui.CourseFragment
import com.lanrozo.ui.LearnRankFragment
import com.lanrozo.ui.LiveCourseFragment
import com.lanrozo.ui.LiveTopic1stFragment
import com.lanrozo.ui.LiveTopic2ndFragment
import com.lanrozo.ui.MyLearnFragment
import com.lanrozo.ui.NowPlayingFragment
import com.lanrozo.ui.OnlineCourseFragment
import com.lanrozo.ui.group.fragment.GroupInfoFragment
import com.lanrozo.ui.group.fragment.GroupManageFragment
import com.lanrozo.ui.entry.fragment.MyEntryFragment
import com.lanrozo.ui.entry.fragment.MySpellGroupFragment
import com.lanrozo.ui.lesson.ConsultantFragment
import com.lanrozo.ui.lesson.LectureFragment
import com.lanrozo.ui.lesson.OfflineCourseFragment
import com.lanrozo.ui.lesson.RecommendFragment
import com.lanrozo.ui.lesson.fragment.IntroduceFragment
import com.lanrozo.ui.lesson.fragment.PositionFragment
import com.lanrozo.ui.lesson.fragment.SelectionFragment
import com.lanrozo.ui.lesson.fragment.TestFragment
import com.lanrozo.ui.live.action.CourseItemFragment
import com.lanrozo.ui.live.action.InteractItemFragment
import com.lanrozo.ui.live.action.PptItemFragment
import com.lanrozo.ui.main.ActionDialogFragment
import com.lanrozo.ui.main.MainFragment
import com.lanrozo.ui.main.PolicyDialogFragment
import com.lanrozo.ui.shop.fragment.BooksFragment
import com.lanrozo.ui.user.OfflinePurchasedFragment
import com.lanrozo.ui.user.OnlinePurchasedFragment
import com.lanrozo.ui.user.dialog.VideoDialogFragment
import com.lanrozo.ui.user.fragment.BeauticianFragment
import com.lanrozo.ui.user.fragment.CustomerDataFragment
import com.lanrozo.ui.user.fragment.StoreFragment
import com.lanrozo.ui.user.fragment.UserFragment
import org.koin.androidx.fragment.dsl.fragment
import org.koin.core.module.Module

// Fragment and dialog definitions for the Koin fragment factory.
val FragmentModule: Module.() -> Unit = {

    fragment { ActionDialogFragment() }

    fragment { BooksFragment() }

    fragment { NowPlayingFragment() }

    fragment { CustomerDataFragment() }

    fragment { ConsultantFragment() }

    fragment { VideoDialogFragment() }

    fragment { CourseFragment() }

    fragment { BeauticianFragment() }

    fragment { MyEntryFragment() }

    fragment { GroupManageFragment() }

    fragment { GroupInfoFragment() }

    fragment { BottomListDialog() }

    fragment { MySpellGroupFragment() }

    fragment { LiveCourseFragment() }

    fragment { OnlineCourseFragment() }

    fragment { PositionFragment() }

    fragment { LearnRankFragment() }

    fragment { IntroduceFragment() }

    fragment { MyLearnFragment() }

    fragment { LiveTopic1stFragment() }

    fragment { LiveTopic2ndFragment() }

    fragment { RecommendFragment() }

    fragment { OfflineCourseFragment() }

    fragment { PolicyDialogFragment() }

    fragment { OnlinePurchasedFragment() }

    fragment { OfflinePurchasedFragment() }

    fragment { SelectionFragment() }

    fragment { TestFragment() }

    fragment { LectureFragment() }

    fragment {
        // Unlike the other entries, this dialog needs data before display, so the factory fills it
        // in right after construction.
        val dialog = UpdateTipDialog()
        // Resolves VersionData from the Koin graph at creation time; if no VersionData definition
        // is loaded, creating this dialog fails with a Koin resolution error.
        dialog.setData(get<VersionData>())
        // The lambda's last expression is what the factory returns, so the configured dialog must
        // come last.
        dialog
    }

    fragment { DatePickDialogFragment() }

    fragment { StoreFragment() }

    fragment { MainFragment() }

    fragment { UserFragment() }

    fragment { MessageTipDialog() }

    fragment { CourseItemFragment() }

    fragment { PptItemFragment() }

    fragment { InteractItemFragment() }
}
