/*
 * Provides the router and presenter for the menu, both in MenuScope, so the presenter receives the
 * router created for the same MenuComponent.
 */
package com.norvino.smartsky.dagger.menu

import android.content.Context

import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.fragments.menu.MenuFragment
import com.norvino.smartsky.ui.fragments.menu.MenuPresenter
import com.norvino.smartsky.ui.fragments.menu.MenuRouter

import dagger.Module
import dagger.Provides

@Module
class MenuModule(val fragment: MenuFragment) {

    /**
     * The phone check runs only once, when the router is created, so its result stays fixed for
     * the life of this component.
     */
    @MenuScope
    @Provides
    fun provideMenuRouter(context: Context): MenuRouter =
        MenuRouter(
            context, DisplayUtils.isPhone(context), R.id.menuItemsContainer, fragment.childFragmentManager)

    @MenuScope
    @Provides
    fun providePresenter(context: Context, router: MenuRouter): MenuPresenter =
        MenuPresenter(context, router)
}
