package com.lanrozo.base

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.common.anko.dp
import com.lanrozo.ui.NowPlayingFragment
import org.koin.android.ext.android.get

/**
 * An activity that can float the audio mini bar (NowPlayingFragment) over the bottom of its
 * content, above a bottom navigation bar. The subclass says when: showAudioFragment() while
 * something plays, hideAudioFragment() when nothing does.
 */
abstract class AudioBarActivity : AppCompatActivity() {

    private var audioBar: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bar restored with the saved state would look for a container that is made only in
        // showAudioFragment(), so it is dropped here and added again when playback is seen.
        supportFragmentManager.findFragmentByTag(NowPlayingFragment.TAG)?.let {
            // It is committed now rather than later, so the tag lookup in showAudioFragment() no
            // longer finds it.
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    /** Shows the mini bar, adding it the first time. */
    fun showAudioFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(NowPlayingFragment.TAG)
        // The tag is how later show and hide calls find the bar. Allowing state loss lets this run
        // after state is saved; the change may then be lost and is redone by the next call.
        if (fragment == null) {
            supportFragmentManager.beginTransaction()
                .add(audioBarContainer().id, get<NowPlayingFragment>(), NowPlayingFragment.TAG)
                .commitAllowingStateLoss()
        } else if (fragment.isHidden) {
            supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        }
    }

    /** Hides the mini bar if it is showing. */
    fun hideAudioFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(NowPlayingFragment.TAG) ?: return
        if (!fragment.isHidden) {
            supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }
    }

    /** A frame at the bottom of the content, 56dp up so a bottom navigation bar stays visible. */
    private fun audioBarContainer(): FrameLayout = audioBar?.takeIf { it.parent != null } ?: FrameLayout(this).also {
        it.id = android.view.View.generateViewId()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        // 56dp is the height kept clear for a bottom navigation bar. On a screen without one, the
        // bar floats 56dp above the bottom edge.
        params.bottomMargin = 56.dp
        findViewById<FrameLayout>(android.R.id.content).addView(it, params)
        audioBar = it
    }
}
