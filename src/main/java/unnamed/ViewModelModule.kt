package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers every view model of the app with Koin, each built by its definition object in this
 * package; the screens obtain them through Koin's viewModel() delegates.
 */
val ViewModelModule: Module.() -> Unit = {
    viewModel { AboutUsViewModelFactory(this, it) }
    viewModel(definition = AccountViewModelDefinition)
    viewModel { ActionViewModelFactory(this, it) }
    viewModel(definition = AlbumDetailViewModelDefinition)
    viewModel { AudioBrowseViewModelFactory(this, it) }
    viewModel { BookViewModelFactory(this, it) }
    viewModel { CollegeViewModelFactory(this, it) }
    viewModel { ConsultDetailViewModelFactory(this, it) }
    viewModel(definition = ConsultantViewModelDefinition)
    viewModel(definition = CoursePayViewModelDefinition)
    viewModel { CustomerProfileViewModelFactory(this, it) }
    viewModel { Data58ViewModelFactory(this, it) }
    viewModel(definition = EntryViewModelDefinition)
    viewModel(definition = GroupContactViewModelDefinition)
    viewModel(definition = GroupDetailViewModelDefinition)
    viewModel(definition = GroupKickViewModelDefinition)
    viewModel(definition = GroupNewViewModelDefinition)
    viewModel(definition = GroupViewModelDefinition)
    viewModel { InterperBookModelFactory(this, it) }
    viewModel(definition = LearnViewModelDefinition)
    viewModel(definition = LectureViewModelDefinition)
    viewModel { LiveBrowseViewModelFactory(this, it) }
    viewModel { LiveCourseViewModelFactory(this, it) }
    viewModel(definition = LiveTopicViewModelDefinition)
    viewModel { LoginViewModelFactory(this, it) }
    viewModel(definition = MainViewModelDefinition)
    viewModel { MediaItemTeachViewModelFactory(this, it) }
    viewModel(definition = MediaItemViewModelDefinition)
    viewModel { MyNoteViewModelFactory(this, it) }
    viewModel(definition = NoteDeleteViewModelDefinition)
    viewModel { NoteViewModelFactory(this, it) }
    viewModel { OrderConfirmViewModelFactory(this, it) }
    viewModel { PositionViewModelFactory(this, it) }
    viewModel(definition = PurchasedOfflineViewModelDefinition)
    viewModel(definition = PurchasedOnlineViewModelDefinition)
    viewModel { RecommendViewModelFactory(this, it) }
    viewModel(definition = SearchViewModelDefinition)
    viewModel { SelfModelFactory(this, it) }
    viewModel(definition = ShoppingCartViewModelDefinition)
    viewModel(definition = SpellGroupViewModelDefinition)
    viewModel { SplashViewModelFactory(this, it) }
    viewModel(definition = TrainViewModelDefinition)
    viewModel { UnRegisterViewModelFactory(this, it) }
    viewModel { UserViewModelFactory(this, it) }
}
