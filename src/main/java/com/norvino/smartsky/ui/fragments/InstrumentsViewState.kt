/*
 * Stands between InstrumentsPresenter and any attached InstrumentsView. Each method wraps its
 * arguments in a command and lets the command's strategy update the stored list. It then forwards
 * the call to every attached view and lets the strategy finish. With no view attached, the call
 * stops after the stored list is updated, so the command is replayed when a view attaches. The
 * strategy named in each inner command class decides what is kept: every call, only the latest of
 * its kind, or a call until it has run once.
 */
package com.norvino.smartsky.ui.fragments

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.models.navigation.FlightParams

class `InstrumentsView$$State` : MvpViewState<InstrumentsView>(), InstrumentsView {

    /**
     * Uses AddToEndStrategy, so each settings change adds another command; on reattach they replay
     * in order and the last value wins.
     */
    override fun setUseMagneticCourses(useMagneticCourses: Boolean) {
        SetUseMagneticCoursesCommand(useMagneticCourses).run {
            mViewCommands.beforeApply(this)
            // Without a view the command stays in the stored list from beforeApply and runs on the
            // next attach.
            if (hasNotView()) {
                return
            }
            mViews.forEach { it.setUseMagneticCourses(useMagneticCourses) }
            // The same before, check, forward and after pattern repeats in every method below;
            // only the command class and its strategy differ.
            mViewCommands.afterApply(this)
        }
    }

    override fun setWidgets(widgetsSettings: List<WidgetType>) {
        SetWidgetsCommand(widgetsSettings).run {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            mViews.forEach { it.setWidgets(widgetsSettings) }
            mViewCommands.afterApply(this)
        }
    }

    override fun updateWidgets(flightParams: FlightParams) {
        UpdateWidgetsCommand(flightParams).run {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            mViews.forEach { it.updateWidgets(flightParams) }
            mViewCommands.afterApply(this)
        }
    }

    override fun updateHsiWidget(
        heading: Float,
        desiredTrack: Float,
        bearingNext: Float,
        crossTrackError: FlightParams.CrossTrackError
    ) {
        UpdateHsiWidgetCommand(heading, desiredTrack, bearingNext, crossTrackError).run {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            mViews.forEach { it.updateHsiWidget(heading, desiredTrack, bearingNext, crossTrackError) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * showToast and the progress and content methods that follow come from BaseView, so they are
     * routed through this state as well.
     */
    override fun showToast(messageId: Int) {
        // Both showToast overloads share the tag showToast but use separate command classes:
        // ShowToastCommand for a resource id and ShowToast1Command for text.
        ShowToastCommand(messageId).run {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            mViews.forEach { it.showToast(messageId) }
            mViewCommands.afterApply(this)
        }
    }

    override fun showToast(message: String) {
        ShowToast1Command(message).run {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            mViews.forEach { it.showToast(message) }
            mViewCommands.afterApply(this)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        SetProgressVisibilityCommand(isVisible).run {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            mViews.forEach { it.setProgressVisibility(isVisible) }
            mViewCommands.afterApply(this)
        }
    }

    override fun setProgressStatus(status: String) {
        SetProgressStatusCommand(status).run {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            mViews.forEach { it.setProgressStatus(status) }
            mViewCommands.afterApply(this)
        }
    }

    override fun setContentVisibility(isVisible: Boolean) {
        SetContentVisibilityCommand(isVisible).run {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            mViews.forEach { it.setContentVisibility(isVisible) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Content visibility keeps only its latest value, so a reattached view gets the current
     * visibility rather than every toggle.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<InstrumentsView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InstrumentsView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    /**
     * Only the latest status text is replayed.
     */
    inner class SetProgressStatusCommand(val status: String) :
        ViewCommand<InstrumentsView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InstrumentsView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * OneExecutionStateStrategy removes the command in afterApply, so progress visibility reaches
     * a view once and is not replayed after a later reattach; if no view is attached, it waits for
     * the next one.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<InstrumentsView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstrumentsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * A toast shown while no view is attached is delivered once to the next view, then dropped.
     */
    inner class ShowToast1Command(val message: String) :
        ViewCommand<InstrumentsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstrumentsView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToastCommand(val messageId: Int) :
        ViewCommand<InstrumentsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InstrumentsView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest call, so a reattached view receives only the
     * current flight update.
     */
    inner class UpdateHsiWidgetCommand(
        val heading: Float,
        val desiredTrack: Float,
        val bearingNext: Float,
        val crossTrackError: FlightParams.CrossTrackError
    ) :
        ViewCommand<InstrumentsView>("updateHsiWidget", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InstrumentsView) {
            mvpView.updateHsiWidget(heading, desiredTrack, bearingNext, crossTrackError)
        }
    }

    /**
     * Like the HSI command, only the latest flight update is kept, so the stored list does not
     * grow with tracker emissions.
     */
    inner class UpdateWidgetsCommand(val flightParams: FlightParams) :
        ViewCommand<InstrumentsView>("updateWidgets", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InstrumentsView) {
            mvpView.updateWidgets(flightParams)
        }
    }

    /**
     * Uses AddToEndStrategy, but the presenter sends the list only on first attach, so one command
     * is stored for this presenter.
     */
    inner class SetWidgetsCommand(val widgetsSettings: List<WidgetType>) :
        ViewCommand<InstrumentsView>("setWidgets", AddToEndStrategy::class.java) {
        override fun apply(mvpView: InstrumentsView) {
            mvpView.setWidgets(widgetsSettings)
        }
    }

    inner class SetUseMagneticCoursesCommand(val useMagneticCourses: Boolean) :
        ViewCommand<InstrumentsView>("setUseMagneticCourses", AddToEndStrategy::class.java) {
        override fun apply(mvpView: InstrumentsView) {
            mvpView.setUseMagneticCourses(useMagneticCourses)
        }
    }


}
