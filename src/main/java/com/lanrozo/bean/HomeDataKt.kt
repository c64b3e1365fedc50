/*
 * Defines four distinct Int redirect codes, 1 to 4, which Java sees on HomeDataKt.
 */
@file:JvmName("HomeDataKt")

package com.lanrozo.bean

const val REDIRECT_ALBUM = 1

const val REDIRECT_URL = 2

const val REDIRECT_LIVE = 3

const val REDIRECT_TOPIC = 4
