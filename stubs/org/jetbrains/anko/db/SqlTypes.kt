// Stand-in for Anko SQLite (org.jetbrains.anko.db column types): TEXT, INTEGER and the PRIMARY_KEY / UNIQUE / NOT_NULL modifiers.
package org.jetbrains.anko.db

/**
 * A column's type as written in CREATE TABLE, with the modifiers added to it by `+`.
 */
class SqlType internal constructor(private val name: String, private val modifiers: List<String> = emptyList()) {

    operator fun plus(modifier: SqlTypeModifier): SqlType = SqlType(name, modifiers + modifier.modifier)

    /**
     * The column definition after the column name, e.g. "TEXT PRIMARY KEY NOT NULL".
     */
    fun render(): String = (listOf(name) + modifiers).joinToString(" ")

    override fun toString(): String = render()
}

/**
 * A column constraint that follows the type in CREATE TABLE.
 */
class SqlTypeModifier internal constructor(val modifier: String) {
    override fun toString(): String = modifier
}

val TEXT: SqlType = SqlType("TEXT")
val INTEGER: SqlType = SqlType("INTEGER")

val PRIMARY_KEY: SqlTypeModifier = SqlTypeModifier("PRIMARY KEY")
val UNIQUE: SqlTypeModifier = SqlTypeModifier("UNIQUE")
val NOT_NULL: SqlTypeModifier = SqlTypeModifier("NOT NULL")
