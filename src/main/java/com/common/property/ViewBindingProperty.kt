package com.common.property

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made by viewBinder on first read and kept until the fragment's view
 * is destroyed; the next read after that binds the new view.
 */
open class FragmentViewBindingProperty<in F : Fragment, out VB : ViewBinding>(
    private val viewBinder: (F) -> VB
) : ReadOnlyProperty<F, VB> {

    private var binding: VB? = null

    protected open fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner

    override fun getValue(thisRef: F, property: KProperty<*>): VB {
        // A cached binding is returned as is. Only the destroy observer clears it.
        binding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        // The binding is made before the state check, so even a read after destruction gets one;
        // that binding is simply not cached.
        val viewBinding = viewBinder(thisRef)
        // Caches only while the lifecycle is not DESTROYED. An observer added after that never
        // gets onDestroy, so a cached binding would hold the dead view forever.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Cleared after the current callbacks, so onDestroyView can still use it.
                    mainHandler.post { binding = null }
                }
            })
            binding = viewBinding
        }
        return viewBinding
    }

    private companion object {
        /**
         * Shared by all instances. A post to the main looper runs after the lifecycle dispatch in
         * progress finishes.
         */
        val mainHandler = Handler(Looper.getMainLooper())
    }
}

/** The same for a dialog fragment, which may have no fragment view: then it lives as long as the fragment. */
class DialogFragmentViewBindingProperty<in F : Fragment, out VB : ViewBinding>(
    viewBinder: (F) -> VB
) : FragmentViewBindingProperty<F, VB>(viewBinder) {

    /**
     * A dialog whose content comes from its Dialog has no fragment view. viewLifecycleOwner would
     * throw then, so the fragment's own lifecycle is used.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner =
        if (thisRef is DialogFragment && thisRef.view == null) thisRef else thisRef.viewLifecycleOwner
}

/** `private val binding by viewBinding(XBinding::bind)`: binds this fragment's view. */
fun <F : Fragment, VB : ViewBinding> F.viewBinding(vbFactory: (View) -> VB): ReadOnlyProperty<F, VB> =
    if (this is DialogFragment) DialogFragmentViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }
    else FragmentViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }

/**
 * Lets `by if (...) DialogFragmentViewBindingProperty {...} else FragmentViewBindingProperty {...}`
 * resolve: the compiler finds no member getValue on such a delegate while it is still inferring
 * the branches' types. Forwards to the member.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
operator fun <F : Fragment, VB : ViewBinding> FragmentViewBindingProperty<F, VB>.getValue(thisRef: F, property: KProperty<*>): VB =
    (this as ReadOnlyProperty<F, VB>).getValue(thisRef, property)
