/*
 * Lists the user's devices attached to the app in a dialog and lets one be removed. The user
 * arrives through init and is read in setupView. That view's adapter sends a removal to
 * onDeviceDeleteCallback and then closes the dialog. Phones get a full-screen window. Other
 * devices get a fixed-width window whose height follows the orientation, and tablets recompute
 * that height on configuration changes.
 */
package com.norvino.smartsky.ui.activity.splash

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.extensions.user.getDevicesAttachedToApp
import com.norvino.smartsky.models.user.Device
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.RemoveDeviceItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate

class DeviceManagerDialog : BaseDialogFragment() {

    @BindView(R.id.deviceList) lateinit var deviceList: RecyclerView
    @BindView(R.id.deviceCount) lateinit var deviceCount: TextView

    /**
     * Set only in init, so init must run before setupView reads it.
     */
    private lateinit var user: User

    private lateinit var adapter: AutoRefreshDelegationAdapter

    /**
     * Receives the removed device. When null, a removal just closes the dialog.
     */
    var onDeviceDeleteCallback: ((Device) -> Unit)? = null

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        adapter = AutoRefreshDelegationAdapter(
            AdapterDelegatesManager()
                .addDelegate(SectionAdapterDelegate(2))
                .addDelegate(RemoveDeviceItemAdapterDelegate { device ->
                    onDeviceDeleteCallback?.invoke(device)
                    // One removal always ends the dialog, so at most one device is removed per
                    // showing.
                    dismiss()
                })
        )

        val devices = user.getDevicesAttachedToApp()
        deviceList.run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = this@DeviceManagerDialog.adapter

            this@DeviceManagerDialog.adapter.setItems(devices)
        }
        // Shows the used count against the limit, for example 3 attached with maxDevices 5 gives
        // "3/5".
        deviceCount.text = "${devices.size}/${user.maxDevices}"
    }

    override fun setupDialog(dialog: Dialog) {
        super.setupDialog(dialog)
        dialog.window?.let { window ->
            window.setWindowAnimations(R.style.SlideUpDownAnimation)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Only non-phones get the status bar colour and the sized window from setupLayout.
            if (DisplayUtils.isPhone(window.context)) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.statusBarColor = resources.getColor(R.color.statusBarColor)
                }
                setupLayout(resources.configuration)
            }
        }
    }

    /**
     * Width comes from a dimension resource. Height is 80% of the display in portrait, so 2000 px
     * gives 1600. In any other orientation it is the display height less 48 dp: if that converts
     * to 96 px, 1200 px gives 1104.
     */
    private fun setupLayout(config: Configuration) {
        dialog?.window?.let { window ->
            val width = resources.getDimension(R.dimen.route_selection_dialog_width).toInt()
            val height = DisplayUtils.getDisplayHeight(window.context)
            window.setLayout(
                width,
                when (config.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> (height * 0.8F).toInt()
                    else -> height - DisplayUtils.convertDpToPx(48.0F)
                }
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-sizes for the new orientation on tablets only; phone windows already match the
        // parent.
        if (DisplayUtils.isTablet(context)) {
            setupLayout(newConfig)
        }
    }

    override fun init(arguments: Bundle) {
        // A missing "user" entry throws here, since the value is forced non-null.
        user  = arguments.getParcelable("user")!!
    }

    override fun fragmentLayout() = R.layout.dialog_device_manager
}
