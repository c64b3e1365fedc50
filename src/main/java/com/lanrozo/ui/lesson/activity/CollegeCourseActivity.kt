/*
 * Hosts a CourseFragment taken from Koin in the container, passing it the type extra from the
 * launching intent and turning on its back action. The companion spec builds intents that carry
 * that extra.
 */
package com.lanrozo.ui.lesson.activity

import android.os.Bundle
import com.lanrozo.R
import com.lanrozo.base.AudioBarActivity
import com.lanrozo.ui.CourseFragment
import org.koin.android.ext.android.get
import splitties.bundle.BundleSpec
import splitties.bundle.bundleOrDefault
import splitties.bundle.withExtras
import splitties.intents.ActivityIntentSpec
import splitties.intents.activitySpec
import unnamed.setStatusBarColorDefault

class CollegeCourseActivity : AudioBarActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_college_course)
        setStatusBarColorDefault(true)
        withExtras(ActivityArgs) {
            // replace runs on every onCreate, so a recreated activity gets a fresh fragment in
            // place of any restored one.
            supportFragmentManager.beginTransaction().replace(R.id.container, get<CourseFragment>().apply {
                this.typeFrom = ActivityArgs.type
                backEnable = true
            }).commit()
        }

    }
    object ActivityArgs : BundleSpec() {
        /**
         * Defaults to 1 when the intent carries no type extra.
         */
        var type: Int by bundleOrDefault(1)
    }
    companion object : ActivityIntentSpec<CollegeCourseActivity, ActivityArgs> by activitySpec(ActivityArgs)
}
