/*
 * Dagger subcomponent with the user guide scope that supplies dependencies to a HelpPresenter.
 */
package com.norvino.smartsky.dagger.userGuide

import com.norvino.smartsky.ui.fragments.menu.guide.HelpPresenter
import dagger.Subcomponent

@UserGuideScope
@Subcomponent
interface HelpComponent {

    fun inject(helpPresenter: HelpPresenter)

}
