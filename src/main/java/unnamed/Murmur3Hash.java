package unnamed;

public final class Murmur3Hash {

    // Murmur3 block mixing: multiply, rotate left by 15, multiply again.
    public static int mixK1(int k1) {
        // Both products are computed as long and cast back to int, keeping the low 32 bits.
        return (int) (Integer.rotateLeft((int) (k1 * -862048943L), 15) * 461845907L);
    }

}
