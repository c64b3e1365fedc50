package com.common.anko

import android.text.Editable

/**
 * The TextWatcher callbacks set in a block, `textWatcher { afterTextChanged { ... } }`; callers hand
 * the stored actions to their TextWatcher. An action not set does nothing.
 */
class TextWatcherBuilder {
    /**
     * The defaults do nothing, so a caller can invoke all three actions without null checks.
     */
    var beforeTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }
    var onTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }
    var afterTextChangedAction: (Editable?) -> Unit = {}

    fun beforeTextChanged(action: (CharSequence?, Int, Int, Int) -> Unit) {
        beforeTextChangedAction = action
    }

    fun onTextChanged(action: (CharSequence?, Int, Int, Int) -> Unit) {
        onTextChangedAction = action
    }

    fun afterTextChanged(action: (Editable?) -> Unit) {
        afterTextChangedAction = action
    }
}

/**
 * Returns the builder, not a TextWatcher; callers wire its actions into one.
 */
fun textWatcher(init: TextWatcherBuilder.() -> Unit): TextWatcherBuilder = TextWatcherBuilder().apply(init)
