/*
 * File browser row identified by absolute path; the factories tag it as root, directory or plain
 * file.
 */
package com.norvino.smartsky.ui.adapters.items

import java.io.File

class FileItem(val file: File, val type: Type) : ListItem {

	enum class Type {
		ROOT, DIR, FILE
	}

	override fun getItemId(): Any = file.absolutePath

	companion object {
		fun rootItem(file: File) = FileItem(file, Type.ROOT)
		fun fileItem(file: File) = FileItem(file, Type.FILE)
		fun dirItem(file: File) = FileItem(file, Type.DIR)
	}
}
