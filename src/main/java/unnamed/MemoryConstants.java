package unnamed;

import libcore.io.Memory;

public final class MemoryConstants {

    /**
     * This is assigned in the static block, so it is not a compile-time constant.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        // Touches libcore's Memory class when this class is initialized.
        Class<Memory> memoryClass = Memory.class;
    }

}
