/*
 * Holds a path, optional point data, a tolerance and a conic mode. Initializing the class loads
 * the native path library once.
 */
package app.path

import android.graphics.Path

abstract class ConicPathApproximator {

    private companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }

    private lateinit var path: Path

    private var pointsData: FloatArray? = null

    private var tolerance: Float = 0f

    private lateinit var conicEvaluation: ConicEvaluation
}
