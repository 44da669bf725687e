/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.norvino.smartsky.models.user.newapi;

public class Company {
}
