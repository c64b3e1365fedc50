/*
 * Runs select with the same builder again and again, stopping once the chosen clause returns
 * false.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi as ExperimentalApi
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.select

@ExperimentalApi
suspend inline fun whileSelect(crossinline builder: (SelectBuilder<Boolean>) -> Unit) {
    do {
        val shouldContinue = select<Boolean>(builder)
    } while (shouldContinue)
}
