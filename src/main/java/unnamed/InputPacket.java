/*
 * Value object pairing a Bitmap DataPacket with a JPEG quality, implementing BitmapEncoder.In with
 * value-based equals, hashCode and toString.
 */
package unnamed;

import android.graphics.Bitmap;

public final class InputPacket extends BitmapEncoder.In {

    public final DataPacket<Bitmap> packet;

    public final int jpegQuality;

    public InputPacket(DataPacket<Bitmap> packet, int jpegQuality) {
        // A null packet fails here, so equals and hashCode can dereference it without checks.
        if (packet == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public DataPacket<Bitmap> getPacket() {
        return this.packet;
    }

    @Override
    public boolean equals(Object target) {
        if (target == this) {
            return true;
        } else if (target instanceof BitmapEncoder.In) {
            BitmapEncoder.In that = (BitmapEncoder.In) target;
            return this.packet.equals(that.getPacket())
                    && this.jpegQuality == that.getJpegQuality();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: a packet hash P and quality 90 give ((1*1000003) ^ P) * 1000003 ^ 90.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.packet.hashCode();
        h$ *= 1000003;
        h$ ^= this.jpegQuality;
        return h$;
    }

    @Override
    public String toString() {
        return "In{packet=" + packet + ", jpegQuality=" + jpegQuality + "}";
    }
}
