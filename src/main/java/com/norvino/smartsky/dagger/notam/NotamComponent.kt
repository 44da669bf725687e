/*
 * Declares a NotamScope subcomponent, with no modules listed, that injects fields into
 * NotamLabelPresenter.
 */
package com.norvino.smartsky.dagger.notam

import com.norvino.smartsky.ui.custom.notam.NotamLabelPresenter
import dagger.Subcomponent

@NotamScope
@Subcomponent
interface  NotamComponent {
    fun inject(notamLabelPresenter: NotamLabelPresenter)
}
