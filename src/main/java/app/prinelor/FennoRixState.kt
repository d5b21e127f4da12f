/*
 * One tips section; SpecialNameTips skips whichever of its parts are null.
 */
package app.prinelor

data class FennoRixState(
    val titleAreaState: TitleAreaState? = null,
    val inputFieldAreaState: List<SolleBexInputFieldAreaState>? = null,
    val note: NoteAreaState? = null
)
