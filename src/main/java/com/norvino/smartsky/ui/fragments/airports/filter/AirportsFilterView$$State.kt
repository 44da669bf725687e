/*
 * Moxy view state for AirportsFilterView. Each view method wraps its arguments in a command, lets
 * the command queue apply that command's strategy, forwards the call to every attached view, and
 * then tells the queue the command ran. The strategy classes decide which commands are replayed
 * when a view attaches again later.
 */
package com.norvino.smartsky.ui.fragments.airports.filter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class `AirportsFilterView$$State`:MvpViewState<AirportsFilterView>(), AirportsFilterView {
   override fun setData(list:List<com.norvino.smartsky.ui.adapters.items.ListItem>) {
         var setDataCommand = SetDataCommand(list)
         // beforeApply runs first so the strategy records or drops the command even when no view
         // is attached.
         mViewCommands.beforeApply(setDataCommand)
         // With no view attached the call stops here; SkipStrategy keeps nothing, so this data is
         // lost until the presenter sends it again.
         if (hasNotView()){
             return
         }
         for( view in mViews) {
            view.setData(list)
         }
         // afterApply lets the strategy update the queue once the command has reached the views.
         mViewCommands.afterApply(setDataCommand)
      }
      
         
   /**
    * SkipStrategy keeps setData out of the queue, so a re-attached view gets no replay; the
    * presenter rebuilds the list on every attach instead.
    */
   inner class SetDataCommand(val list:List<com.norvino.smartsky.ui.adapters.items.ListItem>) : ViewCommand<AirportsFilterView>("setData",com.arellomobile.mvp.viewstate.strategy.SkipStrategy::class.java) {
      override fun apply(mvpView: AirportsFilterView) {
         mvpView.setData(list)
      }
   }
   override fun showToast(i:Int) {
         var showToastCommand = ShowToastCommand(i)
         mViewCommands.beforeApply(showToastCommand)
         if (hasNotView()){
             return
         }
         for( view in mViews) {
            view.showToast(i)
         }
         mViewCommands.afterApply(showToastCommand)
      }
      
         
   /**
    * OneExecutionStateStrategy keeps the toast only until it has been shown once, so it is not
    * repeated on re-attach.
    */
   inner class ShowToastCommand(val i:Int) : ViewCommand<AirportsFilterView>("showToast",com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
      override fun apply(mvpView: AirportsFilterView) {
         mvpView.showToast(i)
      }
   }
   override fun showToast(string:String) {
         var showToastCommand = ShowToast1Command(string)
         mViewCommands.beforeApply(showToastCommand)
         if (hasNotView()){
             return
         }
         for( view in mViews) {
            view.showToast(string)
         }
         mViewCommands.afterApply(showToastCommand)
      }
      
         
   /**
    * The second showToast overload gets its own command class but shares the "showToast" tag.
    */
   inner class ShowToast1Command(val string:String) : ViewCommand<AirportsFilterView>("showToast",com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
      override fun apply(mvpView: AirportsFilterView) {
         mvpView.showToast(string)
      }
   }
   override fun setProgressVisibility(isVisible:Boolean) {
         var setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
         mViewCommands.beforeApply(setProgressVisibilityCommand)
         if (hasNotView()){
             return
         }
         for( view in mViews) {
            view.setProgressVisibility(isVisible)
         }
         mViewCommands.afterApply(setProgressVisibilityCommand)
      }
      
         
   inner class SetProgressVisibilityCommand(val isVisible:Boolean) : ViewCommand<AirportsFilterView>("setProgressVisibility",com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
      override fun apply(mvpView: AirportsFilterView) {
         mvpView.setProgressVisibility(isVisible)
      }
   }
   override fun setProgressStatus(status:String) {
         var setProgressStatusCommand = SetProgressStatusCommand(status)
         mViewCommands.beforeApply(setProgressStatusCommand)
         if (hasNotView()){
             return
         }
         for( view in mViews) {
            view.setProgressStatus(status)
         }
         mViewCommands.afterApply(setProgressStatusCommand)
      }
      
         
   /**
    * AddToEndSingleStrategy keeps only the latest command with this tag, so a re-attached view
    * sees the last status alone.
    */
   inner class SetProgressStatusCommand(val status:String) : ViewCommand<AirportsFilterView>("setProgressStatus",com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
      override fun apply(mvpView: AirportsFilterView) {
         mvpView.setProgressStatus(status)
      }
   }
   override fun setContentVisibility(isVisible:Boolean) {
         var setContentVisibilityCommand = SetContentVisibilityCommand(isVisible)
         mViewCommands.beforeApply(setContentVisibilityCommand)
         if (hasNotView()){
             return
         }
         for( view in mViews) {
            view.setContentVisibility(isVisible)
         }
         mViewCommands.afterApply(setContentVisibilityCommand)
      }
      
         
   /**
    * Uses the same strategy as the status command, so only the newest visibility value is
    * replayed.
    */
   inner class SetContentVisibilityCommand(val isVisible:Boolean) : ViewCommand<AirportsFilterView>("setContentVisibility",com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
      override fun apply(mvpView: AirportsFilterView) {
         mvpView.setContentVisibility(isVisible)
      }
   }
}
