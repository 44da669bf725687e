/*
 * String checks: whether any character is in the Cyrillic Unicode block, and whether the length
 * falls within an inclusive range, false for null.
 */
package com.norvino.smartsky.extensions

fun String.containsCyrillic(): Boolean {
    return any { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.CYRILLIC}

}

fun String?.lengthBetween(start: Int, end: Int): Boolean {
    return this?.length in start..end
}
