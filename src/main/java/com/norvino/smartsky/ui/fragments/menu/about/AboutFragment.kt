package com.norvino.smartsky.ui.fragments.menu.about

import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.norvino.smartsky.BuildConfig
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.fragments.menu.MenuItemFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class AboutFragment : MenuItemFragment() {

    @BindView(R.id.build_version)
    lateinit var buildVersion: TextView
    @BindView(R.id.build_date)
    lateinit var buildDate: TextView
    @BindView(R.id.copyright)
    lateinit var copyright: TextView

    /**
     * The pattern gives a zero-padded day and month and a four-digit year, separated by dots.
     */
    private val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun fragmentLayout(): Int {
        return R.layout.fragment_about
    }

    override fun getTitle(): Int {
        return R.string.menu_item_about
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {

        buildVersion.text = BuildConfig.VERSION_NAME
        // Formats BuildConfig.buildTime, a value fixed in the compiled app rather than read at
        // runtime.
        buildDate.text = formatter.format(BuildConfig.buildTime)
        val calendar = GregorianCalendar.getInstance()
        // The year comes from the device clock at runtime, not from the build, and fills the
        // placeholder in version_copyright.
        copyright.text = getString(R.string.version_copyright, calendar.get(Calendar.YEAR))
    }
}
