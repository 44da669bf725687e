/*
 * Hosts the map settings screens as child fragments inside a dialog that slides in as a side panel
 * on tablets and fills the screen on other devices. On first setup it registers the settings
 * component with this dialog and places MainSettingsFragment in mainContainer. As SettingsRouter,
 * each open call puts a subscreen over the current one, hides that one and records the change on
 * the child back stack. Back presses go to handleBackPress first and fall back to the normal
 * dialog behavior only when it returns false.
 */
package com.norvino.smartsky.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.map.settings.SettingsModule
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.fragments.map.settings.MainSettingsFragment
import com.norvino.smartsky.ui.fragments.map.settings.SettingsRouter
import com.norvino.smartsky.ui.fragments.map.settings.layers.MapLayerSettingsFragment
import com.norvino.smartsky.ui.fragments.map.settings.maptype.MapTypeSettingsFragment
import com.norvino.smartsky.ui.fragments.map.settings.nightmode.NightModeSettingFragment
import com.norvino.smartsky.ui.fragments.map.settings.trackvector.TrackVectorSettingsFragment

class SettingsDialog: BaseDialogFragment(), SettingsRouter {

    override fun fragmentLayout() = R.layout.dialog_settings



    override fun setupView(view: View, savedState: Bundle?) {

        // After recreation the child fragment manager restores its own fragments, so adding the
        // main screen again would stack a duplicate, and the component is registered only on this
        // first pass.
        if(savedState == null) {
            SmartSkyApp.addSettingsComponent(SettingsModule(this))

            // context!! throws if the dialog is not attached.
            val mainSettingsFragment: Fragment = Fragment.instantiate(context!!, MainSettingsFragment::class.java.name, Bundle())
            childFragmentManager
                .beginTransaction()
                .add(R.id.mainContainer, mainSettingsFragment)
                .commit()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A Dialog subclass is needed to catch the back press before the dialog cancels itself.
        return object: Dialog(activity!!, R.style.SettingsDialog) {
            override fun onBackPressed() {
                if(!this@SettingsDialog.handleBackPress())
                    super.onBackPressed()
            }
        }
    }

    override fun setupDialog(dialog: Dialog) {
        dialog.window?.apply {
            if(DisplayUtils.isTablet(context)) {
                // Fixed width from a dimension and full height, anchored to the top end edge.
                setLayout(
                    resources.getDimension(R.dimen.settings_dialog_width).toInt(),
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                setGravity(Gravity.TOP or Gravity.END)
                // Darkens whatever is behind the panel by 40 percent.
                setDimAmount(0.4f)
                setWindowAnimations(R.style.SlideLeftToRightAnimation)
            }
            else {
                setFullScreen(this)
            }
        }
    }

    private fun setFullScreen(window: Window) {
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        window.setWindowAnimations(R.style.SlideUpDownAnimation)
    }

    override fun openMapTypeSettings() {
        val mapTypeSettingsFragment = Fragment.instantiate(context!!, MapTypeSettingsFragment::class.java.name, Bundle())

        openAdvancedSettings(mapTypeSettingsFragment)
    }

    override fun openLayersSettings() {
        val layerSettingsFragment = Fragment.instantiate(context!!, MapLayerSettingsFragment::class.java.name, Bundle())

        openAdvancedSettings(layerSettingsFragment)
    }

    override fun openTrackVectorModeSettings() {
        val trackVectorSettingsFragment = Fragment.instantiate(context!!, TrackVectorSettingsFragment::class.java.name, Bundle())

        openAdvancedSettings(trackVectorSettingsFragment)
    }

    override fun openNightModeSettings() {
        val nightSettingFragment = Fragment.instantiate(context!!, NightModeSettingFragment::class.java.name, Bundle())
        openAdvancedSettings(nightSettingFragment)
    }

    private fun openAdvancedSettings(fragment: Fragment) {
        // Finds the topmost fragment in the container, which is the main screen or, if one is
        // already open, the current subscreen.
        val mainSettingsFragment = childFragmentManager.findFragmentById(R.id.mainContainer)
        val transaction = childFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .setCustomAnimations(
                R.anim.fragment_enter_right,
                R.anim.fragment_exit_left,
                R.anim.fragment_enter_left,
                R.anim.fragment_exit_right
            )
            .add(R.id.mainContainer, fragment)

        // Hiding instead of replacing keeps the covered screen's view and state, so it reappears
        // unchanged.
        if (mainSettingsFragment != null) {
            transaction.hide(mainSettingsFragment)
        }

        // Popping this entry removes the subscreen and shows the hidden screen again.
        transaction
            .addToBackStack(null)
            .commit()
    }
}
