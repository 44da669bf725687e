/*
 * Pairs an engine type with how many such engines the aircraft has, stored as a plain Int.
 */
package com.norvino.smartsky.models.profile

class Engine(
    val type: EngineType,
    val count: Int
)
