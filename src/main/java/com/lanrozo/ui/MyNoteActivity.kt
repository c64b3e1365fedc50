/*
 * Hosts the notes screen, receiving taps through MyNoteFragment.OnInteractListener. On a tap, it
 * records the chosen NoteByAlbum in its MyNoteViewModel, hides the list, and shows a detail
 * fragment with a shared-element transition on the back stack. Back navigation, from the toolbar
 * or when the view model signals noteClear, goes through onBackPressed.
 */
package com.lanrozo.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.lanrozo.R
import com.lanrozo.bean.NoteByAlbum
import com.lanrozo.databinding.ActivityMyNoteBinding
import com.lanrozo.viewmodel.MyNoteViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.setStatusBarColorDefault

class MyNoteActivity : AppCompatActivity(), MyNoteFragment.OnInteractListener {
    private val binding by lazy { ActivityMyNoteBinding.inflate(layoutInflater) }
    private val viewModel: MyNoteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MyNoteViewModel>(null, { ViewModelOwner.from(this, this) }, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)

        binding.toolBar.setNavigationOnClickListener { onBackPressed() }

        viewModel.noteClear.observe(this) {
            onBackPressed()
        }
    }

    override fun onInteract(view: View, data: NoteByAlbum) {
        viewModel.onClickItem(data)

        val listFragment = supportFragmentManager.findFragmentByTag("noteList")
        // The detail fragment is reused by its tag when present and otherwise fetched from Koin,
        // so repeated taps don't add a second copy.
        val fragment = supportFragmentManager.findFragmentByTag("detail")
            ?: getKoin().get(MyNoteDetailFragment::class, null, null)

        supportFragmentManager.commit {
            listFragment?.let { hide(it) }
            if (!fragment.isAdded) {
                add(R.id.fragment_container, fragment, "detail")
            }
            addSharedElement(view, view.transitionName)
            // Reordering must be allowed for the shared-element transition to run; addToBackStack
            // lets back undo the whole transaction, hiding the detail and showing the list again.
            setReorderingAllowed(true)
            show(fragment)
            addToBackStack(null)
        }
    }
}
