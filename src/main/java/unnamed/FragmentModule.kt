/*
 * Registers a fixed set of imported fragment and dialog classes with a Koin module as factory
 * definitions, so each request for one of these types builds a new instance. Each type has a
 * private lambda property of the shape (Scope, ParametersHolder) -> T, and registerFragments
 * passes each lambda to module.factory under its own type, with no qualifier. Invoking the object
 * runs registerFragments, so the object can itself act as the function that fills a module. All
 * lambdas except UpdateTipDialog's ignore both the scope and the parameters.
 */
package unnamed

import com.common.wheel.DatePickDialogFragment
import com.lanrozo.dialog.BottomInputDialog
import com.lanrozo.dialog.BottomListDialog
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.bean.VersionData
import com.lanrozo.dialog.UpdateTipDialog
import com.lanrozo.ui.CourseFragment
import com.lanrozo.ui.LearnRankFragment
import com.lanrozo.ui.LiveCourseFragment
import com.lanrozo.ui.LiveTopic1stFragment
import com.lanrozo.ui.LiveTopic2ndFragment
import com.lanrozo.ui.MyLearnFragment
import com.lanrozo.ui.MyNoteDetailFragment
import com.lanrozo.ui.NewDescDialogFragment
import com.lanrozo.ui.NoteCourseFragment
import com.lanrozo.ui.NowPlayingFragment
import com.lanrozo.ui.OnlineCourseFragment
import com.lanrozo.ui.entry.fragment.MyEntryFragment
import com.lanrozo.ui.entry.fragment.MySpellGroupFragment
import com.lanrozo.ui.group.fragment.GroupInfoFragment
import com.lanrozo.ui.group.fragment.GroupManageFragment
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
import org.koin.core.module.Module
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the object is typed as (Module) -> Unit, it can be passed wherever a function that fills
 * a module is expected. As an object it has a single instance, and its factory properties are set
 * once, when the object is first accessed. That happens before invoke or registerFragments can
 * run, so the lambdas are never null when they are registered.
 */
object FragmentModule: (Module) -> Unit {

    /**
     * Delegates to registerFragments. Calling it twice on the same module declares each type a
     * second time, and Koin's override settings then decide whether that is accepted.
     */
    override fun invoke(module: Module) = registerFragments(module)

    /**
     * Every factory property follows this pattern. The two underscores discard the Scope and the
     * ParametersHolder, so values a caller passes with parametersOf never reach the object. Each
     * call returns a new instance made by calling the constructor with no arguments. To feed data
     * into one of these classes, a maintainer must either use the parameters here or set the data
     * after resolution.
     */
    private val CourseItemFragmentFactory: (Scope, ParametersHolder) -> CourseItemFragment = {
        _, _ -> CourseItemFragment()
    }

    private val PptItemFragmentFactory: (Scope, ParametersHolder) -> PptItemFragment = {
        _, _ -> PptItemFragment()
    }

    private val InteractItemFragmentFactory: (Scope, ParametersHolder) -> InteractItemFragment = {
        _, _ -> InteractItemFragment()
    }

    /**
     * Unlike the other entries, this dialog needs its data before display, so it is filled in
     * right after construction with the VersionData resolved from the Koin graph; without a
     * VersionData definition, creating this dialog fails with a Koin resolution error.
     */
    private val UpdateTipDialogFactory: (Scope, ParametersHolder) -> UpdateTipDialog = {
        scope, _ -> UpdateTipDialog().apply { setData(scope.get<VersionData>()) }
    }

    /**
     * Unlike UpdateTipDialog just above, MessageTipDialog gets no data from this factory.
     */
    private val MessageTipDialogFactory: (Scope, ParametersHolder) -> MessageTipDialog = {
        _, _ -> MessageTipDialog()
    }

    private val BeauticianFragmentFactory: (Scope, ParametersHolder) -> BeauticianFragment = {
        _, _ -> BeauticianFragment()
    }

    private val StoreFragmentFactory: (Scope, ParametersHolder) -> StoreFragment = {
        _, _ -> StoreFragment()
    }

    private val CustomerDataFragmentFactory: (Scope, ParametersHolder) -> CustomerDataFragment = {
        _, _ -> CustomerDataFragment()
    }

    /**
     * Built through DatePickDialogFragment.newInstance() rather than its constructor, so whatever
     * that method sets up is part of every instance Koin hands out.
     */
    private val DatePickDialogFragmentFactory: (Scope, ParametersHolder) -> DatePickDialogFragment = {
        _, _ -> DatePickDialogFragment.newInstance()
    }

    private val RecommendFragmentFactory: (Scope, ParametersHolder) -> RecommendFragment = {
        _, _ -> RecommendFragment()
    }

    private val OfflineCourseFragmentFactory: (Scope, ParametersHolder) -> OfflineCourseFragment = {
        _, _ -> OfflineCourseFragment()
    }

    private val LectureFragmentFactory: (Scope, ParametersHolder) -> LectureFragment = {
        _, _ -> LectureFragment()
    }

    private val MyEntryFragmentFactory: (Scope, ParametersHolder) -> MyEntryFragment = {
        _, _ -> MyEntryFragment()
    }

    private val MySpellGroupFragmentFactory: (Scope, ParametersHolder) -> MySpellGroupFragment = {
        _, _ -> MySpellGroupFragment()
    }

    private val PositionFragmentFactory: (Scope, ParametersHolder) -> PositionFragment = {
        _, _ -> PositionFragment()
    }

    private val ConsultantFragmentFactory: (Scope, ParametersHolder) -> ConsultantFragment = {
        _, _ -> ConsultantFragment()
    }

    private val OnlinePurchasedFragmentFactory: (Scope, ParametersHolder) -> OnlinePurchasedFragment = {
        _, _ -> OnlinePurchasedFragment()
    }

    private val OfflinePurchasedFragmentFactory: (Scope, ParametersHolder) -> OfflinePurchasedFragment = {
        _, _ -> OfflinePurchasedFragment()
    }

    private val IntroduceFragmentFactory: (Scope, ParametersHolder) -> IntroduceFragment = {
        _, _ -> IntroduceFragment()
    }

    private val SelectionFragmentFactory: (Scope, ParametersHolder) -> SelectionFragment = {
        _, _ -> SelectionFragment()
    }

    private val TestFragmentFactory: (Scope, ParametersHolder) -> TestFragment = {
        _, _ -> TestFragment()
    }

    private val PolicyDialogFragmentFactory: (Scope, ParametersHolder) -> PolicyDialogFragment = {
        _, _ -> PolicyDialogFragment()
    }

    private val MainFragmentFactory: (Scope, ParametersHolder) -> MainFragment = {
        _, _ -> MainFragment()
    }

    private val BooksFragmentFactory: (Scope, ParametersHolder) -> BooksFragment = {
        _, _ -> BooksFragment()
    }

    private val UserFragmentFactory: (Scope, ParametersHolder) -> UserFragment = {
        _, _ -> UserFragment()
    }

    private val NowPlayingFragmentFactory: (Scope, ParametersHolder) -> NowPlayingFragment = {
        _, _ -> NowPlayingFragment()
    }

    private val CourseFragmentFactory: (Scope, ParametersHolder) -> CourseFragment = {
        _, _ -> CourseFragment()
    }

    private val OnlineCourseFragmentFactory: (Scope, ParametersHolder) -> OnlineCourseFragment = {
        _, _ -> OnlineCourseFragment()
    }

    private val LiveCourseFragmentFactory: (Scope, ParametersHolder) -> LiveCourseFragment = {
        _, _ -> LiveCourseFragment()
    }

    private val NewDescDialogFactory: (Scope, ParametersHolder) -> NewDescDialogFragment = {
        _, _ -> NewDescDialogFragment()
    }

    private val NoteCourseFragmentFactory: (Scope, ParametersHolder) -> NoteCourseFragment = {
        _, _ -> NoteCourseFragment()
    }

    private val BottomInputDialogFactory: (Scope, ParametersHolder) -> BottomInputDialog = {
        _, _ -> BottomInputDialog()
    }

    private val MyNoteDetailFragmentFactory: (Scope, ParametersHolder) -> MyNoteDetailFragment = {
        _, _ -> MyNoteDetailFragment()
    }

    private val MyLearnFragmentFactory: (Scope, ParametersHolder) -> MyLearnFragment = {
        _, _ -> MyLearnFragment()
    }

    private val LearnRankFragmentFactory: (Scope, ParametersHolder) -> LearnRankFragment = {
        _, _ -> LearnRankFragment()
    }

    private val GroupManageFragmentFactory: (Scope, ParametersHolder) -> GroupManageFragment = {
        _, _ -> GroupManageFragment()
    }

    private val GroupInfoFragmentFactory: (Scope, ParametersHolder) -> GroupInfoFragment = {
        _, _ -> GroupInfoFragment()
    }

    private val BottomListDialogFactory: (Scope, ParametersHolder) -> BottomListDialog = {
        _, _ -> BottomListDialog()
    }

    private val LiveTopic1stFragmentFactory: (Scope, ParametersHolder) -> LiveTopic1stFragment = {
        _, _ -> LiveTopic1stFragment()
    }

    private val LiveTopic2ndFragmentFactory: (Scope, ParametersHolder) -> LiveTopic2ndFragment = {
        _, _ -> LiveTopic2ndFragment()
    }

    private val VideoDialogFragmentFactory: (Scope, ParametersHolder) -> VideoDialogFragment = {
        _, _ -> VideoDialogFragment()
    }

    /**
     * Like the date picker, ActionDialogFragment comes from its newInstance() method rather than
     * its constructor. These are the only two factories here built that way.
     */
    private val ActionDialogFragmentFactory: (Scope, ParametersHolder) -> ActionDialogFragment = {
        _, _ -> ActionDialogFragment.newInstance()
    }

    /**
     * Registers each factory property above on the given module, with one factory call per type.
     * None carries a qualifier, so each definition is found by its exact class alone. A request
     * for a supertype, or one with a qualifier, does not match it. The order of the calls has no
     * effect on resolution, because Koin runs a definition only when its type is requested, not
     * while the module is being filled.
     */
    fun registerFragments(module: Module) {
        //Fragment
        module.apply {
            // factory is used rather than single, so every request gets a new object, and no two
            // requests ever receive the same instance.
            factory<CourseItemFragment>(definition = CourseItemFragmentFactory)

            factory<PptItemFragment>(definition = PptItemFragmentFactory)

            factory<InteractItemFragment>(definition = InteractItemFragmentFactory)

            // This line does not need VersionData to be declared yet, or in this module. The
            // lookup of VersionData happens only when an UpdateTipDialog is requested.
            factory<UpdateTipDialog>(definition = UpdateTipDialogFactory)

            factory<MessageTipDialog>(definition = MessageTipDialogFactory)

            factory<BeauticianFragment>(definition = BeauticianFragmentFactory)

            factory<StoreFragment>(definition = StoreFragmentFactory)

            factory<CustomerDataFragment>(definition = CustomerDataFragmentFactory)

            factory<DatePickDialogFragment>(definition = DatePickDialogFragmentFactory)

            factory<RecommendFragment>(definition = RecommendFragmentFactory)

            factory<OfflineCourseFragment>(definition = OfflineCourseFragmentFactory)

            factory<LectureFragment>(definition = LectureFragmentFactory)

            factory<MyEntryFragment>(definition = MyEntryFragmentFactory)

            factory<MySpellGroupFragment>(definition = MySpellGroupFragmentFactory)

            factory<PositionFragment>(definition = PositionFragmentFactory)

            factory<ConsultantFragment>(definition = ConsultantFragmentFactory)

            factory<OnlinePurchasedFragment>(definition = OnlinePurchasedFragmentFactory)

            factory<OfflinePurchasedFragment>(definition = OfflinePurchasedFragmentFactory)

            factory<IntroduceFragment>(definition = IntroduceFragmentFactory)

            factory<SelectionFragment>(definition = SelectionFragmentFactory)

            factory<TestFragment>(definition = TestFragmentFactory)

            factory<PolicyDialogFragment>(definition = PolicyDialogFragmentFactory)

            factory<MainFragment>(definition = MainFragmentFactory)

            factory<BooksFragment>(definition = BooksFragmentFactory)

            factory<UserFragment>(definition = UserFragmentFactory)

            factory<NowPlayingFragment>(definition = NowPlayingFragmentFactory)

            factory<CourseFragment>(definition = CourseFragmentFactory)

            factory<OnlineCourseFragment>(definition = OnlineCourseFragmentFactory)

            factory<LiveCourseFragment>(definition = LiveCourseFragmentFactory)

            factory<NewDescDialogFragment>(definition = NewDescDialogFactory)

            factory<NoteCourseFragment>(definition = NoteCourseFragmentFactory)

            factory<BottomInputDialog>(definition = BottomInputDialogFactory)

            factory<MyNoteDetailFragment>(definition = MyNoteDetailFragmentFactory)

            factory<MyLearnFragment>(definition = MyLearnFragmentFactory)

            factory<LearnRankFragment>(definition = LearnRankFragmentFactory)

            factory<GroupManageFragment>(definition = GroupManageFragmentFactory)

            factory<GroupInfoFragment>(definition = GroupInfoFragmentFactory)

            factory<BottomListDialog>(definition = BottomListDialogFactory)

            factory<LiveTopic1stFragment>(definition = LiveTopic1stFragmentFactory)

            factory<LiveTopic2ndFragment>(definition = LiveTopic2ndFragmentFactory)

            factory<VideoDialogFragment>(definition = VideoDialogFragmentFactory)

            // Last registration. A newly added class needs both a factory property and a matching
            // line in this block. Without the line, its lambda exists but Koin cannot resolve the
            // type.
            factory<ActionDialogFragment>(definition = ActionDialogFragmentFactory)

        }
    }
}
