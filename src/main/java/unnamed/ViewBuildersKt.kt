/*
 * Builds Android widgets in code through Kotlin extension functions, each creating one view,
 * running the caller's init block with that view as receiver, and returning it. Context builders
 * return a detached view. ViewGroup and ConstraintLayout builders create the view from the
 * parent's context and, unless autoAdd is false, append it to that parent after init. Fragment
 * builders use the fragment's context and return null when it has none. A non-null style wraps the
 * chosen context in a ContextThemeWrapper so the widget resolves its attributes against that
 * theme. No builder keeps state, so an InGroup call inside an outer init adds children to the view
 * being built.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Creates the layout, runs init on it, and returns it without attaching it to any parent, so the
 * caller must add it somewhere or set it as content. For example, newLinearLayout { orientation =
 * LinearLayout.VERTICAL } yields a vertical LinearLayout with no parent, themed by this context
 * alone.
 */
fun Context.newLinearLayout(
        style: Int? = null,
        init: LinearLayout.() -> Unit
): LinearLayout = if (style != null) {
    // The style value is used as a theme resource id, not a default style attribute. It overlays
    // this context's theme for this view and also for any child later built from the view's own
    // context.
    LinearLayout(ContextThemeWrapper(this, style))
} else {
    // With no style the view takes this context unchanged, inheriting whatever theme it already
    // carries.
    LinearLayout(this)
}.apply(init)

fun Context.newFrameLayout(
        style: Int? = null,
        init: FrameLayout.() -> Unit
): FrameLayout = if (style != null) {
    FrameLayout(ContextThemeWrapper(this, style))
} else {
    FrameLayout(this)
}.apply(init)

/**
 * A HorizontalScrollView hosts at most one direct child and throws when a second is added, so its
 * init should build a single container and put further views inside that; NestedScrollView below
 * keeps the same rule.
 */
fun Context.newHorizontalScrollView(
        style: Int? = null,
        init: HorizontalScrollView.() -> Unit
): HorizontalScrollView = if (style != null) {
    HorizontalScrollView(ContextThemeWrapper(this, style))
} else {
    HorizontalScrollView(this)
}.apply(init)

fun Context.newConstraintLayout(
        style: Int? = null,
        init: ConstraintLayout.() -> Unit
): ConstraintLayout = if (style != null) {
    ConstraintLayout(ContextThemeWrapper(this, style))
} else {
    ConstraintLayout(this)
}.apply(init)

/**
 * A plain View draws nothing of its own, so any size and background it shows must come from init,
 * the style or the parent's layout params.
 */
fun Context.newView(
        style: Int? = null,
        init: View.() -> Unit
): View = if (style != null) {
    View(ContextThemeWrapper(this, style))
} else {
    View(this)
}.apply(init)

/**
 * Init runs before addView, so inside init the view has no parent yet, and any layoutParams set
 * there are kept; if init sets none, addView gives it the group's default params. Each view is
 * appended at the end, so call order fixes child order. With autoAdd false the view is built from
 * the group's context but left detached, for adding later at a chosen index or with explicit
 * params.
 */
fun ViewGroup.newLinearLayoutInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: LinearLayout.() -> Unit
): LinearLayout = if (style != null) {
    // this.context is the parent's context, so a style wrapper here stacks on top of any theme
    // overlay the parent itself was built with.
    LinearLayout(ContextThemeWrapper(this.context, style))
} else {
    LinearLayout(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun ViewGroup.newFrameLayoutInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: FrameLayout.() -> Unit
): FrameLayout = if (style != null) {
    FrameLayout(ContextThemeWrapper(this.context, style))
} else {
    FrameLayout(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun ViewGroup.newHorizontalScrollViewInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: HorizontalScrollView.() -> Unit
): HorizontalScrollView = if (style != null) {
    HorizontalScrollView(ContextThemeWrapper(this.context, style))
} else {
    HorizontalScrollView(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun ViewGroup.newViewInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: View.() -> Unit
): View = if (style != null) {
    View(ContextThemeWrapper(this.context, style))
} else {
    View(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

/**
 * Barrier, Flow and Layer are ConstraintLayout helpers, so these builders take a ConstraintLayout
 * receiver, and the compiler rejects them on any other group.
 */
fun ConstraintLayout.newBarrierInConstraintLayout(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: Barrier.() -> Unit
): Barrier = if (style != null) {
    Barrier(ContextThemeWrapper(this.context, style))
} else {
    Barrier(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun ConstraintLayout.newFlowInConstraintLayout(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: Flow.() -> Unit
): Flow = if (style != null) {
    Flow(ContextThemeWrapper(this.context, style))
} else {
    Flow(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun ConstraintLayout.newLayerInConstraintLayout(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: Layer.() -> Unit
): Layer = if (style != null) {
    Layer(ContextThemeWrapper(this.context, style))
} else {
    Layer(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

/**
 * Init sees the AppCompatButton, but the declared result is Button, so code holding the returned
 * value reaches AppCompat-only members only by casting.
 */
fun ViewGroup.newAppCompatButtonInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: AppCompatButton.() -> Unit
): Button = if (style != null) {
    AppCompatButton(ContextThemeWrapper(this.context, style))
} else {
    AppCompatButton(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun Context.newAppCompatButton(
        style: Int? = null,
        init: AppCompatButton.() -> Unit
): AppCompatButton = if (style != null) {
    AppCompatButton(ContextThemeWrapper(this, style))
} else {
    AppCompatButton(this)
}.apply(init)

fun Context.newAppCompatEditText(
        style: Int? = null,
        init: AppCompatEditText.() -> Unit
): AppCompatEditText = if (style != null) {
    AppCompatEditText(ContextThemeWrapper(this, style))
} else {
    AppCompatEditText(this)
}.apply(init)

fun ViewGroup.newAppCompatEditTextInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: AppCompatEditText.() -> Unit
): AppCompatEditText = if (style != null) {
    AppCompatEditText(ContextThemeWrapper(this.context, style))
} else {
    AppCompatEditText(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun Context.newAppCompatImageView(
        style: Int? = null,
        init: AppCompatImageView.() -> Unit
): AppCompatImageView = if (style != null) {
    AppCompatImageView(ContextThemeWrapper(this, style))
} else {
    AppCompatImageView(this)
}.apply(init)

/**
 * As with the button builder, the result is widened, here to ImageView.
 */
fun ViewGroup.newAppCompatImageViewInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: AppCompatImageView.() -> Unit
): ImageView = if (style != null) {
    AppCompatImageView(ContextThemeWrapper(this.context, style))
} else {
    AppCompatImageView(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

/**
 * The result is widened to TextView, although init works on the AppCompatTextView itself.
 */
fun ViewGroup.newAppCompatTextViewInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: AppCompatTextView.() -> Unit
): TextView = if (style != null) {
    AppCompatTextView(ContextThemeWrapper(this.context, style))
} else {
    AppCompatTextView(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun Context.newAppCompatTextView(
        style: Int? = null,
        init: AppCompatTextView.() -> Unit
): AppCompatTextView = if (style != null) {
    AppCompatTextView(ContextThemeWrapper(this, style))
} else {
    AppCompatTextView(this)
}.apply(init)

/**
 * A RecyclerView lays out and shows nothing until it has a layout manager and an adapter, so init
 * or later code must supply both.
 */
fun Context.newRecyclerView(
        style: Int? = null,
        init: RecyclerView.() -> Unit
): RecyclerView = if (style != null) {
    RecyclerView(ContextThemeWrapper(this, style))
} else {
    RecyclerView(this)
}.apply(init)

fun ViewGroup.newRecyclerViewInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: RecyclerView.() -> Unit
): RecyclerView = if (style != null) {
    RecyclerView(ContextThemeWrapper(this.context, style))
} else {
    RecyclerView(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun Context.newNestedScrollView(
        style: Int? = null,
        init: NestedScrollView.() -> Unit
): NestedScrollView = if (style != null) {
    NestedScrollView(ContextThemeWrapper(this, style))
} else {
    NestedScrollView(this)
}.apply(init)

fun ViewGroup.newNestedScrollViewInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: NestedScrollView.() -> Unit
): NestedScrollView = if (style != null) {
    NestedScrollView(ContextThemeWrapper(this.context, style))
} else {
    NestedScrollView(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

/**
 * A Guideline's orientation and position are read from its ConstraintLayout.LayoutParams, so they
 * have to be set through layout params in init. Otherwise addView gives it the ConstraintLayout's
 * default params.
 */
fun ConstraintLayout.newGuidelineInConstraintLayout(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: Guideline.() -> Unit
): Guideline = if (style != null) {
    Guideline(ContextThemeWrapper(this.context, style))
} else {
    Guideline(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun Context.newViewFlipper(
        style: Int? = null,
        init: ViewFlipper.() -> Unit
): ViewFlipper = if (style != null) {
    ViewFlipper(ContextThemeWrapper(this, style))
} else {
    ViewFlipper(this)
}.apply(init)

/**
 * A ViewFlipper shows one child at a time, starting with the first added, so the order of InGroup
 * calls inside init fixes the page order.
 */
fun ViewGroup.newViewFlipperInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: ViewFlipper.() -> Unit
): ViewFlipper = if (style != null) {
    ViewFlipper(ContextThemeWrapper(this.context, style))
} else {
    ViewFlipper(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

fun Context.newViewPager2(
        style: Int? = null,
        init: ViewPager2.() -> Unit
): ViewPager2 = if (style != null) {
    ViewPager2(ContextThemeWrapper(this, style))
} else {
    ViewPager2(this)
}.apply(init)

/**
 * The pager is appended only after init, so an adapter set inside init is already in place when it
 * joins the parent.
 */
fun ViewGroup.newViewPager2InGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: ViewPager2.() -> Unit
): ViewPager2 = if (style != null) {
    ViewPager2(ContextThemeWrapper(this.context, style))
} else {
    ViewPager2(this.context)
}.apply(init).also { if (autoAdd) addView(it) }


/**
 * Fragment.context is null while the fragment is not attached to a host. In that case the builder
 * returns null without creating a view or running init, so callers must handle null, for example
 * by calling from onCreateView, where the context is available.
 */
fun Fragment.newLinearLayoutFromFragment(
        style: Int? = null,
        init: LinearLayout.() -> Unit
): LinearLayout? = context?.let { context ->
    if (style != null) {
        LinearLayout(ContextThemeWrapper(context, style))
    } else {
        LinearLayout(context)
    }.apply(init)
}

fun Fragment.newFrameLayoutFromFragment(
        style: Int? = null,
        init: FrameLayout.() -> Unit
): FrameLayout? = context?.let { context ->
    if (style != null) {
        FrameLayout(ContextThemeWrapper(context, style))
    } else {
        FrameLayout(context)
    }.apply(init)
}

fun Fragment.newHorizontalScrollViewFromFragment(
        style: Int? = null,
        init: HorizontalScrollView.() -> Unit
): HorizontalScrollView? = context?.let { context ->
    if (style != null) {
        HorizontalScrollView(ContextThemeWrapper(context, style))
    } else {
        HorizontalScrollView(context)
    }.apply(init)
}

fun Fragment.newConstraintLayoutFromFragment(
        style: Int? = null,
        init: ConstraintLayout.() -> Unit
): ConstraintLayout? = context?.let { context ->
    if (style != null) {
        ConstraintLayout(ContextThemeWrapper(context, style))
    } else {
        ConstraintLayout(context)
    }.apply(init)
}

fun Fragment.newViewFromFragment(
        style: Int? = null,
        init: View.() -> Unit
): View? = context?.let { context ->
    if (style != null) {
        View(ContextThemeWrapper(context, style))
    } else {
        View(context)
    }.apply(init)
}

/**
 * A RelativeLayout positions its children by rules that name sibling ids, so views built in its
 * init need ids set before other children's rules refer to them.
 */
fun ViewGroup.newRelativeLayoutInGroup(
        style: Int? = null,
        autoAdd: Boolean = true,
        init: RelativeLayout.() -> Unit
): RelativeLayout = if (style != null) {
    RelativeLayout(ContextThemeWrapper(this.context, style))
} else {
    RelativeLayout(this.context)
}.apply(init).also { if (autoAdd) addView(it) }

/**
 * Unlike the other InGroup builders, this one has no autoAdd flag, always adds the Space, and lets
 * init be omitted. So newSpaceInGroup() alone appends an empty gap whose size comes from the
 * group's default params.
 */
fun ViewGroup.newSpaceInGroup(
        style: Int? = null,
        init: (Space.() -> Unit)? = null
): Space = if (style != null) {
    Space(ContextThemeWrapper(this.context, style))
} else {
    Space(this.context)
}.apply {
    // A null init is skipped. When given, it runs before the Space is attached, so params it sets
    // apply when it is added.
    init?.invoke(this)
    // Inside apply, this is the Space, but addView resolves to the enclosing ViewGroup receiver
    // because Space has no addView of its own. It throws if init has already given the Space a
    // parent.
    addView(this)
}

fun Fragment.newAppCompatButtonFromFragment(
        style: Int? = null,
        init: AppCompatButton.() -> Unit
): AppCompatButton? = context?.let { context ->
    if (style != null) {
        AppCompatButton(ContextThemeWrapper(context, style))
    } else {
        AppCompatButton(context)
    }.apply(init)
}

fun Fragment.newAppCompatEditTextFromFragment(
        style: Int? = null,
        init: AppCompatEditText.() -> Unit
): AppCompatEditText? = context?.let { context ->
    if (style != null) {
        AppCompatEditText(ContextThemeWrapper(context, style))
    } else {
        AppCompatEditText(context)
    }.apply(init)
}

fun Fragment.newAppCompatImageViewFromFragment(
        style: Int? = null,
        init: AppCompatImageView.() -> Unit
): AppCompatImageView? = context?.let { context ->
    if (style != null) {
        AppCompatImageView(ContextThemeWrapper(context, style))
    } else {
        AppCompatImageView(context)
    }.apply(init)
}

fun Fragment.newAppCompatTextViewFromFragment(
        style: Int? = null,
        init: AppCompatTextView.() -> Unit
): AppCompatTextView? = context?.let { context ->
    if (style != null) {
        AppCompatTextView(ContextThemeWrapper(context, style))
    } else {
        AppCompatTextView(context)
    }.apply(init)
}

fun Fragment.newRecyclerViewFromFragment(
        style: Int? = null,
        init: RecyclerView.() -> Unit
): RecyclerView? = context?.let { context ->
    if (style != null) {
        RecyclerView(ContextThemeWrapper(context, style))
    } else {
        RecyclerView(context)
    }.apply(init)
}

/**
 * The init receiver is typed FrameLayout, the superclass of NestedScrollView, so the block reaches
 * NestedScrollView-only members only by casting, while the returned value is still a
 * NestedScrollView.
 */
fun Fragment.newNestedScrollViewFromFragment(
        style: Int? = null,
        init: FrameLayout.() -> Unit
): NestedScrollView? = context?.let { context ->
    if (style != null) {
        NestedScrollView(ContextThemeWrapper(context, style))
    } else {
        NestedScrollView(context)
    }.apply(init)
}

fun Fragment.newViewFlipperFromFragment(
        style: Int? = null,
        init: ViewFlipper.() -> Unit
): ViewFlipper? = context?.let { context ->
    if (style != null) {
        ViewFlipper(ContextThemeWrapper(context, style))
    } else {
        ViewFlipper(context)
    }.apply(init)
}

/**
 * A detached fragment yields null here as well. A ViewPager2 built this way shows no pages until
 * it has an adapter.
 */
fun Fragment.newViewPager2FromFragment(
        style: Int? = null,
        init: ViewPager2.() -> Unit
): ViewPager2? = context?.let { context ->
    if (style != null) {
        ViewPager2(ContextThemeWrapper(context, style))
    } else {
        ViewPager2(context)
    }.apply(init)
}
