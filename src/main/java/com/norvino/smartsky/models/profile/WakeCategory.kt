/*
 * Four wake categories, each tied to a display-name string resource through DisplayableEnum.
 */
package com.norvino.smartsky.models.profile

import com.norvino.smartsky.R

enum class WakeCategory(override val displayRes: Int): DisplayableEnum {
    L(R.string.wake_category_light), M(R.string.wake_category_medium), H(R.string.wake_category_heavy), J(R.string.wake_category_superheavy)
}
