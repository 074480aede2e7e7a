/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.norlaria.the_confusing_dweller;

public class WallClimberNavigation {
}
