/*
 * Maps each first-class bed icon variant to an Android drawable resource ID and exposes each one
 * through its own getter with no arguments. The variants form a grid: side (left or right), adult
 * or infant, plain or special, position (front, middle or end), plain or Cos, and state (default,
 * selected or unavailable). One empty-bed icon sits outside that grid. Every private val is read
 * from R.drawable once, when the object is first accessed, and is never reassigned, so each getter
 * returns the same Int on every call. No method here takes parameters or chooses between variants;
 * the variant is fixed by which getter is called.
 */
package app.seatlayout

import com.jallenex.mobile.tl.uicomponent.R

/**
 * As a Kotlin object there is one instance, built by JVM class initialization on first access. All
 * 145 IDs are assigned together in that step: 144 in the grid plus the empty bed.
 */
object FirstClassBedIcons {

    /**
     * Each block holds six IDs for one position: the plain and Cos forms of default, selected and
     * unavailable. Each plain field sits directly above its Cos twin. In the resource name, cos
     * follows bed. For example, CosBedFrontLeftDefault reads
     * ic_cabin_first_bed_cos_front_left_default.
     */
    private val BedFrontLeftDefault = R.drawable.ic_cabin_first_bed_front_left_default;
    private val CosBedFrontLeftDefault = R.drawable.ic_cabin_first_bed_cos_front_left_default;
    /**
     * Fields named ...DefaultSelected point to resources ending in _selected, with no _default in
     * the resource name. Every block follows this pattern, so a new selected icon needs a resource
     * named ..._selected, not ..._default_selected.
     */
    private val BedFrontLeftDefaultSelected = R.drawable.ic_cabin_first_bed_front_left_selected;
    private val CosBedFrontLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_front_left_selected;
    /**
     * Unavailable fields have no Default in their name and map straight to resources ending in
     * _unavailable, in both plain and Cos form.
     */
    private val BedFrontLeftUnavailable = R.drawable.ic_cabin_first_bed_front_left_unavailable;
    private val CosBedFrontLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_front_left_unavailable;

    /**
     * Only front, middle and end positions exist in this object. Any other position has no ID here
     * and no getter below.
     */
    private val BedMiddleLeftDefault = R.drawable.ic_cabin_first_bed_middle_left_default;
    private val CosBedMiddleLeftDefault = R.drawable.ic_cabin_first_bed_cos_middle_left_default;
    private val BedMiddleLeftDefaultSelected = R.drawable.ic_cabin_first_bed_middle_left_selected;
    private val CosBedMiddleLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_middle_left_selected;
    private val BedMiddleLeftUnavailable = R.drawable.ic_cabin_first_bed_middle_left_unavailable;
    private val CosBedMiddleLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_middle_left_unavailable;

    /**
     * With front, middle and end in place, the plain left adult set holds 18 IDs (3 positions ×
     * 6). The special set that follows repeats the same 18 shapes under special names.
     */
    private val BedEndLeftDefault = R.drawable.ic_cabin_first_bed_end_left_default;
    private val CosBedEndLeftDefault = R.drawable.ic_cabin_first_bed_cos_end_left_default;
    private val BedEndLeftDefaultSelected = R.drawable.ic_cabin_first_bed_end_left_selected;
    private val CosBedEndLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_end_left_selected;
    private val BedEndLeftUnavailable = R.drawable.ic_cabin_first_bed_end_left_unavailable;
    private val CosBedEndLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_end_left_unavailable;

    /**
     * Special variants insert special right after bed or bed_cos and before the position word. For
     * example, SpecialBedFrontLeftDefault reads ic_cabin_first_bed_special_front_left_default, and
     * its Cos twin reads ic_cabin_first_bed_cos_special_front_left_default.
     */
    private val SpecialBedFrontLeftDefault = R.drawable.ic_cabin_first_bed_special_front_left_default;
    private val CosSpecialBedFrontLeftDefault = R.drawable.ic_cabin_first_bed_cos_special_front_left_default;
    private val SpecialBedFrontLeftDefaultSelected = R.drawable.ic_cabin_first_bed_special_front_left_selected;
    private val CosSpecialBedFrontLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_special_front_left_selected;
    private val SpecialBedFrontLeftUnavailable = R.drawable.ic_cabin_first_bed_special_front_left_unavailable;
    private val CosSpecialBedFrontLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_special_front_left_unavailable;

    /**
     * Same special naming for the middle position. For example,
     * CosSpecialBedMiddleLeftDefaultSelected reads
     * ic_cabin_first_bed_cos_special_middle_left_selected.
     */
    private val SpecialBedMiddleLeftDefault = R.drawable.ic_cabin_first_bed_special_middle_left_default;
    private val CosSpecialBedMiddleLeftDefault = R.drawable.ic_cabin_first_bed_cos_special_middle_left_default;
    private val SpecialBedMiddleLeftDefaultSelected = R.drawable.ic_cabin_first_bed_special_middle_left_selected;
    private val CosSpecialBedMiddleLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_special_middle_left_selected;
    private val SpecialBedMiddleLeftUnavailable = R.drawable.ic_cabin_first_bed_special_middle_left_unavailable;
    private val CosSpecialBedMiddleLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_special_middle_left_unavailable;

    /**
     * This is the last left adult block, so left adult icons total 36 IDs (six blocks of six). The
     * right, infant-left and infant-right groups each repeat that count, giving 144 before the
     * empty bed.
     */
    private val SpecialBedEndLeftDefault = R.drawable.ic_cabin_first_bed_special_end_left_default;
    private val CosSpecialBedEndLeftDefault = R.drawable.ic_cabin_first_bed_cos_special_end_left_default;
    private val SpecialBedEndLeftDefaultSelected = R.drawable.ic_cabin_first_bed_special_end_left_selected;
    private val CosSpecialBedEndLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_special_end_left_selected;
    private val SpecialBedEndLeftUnavailable = R.drawable.ic_cabin_first_bed_special_end_left_unavailable;
    private val CosSpecialBedEndLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_special_end_left_unavailable;

    // "Right" bed collections

    private val BedFrontRightDefault = R.drawable.ic_cabin_first_bed_front_right_default;
    /**
     * Right-side fields mirror the left-side ones name for name, with left replaced by right in
     * both field and resource names. A variant added on one side has no counterpart on the other
     * until it is added there as well.
     */
    private val CosBedFrontRightDefault = R.drawable.ic_cabin_first_bed_cos_front_right_default;
    private val BedFrontRightDefaultSelected = R.drawable.ic_cabin_first_bed_front_right_selected;
    private val CosBedFrontRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_front_right_selected;
    private val BedFrontRightUnavailable = R.drawable.ic_cabin_first_bed_front_right_unavailable;
    private val CosBedFrontRightUnavailable = R.drawable.ic_cabin_first_bed_cos_front_right_unavailable;

    /**
     * Swapping left for right in any middle-left name gives the matching field and resource here.
     * For example, CosBedMiddleRightUnavailable reads
     * ic_cabin_first_bed_cos_middle_right_unavailable.
     */
    private val BedMiddleRightDefault = R.drawable.ic_cabin_first_bed_middle_right_default;
    private val CosBedMiddleRightDefault = R.drawable.ic_cabin_first_bed_cos_middle_right_default;
    private val BedMiddleRightDefaultSelected = R.drawable.ic_cabin_first_bed_middle_right_selected;
    private val CosBedMiddleRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_middle_right_selected;
    private val BedMiddleRightUnavailable = R.drawable.ic_cabin_first_bed_middle_right_unavailable;
    private val CosBedMiddleRightUnavailable = R.drawable.ic_cabin_first_bed_cos_middle_right_unavailable;

    /**
     * The end-right IDs complete the 18 plain right adult icons. The next three blocks add the
     * special right forms.
     */
    private val BedEndRightDefault = R.drawable.ic_cabin_first_bed_end_right_default;
    private val CosBedEndRightDefault = R.drawable.ic_cabin_first_bed_cos_end_right_default;
    private val BedEndRightDefaultSelected = R.drawable.ic_cabin_first_bed_end_right_selected;
    private val CosBedEndRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_end_right_selected;
    private val BedEndRightUnavailable = R.drawable.ic_cabin_first_bed_end_right_unavailable;
    private val CosBedEndRightUnavailable = R.drawable.ic_cabin_first_bed_cos_end_right_unavailable;

    /**
     * Special right icons use the same word order as special left. For example,
     * CosSpecialBedFrontRightUnavailable reads
     * ic_cabin_first_bed_cos_special_front_right_unavailable.
     */
    private val SpecialBedFrontRightDefault = R.drawable.ic_cabin_first_bed_special_front_right_default;
    private val CosSpecialBedFrontRightDefault = R.drawable.ic_cabin_first_bed_cos_special_front_right_default;
    private val SpecialBedFrontRightDefaultSelected = R.drawable.ic_cabin_first_bed_special_front_right_selected;
    private val CosSpecialBedFrontRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_special_front_right_selected;
    private val SpecialBedFrontRightUnavailable = R.drawable.ic_cabin_first_bed_special_front_right_unavailable;
    private val CosSpecialBedFrontRightUnavailable = R.drawable.ic_cabin_first_bed_cos_special_front_right_unavailable;

    private val SpecialBedMiddleRightDefault = R.drawable.ic_cabin_first_bed_special_middle_right_default;
    private val CosSpecialBedMiddleRightDefault = R.drawable.ic_cabin_first_bed_cos_special_middle_right_default;
    private val SpecialBedMiddleRightDefaultSelected = R.drawable.ic_cabin_first_bed_special_middle_right_selected;
    private val CosSpecialBedMiddleRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_special_middle_right_selected;
    private val SpecialBedMiddleRightUnavailable = R.drawable.ic_cabin_first_bed_special_middle_right_unavailable;
    private val CosSpecialBedMiddleRightUnavailable = R.drawable.ic_cabin_first_bed_cos_special_middle_right_unavailable;

    /**
     * This last right adult block brings the right group to 36 IDs, matching the left group
     * exactly.
     */
    private val SpecialBedEndRightDefault = R.drawable.ic_cabin_first_bed_special_end_right_default;
    private val CosSpecialBedEndRightDefault = R.drawable.ic_cabin_first_bed_cos_special_end_right_default;
    private val SpecialBedEndRightDefaultSelected = R.drawable.ic_cabin_first_bed_special_end_right_selected;
    private val CosSpecialBedEndRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_special_end_right_selected;
    private val SpecialBedEndRightUnavailable = R.drawable.ic_cabin_first_bed_special_end_right_unavailable;
    private val CosSpecialBedEndRightUnavailable = R.drawable.ic_cabin_first_bed_cos_special_end_right_unavailable;

    // "Infant Left" bed collections

    private val BedInfantFrontLeftDefault = R.drawable.ic_cabin_first_bed_infant_front_left_default;
    /**
     * Infant variants put infant right after bed or bed_cos. For example,
     * CosBedInfantFrontLeftDefault reads ic_cabin_first_bed_cos_infant_front_left_default, and the
     * plain form drops cos.
     */
    private val CosBedInfantFrontLeftDefault = R.drawable.ic_cabin_first_bed_cos_infant_front_left_default;
    private val BedInfantFrontLeftDefaultSelected = R.drawable.ic_cabin_first_bed_infant_front_left_selected;
    private val CosBedInfantFrontLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_front_left_selected;
    private val BedInfantFrontLeftUnavailable = R.drawable.ic_cabin_first_bed_infant_front_left_unavailable;
    private val CosBedInfantFrontLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_front_left_unavailable;

    /**
     * Middle-left infant IDs follow the same rule. For example, BedInfantMiddleLeftDefaultSelected
     * reads ic_cabin_first_bed_infant_middle_left_selected.
     */
    private val BedInfantMiddleLeftDefault = R.drawable.ic_cabin_first_bed_infant_middle_left_default;
    private val CosBedInfantMiddleLeftDefault = R.drawable.ic_cabin_first_bed_cos_infant_middle_left_default;
    private val BedInfantMiddleLeftDefaultSelected = R.drawable.ic_cabin_first_bed_infant_middle_left_selected;
    private val CosBedInfantMiddleLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_middle_left_selected;
    private val BedInfantMiddleLeftUnavailable = R.drawable.ic_cabin_first_bed_infant_middle_left_unavailable;
    private val CosBedInfantMiddleLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_middle_left_unavailable;

    private val BedInfantEndLeftDefault = R.drawable.ic_cabin_first_bed_infant_end_left_default;
    private val CosBedInfantEndLeftDefault = R.drawable.ic_cabin_first_bed_cos_infant_end_left_default;
    private val BedInfantEndLeftDefaultSelected = R.drawable.ic_cabin_first_bed_infant_end_left_selected;
    private val CosBedInfantEndLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_end_left_selected;
    private val BedInfantEndLeftUnavailable = R.drawable.ic_cabin_first_bed_infant_end_left_unavailable;
    private val CosBedInfantEndLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_end_left_unavailable;

    /**
     * Here the word order differs between field and resource names. Field names put Special before
     * BedInfant, but resource names put infant before special. For example,
     * SpecialBedInfantFrontLeftDefault reads ic_cabin_first_bed_infant_special_front_left_default,
     * not ..._special_infant_....
     */
    private val SpecialBedInfantFrontLeftDefault = R.drawable.ic_cabin_first_bed_infant_special_front_left_default;
    private val CosSpecialBedInfantFrontLeftDefault = R.drawable.ic_cabin_first_bed_cos_infant_special_front_left_default;
    private val SpecialBedInfantFrontLeftDefaultSelected = R.drawable.ic_cabin_first_bed_infant_special_front_left_selected;
    private val CosSpecialBedInfantFrontLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_special_front_left_selected;
    private val SpecialBedInfantFrontLeftUnavailable = R.drawable.ic_cabin_first_bed_infant_special_front_left_unavailable;
    private val CosSpecialBedInfantFrontLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_special_front_left_unavailable;

    /**
     * The infant-before-special order holds in Cos form too. For example,
     * CosSpecialBedInfantMiddleLeftDefault reads
     * ic_cabin_first_bed_cos_infant_special_middle_left_default.
     */
    private val SpecialBedInfantMiddleLeftDefault = R.drawable.ic_cabin_first_bed_infant_special_middle_left_default;
    private val CosSpecialBedInfantMiddleLeftDefault = R.drawable.ic_cabin_first_bed_cos_infant_special_middle_left_default;
    private val SpecialBedInfantMiddleLeftDefaultSelected = R.drawable.ic_cabin_first_bed_infant_special_middle_left_selected;
    private val CosSpecialBedInfantMiddleLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_special_middle_left_selected;
    private val SpecialBedInfantMiddleLeftUnavailable = R.drawable.ic_cabin_first_bed_infant_special_middle_left_unavailable;
    private val CosSpecialBedInfantMiddleLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_special_middle_left_unavailable;

    private val SpecialBedInfantEndLeftDefault = R.drawable.ic_cabin_first_bed_infant_special_end_left_default;
    private val CosSpecialBedInfantEndLeftDefault = R.drawable.ic_cabin_first_bed_cos_infant_special_end_left_default;
    private val SpecialBedInfantEndLeftDefaultSelected = R.drawable.ic_cabin_first_bed_infant_special_end_left_selected;
    private val CosSpecialBedInfantEndLeftDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_special_end_left_selected;
    private val SpecialBedInfantEndLeftUnavailable = R.drawable.ic_cabin_first_bed_infant_special_end_left_unavailable;
    private val CosSpecialBedInfantEndLeftUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_special_end_left_unavailable;

    // "Infant Right" bed collections

    private val BedInfantFrontRightDefault = R.drawable.ic_cabin_first_bed_infant_front_right_default;
    /**
     * Infant right icons combine the infant and right renamings. For example,
     * CosBedInfantFrontRightUnavailable reads
     * ic_cabin_first_bed_cos_infant_front_right_unavailable.
     */
    private val CosBedInfantFrontRightDefault = R.drawable.ic_cabin_first_bed_cos_infant_front_right_default;
    private val BedInfantFrontRightDefaultSelected = R.drawable.ic_cabin_first_bed_infant_front_right_selected;
    private val CosBedInfantFrontRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_front_right_selected;
    private val BedInfantFrontRightUnavailable = R.drawable.ic_cabin_first_bed_infant_front_right_unavailable;
    private val CosBedInfantFrontRightUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_front_right_unavailable;

    private val BedInfantMiddleRightDefault = R.drawable.ic_cabin_first_bed_infant_middle_right_default;
    private val CosBedInfantMiddleRightDefault = R.drawable.ic_cabin_first_bed_cos_infant_middle_right_default;
    private val BedInfantMiddleRightDefaultSelected = R.drawable.ic_cabin_first_bed_infant_middle_right_selected;
    private val CosBedInfantMiddleRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_middle_right_selected;
    private val BedInfantMiddleRightUnavailable = R.drawable.ic_cabin_first_bed_infant_middle_right_unavailable;
    private val CosBedInfantMiddleRightUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_middle_right_unavailable;

    private val BedInfantEndRightDefault = R.drawable.ic_cabin_first_bed_infant_end_right_default;
    private val CosBedInfantEndRightDefault = R.drawable.ic_cabin_first_bed_cos_infant_end_right_default;
    private val BedInfantEndRightDefaultSelected = R.drawable.ic_cabin_first_bed_infant_end_right_selected;
    private val CosBedInfantEndRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_end_right_selected;
    private val BedInfantEndRightUnavailable = R.drawable.ic_cabin_first_bed_infant_end_right_unavailable;
    private val CosBedInfantEndRightUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_end_right_unavailable;

    /**
     * Special infant right icons again put infant before special in the resource name. For
     * example, SpecialBedInfantFrontRightDefaultSelected reads
     * ic_cabin_first_bed_infant_special_front_right_selected.
     */
    private val SpecialBedInfantFrontRightDefault = R.drawable.ic_cabin_first_bed_infant_special_front_right_default;
    private val CosSpecialBedInfantFrontRightDefault = R.drawable.ic_cabin_first_bed_cos_infant_special_front_right_default;
    private val SpecialBedInfantFrontRightDefaultSelected = R.drawable.ic_cabin_first_bed_infant_special_front_right_selected;
    private val CosSpecialBedInfantFrontRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_special_front_right_selected;
    private val SpecialBedInfantFrontRightUnavailable = R.drawable.ic_cabin_first_bed_infant_special_front_right_unavailable;
    private val CosSpecialBedInfantFrontRightUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_special_front_right_unavailable;

    private val SpecialBedInfantMiddleRightDefault = R.drawable.ic_cabin_first_bed_infant_special_middle_right_default;
    private val CosSpecialBedInfantMiddleRightDefault = R.drawable.ic_cabin_first_bed_cos_infant_special_middle_right_default;
    private val SpecialBedInfantMiddleRightDefaultSelected = R.drawable.ic_cabin_first_bed_infant_special_middle_right_selected;
    private val CosSpecialBedInfantMiddleRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_special_middle_right_selected;
    private val SpecialBedInfantMiddleRightUnavailable = R.drawable.ic_cabin_first_bed_infant_special_middle_right_unavailable;
    private val CosSpecialBedInfantMiddleRightUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_special_middle_right_unavailable;

    /**
     * This is the last grid block. The empty bed that follows has a single ID with no Cos, side,
     * position or state form, so it has no selected or unavailable icon.
     */
    private val SpecialBedInfantEndRightDefault = R.drawable.ic_cabin_first_bed_infant_special_end_right_default;
    private val CosSpecialBedInfantEndRightDefault = R.drawable.ic_cabin_first_bed_cos_infant_special_end_right_default;
    private val SpecialBedInfantEndRightDefaultSelected = R.drawable.ic_cabin_first_bed_infant_special_end_right_selected;
    private val CosSpecialBedInfantEndRightDefaultSelected = R.drawable.ic_cabin_first_bed_cos_infant_special_end_right_selected;
    private val SpecialBedInfantEndRightUnavailable = R.drawable.ic_cabin_first_bed_infant_special_end_right_unavailable;
    private val CosSpecialBedInfantEndRightUnavailable = R.drawable.ic_cabin_first_bed_cos_infant_special_end_right_unavailable;

    // Empty bed
    private val BedEmptyDefault = R.drawable.ic_cabin_first_bed_empty;

    /**
     * Each getter returns its stored ID unchanged, with return type inferred as Int, so it is
     * never null. The backing fields are private with default accessors, so Kotlin generates no
     * JVM getter for them. Making a field public would generate a getBedFrontLeftDefault method
     * that clashes on the JVM with this explicit function.
     */
    fun getBedFrontLeftDefault() = BedFrontLeftDefault
    fun getCosBedFrontLeftDefault() = CosBedFrontLeftDefault
    fun getBedFrontLeftDefaultSelected() = BedFrontLeftDefaultSelected
    fun getCosBedFrontLeftDefaultSelected() = CosBedFrontLeftDefaultSelected
    fun getBedFrontLeftUnavailable() = BedFrontLeftUnavailable
    fun getCosBedFrontLeftUnavailable() = CosBedFrontLeftUnavailable

    /**
     * Each getter reads exactly the field whose name it carries after get. All fields share the
     * type Int, so pairing a getter with the wrong field would still compile and would simply
     * return a different icon.
     */
    fun getBedMiddleLeftDefault() = BedMiddleLeftDefault
    fun getCosBedMiddleLeftDefault() = CosBedMiddleLeftDefault
    fun getBedMiddleLeftDefaultSelected() = BedMiddleLeftDefaultSelected
    fun getCosBedMiddleLeftDefaultSelected() = CosBedMiddleLeftDefaultSelected
    fun getBedMiddleLeftUnavailable() = BedMiddleLeftUnavailable
    fun getCosBedMiddleLeftUnavailable() = CosBedMiddleLeftUnavailable

    /**
     * None of these getters has side effects. Each reads a val that is never reassigned, so it
     * returns the same ID on every call for the life of the process.
     */
    fun getBedEndLeftDefault() = BedEndLeftDefault
    fun getCosBedEndLeftDefault() = CosBedEndLeftDefault
    fun getBedEndLeftDefaultSelected() = BedEndLeftDefaultSelected
    fun getCosBedEndLeftDefaultSelected() = CosBedEndLeftDefaultSelected
    fun getBedEndLeftUnavailable() = BedEndLeftUnavailable
    fun getCosBedEndLeftUnavailable() = CosBedEndLeftUnavailable

    /**
     * Tracing one call: getCosSpecialBedFrontLeftUnavailable returns the ID stored from
     * ic_cabin_first_bed_cos_special_front_left_unavailable.
     */
    fun getSpecialBedFrontLeftDefault() = SpecialBedFrontLeftDefault
    fun getCosSpecialBedFrontLeftDefault() = CosSpecialBedFrontLeftDefault
    fun getSpecialBedFrontLeftDefaultSelected() = SpecialBedFrontLeftDefaultSelected
    fun getCosSpecialBedFrontLeftDefaultSelected() = CosSpecialBedFrontLeftDefaultSelected
    fun getSpecialBedFrontLeftUnavailable() = SpecialBedFrontLeftUnavailable
    fun getCosSpecialBedFrontLeftUnavailable() = CosSpecialBedFrontLeftUnavailable

    /**
     * The special middle-left getters keep the plain-then-Cos order of their fields.
     */
    fun getSpecialBedMiddleLeftDefault() = SpecialBedMiddleLeftDefault
    fun getCosSpecialBedMiddleLeftDefault() = CosSpecialBedMiddleLeftDefault
    fun getSpecialBedMiddleLeftDefaultSelected() = SpecialBedMiddleLeftDefaultSelected
    fun getCosSpecialBedMiddleLeftDefaultSelected() = CosSpecialBedMiddleLeftDefaultSelected
    fun getSpecialBedMiddleLeftUnavailable() = SpecialBedMiddleLeftUnavailable
    fun getCosSpecialBedMiddleLeftUnavailable() = CosSpecialBedMiddleLeftUnavailable

    /**
     * In this block the Cos getter comes before the plain one for default and selected.
     * Declaration order inside the object has no effect on what any getter returns.
     */
    fun getCosSpecialBedEndLeftDefault() = CosSpecialBedEndLeftDefault
    fun getSpecialBedEndLeftDefault() = SpecialBedEndLeftDefault
    fun getCosSpecialBedEndLeftDefaultSelected() = CosSpecialBedEndLeftDefaultSelected
    fun getSpecialBedEndLeftDefaultSelected() = SpecialBedEndLeftDefaultSelected
    fun getSpecialBedEndLeftUnavailable() = SpecialBedEndLeftUnavailable
    fun getCosSpecialBedEndLeftUnavailable() = CosSpecialBedEndLeftUnavailable

    // "Right" bed collections

    fun getBedFrontRightDefault() = BedFrontRightDefault
    /**
     * Right getters mirror the left ones. For example, getBedFrontRightDefault returns the ID from
     * ic_cabin_first_bed_front_right_default.
     */
    fun getCosBedFrontRightDefault() = CosBedFrontRightDefault
    fun getBedFrontRightDefaultSelected() = BedFrontRightDefaultSelected
    fun getCosBedFrontRightDefaultSelected() = CosBedFrontRightDefaultSelected
    fun getBedFrontRightUnavailable() = BedFrontRightUnavailable
    fun getCosBedFrontRightUnavailable() = CosBedFrontRightUnavailable

    /**
     * Cos-first ordering again for default and selected, while the unavailable pair keeps plain
     * first. Each getter still returns only its own field.
     */
    fun getCosBedMiddleRightDefault() = CosBedMiddleRightDefault
    fun getBedMiddleRightDefault() = BedMiddleRightDefault
    fun getCosBedMiddleRightDefaultSelected() = CosBedMiddleRightDefaultSelected
    fun getBedMiddleRightDefaultSelected() = BedMiddleRightDefaultSelected
    fun getBedMiddleRightUnavailable() = BedMiddleRightUnavailable
    fun getCosBedMiddleRightUnavailable() = CosBedMiddleRightUnavailable

    /**
     * For end-right, getCosBedEndRightDefaultSelected returns the ID from
     * ic_cabin_first_bed_cos_end_right_selected. Cos-first ordering applies here too.
     */
    fun getCosBedEndRightDefault() = CosBedEndRightDefault
    fun getBedEndRightDefault() = BedEndRightDefault
    fun getCosBedEndRightDefaultSelected() = CosBedEndRightDefaultSelected
    fun getBedEndRightDefaultSelected() = BedEndRightDefaultSelected
    fun getBedEndRightUnavailable() = BedEndRightUnavailable
    fun getCosBedEndRightUnavailable() = CosBedEndRightUnavailable

    /**
     * The special right getters follow the same six-getter pattern as special left, with right in
     * place of left.
     */
    fun getSpecialBedFrontRightDefault() = SpecialBedFrontRightDefault
    fun getCosSpecialBedFrontRightDefault() = CosSpecialBedFrontRightDefault
    fun getSpecialBedFrontRightDefaultSelected() = SpecialBedFrontRightDefaultSelected
    fun getCosSpecialBedFrontRightDefaultSelected() = CosSpecialBedFrontRightDefaultSelected
    fun getSpecialBedFrontRightUnavailable() = SpecialBedFrontRightUnavailable
    fun getCosSpecialBedFrontRightUnavailable() = CosSpecialBedFrontRightUnavailable

    fun getSpecialBedMiddleRightDefault() = SpecialBedMiddleRightDefault
    fun getCosSpecialBedMiddleRightDefault() = CosSpecialBedMiddleRightDefault
    fun getSpecialBedMiddleRightDefaultSelected() = SpecialBedMiddleRightDefaultSelected
    fun getCosSpecialBedMiddleRightDefaultSelected() = CosSpecialBedMiddleRightDefaultSelected
    fun getSpecialBedMiddleRightUnavailable() = SpecialBedMiddleRightUnavailable
    fun getCosSpecialBedMiddleRightUnavailable() = CosSpecialBedMiddleRightUnavailable

    /**
     * This last right adult block brings the public right adult getters to 36, one per field.
     */
    fun getSpecialBedEndRightDefault() = SpecialBedEndRightDefault
    fun getCosSpecialBedEndRightDefault() = CosSpecialBedEndRightDefault
    fun getSpecialBedEndRightDefaultSelected() = SpecialBedEndRightDefaultSelected
    fun getCosSpecialBedEndRightDefaultSelected() = CosSpecialBedEndRightDefaultSelected
    fun getSpecialBedEndRightUnavailable() = SpecialBedEndRightUnavailable
    fun getCosSpecialBedEndRightUnavailable() = CosSpecialBedEndRightUnavailable

    // "Infant Left" bed collections

    fun getBedInfantFrontLeftDefault() = BedInfantFrontLeftDefault
    /**
     * Infant getters keep Infant after Bed in their names. For example,
     * getCosBedInfantFrontLeftDefault returns the ID from
     * ic_cabin_first_bed_cos_infant_front_left_default.
     */
    fun getCosBedInfantFrontLeftDefault() = CosBedInfantFrontLeftDefault
    fun getBedInfantFrontLeftDefaultSelected() = BedInfantFrontLeftDefaultSelected
    fun getCosBedInfantFrontLeftDefaultSelected() = CosBedInfantFrontLeftDefaultSelected
    fun getBedInfantFrontLeftUnavailable() = BedInfantFrontLeftUnavailable
    fun getCosBedInfantFrontLeftUnavailable() = CosBedInfantFrontLeftUnavailable

    fun getBedInfantMiddleLeftDefault() = BedInfantMiddleLeftDefault
    fun getCosBedInfantMiddleLeftDefault() = CosBedInfantMiddleLeftDefault
    fun getBedInfantMiddleLeftDefaultSelected() = BedInfantMiddleLeftDefaultSelected
    fun getCosBedInfantMiddleLeftDefaultSelected() = CosBedInfantMiddleLeftDefaultSelected
    fun getBedInfantMiddleLeftUnavailable() = BedInfantMiddleLeftUnavailable
    fun getCosBedInfantMiddleLeftUnavailable() = CosBedInfantMiddleLeftUnavailable

    fun getBedInfantEndLeftDefault() = BedInfantEndLeftDefault
    fun getCosBedInfantEndLeftDefault() = CosBedInfantEndLeftDefault
    fun getBedInfantEndLeftDefaultSelected() = BedInfantEndLeftDefaultSelected
    fun getCosBedInfantEndLeftDefaultSelected() = CosBedInfantEndLeftDefaultSelected
    fun getBedInfantEndLeftUnavailable() = BedInfantEndLeftUnavailable
    fun getCosBedInfantEndLeftUnavailable() = CosBedInfantEndLeftUnavailable

    /**
     * A getter name mirrors its field name, not its resource name. For example,
     * getSpecialBedInfantFrontLeftDefault returns the ID from
     * ic_cabin_first_bed_infant_special_front_left_default.
     */
    fun getSpecialBedInfantFrontLeftDefault() = SpecialBedInfantFrontLeftDefault
    fun getCosSpecialBedInfantFrontLeftDefault() = CosSpecialBedInfantFrontLeftDefault
    fun getSpecialBedInfantFrontLeftDefaultSelected() = SpecialBedInfantFrontLeftDefaultSelected
    fun getCosSpecialBedInfantFrontLeftDefaultSelected() = CosSpecialBedInfantFrontLeftDefaultSelected
    fun getSpecialBedInfantFrontLeftUnavailable() = SpecialBedInfantFrontLeftUnavailable
    fun getCosSpecialBedInfantFrontLeftUnavailable() = CosSpecialBedInfantFrontLeftUnavailable

    fun getSpecialBedInfantMiddleLeftDefault() = SpecialBedInfantMiddleLeftDefault
    fun getCosSpecialBedInfantMiddleLeftDefault() = CosSpecialBedInfantMiddleLeftDefault
    fun getSpecialBedInfantMiddleLeftDefaultSelected() = SpecialBedInfantMiddleLeftDefaultSelected
    fun getCosSpecialBedInfantMiddleLeftDefaultSelected() = CosSpecialBedInfantMiddleLeftDefaultSelected
    fun getSpecialBedInfantMiddleLeftUnavailable() = SpecialBedInfantMiddleLeftUnavailable
    fun getCosSpecialBedInfantMiddleLeftUnavailable() = CosSpecialBedInfantMiddleLeftUnavailable

    /**
     * Cos getters come first for default and selected in this block. As elsewhere, the order has
     * no effect on results.
     */
    fun getCosSpecialBedInfantEndLeftDefault() = CosSpecialBedInfantEndLeftDefault
    fun getSpecialBedInfantEndLeftDefault() = SpecialBedInfantEndLeftDefault
    fun getCosSpecialBedInfantEndLeftDefaultSelected() = CosSpecialBedInfantEndLeftDefaultSelected
    fun getSpecialBedInfantEndLeftDefaultSelected() = SpecialBedInfantEndLeftDefaultSelected
    fun getSpecialBedInfantEndLeftUnavailable() = SpecialBedInfantEndLeftUnavailable
    fun getCosSpecialBedInfantEndLeftUnavailable() = CosSpecialBedInfantEndLeftUnavailable

    // "Infant Right" bed collections

    fun getBedInfantFrontRightDefault() = BedInfantFrontRightDefault
    /**
     * Infant right getters. For example, getBedInfantFrontRightUnavailable returns the ID from
     * ic_cabin_first_bed_infant_front_right_unavailable.
     */
    fun getCosBedInfantFrontRightDefault() = CosBedInfantFrontRightDefault
    fun getBedInfantFrontRightDefaultSelected() = BedInfantFrontRightDefaultSelected
    fun getCosBedInfantFrontRightDefaultSelected() = CosBedInfantFrontRightDefaultSelected
    fun getBedInfantFrontRightUnavailable() = BedInfantFrontRightUnavailable
    fun getCosBedInfantFrontRightUnavailable() = CosBedInfantFrontRightUnavailable

    fun getBedInfantMiddleRightDefault() = BedInfantMiddleRightDefault
    fun getCosBedInfantMiddleRightDefault() = CosBedInfantMiddleRightDefault
    fun getBedInfantMiddleRightDefaultSelected() = BedInfantMiddleRightDefaultSelected
    fun getCosBedInfantMiddleRightDefaultSelected() = CosBedInfantMiddleRightDefaultSelected
    fun getBedInfantMiddleRightUnavailable() = BedInfantMiddleRightUnavailable
    fun getCosBedInfantMiddleRightUnavailable() = CosBedInfantMiddleRightUnavailable

    fun getBedInfantEndRightDefault() = BedInfantEndRightDefault
    fun getCosBedInfantEndRightDefault() = CosBedInfantEndRightDefault
    fun getBedInfantEndRightDefaultSelected() = BedInfantEndRightDefaultSelected
    fun getCosBedInfantEndRightDefaultSelected() = CosBedInfantEndRightDefaultSelected
    fun getBedInfantEndRightUnavailable() = BedInfantEndRightUnavailable
    fun getCosBedInfantEndRightUnavailable() = CosBedInfantEndRightUnavailable

    /**
     * For special infant right, getCosSpecialBedInfantFrontRightDefault returns the ID from
     * ic_cabin_first_bed_cos_infant_special_front_right_default.
     */
    fun getSpecialBedInfantFrontRightDefault() = SpecialBedInfantFrontRightDefault
    fun getCosSpecialBedInfantFrontRightDefault() = CosSpecialBedInfantFrontRightDefault
    fun getSpecialBedInfantFrontRightDefaultSelected() = SpecialBedInfantFrontRightDefaultSelected
    fun getCosSpecialBedInfantFrontRightDefaultSelected() = CosSpecialBedInfantFrontRightDefaultSelected
    fun getSpecialBedInfantFrontRightUnavailable() = SpecialBedInfantFrontRightUnavailable
    fun getCosSpecialBedInfantFrontRightUnavailable() = CosSpecialBedInfantFrontRightUnavailable

    fun getSpecialBedInfantMiddleRightDefault() = SpecialBedInfantMiddleRightDefault
    fun getCosSpecialBedInfantMiddleRightDefault() = CosSpecialBedInfantMiddleRightDefault
    fun getSpecialBedInfantMiddleRightDefaultSelected() = SpecialBedInfantMiddleRightDefaultSelected
    fun getCosSpecialBedInfantMiddleRightDefaultSelected() = CosSpecialBedInfantMiddleRightDefaultSelected
    fun getSpecialBedInfantMiddleRightUnavailable() = SpecialBedInfantMiddleRightUnavailable
    fun getCosSpecialBedInfantMiddleRightUnavailable() = CosSpecialBedInfantMiddleRightUnavailable

    /**
     * This last grid block brings the getters to 144, one for each grid field. The empty-bed
     * getter below makes 145.
     */
    fun getSpecialBedInfantEndRightDefault() = SpecialBedInfantEndRightDefault
    fun getCosSpecialBedInfantEndRightDefault() = CosSpecialBedInfantEndRightDefault
    fun getSpecialBedInfantEndRightDefaultSelected() = SpecialBedInfantEndRightDefaultSelected
    fun getCosSpecialBedInfantEndRightDefaultSelected() = CosSpecialBedInfantEndRightDefaultSelected
    fun getSpecialBedInfantEndRightUnavailable() = SpecialBedInfantEndRightUnavailable
    fun getCosSpecialBedInfantEndRightUnavailable() = CosSpecialBedInfantEndRightUnavailable

    // Empty bed
    fun getBedEmptyDefault() = BedEmptyDefault

}
