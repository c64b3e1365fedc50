/*
 * Source-only annotation with no members, discarded at compile time.
 */
package com.lanrozo.bean

@Retention(AnnotationRetention.SOURCE)
annotation class PurchaseState {
}
