package com.norvino.smartsky.moxy

import com.arellomobile.mvp.viewstate.strategy.StateStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/**
 * Commands that share a tag are one group in which only the latest one counts: before a command is
 * added to the end of the queue, every earlier command with the same tag is removed, whatever its
 * method. So of "Header" (setDepartureDestination, setActiveLeg) and of "Toggle" (expand,
 * collapse) only the last call is replayed to a view that attaches later.
 */
class AddToEndExclusiveStrategy : AddToEndSingleTagStrategy(), StateStrategy
