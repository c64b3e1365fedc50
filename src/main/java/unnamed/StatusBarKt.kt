/*
 * Helpers that adjust an activity's system bars and lay views out around the status bar. They can
 * color the status bar from a color int, a color resource or a view's solid background, and flip
 * the light-icon, fullscreen and hide-navigation bits in the decor view's systemUiVisibility. They
 * can also push a view down by the status bar height through its margin, its padding or an added
 * colored strip. Each height-based helper takes its size from getStatusBarHeight. The color
 * setters that take a darkMode argument go through setStatusBarColorDark, which sets window flags
 * and then, only if darkMode is non-null, calls setLightStatusBar. The Fragment variants forward
 * to the host activity and do nothing when the fragment has none.
 */
@file:JvmName("StatusBarKt")

package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * addStatusBarView compares its color with this value: a color of 0 (fully transparent black)
 * never creates a new strip.
 */
const val ZERO = 0

@SuppressLint("ObsoleteSdkInt")
fun addStatusBarView(context:Context, parent: ViewGroup, @ColorInt color: Int){
    // The strip is found by the id android.R.id.custom, so repeated calls recolor one view instead
    // of stacking new ones.
    var statusBarView : View? = parent.findViewById(android.R.id.custom)
    // A strip is created only when none exists and the color is nonzero. An existing strip is
    // still recolored, even to 0.
    if (statusBarView == null && color != ZERO) {
        statusBarView = View(parent.context)?.apply {
            id = android.R.id.custom
        }
        // addView with no index appends the strip after the other children, at full width and
        // status-bar height.
        parent.addView(statusBarView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(context)
        ))
    }
    // When there is no strip and the color is 0, the safe call makes the whole function do
    // nothing.
    statusBarView?.setBackgroundColor(color)
}

/**
 *
 * set fragment StatusBar Color
 */
fun Fragment.setFragmentStatusBarColor(@ColorInt color: Int) =
    activity?.setStatusBarColor2(color)

/**
 *
 * set Activity StatusBar Color
 */
@SuppressLint("ObsoleteSdkInt")
fun Activity.setStatusBarColor2(@ColorInt color: Int) {
    // Unlike setStatusBarColorDark, this leaves the window flags and systemUiVisibility as they
    // are.
    window?.statusBarColor = color
}

/**
 *
 * set fragment StatusBarColor Id
 */
fun Fragment.setFragmentStatusBarColorRes(@ColorRes colorResId: Int) =
    activity?.setStatusBarColorRes(colorResId)

/**
 *
 * Set Activity StatusBarColorRes
 */
fun Activity.setStatusBarColorRes(@ColorRes colorResId: Int) {
    setStatusBarColor2(ContextCompat.getColor(this, colorResId))
}

/**
 *
 * Adds the status bar height to the top margin, or removes it when reverse is set
 */
@SuppressLint("ObsoleteSdkInt")
@JvmOverloads
fun View.applyStatusMargin(reverse: Boolean = false) {
    val statusBarHeight = getStatusBarHeight(context)
    // The cast throws if layoutParams is null or is not MarginLayoutParams.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    if (reverse) {
        // The guards make repeated calls harmless. With a height of 72 and a topMargin of 0,
        // adding gives 72 and a second add returns early. Removing from 80 leaves 8.
        if (lp.topMargin < statusBarHeight) return
        lp.topMargin -= statusBarHeight
        // The params are assigned back so that the view lays itself out again with the new margin.
        layoutParams = lp
    } else {
        if (lp.topMargin >= statusBarHeight) return
        lp.topMargin += statusBarHeight
        layoutParams = lp
    }
}

/**
 * Same idempotent guards as applyStatusMargin, applied to paddingTop. RelativeLayout and its
 * subclasses are rejected with an exception.
 */
@SuppressLint("ObsoleteSdkInt")
@JvmOverloads
fun View.applyStatusPadding(reverse: Boolean = false) {

    if (this is RelativeLayout)
        throw UnsupportedOperationException("Unsupported set statusPadding for RelativeLayout")

    val statusBarHeight = getStatusBarHeight(context)
    // Grows a fixed height so the added padding does not shrink the content, and shrinks it back
    // when the padding is removed.
    if (reverse) {
        if (paddingTop < statusBarHeight) return
        // Only fixed pixel heights are changed. MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail the
        // greater-than-0 test, so the padding eats into their content. For example, a height of
        // 200 with a bar of 72 becomes 272.
        if (layoutParams != null && layoutParams.height > 0) {
            // The params object is changed in place and is not reassigned to the view.
            layoutParams.height = layoutParams.height - statusBarHeight
        }
        setPadding(paddingLeft, paddingTop - statusBarHeight, paddingRight, paddingBottom)
    } else {
        if (paddingTop >= statusBarHeight) return
        if (layoutParams != null && layoutParams.height > 0) {
            layoutParams.height = layoutParams.height + statusBarHeight
        }
        setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
    }

}

@JvmOverloads
fun Activity.setLightStatusBar(light: Boolean = true) {
    // Below API 23 (M) the light-status-bar flag is not used, and the call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        var systemUiVisibility: Int = window.decorView.systemUiVisibility
        systemUiVisibility =
            if (light) { //set status text dark
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else { //set status text light
                // Only the light-status-bar bit is cleared, so the other visibility flags survive.
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        window.decorView.systemUiVisibility = systemUiVisibility
    }
}

@SuppressLint("InternalInsetResource")
fun getNavigationBarHeight(context: Context?): Int {
    // A null context, or a dimen the platform does not define (identifier 0), gives 0. Whether a
    // bar is actually shown is checked separately by hasNavigationBar.
    if (context == null) return 0
    // 获取NavigationBar高度
    val resourceId =
        context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        context.resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

@SuppressLint("InternalInsetResource")
fun getStatusBarHeight(context: Context?): Int {
    if (context == null) return 0
    val statusBarHeight: Int // 状态栏高度
    val resourceId =
        context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // When the dimen is missing, the fallback is 24dp at the system density. For example, a
    // density of 3.0 gives 72px, and toInt truncates any fraction.
    statusBarHeight = if (resourceId > 0) { // 根据资源ID获取响应的尺寸值
        context.resources.getDimensionPixelSize(resourceId)
    } else {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }
    return statusBarHeight
}

@SuppressLint("ObsoleteSdkInt")
@JvmOverloads
fun Activity.setStatusBarColorDark(
    @ColorInt color: Int = Color.TRANSPARENT,
    darkMode: Boolean? = null
) {
    // Only an exact 0 (Color.TRANSPARENT) takes this branch. Here layout-fullscreen and
    // layout-stable let the content draw under the bar. Any other color, including a transparent
    // non-black one, clears those bits so the content starts below the bar.
    if (color == Color.TRANSPARENT) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        var systemUiVisibility: Int = window.decorView.systemUiVisibility
        systemUiVisibility =
            systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = systemUiVisibility
        // Both branches clear the translucent flag and add draws-system-bar-backgrounds before
        // setting statusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        var systemUiVisibility: Int = window.decorView.systemUiVisibility
        systemUiVisibility =
            systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv() and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
        window.decorView.systemUiVisibility = systemUiVisibility
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    // A null darkMode leaves the icon appearance unchanged. True asks for dark icons.
    darkMode?.let {
        setLightStatusBar(it)
    }

}

/** The app's usual status bar: white, with dark icons unless darkFont is false. */
@JvmOverloads
fun Activity.setStatusBarColorDefault(darkFont: Boolean = true) = setStatusBarColorDark(Color.WHITE, darkFont)

@JvmOverloads
fun Activity.setStatusBarFromView(view: View, darkMode: Boolean? = null) {
    val background = view.background
    // Only a ColorDrawable background is used. A gradient, an image or a null background leaves
    // the bar untouched. An alpha-0 black color takes the transparent branch.
    if (background is ColorDrawable) {
        setStatusBarColorDark(background.color, darkMode)
    }
}

@SuppressLint("ObsoleteSdkInt")
fun Activity.clearTranslucentFlags() {
    // After this, the status bar color stays hidden until a setter such as setStatusBarColorDark
    // adds the draws-backgrounds flag again.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
}

@JvmOverloads
fun Activity.setStatusBarColorResDark(@ColorRes colorResId: Int, darkMode: Boolean? = null) =
    setStatusBarColorDark(ContextCompat.getColor(this, colorResId), darkMode)

fun hasNavigationBar(activity: Activity?): Boolean {
    activity ?: return false
    // Only the direct children of the decor view are scanned. Views without an id are skipped
    // before their resource entry name is looked up.
    val decorView = activity.window.decorView as? ViewGroup
    decorView?.apply {
        for (i in 0 until this.childCount) {
            this.getChildAt(i).context.packageName
            if (this.getChildAt(i).id != View.NO_ID && "navigationBarBackground" ==
                activity.resources.getResourceEntryName(this.getChildAt(i).id)
            )
                return true
        }
    }
    return false
}

fun setActionBarColor(activity: AppCompatActivity, @ColorInt color: Int) {
    // If the activity has no support action bar, nothing happens.
    activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
}

fun setActionBarColorRes(activity: AppCompatActivity, @ColorRes color: Int) {
    activity.supportActionBar?.setBackgroundDrawable(
        ColorDrawable(
            ContextCompat.getColor(
                activity,
                color
            )
        )
    )
}

fun clearActionBarColor(activity: AppCompatActivity) {
    // A transparent drawable replaces the previous background.
    activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

@JvmOverloads
fun Activity.setFullScreen(fullScreen: Boolean = true) {
    val systemUiVisibility = window.decorView.systemUiVisibility
    // Both branches keep layout-stable set. Turning fullscreen off clears only the fullscreen bit.
    window.decorView.systemUiVisibility = if (fullScreen) systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    else (systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
}

@SuppressLint("ObsoleteSdkInt")
@JvmOverloads
fun Activity.setLightNavigationBar(light: Boolean = true) {

    var systemUiVisibility: Int = window.decorView.systemUiVisibility

    if (light)
        // Despite the name, light = true clears hide-navigation and immersive-sticky, so the
        // navigation bar is shown. False sets both bits, which hides the bar in sticky immersive
        // mode.
        window.decorView.systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv() and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
    else
        window.decorView.systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}
