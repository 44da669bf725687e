/*
 * Subcomponent that injects the charts root, list and pager fragments from ChartModule and is
 * obtained through MainComponent.addChartsComponent. Fragments injected from one instance share
 * its ChartScope objects.
 */
package com.norvino.smartsky.dagger.charts

import com.norvino.smartsky.ui.fragments.charts.ChartsRootFragment
import com.norvino.smartsky.ui.fragments.charts.list.ChartsListFragment
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerFragment

import dagger.Subcomponent

@ChartScope
@Subcomponent(modules = [ChartModule::class])
interface ChartsComponent {

    fun inject(chartsRootFragment: ChartsRootFragment)

    fun inject(chartsListFragment: ChartsListFragment)

    fun inject(chartsPagerFragment: ChartsPagerFragment)
}
