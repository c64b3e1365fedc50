@file:JvmName("PhoneNumbers")

package unnamed

private val MOBILE = Regex("^1\\d{10}$")

/** A mainland mobile number: 11 digits starting with 1. */
fun String?.isPhoneNumber(): Boolean = this != null && MOBILE.matches(this)
