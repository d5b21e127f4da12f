/*
 * Builds the list of quirks that apply, from eight candidate quirk types. For each one,
 * cameraQuirks.a is called with the quirk class and the boolean from that quirk's own static
 * method, and a quirk is added only when that call returns true. Checks run in a fixed order, so
 * the list keeps that order; for example, if only the surface-order and low-memory checks pass,
 * the list holds a SurfaceOrderQuirk followed by a LowMemoryQuirk.
 */
package app.quirks2;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.h3_2;
import androidx.camera.core.internal.compat.quirk.CaptureFailedRetryQuirk;
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.ArrayList;
import java.util.List;

public class QuirkFactory {
    public static List<Quirk> collectQuirks(h3_2 cameraQuirks) {
        // A new ArrayList is made on each call, so the caller owns it and may change it; when no
        // check passes, an empty list is returned rather than null.
        List<Quirk> quirkList = new ArrayList<>();
        if (cameraQuirks.a(ImageCaptureRotationOptionQuirk.class,
                ImageCaptureRotationOptionQuirk.l())) {
            quirkList.add(new ImageCaptureRotationOptionQuirk());
        }

        if (cameraQuirks.a(SurfaceOrderQuirk.class, SurfaceOrderQuirk.g())) {
            quirkList.add(new SurfaceOrderQuirk());
        }

        if (cameraQuirks.a(CaptureFailedRetryQuirk.class, CaptureFailedRetryQuirk.h())) {
            quirkList.add(new CaptureFailedRetryQuirk());
        }

        if (cameraQuirks.a(LowMemoryQuirk.class, LowMemoryQuirk.g())) {
            quirkList.add(new LowMemoryQuirk());
        }

        if (cameraQuirks.a(LargeJpegImageQuirk.class, LargeJpegImageQuirk.j())) {
            quirkList.add(new LargeJpegImageQuirk());
        }

        if (cameraQuirks.a(IncorrectJpegMetadataQuirk.class, IncorrectJpegMetadataQuirk.k())) {
            quirkList.add(new IncorrectJpegMetadataQuirk());
        }

        if (cameraQuirks.a(ImageCaptureFailedForSpecificCombinationQuirk.class,
                ImageCaptureFailedForSpecificCombinationQuirk.j())) {
            quirkList.add(new ImageCaptureFailedForSpecificCombinationQuirk());
        }

        if (cameraQuirks.a(PreviewGreenTintQuirk.class, PreviewGreenTintQuirk.h())) {
            // Unlike the other seven quirks, this adds the shared PreviewGreenTintQuirk.INSTANCE
            // instead of a new object, so every list built here holds that same object.
            quirkList.add(PreviewGreenTintQuirk.INSTANCE);
        }

        return quirkList;
    }
}
