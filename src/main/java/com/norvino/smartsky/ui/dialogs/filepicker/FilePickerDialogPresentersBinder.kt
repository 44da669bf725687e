/*
 * Tells Moxy which presenter fields FilePickerDialog has and how to fill them: a single field,
 * created as a new FilePickerPresenter and assigned to the dialog's presenter property.
 */
package com.norvino.smartsky.ui.dialogs.filepicker

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `FilePickerDialog$$PresentersBinder` : PresenterBinder<FilePickerDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<FilePickerDialog>> {
        val presenterFields = ArrayList<PresenterField<FilePickerDialog>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    open inner class presenterBinder : PresenterField<FilePickerDialog>("presenter", null, FilePickerPresenter::class.java) {

        override fun bind(target: FilePickerDialog, presenter: MvpPresenter<*>) {
            // The assignment needs the presenter field to be visible here, which its internal
            // modifier allows within the same module.
            target.presenter = presenter as FilePickerPresenter

        }

        override fun providePresenter(delegated: FilePickerDialog): MvpPresenter<*> {
            return FilePickerPresenter()
        }
    }
}
