@file:JvmName("PhoneNumbers")

package unnamed

/**
 * Anchored: exactly 11 digits, the first a 1; "13800000000" matches.
 */
private val MOBILE = Regex("^1\\d{10}$")

/** A mainland mobile number: 11 digits starting with 1. */
fun String?.isPhoneNumber(): Boolean = this != null && MOBILE.matches(this)

/** A mobile number shown in groups of 3-4-4, "138 0000 0000"; anything else is left as it is. */
fun String.phoneFormatter(): String = if (isPhoneNumber()) "${substring(0, 3)} ${substring(3, 7)} ${substring(7)}" else this
