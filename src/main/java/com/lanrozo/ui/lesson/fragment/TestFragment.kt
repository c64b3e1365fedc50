/*
 * Shows an album's exercise description text and cover image, and starts the course test from the
 * test button. The view model is shared with the host activity. The observer on loadObserver fills
 * the views whenever a result arrives. The button instead reads the latest stored value, so a tap
 * before any result has loaded does nothing.
 */
package com.lanrozo.ui.lesson.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.databinding.FragmentTestBinding
import com.lanrozo.ui.lesson.activity.CourseTestActivity
import com.lanrozo.viewmodel.AlbumDetailViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.ToastUtils
import unnamed.onClick as clickMask
import unnamed.toFullUrl

class TestFragment : Fragment(R.layout.fragment_test) {

    internal val binding: FragmentTestBinding by viewBinding(FragmentTestBinding::bind)

    private val viewModel: AlbumDetailViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadObserver.observe(viewLifecycleOwner) { result ->
            result.onResult { album ->
                binding.content.text = album.albumExerciseDesc?.text
                Glide.with(this)
                    .load(album.albumExerciseDesc?.imgUrl.toFullUrl())
                    .into(binding.cover)
            }
        }
        binding.bnTest.clickMask {
            viewModel.loadObserver.value?.onResult {
                // Without access permission the user only gets a toast; the test activity opens
                // only when accessPermission is true.
                if (!it.accessPermission) {
                    ToastUtils.show(context, getString(R.string.please_pay_learn))
                    return@onResult
                }
                CourseTestActivity.launch(context, it.albumId, it.albumTitle, it.exerciseList)
            }
        }
    }
}
