/*
 * Six engine type constants used by Engine.type; declaration order sets their ordinals.
 */
package com.norvino.smartsky.models.profile

enum class EngineType {E, J, P, R, S, T}
