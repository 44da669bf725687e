/*
 * Dagger subcomponent for the route screens: the route fragment, its save-changes dialog, the
 * editor, the navlog and the procedure-type picker all inject from RouteModule.
 */
package com.norvino.smartsky.dagger.map.route

import com.norvino.smartsky.ui.fragments.route.RouteFragment
import com.norvino.smartsky.ui.fragments.route.RouteSaveChangesDialog
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorFragment
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogFragment
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresTypeFragment

import dagger.Subcomponent

@RouteScope
@Subcomponent(modules = [RouteModule::class])
interface RouteComponent {
    fun inject(routeFragment: RouteFragment)
    /**
     * The dialog is injected from the same component as RouteFragment, so any RouteScope binding
     * it requests is the instance that fragment receives.
     */
    fun inject(routeSaveChangesDialog: RouteSaveChangesDialog)
    fun inject(routeEditorFragment: RouteEditorFragment)
    fun inject(navlogFragment: NavlogFragment)
    fun inject(proceduresTypeFragment: ProceduresTypeFragment)
}
