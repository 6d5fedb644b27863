/*
 * Holds two kinds of fixed data: int index constants, and int arrays of attribute ids that those
 * indices point into. Nothing in the class links a given constant to a given array, so each index
 * has meaning only beside the array it is used with. A lookup reads `attrIdsGroupX[styleIndexY]`,
 * and it stays in bounds only while the index is below that array's length. The class has no
 * methods and no state beyond these static initializers. Adding or removing an id shifts the
 * positions after it, so every index constant used with that array must be checked.
 */
package unnamed;

// Styleable attribute indices and the attribute id arrays they index into.
public final class StyleableResourceIds {
    /**
     * Each index constant is a plain zero-based position written in hex. 0xF is 15, so it selects
     * the sixteenth entry and needs an array of at least 16 entries. Because these are static
     * final ints with constant initializers, Java inlines their values into the classes that use
     * them. Changing a value here therefore means recompiling those classes.
     */
    public static final int styleIndexA = 0xF;
    public static final int styleIndexA1 = 0x6;
    /**
     * Several constants hold the same value, as this one and styleIndexA4 both do (0x4). That is
     * no clash when they are used with different arrays, since each value is only a position. Two
     * equal constants should not be merged without checking every array each one is used with.
     */
    public static final int styleIndexA2 = 0x4;
    public static final int styleIndexA4 = 0x4;
    /**
     * The series ending in 5 climbs by exactly one per letter, from 0x12 (18) here to styleIndexZ5
     * = 0x2B (43), with no gaps: 26 letters span 18 through 43.
     */
    public static final int styleIndexA5 = 0x12;
    /**
     * 0x48 is 72, one past styleIndexLowerZ6 (0x47, 71). 0x4A in styleIndexC6 is 74, so its array
     * needs at least 75 entries, and attrIdsGroupH5 is the only array in this class that long.
     */
    public static final int styleIndexA6 = 0x48;
    /**
     * The plain-letter series climbs by one from styleIndexA (0xF, 15) through styleIndexH (0x16,
     * 22). styleIndexI then jumps to 0x18 (24), so no plain-letter name here holds 0x17.
     */
    public static final int styleIndexB = 0x10;
    public static final int styleIndexB2 = 0x5;
    public static final int styleIndexB4 = 0x5;
    public static final int styleIndexB5 = 0x13;
    public static final int styleIndexB6 = 0x49;
    public static final int styleIndexC = 0x11;
    /**
     * The series ending in 1 starts here at 0x0 and climbs by one per letter up to styleIndexV1
     * (0x13, 19). For example, styleIndexM1 is 0xA, which is 10. styleIndexW1 then steps to 0x15
     * (21) instead of 0x14.
     */
    public static final int styleIndexC1 = 0x0;
    public static final int styleIndexC2 = 0x6;
    public static final int styleIndexC4 = 0x6;
    public static final int styleIndexC5 = 0x14;
    public static final int styleIndexC6 = 0x4A;
    public static final int styleIndexD = 0x12;
    /**
     * The series ending in 0 opens with small values (D0 = 0, E0 = 1, G0 = 0, H0 = 1, I0 = 2). The
     * lowercase series ending in 0 resumes the count much higher, from 0xF.
     */
    public static final int styleIndexD0 = 0x0;
    public static final int styleIndexD1 = 0x1;
    public static final int styleIndexD2 = 0x7;
    /**
     * The series ending in 3 tracks the series ending in 1 one letter later: D3 = 1 where D1 = 1,
     * and both reach 0x13 at V. From W on they part by one: W1 = 0x15 but W3 = 0x14, and Z3 = 0x17
     * while Y1 = 0x17.
     */
    public static final int styleIndexD3 = 0x1;
    public static final int styleIndexD4 = 0x7;
    public static final int styleIndexD5 = 0x15;
    public static final int styleIndexE = 0x13;
    public static final int styleIndexE0 = 0x1;
    public static final int styleIndexE1 = 0x2;
    public static final int styleIndexE2 = 0x8;
    public static final int styleIndexE3 = 0x2;
    public static final int styleIndexE4 = 0x8;
    public static final int styleIndexE5 = 0x16;
    /**
     * The series ending in 6 starts over at 0x0 here and runs E6 = 0, F6 = 1, G6 = 2. The large
     * values in this series (A6 = 0x48, B6 = 0x49, C6 = 0x4A) follow on from the lowercase run
     * ending in 6.
     */
    public static final int styleIndexE6 = 0x0;
    public static final int styleIndexF = 0x14;
    public static final int styleIndexF1 = 0x3;
    public static final int styleIndexF2 = 0x9;
    public static final int styleIndexF3 = 0x3;
    public static final int styleIndexF4 = 0x9;
    public static final int styleIndexF5 = 0x17;
    public static final int styleIndexF6 = 0x1;
    public static final int styleIndexG = 0x15;
    public static final int styleIndexG0 = 0x0;
    public static final int styleIndexG1 = 0x4;
    public static final int styleIndexG3 = 0x4;
    public static final int styleIndexG5 = 0x18;
    public static final int styleIndexG6 = 0x2;
    public static final int styleIndexH = 0x16;
    public static final int styleIndexH0 = 0x1;
    public static final int styleIndexH1 = 0x5;
    public static final int styleIndexH3 = 0x5;
    public static final int styleIndexH5 = 0x19;
    public static final int styleIndexI = 0x18;
    public static final int styleIndexI0 = 0x2;
    public static final int styleIndexI1 = 0x6;
    /**
     * The series ending in 2 has more than one run. After styleIndexA2 through styleIndexF2 (0x4
     * to 0x9) it restarts at 0x0 here, and again at styleIndexU2 and styleIndexZ2. A value of 0x0
     * can therefore belong to several independent runs.
     */
    public static final int styleIndexI2 = 0x0;
    public static final int styleIndexI3 = 0x6;
    public static final int styleIndexI4 = 0x2;
    public static final int styleIndexI5 = 0x1A;
    public static final int styleIndexJ1 = 0x7;
    public static final int styleIndexJ2 = 0x1;
    public static final int styleIndexJ3 = 0x7;
    public static final int styleIndexJ4 = 0x3;
    public static final int styleIndexJ5 = 0x1B;
    /**
     * The plain-letter series restarts at 0x0 here. K and M are both 0x0 and N is 0x1; O jumps to
     * 0x3, and from there the count climbs by one to styleIndexZ (0xE, 14).
     */
    public static final int styleIndexK = 0x0;
    public static final int styleIndexK1 = 0x8;
    public static final int styleIndexK2 = 0x2;
    public static final int styleIndexK3 = 0x8;
    public static final int styleIndexK4 = 0x4;
    public static final int styleIndexK5 = 0x1C;
    public static final int styleIndexL1 = 0x9;
    public static final int styleIndexL2 = 0x3;
    public static final int styleIndexL3 = 0x9;
    public static final int styleIndexL4 = 0x5;
    public static final int styleIndexL5 = 0x1D;
    public static final int styleIndexM = 0x0;
    public static final int styleIndexM1 = 0xA;
    public static final int styleIndexM2 = 0x4;
    public static final int styleIndexM3 = 0xA;
    public static final int styleIndexM4 = 0x6;
    public static final int styleIndexM5 = 0x1E;
    public static final int styleIndexN = 0x1;
    public static final int styleIndexN1 = 0xB;
    public static final int styleIndexN2 = 0x6;
    public static final int styleIndexN3 = 0xB;
    public static final int styleIndexN5 = 0x1F;
    public static final int styleIndexO = 0x3;
    public static final int styleIndexO0 = 0x0;
    public static final int styleIndexO1 = 0xC;
    public static final int styleIndexO2 = 0x7;
    public static final int styleIndexO3 = 0xC;
    public static final int styleIndexO5 = 0x20;
    public static final int styleIndexP = 0x4;
    public static final int styleIndexP0 = 0x1;
    public static final int styleIndexP1 = 0xD;
    public static final int styleIndexP2 = 0x8;
    public static final int styleIndexP3 = 0xD;
    public static final int styleIndexP5 = 0x21;
    public static final int styleIndexQ = 0x5;
    public static final int styleIndexQ1 = 0xE;
    public static final int styleIndexQ2 = 0x9;
    public static final int styleIndexQ3 = 0xE;
    /**
     * The uppercase series ending in 4 restarts here. A4 through F4 run from 0x4 to 0x9 and I4
     * through M4 from 0x2 to 0x6, while Q4 through Z4 run from 0x0 to 0x9. Q4 = 0 and Z4 = 9 give
     * ten consecutive positions.
     */
    public static final int styleIndexQ4 = 0x0;
    public static final int styleIndexQ5 = 0x22;
    public static final int styleIndexR = 0x6;
    public static final int styleIndexR0 = 0x0;
    public static final int styleIndexR1 = 0xF;
    public static final int styleIndexR2 = 0xA;
    public static final int styleIndexR3 = 0xF;
    public static final int styleIndexR4 = 0x1;
    public static final int styleIndexR5 = 0x23;
    public static final int styleIndexS = 0x7;
    public static final int styleIndexS0 = 0x1;
    public static final int styleIndexS1 = 0x10;
    public static final int styleIndexS3 = 0x10;
    public static final int styleIndexS4 = 0x2;
    public static final int styleIndexS5 = 0x24;
    public static final int styleIndexT = 0x8;
    public static final int styleIndexT0 = 0x2;
    public static final int styleIndexT1 = 0x11;
    public static final int styleIndexT3 = 0x11;
    public static final int styleIndexT4 = 0x3;
    public static final int styleIndexT5 = 0x25;
    public static final int styleIndexU = 0x9;
    public static final int styleIndexU0 = 0x3;
    public static final int styleIndexU1 = 0x12;
    public static final int styleIndexU2 = 0x0;
    public static final int styleIndexU3 = 0x12;
    public static final int styleIndexU4 = 0x4;
    public static final int styleIndexU5 = 0x26;
    public static final int styleIndexV = 0xA;
    public static final int styleIndexV0 = 0x4;
    public static final int styleIndexV1 = 0x13;
    public static final int styleIndexV2 = 0x1;
    public static final int styleIndexV3 = 0x13;
    public static final int styleIndexV4 = 0x5;
    public static final int styleIndexV5 = 0x27;
    public static final int styleIndexW = 0xB;
    public static final int styleIndexW0 = 0x5;
    /**
     * 0x15 is 21, while styleIndexW3 beside it holds 0x14 (20). This is the point where the 1 and
     * 3 series stop matching.
     */
    public static final int styleIndexW1 = 0x15;
    public static final int styleIndexW2 = 0x2;
    public static final int styleIndexW3 = 0x14;
    public static final int styleIndexW4 = 0x6;
    public static final int styleIndexW5 = 0x28;
    public static final int styleIndexX = 0xC;
    public static final int styleIndexX0 = 0x6;
    public static final int styleIndexX1 = 0x16;
    public static final int styleIndexX2 = 0x3;
    public static final int styleIndexX3 = 0x15;
    public static final int styleIndexX4 = 0x7;
    public static final int styleIndexX5 = 0x29;
    public static final int styleIndexY = 0xD;
    public static final int styleIndexY0 = 0x7;
    public static final int styleIndexY1 = 0x17;
    public static final int styleIndexY3 = 0x16;
    public static final int styleIndexY4 = 0x8;
    public static final int styleIndexY5 = 0x2A;
    public static final int styleIndexZ = 0xE;
    public static final int styleIndexZ0 = 0x8;
    public static final int styleIndexZ2 = 0x0;
    public static final int styleIndexZ3 = 0x17;
    public static final int styleIndexZ4 = 0x9;
    public static final int styleIndexZ5 = 0x2B;
    /**
     * The lowercase-letter constants form their own runs. The series ending in 0 climbs from 0xF
     * here to styleIndexLowerW0 = 0x25 (37), then continues at styleIndexLowerX0 = 0x27 (39), so
     * no name in that run holds 0x26.
     */
    public static final int styleIndexLowerA0 = 0xF;
    public static final int styleIndexLowerA1 = 0x9;
    public static final int styleIndexLowerA2 = 0x0;
    public static final int styleIndexLowerA3 = 0x1;
    /**
     * The lowercase series ending in 4 climbs from 0x18 (24) here to styleIndexLowerF4 = 0x1D
     * (29). styleIndexLowerG4 then jumps to 0x20 (32), and the run ends at styleIndexLowerL4 =
     * 0x25 (37).
     */
    public static final int styleIndexLowerA4 = 0x18;
    /**
     * The lowercase series ending in 6 counts up by one from 0x2C (44) here to styleIndexLowerS6 =
     * 0x3E (62).
     */
    public static final int styleIndexLowerA6 = 0x2C;
    public static final int styleIndexLowerB0 = 0x10;
    public static final int styleIndexLowerB1 = 0xA;
    public static final int styleIndexLowerB2 = 0x1;
    public static final int styleIndexLowerB4 = 0x19;
    public static final int styleIndexLowerB5 = 0x0;
    public static final int styleIndexLowerB6 = 0x2D;
    public static final int styleIndexLowerC0 = 0x11;
    public static final int styleIndexLowerC1 = 0xB;
    public static final int styleIndexLowerC2 = 0x2;
    public static final int styleIndexLowerC3 = 0x0;
    public static final int styleIndexLowerC4 = 0x1A;
    public static final int styleIndexLowerC6 = 0x2E;
    /**
     * The plain lowercase series starts at 0x0 here and restarts at styleIndexLowerL. From there
     * it climbs by one to styleIndexLowerZ = 0xE (14), matching the uppercase K/M-to-Z run value
     * for value from P onwards.
     */
    public static final int styleIndexLowerD = 0x0;
    public static final int styleIndexLowerD0 = 0x12;
    public static final int styleIndexLowerD1 = 0xC;
    public static final int styleIndexLowerD2 = 0x3;
    public static final int styleIndexLowerD3 = 0x1;
    public static final int styleIndexLowerD4 = 0x1B;
    public static final int styleIndexLowerD6 = 0x2F;
    public static final int styleIndexLowerE = 0x1;
    public static final int styleIndexLowerE0 = 0x13;
    public static final int styleIndexLowerE1 = 0xF;
    public static final int styleIndexLowerE2 = 0x4;
    public static final int styleIndexLowerE4 = 0x1C;
    public static final int styleIndexLowerE6 = 0x30;
    public static final int styleIndexLowerF = 0x2;
    public static final int styleIndexLowerF0 = 0x14;
    public static final int styleIndexLowerF1 = 0x10;
    public static final int styleIndexLowerF2 = 0x5;
    public static final int styleIndexLowerF3 = 0x0;
    public static final int styleIndexLowerF4 = 0x1D;
    public static final int styleIndexLowerF6 = 0x31;
    public static final int styleIndexLowerG0 = 0x15;
    public static final int styleIndexLowerG3 = 0x1;
    public static final int styleIndexLowerG4 = 0x20;
    public static final int styleIndexLowerG5 = 0x0;
    public static final int styleIndexLowerG6 = 0x32;
    public static final int styleIndexLowerH0 = 0x16;
    /**
     * Both constants on these two lines hold 0x0, starting separate short runs. LowerH1, LowerM1
     * and LowerN1 count 0, 1, 2, and LowerH2 begins a run of the series ending in 2 (H2 = 0, I2 =
     * 2, J2 = 4).
     */
    public static final int styleIndexLowerH1 = 0x0;
    public static final int styleIndexLowerH2 = 0x0;
    public static final int styleIndexLowerH4 = 0x21;
    public static final int styleIndexLowerH6 = 0x33;
    public static final int styleIndexLowerI0 = 0x17;
    public static final int styleIndexLowerI2 = 0x2;
    public static final int styleIndexLowerI4 = 0x22;
    public static final int styleIndexLowerI5 = 0x0;
    public static final int styleIndexLowerI6 = 0x34;
    public static final int styleIndexLowerJ0 = 0x18;
    public static final int styleIndexLowerJ2 = 0x4;
    public static final int styleIndexLowerJ3 = 0x0;
    public static final int styleIndexLowerJ4 = 0x23;
    public static final int styleIndexLowerJ5 = 0x1;
    public static final int styleIndexLowerJ6 = 0x35;
    public static final int styleIndexLowerK0 = 0x19;
    public static final int styleIndexLowerK2 = 0x7;
    public static final int styleIndexLowerK3 = 0x1;
    public static final int styleIndexLowerK4 = 0x24;
    public static final int styleIndexLowerK5 = 0x2;
    public static final int styleIndexLowerK6 = 0x36;
    public static final int styleIndexLowerL = 0x0;
    public static final int styleIndexLowerL0 = 0x1A;
    public static final int styleIndexLowerL1 = 0x0;
    public static final int styleIndexLowerL3 = 0x2;
    public static final int styleIndexLowerL4 = 0x25;
    public static final int styleIndexLowerL5 = 0x3;
    public static final int styleIndexLowerL6 = 0x37;
    public static final int styleIndexLowerM = 0x1;
    public static final int styleIndexLowerM0 = 0x1B;
    public static final int styleIndexLowerM1 = 0x1;
    public static final int styleIndexLowerM2 = 0x1;
    public static final int styleIndexLowerM3 = 0x3;
    public static final int styleIndexLowerM5 = 0x4;
    public static final int styleIndexLowerM6 = 0x38;
    public static final int styleIndexLowerN = 0x2;
    public static final int styleIndexLowerN0 = 0x1C;
    public static final int styleIndexLowerN1 = 0x2;
    public static final int styleIndexLowerN2 = 0x2;
    public static final int styleIndexLowerN3 = 0x4;
    public static final int styleIndexLowerN4 = 0x0;
    public static final int styleIndexLowerN5 = 0x5;
    public static final int styleIndexLowerN6 = 0x39;
    public static final int styleIndexLowerO = 0x3;
    public static final int styleIndexLowerO0 = 0x1D;
    public static final int styleIndexLowerO2 = 0x3;
    public static final int styleIndexLowerO5 = 0x6;
    public static final int styleIndexLowerO6 = 0x3A;
    public static final int styleIndexLowerP = 0x4;
    public static final int styleIndexLowerP0 = 0x1E;
    public static final int styleIndexLowerP2 = 0x4;
    public static final int styleIndexLowerP3 = 0x0;
    public static final int styleIndexLowerP5 = 0x7;
    public static final int styleIndexLowerP6 = 0x3B;
    public static final int styleIndexLowerQ = 0x5;
    public static final int styleIndexLowerQ0 = 0x1F;
    public static final int styleIndexLowerQ2 = 0x5;
    public static final int styleIndexLowerQ3 = 0x1;
    public static final int styleIndexLowerQ4 = 0x0;
    public static final int styleIndexLowerQ5 = 0x8;
    public static final int styleIndexLowerQ6 = 0x3C;
    public static final int styleIndexLowerR = 0x6;
    public static final int styleIndexLowerR0 = 0x20;
    public static final int styleIndexLowerR2 = 0x7;
    public static final int styleIndexLowerR3 = 0x2;
    public static final int styleIndexLowerR5 = 0x9;
    public static final int styleIndexLowerR6 = 0x3D;
    public static final int styleIndexLowerS = 0x7;
    public static final int styleIndexLowerS0 = 0x21;
    public static final int styleIndexLowerS2 = 0x8;
    public static final int styleIndexLowerS4 = 0x0;
    public static final int styleIndexLowerS5 = 0xA;
    public static final int styleIndexLowerS6 = 0x3E;
    public static final int styleIndexLowerT = 0x8;
    public static final int styleIndexLowerT0 = 0x22;
    public static final int styleIndexLowerT2 = 0x9;
    public static final int styleIndexLowerT5 = 0xB;
    /**
     * 0x41 is 65, while styleIndexLowerS6 just before it in the run is 0x3E (62). No constant in
     * this class holds 0x3F or 0x40, so the run resumes two steps later and climbs by one to
     * styleIndexLowerZ6 (0x47).
     */
    public static final int styleIndexLowerT6 = 0x41;
    public static final int styleIndexLowerU = 0x9;
    public static final int styleIndexLowerU0 = 0x23;
    public static final int styleIndexLowerU1 = 0x0;
    public static final int styleIndexLowerU2 = 0xA;
    public static final int styleIndexLowerU3 = 0x0;
    public static final int styleIndexLowerU5 = 0xC;
    public static final int styleIndexLowerU6 = 0x42;
    public static final int styleIndexLowerV = 0xA;
    public static final int styleIndexLowerV0 = 0x24;
    public static final int styleIndexLowerV1 = 0x1;
    public static final int styleIndexLowerV3 = 0x1;
    public static final int styleIndexLowerV5 = 0xD;
    public static final int styleIndexLowerV6 = 0x43;
    public static final int styleIndexLowerW = 0xB;
    public static final int styleIndexLowerW0 = 0x25;
    public static final int styleIndexLowerW1 = 0x2;
    public static final int styleIndexLowerW2 = 0x0;
    public static final int styleIndexLowerW3 = 0x2;
    public static final int styleIndexLowerW4 = 0x0;
    public static final int styleIndexLowerW5 = 0xE;
    public static final int styleIndexLowerW6 = 0x44;
    public static final int styleIndexLowerX = 0xC;
    /**
     * 0x27 is 39, two past styleIndexLowerW0 (0x25).
     */
    public static final int styleIndexLowerX0 = 0x27;
    public static final int styleIndexLowerX1 = 0x3;
    public static final int styleIndexLowerX2 = 0x1;
    public static final int styleIndexLowerX3 = 0x3;
    public static final int styleIndexLowerX4 = 0x1;
    public static final int styleIndexLowerX5 = 0xF;
    public static final int styleIndexLowerX6 = 0x45;
    public static final int styleIndexLowerY = 0xD;
    public static final int styleIndexLowerY0 = 0x28;
    public static final int styleIndexLowerY1 = 0x4;
    public static final int styleIndexLowerY2 = 0x2;
    public static final int styleIndexLowerY3 = 0x4;
    public static final int styleIndexLowerY4 = 0x2;
    public static final int styleIndexLowerY5 = 0x10;
    public static final int styleIndexLowerY6 = 0x46;
    public static final int styleIndexLowerZ = 0xE;
    public static final int styleIndexLowerZ0 = 0x29;
    public static final int styleIndexLowerZ1 = 0x5;
    public static final int styleIndexLowerZ2 = 0x3;
    public static final int styleIndexLowerZ4 = 0x3;
    public static final int styleIndexLowerZ5 = 0x11;
    public static final int styleIndexLowerZ6 = 0x47;
    /**
     * The id arrays start here. Within each array the ids are in ascending numeric order with no
     * repeats, and this ordering should be kept when an id is added. final fixes only the array
     * reference: any code can still overwrite an element, and every reader would then see the
     * change. This array has 9 entries, so the valid indices are 0 to 8.
     */
    public static final int[] attrIdsGroupA = {16842964, 16843919, 16844096, 2130969062, 2130969100, 2130969430, 2130969431, 2130969432, 2130969872};
    public static final int[] attrIdsGroupB = {2130969863, 2130969864, 2130969868, 2130969869};
    public static final int[] attrIdsGroupC = {2130969425, 2130969426, 2130969427};
    /**
     * 28 entries, so indices run from 0 to 0x1B (27). Any constant of 0x1C or more used with this
     * array would throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdsGroupG = {2130968649, 2130968661, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130969252, 2130969253, 2130969340, 2130969525, 2130969530, 2130969621, 2130969623, 2130970131, 2130970132};
    public static final int[] attrIdsGroupH = {16843065, 2130969237, 2130969278, 2130969281, 2130969286, 2130969541, 2130969802, 2130969804, 2130970082, 2130970085, 2130970102, 2130970141, 2130970147, 2130970149, 2130970150, 2130970151};
    /**
     * The same id can sit at different positions in different arrays. 2130969062 is at position 3
     * in attrIdsGroupA but at position 2 here, so one index constant cannot serve both arrays for
     * that id.
     */
    public static final int[] attrIdsGroupI = {2130968621, 2130968669, 2130969062, 2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969141, 2130969241, 2130969536, 2130969613, 2130969637, 2130969639, 2130969640, 2130969711};
    public static final int[] attrIdsGroupJ = {16843072, 2130968920, 2130969301, 2130969777, 2130969788};
    public static final int[] attrIdsGroupK = {16843039, 16843040, 16843840, 2130968669, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968702, 2130968703, 2130968704, 2130968705, 2130969214, 2130969463, 2130969464, 2130969465, 2130969637, 2130969639, 2130969640, 2130969644, 2130969777, 2130969788, 2130969801};
    public static final int[] attrIdsGroupJUpper = {2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772};
    /**
     * 42 entries, so the highest valid index is 41 (0x29).
     */
    public static final int[] attrIdsGroupLUpper = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968783, 2130968784, 2130968788, 2130968789, 2130968792, 2130968793, 2130968794, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968807, 2130968808, 2130968809, 2130968811, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130969086, 2130969238, 2130969256, 2130969262, 2130969713, 2130969777, 2130969788, 2130969810, 2130970000, 2130970015};
    public static final int[] attrIdsGroupA0 = {2130968782, 2130968803, 2130968804, 2130968805, 2130969774, 2130969823, 2130969825};
    public static final int[] attrIdsGroupB0 = {2130969277, 2130969280, 2130969282, 2130969284, 2130969285};
    public static final int[] attrIdsGroupC0 = {2130968827, 2130968830};
    public static final int[] attrIdsGroupF0 = {2130968828, 2130969497, 2130969775};
    public static final int[] attrIdsGroupJ0 = {2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968961, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969133, 2130969208, 2130969529, 2130969758, 2130969760, 2130969873, 2130969884, 2130969886, 2130970050, 2130970052, 2130970053, 2130970060, 2130970061, 2130970064, 2130970067};
    public static final int[] attrIdsGroupK0 = {2130969355, 2130969356};
    public static final int[] attrIdsGroupL0 = {2130968669, 2130969637, 2130969644};
    public static final int[] attrIdsGroupM0 = {2130968842, 2130969062, 2130969123, 2130969124, 2130969238, 2130969810, 2130969815};
    /**
     * Two entries. attrIdsGroupG1 holds only this array's first id, 2130968693, so position 0
     * gives the same id in both arrays.
     */
    public static final int[] attrIdsGroupN0 = {2130968693, 2130968694};
    public static final int[] attrIdsGroupQ0 = {16842766, 2130968669, 2130968670, 2130968709, 2130969062, 2130969086, 2130969142, 2130969147, 2130969238, 2130969254, 2130969527, 2130969687, 2130969713, 2130969777, 2130969788, 2130969810, 2130970125};
    /**
     * A one-entry array accepts only index 0. The same holds for attrIdsGroupM4, attrIdsGroupP4,
     * attrIdsGroupR4, attrIdsGroupA5, attrIdsGroupC5 and attrIdsGroupF5.
     */
    public static final int[] attrIdsGroupG1 = {2130968693};
    public static final int[] attrIdsGroupI1 = {2130968669, 2130969461, 2130969463, 2130969464, 2130969465};
    public static final int[] attrIdsGroupJ1 = {2130969249, 2130969435};
    public static final int[] attrIdsGroupK1 = {16843017, 16843264, 2130969210};
    /**
     * The ids 2130969461, 2130969463, 2130969464 and 2130969465 also appear in attrIdsGroupI1, but
     * one position later there (1 to 4, against 0 to 3 here), because attrIdsGroupI1 starts with
     * 2130968669.
     */
    public static final int[] attrIdsGroupO1 = {2130969461, 2130969463, 2130969464, 2130969465, 2130969637, 2130969639, 2130969640, 2130969642, 2130969644};
    public static final int[] attrIdsGroupP1 = {2130969276, 2130969283, 2130970098, 2130970100, 2130970101};
    public static final int[] attrIdsGroupQ1 = {2130968928, 2130968929, 2130968944, 2130969281, 2130969285};
    public static final int[] attrIdsGroupR1 = {2130968662, 2130968663, 2130968664, 2130968665, 2130968669};
    public static final int[] attrIdsGroupS1 = {2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471};
    public static final int[] attrIdsGroupT1 = {16843296, 16843916, 2130969052, 2130969818, 2130969819, 2130969820, 2130969821};
    public static final int[] attrIdsGroupB1 = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968971, 2130969062, 2130969255, 2130969257, 2130969259, 2130969260, 2130969263, 2130969264, 2130969631, 2130969713, 2130969777, 2130969788, 2130969875, 2130969876, 2130970066};
    public static final int[] attrIdsGroupZ1 = {16842766, 16843027, 2130968742, 2130969289, 2130969777, 2130969788};
    public static final int[] attrIdsGroupG2 = {16842766, 16843027, 2130968781, 2130969289, 2130969774, 2130969777, 2130969788, 2130969825};
    public static final int[] attrIdsGroupL2 = {16843277, 2130968669, 2130968999, 2130969000, 2130969001, 2130969002, 2130969620, 2130969698, 2130970164, 2130970165, 2130970166};
    public static final int[] attrIdsGroupV2 = {16843191, 16843192, 16843193, 16843194, 2130969298, 2130969312, 2130969313, 2130969320, 2130969321, 2130969326};
    public static final int[] attrIdsGroupG2Upper = {16843237, 2130968757, 2130968783, 2130968785, 2130968786, 2130968787, 2130968788, 2130969713, 2130969777, 2130969788, 2130969865, 2130969875, 2130969876};
    public static final int[] attrIdsGroupH2 = {16843015, 2130968734, 2130968736, 2130968738, 2130968739, 2130968745, 2130968773, 2130968790, 2130969089, 2130969096, 2130970127};
    public static final int[] attrIdsGroupS2 = {2130969866, 2130969867};
    public static final int[] attrIdsGroupT2 = {2130969024, 2130969029, 2130969030, 2130969032, 2130969342};
    /**
     * Both ids also appear in attrIdsGroupH2, at positions 5 and 10. Here they sit at 0 and 1, and
     * attrIdsGroupC5 holds the second one alone at position 0.
     */
    public static final int[] attrIdsGroupY2 = {2130968745, 2130970127};
    /**
     * Two entries, indices 0 and 1. These same two ids recur in many of the larger arrays, each
     * time at that array's own positions.
     */
    public static final int[] attrIdsGroupB3 = {2130969777, 2130969788};
    public static final int[] attrIdsGroupE3 = {2130968998, 2130969874};
    public static final int[] attrIdsGroupH3 = {2130970025, 2130970026, 2130970027, 2130970028, 2130970087, 2130970088, 2130970089};
    public static final int[] attrIdsGroupI3 = {16843958, 16844144, 16844159, 2130969206, 2130969434};
    public static final int[] attrIdsGroupO3 = {16842804, 16844159, 2130969434};
    public static final int[] attrIdsGroupS3 = {2130968669, 2130968829, 2130969331};
    public static final int[] attrIdsGroupT3 = {2130969455, 2130969457, 2130969613, 2130969885, 2130970051};
    public static final int[] attrIdsGroupZ3 = {16843093, 16843097, 16843173, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969108, 2130969122, 2130969462, 2130969777};
    public static final int[] attrIdsGroupA3 = {2130968617, 2130968669, 2130969062, 2130969250, 2130969251, 2130969258, 2130969296, 2130969297, 2130969299, 2130969302, 2130969304, 2130969305, 2130969309, 2130969310, 2130969311, 2130969323, 2130969324, 2130969325, 2130969326, 2130969335, 2130969336, 2130969339, 2130969533, 2130969535};
    public static final int[] attrIdsGroupB3Upper = {2130968841, 2130968953, 2130969100, 2130969107, 2130969109, 2130969110, 2130969230, 2130969231, 2130969307, 2130969319, 2130969537, 2130969637, 2130969642, 2130969644, 2130969761, 2130969777, 2130969788, 2130969882};
    public static final int[] attrIdsGroupC3 = {16842931, 16842964, 16842973, 16843039, 2130968712, 2130969029, 2130969030, 2130969050, 2130969062, 2130969083, 2130969230, 2130969297, 2130969300, 2130969303, 2130969304, 2130969305, 2130969306, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969322, 2130969324, 2130969326, 2130969327, 2130969535, 2130969777, 2130969788, 2130969860, 2130969878, 2130969879, 2130969880, 2130969881, 2130970075};
    public static final int[] attrIdsGroupM4 = {2130969497};
    public static final int[] attrIdsGroupO4 = {2130969542, 2130970130};
    public static final int[] attrIdsGroupP4 = {2130969290};
    public static final int[] attrIdsGroupR4 = {2130968701};
    public static final int[] attrIdsGroupT4 = {16842804, 16843039, 16843087, 16843088, 2130968669, 2130969004, 2130969006, 2130969062, 2130969209, 2130969239, 2130969430, 2130969431, 2130969613, 2130969875, 2130969876, 2130969997, 2130970049};
    public static final int[] attrIdsGroupU4 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639, 2130968640, 2130968652, 2130968659, 2130968669, 2130968831, 2130968919, 2130969005, 2130969215, 2130969230, 2130969239, 2130969265, 2130969347, 2130969694, 2130969695, 2130969762, 2130969763, 2130969764, 2130969883, 2130969893, 2130970126, 2130970139};
    public static final int[] attrIdsGroupV4 = {2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976};
    public static final int[] attrIdsGroupG4 = {2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130969777, 2130969788, 2130969875, 2130969876};
    public static final int[] attrIdsGroupH4 = {16843039, 16843040, 16843840, 2130968669, 2130968695, 2130968965, 2130969777, 2130969788};
    /**
     * 41 entries, so the highest valid index is 40 (0x28).
     */
    public static final int[] attrIdsGroupN4 = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968774, 2130969228, 2130969229, 2130969334, 2130969337, 2130969543, 2130970022, 2130970023, 2130970024, 2130970029, 2130970030, 2130970031, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970043, 2130970044, 2130970045, 2130970046, 2130970082, 2130970083, 2130970084, 2130970086, 2130970090, 2130970091, 2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970099, 2130970101};
    public static final int[] attrIdsGroupO4Upper = {2130969828, 2130969829, 2130969830};
    public static final int[] attrIdsGroupP4Upper = {16843039, 2130968615, 2130968642, 2130968666, 2130968669, 2130968670, 2130969062, 2130969523, 2130969777, 2130969788};
    public static final int[] attrIdsGroupA5 = {2130970153};
    public static final int[] attrIdsGroupC5 = {2130970127};
    public static final int[] attrIdsGroupD5 = {16842754, 16842994, 16843087};
    /**
     * 27 entries, so indices 0 to 26 (0x1A). The ids are ascending but not all consecutive, so the
     * position of an id cannot be worked out by subtracting the first id.
     */
    public static final int[] attrIdsGroupE5 = {2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969929, 2130969930, 2130969932, 2130969933, 2130969934};
    public static final int[] attrIdsGroupF5 = {2130970005};
    /**
     * The longest array, with 75 entries (indices 0 to 74, or 0x4A). An index taken from any other
     * array's range still fits inside this one without error, so a wrong pairing here would not
     * throw.
     */
    public static final int[] attrIdsGroupH5 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968985, 2130968986, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969097, 2130969098, 2130969106, 2130969233, 2130969234, 2130969235, 2130969236, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969663, 2130969664, 2130969665, 2130969683, 2130969684, 2130969685, 2130969777, 2130969788, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969890, 2130969891, 2130969892};
    public static final int[] attrIdsGroupD6 = {16842804, 2130969084, 2130969085};
    /**
     * Nine entries, so indices 0 to 8. Its first seven ids are in the lower numeric range and its
     * last two in the higher one, keeping the ascending order used throughout.
     */
    public static final int[] attrIdsGroupH6 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669, 2130969809};
}
