package unnamed

import android.text.Editable

/**
 * The three TextWatcher callbacks as functions; each does nothing unless given. A trailing lambda
 * is the after-change callback.
 */
class TextWatcherCallbacks(
    val beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    val afterTextChanged: (Editable?) -> Unit = {}
)
