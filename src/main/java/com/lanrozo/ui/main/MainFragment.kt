/*
 * Builds the main tab screen: a rounded search box, history and scan buttons, and a four-page
 * ViewPager2 whose swiping is off. An IndicatorAdapter drives the pager by index. Child fragments
 * can post results that open the consultant screen full-screen or switch to page 3. The scan
 * button starts ScanActivity through an activity-result launcher, and the returned HmsScan either
 * opens in H5Activity or shows a toast. Both launchers are registered in onViewCreated and
 * released in onDestroy.
 */
package com.lanrozo.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.anko.dp
import com.common.property.viewBinding
import com.huawei.hms.ml.scan.HmsScan
import com.lanrozo.R
import com.lanrozo.databinding.FragmentMainBinding
import com.lanrozo.ui.lesson.ConsultantFragment
import com.lanrozo.ui.lesson.LectureFragment
import com.lanrozo.ui.lesson.OfflineCourseFragment
import com.lanrozo.ui.lesson.RecommendFragment
import com.lanrozo.ui.lesson.activity.PlayHistoryActivity
import com.lanrozo.ui.lesson.activity.SearchActivity
import com.lanrozo.ui.lesson.fragment.PositionFragment
import com.lanrozo.util.ViewPager2Helper
import java.util.Locale
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.koin.android.ext.android.get
import unnamed.ToastUtils
import unnamed.TopPopup
import androidx.core.os.bundleOf as bundleOfPairs
import unnamed.onClick as touch

class MainFragment : Fragment(R.layout.fragment_main) {
  private var scanResult: ActivityResultLauncher<Intent>? = null
  private var permit: ActivityResultLauncher<Array<String>>? = null
  internal val binding by viewBinding(FragmentMainBinding::bind)
  private val topPopup = TopPopup()

  /**
   * Only an OK result that carries data is read. The scanner's HmsScan comes back under the
   * "scanResult" extra, and if it is missing the method returns without doing anything.
   */
  private fun handleActivityResult(result: ActivityResult) {
    val resultCode = result.resultCode
    val data = result.data

    if (resultCode == Activity.RESULT_OK && data != null) {
      val obj: HmsScan? = data.getParcelableExtra("scanResult")
      when {
        obj == null -> return
        obj.originalValue.lowercase(Locale.getDefault()).run {
          startsWith("http") || startsWith("https")
        } -> {
          H5Activity.launch(context, obj.originalValue)
          return
        }
        else -> {
          ToastUtils.show(context, "无法识别的二维码")
          return
        }
      }
    }
  }

  private fun hasPermissions(permissions: Array<out String>): Boolean {
    return permissions.all {
      val denied = activity?.let { host ->
        ContextCompat.checkSelfPermission(host, it) == PackageManager.PERMISSION_DENIED
      } ?: false
      if (!denied) println("hhhhhhhhhhhh$it")
      denied
    }
  }

  private fun isGranted(data: Map<String, Boolean>) = data.values.all { it }

  private val REQUIRED_PERMISSIONS = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE
  )

  /**
   * Does nothing until onViewCreated has registered scanResult. After that it starts ScanActivity
   * with an empty bundle, and the answer comes back through handleActivityResult.
   */
  private fun onPermissionsGranted() {
    scanResult?.run {
      val context = requireContext()
      val bundle = bundleOfPairs()
      Intent(context, ScanActivity::class.java)
        .putExtras(bundle)
        .let(::launch)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    scanResult?.unregister()
    permit?.unregister()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.run {
      tvSearch.run {
        val roundSize = 15f.dp
        // With clipToOutline on, the search box is drawn clipped to the 15 dp rounded rectangle
        // from RoundOutlineProvider.
        clipToOutline = true
        outlineProvider = RoundOutlineProvider(roundSize)
      }
      // Swiping is off, so pages change only through indicator taps or the "toLecture" result.
      viewPager.isUserInputEnabled = false
    }
    childFragmentManager.setFragmentResultListener("toConsultant", viewLifecycleOwner) { _, _ ->
      // 专家咨询 over the whole screen; back (MainActivity) pops it and shows the feed again
      parentFragmentManager.commit {
        // The fragment is resolved from Koin and added over android.R.id.content through the
        // parent manager, outside the pager.
        add(android.R.id.content, get<ConsultantFragment>())
        addToBackStack(null)
      }
    }
    // Selecting page 3 shows LectureFragment in createFragment, and it is the fourth title in the
    // indicator.
    childFragmentManager.setFragmentResultListener("toLecture", viewLifecycleOwner) { _, _ ->
      binding.viewPager.currentItem = 3
    }
    scanResult = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { if (it != null) handleActivityResult(it) }
    permit = registerForActivityResult(
      ActivityResultContracts.RequestMultiplePermissions()
    ) {
      if (it != null) isGranted(it)
      topPopup.dismiss()
      onPermissionsGranted()
    }
    binding.run {
      tvSearch.touch {
        Intent(context, SearchActivity::class.java)
          .let(::startActivity)
      }
      ibHistory.touch {
        // An empty pair array gives an empty bundle, so PlayHistoryActivity starts with no extras
        // of its own.
        arrayOf<Pair<String, Any?>>().run {
          Intent(context, PlayHistoryActivity::class.java)
            .also { it.putExtras(bundleOfPairs(*this)) }
            .let(::startActivity)
        }
      }
      ibScan.touch { onPermissionsGranted() }
      viewPager.run {
        adapter = object : FragmentStateAdapter(this@MainFragment) {
          // The count must stay in step with the four titles in list and with the index that
          // "toLecture" uses.
          override fun getItemCount() = 4

          override fun createFragment(position: Int): Fragment {
            // Position 0, and any index outside 1..3, falls through to RecommendFragment. Each
            // call resolves a fragment from Koin.
            return when (position) {
              1 -> get<PositionFragment>()
              2 -> get<OfflineCourseFragment>()
              3 -> get<LectureFragment>()
              else -> get<RecommendFragment>()
            }
          }
        }
        // Keeps one page on each side of the current page created.
        offscreenPageLimit = 1
      }
      val list = arrayOf("首页", "职位专区", "线下课程", "策略班报名")
      indicator.run {
        // The navigator gets an IndicatorAdapter over the four titles, and then ViewPager2Helper
        // is given both the indicator and the pager.
        navigator = CommonNavigator(this@MainFragment.context).also {
          it.setAdapter(IndicatorAdapter(list, this@MainFragment))
        }
        ViewPager2Helper.bindViewPager2(this, viewPager)
      }
    }
  }
}
