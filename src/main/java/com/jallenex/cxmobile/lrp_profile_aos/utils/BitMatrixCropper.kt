package com.jallenex.cxmobile.lrp_profile_aos.utils

import com.google.zxing.common.BitMatrix

object BitMatrixCropper {

    /**
     * Crops the bit matrix to the specified rectangle.
     *
     * @param resWidth The desired width of the cropped image.
     * @param resHeight The desired height of the cropped image.
     * @param rec The bounds of the cropping rectangle as [left, top, width, height].
     * @param matrix The original BitMatrix to be cropped.
     * @return A new BitMatrix with content cropped to the specified rectangle and resolution.
     */
    fun cropToRectangle(resWidth: Int, resHeight: Int, rec: IntArray, matrix: BitMatrix): BitMatrix {
        // Forwards directly with the same arguments.
        return cropMatrixRegion(resWidth, resHeight, rec, matrix)
    }

    /**
     * Crops a specified region of the bit matrix to a new bit matrix with the given dimensions.
     *
     * @param resWidth The desired width of the resulting matrix.
     * @param resHeight The desired height of the resulting matrix.
     * @param rec The IntArray representing the region to be cropped [left, top, width, height].
     * @param matrix The original BitMatrix from which content will be cropped.
     * @return A new BitMatrix containing the cropped content at the specified resolution.
     */
    fun cropMatrixRegion(resWidth: Int, resHeight: Int, rec: IntArray, matrix: BitMatrix): BitMatrix {
        val resMatrix = BitMatrix(resWidth, resHeight)
        // Every bit starts unset, so only bits copied from the source end up set.
        resMatrix.clear()
        for (x in 0 until resWidth) {
            for (y in 0 until resHeight) {
                // Result (0, 0) maps to the rectangle's top-left corner (left, top) in the source.
                val matrixX = rec[0] + x
                val matrixY = rec[1] + y
                // Check if the coordinates are within bounds of the original matrix
                if (matrixX < matrix.width && matrixY < matrix.height) {
                    if (matrix.get(matrixX, matrixY)) {
                        resMatrix.set(x, y)
                    }
                }
            }
        }
        return resMatrix
    }
}
