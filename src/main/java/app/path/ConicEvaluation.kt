/*
 * Two choices: evaluate conics directly or as quadratic curves.
 */
package app.path

enum class ConicEvaluation {
    AsConic,
    AsQuadratics;
}
