/*
 * Flight-plan entry that holds only its display text. That text is reused as designator and user
 * input, the path is empty and the color is the error color.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.R
import java.util.UUID

class ErrorFplItem(
    override val displayName: String
) : FPLItem {
    /**
     * The random id is made on first read and stays the same after that.
     */
    override val id: String by lazy {
        UUID.randomUUID().toString()
    }

    override val userInput: String
        get() = displayName

    override val designator: String
        get() = displayName

    override val path: List<RouteElement> = emptyList()

    override val actions: List<FplItemAction>
        get() = listOf(
            FplItemAction.MoveCursorForward,
            FplItemAction.MoveCursorBackward,
            FplItemAction.Edit,
            FplItemAction.Delete
        )


    override val color: Int
        get() = R.color.fpl_error_color
}
