package com.norvino.smartsky.ui.fragments.aircrafts

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.norvino.smartsky.R
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.dialogs.ChoiceDialog
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailFragment
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListFragment
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceDetailFragment
import com.norvino.smartsky.ui.fragments.menu.MenuFragment
import com.norvino.smartsky.ui.fragments.menu.MenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * Aircraft and performance profiles of a logged-in user, against the backend stand-in: a new aircraft gets a
 * type found by the server's type search, a colour and a performance profile, and the list's synchronize brings
 * back the account's aircraft as the server keeps them. The screens open through the menu's router (the menu
 * shows no aircraft row) and the aircraft screens' own buttons, rows and fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class AircraftJobTest {

    @Before
    fun logIn() {
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
    }

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun aircraftWithASearchedTypeIsSavedAndSynchronized() {
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tabs.mainRouter.navigateTo(3)
        val menu = idleUntil {
            tabs.supportFragmentManager.findFragmentByTag(MainRouterImpl.MENU_TAB)?.childFragmentManager
                ?.findFragmentById(R.id.rootContainer) as? MenuFragment
        }
        menu.presenter.onMenuItemSelected(MenuItem.AIRCRAFT)
        val root = idleUntil { menu.childFragmentManager.findFragmentById(R.id.menuItemsContainer) as? AircraftRootFragment }
        val screen = { root.childFragmentManager.findFragmentById(R.id.aircraftContainer)?.takeIf { it.view != null } }
        val list = idleUntil { screen() as? AircraftListFragment }

        list.toolbar.menu.performIdentifierAction(R.id.item_create_new_aircraft, 0)
        val detail = idleUntil { screen() as? AircraftDetailFragment }
        type(field(detail.aircraftDetails, R.string.tail_number), "RA-1234")
        val typeField = field(detail.aircraftDetails, R.string.aircraft_type) as AutoCompleteTextView
        type(typeField, "c17")
        // the server's types drop down under the field; the user picks the first
        idleUntil { typeField.isPopupShowing && typeField.adapter.count == 1 }
        typeField.listSelection = 0
        typeField.performCompletion()
        ShadowLooper.idleMainLooper()
        // the colour row's dialog: red, then OK
        field(detail.aircraftDetails, R.string.aircraft_color).performClick()
        val colours = idleUntil { detail.childFragmentManager.fragments.firstOrNull { it is ChoiceDialog } as? ChoiceDialog }
        idleUntil { row(colours.recyclerView, tabs.getString(R.string.color_red)) }.performClick()
        (colours.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("C172", field(detail.aircraftDetails, R.string.aircraft_type).text.toString())
        assertEquals("RED", field(detail.aircraftDetails, R.string.aircraft_color).text.toString())

        // Next saves the aircraft and opens its first performance profile
        detail.toolbar.menu.performIdentifierAction(R.id.actionButton, 0)
        val profile = idleUntil { screen() as? PerformanceDetailFragment }
        type(field(profile.recyclerView, R.string.name), "Economy")
        type(field(profile.recyclerView, R.string.cruise_airspeed), "105")
        type(field(profile.recyclerView, R.string.cruise_fuel_consumption), "28")
        profile.toolbar.menu.performIdentifierAction(R.id.actionButton, 0)

        // back in the list, synchronize: the new aircraft and the company's, as the server keeps them
        val synced = idleUntil { screen() as? AircraftListFragment }
        synced.toolbar.menu.performIdentifierAction(R.id.item_synchronize, 0)
        val shown = {
            descendants(synced.aircraftList).filter { it.id == R.id.tailNumber || it.id == R.id.type }
                .map { (it as TextView).text.toString() }.toList()
        }
        assertEquals(listOf("RA-1234", "C172", "RA-67001", "DA42"), idleUntil { shown().takeIf { "RA-67001" in it } })
    }

    /** Types [text] into [field] as the user does: a touch on it, then the text (UserInputDetector). */
    private fun type(field: EditText, text: String) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        field.setText(text)
        ShadowLooper.idleMainLooper()
    }

    /** The text field of [list] whose hint is the string [title]. */
    private fun field(list: RecyclerView, title: Int): EditText = idleUntil {
        descendants(list).filterIsInstance<TextInputLayout>().firstOrNull { it.hint?.toString() == list.context.getString(title) }?.editText
    }

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { row -> descendants(row).any { it is TextView && it.text.toString() == text } }

    private fun descendants(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { descendants(group.getChildAt(it)) } } ?: emptySequence())
}
