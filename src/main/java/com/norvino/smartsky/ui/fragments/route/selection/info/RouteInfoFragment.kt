/*
 * Edits a route's name and description and offers GPX export and sharing, delegating data work to
 * RouteInfoPresenter. The route uuid arrives in the arguments and is handed to the presenter in
 * init. The fragment borrows its RouteSelectionDialogFragment parent's toolbar for the title, the
 * share menu and the back icon, and the title follows the name field as the user types. Export
 * runs through showExportGpxLauncher, which checks storage permission, launches the export
 * contract and passes the returned Uri to presenter.onCreateEmptyFile. showShareAppChooser hands a
 * Uri to other apps.
 */
package com.norvino.smartsky.ui.fragments.route.selection.info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputLayout
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.gpx.ExportGpxActivityContract
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment
import com.norvino.smartsky.utils.SimpleTextChangeListener
import com.norvino.smartsky.utils.permissions.PermissionsResult
import com.norvino.smartsky.utils.permissions.isStoragePermissionsGranted
import com.norvino.smartsky.utils.permissions.requestStoragePermissions

import javax.inject.Inject

class RouteInfoFragment : BaseFragment(), RouteInfoView {

    @InjectPresenter @Inject lateinit var presenter : RouteInfoPresenter

    @BindView(R.id.name_input_layout) lateinit var textInputLayout : TextInputLayout
    @BindView(R.id.edit_name) lateinit var nameEditText : EditText
    @BindView(R.id.edit_description) lateinit var descriptionEditText : EditText
    @BindView(R.id.save) lateinit var save : TextView

    private var toolbar: Toolbar? = null

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun fragmentLayout() = R.layout.fragment_route_info

    /**
     * Injection runs before super.onAttach so that the field returned by providePresenter is set
     * before later lifecycle steps ask for it.
     */
    override fun onAttach(context: Context) {
        SmartSkyApp.getRouteSelectionComponent().inject(this)
        super.onAttach(context)
    }

    override fun init(args: Bundle) {
        // A missing "uuid" fails at once; RouteSelectionRouterImpl.showRouteInfoFragment always
        // puts it in the arguments it builds.
        val uuid = args.getString("uuid") ?: throw IllegalArgumentException()

        presenter.uuid = uuid
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        nameEditText.addTextChangedListener(textWatcher)

        setupToolbar()

        setupSaveButton()
    }

    private fun setupToolbar() {
        (parentFragment as? RouteSelectionDialogFragment).apply {
            this?.title?.visibility = View.GONE

            this@RouteInfoFragment.toolbar = this?.toolbar ?: return
        }

        toolbar?.let {
            // Clearing first stops the menu from being inflated twice when the view is set up
            // again on the shared toolbar.
            it.menu.clear()
            it.inflateMenu(R.menu.menu_route_info)
            it.setOnMenuItemClickListener {
                onMenuItemSelected(it)
            }
            it.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        }
    }

    private fun onMenuItemSelected(item : MenuItem) : Boolean {
        if (item.itemId == R.id.share) {
            presenter.onShareButtonClick()
        }

        // After share is handled, the item still goes to the default handling, and that result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    private fun setupSaveButton() {
        save.setOnClickListener {
            // Trimmed blank input becomes null, so "   " counts as no name and a blank description
            // is passed on as null.
            val name = nameEditText.text.toString()
                .trim()
                .ifEmpty { null }

            val description = descriptionEditText.text.toString()
                .trim()
                .ifEmpty { null }
            // An empty name shows the error on the input layout and keeps the screen open.
            // Otherwise the values are saved and the fragment goes back.
            if (TextUtils.isEmpty(name)) {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = resources.getString(R.string.dialog_user_defined_point_name_error)
            } else {
                presenter.save(name, description)
                onBackPressed()
            }
        }
    }

    override fun setTitle(title: String?) {
        toolbar?.title = title
    }

    /**
     * An emptied field sets a null title rather than an empty string.
     */
    private val textWatcher =  object : SimpleTextChangeListener() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            setTitle(s.toString().ifEmpty { null })
        }
    }

    override fun setRouteName(name: String?) {
        nameEditText.setText(name)
    }

    override fun setRouteDescription(description: String?) {
        descriptionEditText.setText(description)
    }

    override fun showExportGpxLauncher(name: String) {
        when {
            // On grant the method calls itself and takes the launch branch this time. On denial
            // nothing happens.
            isStoragePermissionsGranted(this) -> exportGpxLauncher.launch(name)
            else -> requestStoragePermissions(this) {
                if (it == PermissionsResult.GRANTED) {
                    showExportGpxLauncher(name)
                }
            }
        }
    }

    /**
     * Registered while the fragment is constructed, since AndroidX requires result launchers to be
     * registered before the fragment is created. A null result, such as a cancelled picker, is
     * ignored.
     */
    private val exportGpxLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ExportGpxActivityContract()) {
            it?.let { presenter.onCreateEmptyFile(it) }
        }

    override fun showShareAppChooser(uri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The Uri is typed with the GPX MIME type and is also placed in EXTRA_STREAM for apps
            // that read the stream extra.
            setDataAndType(uri, "application/xml+gpx")
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        startActivity(Intent.createChooser(shareIntent, "Share File"))
    }

}
