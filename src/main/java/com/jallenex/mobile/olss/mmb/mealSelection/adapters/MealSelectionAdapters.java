/*
 * Declares an empty final class with no members or behavior.
 */
package com.jallenex.mobile.olss.mmb.mealSelection.adapters;

public final class MealSelectionAdapters {

}
