/*
 * Declares an empty class in the rating package, with no members, state or behavior.
 */
package com.jallenex.mobile.olss.rating

class RatingStabilityA
