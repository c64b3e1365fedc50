package unnamed

import android.app.Activity

/** True once the activity is finishing or destroyed, when it should no longer open screens. */
fun Activity.isActivityGone(): Boolean = isFinishing || isDestroyed
