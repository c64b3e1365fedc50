/*
 * Shows an album introduction: a header joining lecturer name and album title, and a vertical list
 * of description items. Both come from an album view model shared with the host activity, so
 * whatever loads the album there fills this screen.
 */
package com.lanrozo.ui.lesson.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.ImageTextAdapter
import com.lanrozo.databinding.FragmentIntroduceBinding
import com.lanrozo.viewmodel.AlbumDetailViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class IntroduceFragment : Fragment(R.layout.fragment_introduce) {

    private val binding: FragmentIntroduceBinding by viewBinding(FragmentIntroduceBinding::bind)

    /**
     * Scoped to the host activity rather than this fragment, so it delivers results loaded by
     * other screens.
     */
    private val viewModel: AlbumDetailViewModel by sharedViewModel()

    private val rvAdapter: ImageTextAdapter by lazy { ImageTextAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = rvAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched afterwards.
        viewModel.loadObserver.observe(viewLifecycleOwner) {
            // The header joins both fields with a bare colon, e.g. lecturer "Lee" and title
            // "Intro" give "Lee:Intro".
            it.onResult { data ->
                binding.tv.text = String.format(
                    "%s:%s",
                    data.lecturerName,
                    data.albumTitle
                )

                rvAdapter.submitList(data.albumDesc)
            }
        }
    }
}
