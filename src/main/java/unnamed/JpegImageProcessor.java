/*
 * Turns a captured image and its capture settings into a DataPacket that describes crop, rotation
 * and transform. When ImageUtil.h accepts the image format, EXIF is parsed first.
 * ImageRotationCheck then decides whether the packet keeps the settings unchanged or folds the
 * EXIF orientation into size, crop and transform. Both paths attach capture metadata taken from
 * the image info.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.ImageUtil;

import java.io.IOException;

public final class JpegImageProcessor implements ProcessingOperation<ImageProcessingPipeline.Input, DataPacket<ImageProxy>> {

    @Override
    public DataPacket<ImageProxy> apply(ImageProcessingPipeline.Input in) throws ImageCaptureException {
        ImageProxy input = in.getImage();
        CaptureSettings packet = in.getSettings();
        ImageExif exif = null;
        // exif stays null for other formats; only the EXIF-rotation path below requires it.
        if (ImageUtil.h(input.getFormat())) {
            try {
                exif = ImageExif.fromImage(input);
                // Resets the first plane buffer's position to zero after parsing, so later readers
                // start at the first byte.
                input.getPlanes()[0].getBuffer().rewind();
            } catch (IOException e) {
                throw new ImageCaptureException(
                        1, "Failed to extract EXIF data.", e);
            }
        }

        if (!ImageRotationCheck.DEFAULT.shouldUseExifRotation(input)) {
            return createPacketWithoutExif(packet, exif, input);
        } else {
            // The EXIF path needs the rotation, so a missing EXIF fails here instead of with a
            // null dereference further down.
            Checks.checkNotNull(
                    exif,
                    "JPEG image must have exif.");
            return createPacketWithExif(packet, exif, input);
        }
    }

    public static DataPacket<ImageProxy> createPacketWithoutExif(
            CaptureSettings inputPacket, ImageExif exif, ImageProxy image) {
        return DataPacket.create(
                image,
                exif,
                inputPacket.getCropRect(),
                inputPacket.getRotationDegrees(),
                inputPacket.getTransform(),
                extractCaptureMetadata(image));
    }

    public static DataPacket<ImageProxy> createPacketWithExif(
            CaptureSettings inputPacket, ImageExif exif, ImageProxy image) {
        Size inputSize = new Size(image.getWidth(), image.getHeight());
        // Rotation still to apply after the EXIF orientation: settings 90 and EXIF 90 give 0, so
        // size and crop keep their orientation, while settings 90 and EXIF 0 give 90.
        int rotationDegrees = inputPacket.getRotationDegrees() - exif.getRotation();
        // A sideways rotation swaps width and height, so 640x480 becomes 480x640.
        Size outputSize = getRotatedSize(rotationDegrees, inputSize);
        RectF srcRectF = new RectF(0, 0, inputSize.getWidth(), inputSize.getHeight());
        RectF dstRectF = new RectF(0, 0, outputSize.getWidth(), outputSize.getHeight());
        Matrix matrix = TransformHelper.rectToRect(srcRectF, dstRectF, rotationDegrees);

        // The reported rotation is the EXIF rotation, while crop and transform are remapped
        // through the matrix so they match the output size.
        return DataPacket.createWithSize(image, exif, outputSize,
                transformRect(inputPacket.getCropRect(), matrix),
                exif.getRotation(),
                concatMatrices(inputPacket.getTransform(), matrix),
                extractCaptureMetadata(image));
    }

    public static CaptureResultInfo extractCaptureMetadata(ImageProxy image) {
        if (image.getImageInfo() instanceof CaptureResultImageInfo) {
            return ((CaptureResultImageInfo) image.getImageInfo()).getCaptureResultInfo();
        }
        // Images without camera capture info still get a packet, with empty metadata.
        return CaptureResultInfo.Empty.create();
    }

    public static Size getRotatedSize(int rotationDegrees, Size size) {
        // Degrees are normalized before the sideways test because the subtraction in
        // createPacketWithExif can be negative.
        if (TransformHelper.isSideways(TransformHelper.normalizeDegrees(rotationDegrees))) {
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    public static Rect transformRect(Rect rect, Matrix matrix) {
        RectF rectF = new RectF(rect);
        matrix.mapRect(rectF);
        // Rotation can leave left greater than right or top greater than bottom; sort restores the
        // order before rounding to whole pixels.
        rectF.sort();
        Rect result = new Rect();
        rectF.round(result);
        return result;
    }

    public static Matrix concatMatrices(Matrix first, Matrix second) {
        // Copies first so the caller's transform is not mutated; postConcat then applies second
        // after first.
        Matrix result = new Matrix(first);
        result.postConcat(second);
        return result;
    }
}
