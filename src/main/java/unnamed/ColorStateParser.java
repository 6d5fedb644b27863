/*
 * Parses an XML resource whose root element is a selector into an ordered table of state specs,
 * each paired with a dimension given in pixels or as a fraction of a parent size, and answers
 * which dimension applies to a given set of view states. inflate walks to the root tag, parseItems
 * turns each direct item child into a state spec plus a dimension read by readDimension, and
 * addEntry appends both to parallel arrays. getEntry scans those arrays in insertion order, so the
 * first matching item wins.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ColorStateParser {
    public static enum DimensionUnit {
        PERCENT,
        PIXELS
    }

    public static class Dimension {
        public DimensionUnit unit;
        public float value;

        public Dimension(DimensionUnit unit, float value) {
            this.unit = unit;
            this.value = value;
        }

        /**
         * Percent values hold the fraction itself, so 0.5 with a parent of 300 gives 150; the int
         * cast truncates, and a null unit yields 0.
         */
        public int resolve(int parentSize) {
            if (unit == DimensionUnit.PERCENT) {
                return (int)(value * parentSize);
            }

            if (unit == DimensionUnit.PIXELS) {
                return (int)value;
            }

            return 0;
        }
    }

    public static class StateEntry {
        public Dimension dimension;

        public StateEntry(Dimension dimension) {
            this.dimension = dimension;
        }
    }

    /**
     * stateSpecs and entries are parallel arrays: slot i of each describes the same item, only the
     * first stateCount slots are filled, and both start with room for 10.
     */
    public int[][] stateSpecs = new int[10][];
    public StateEntry[] entries = new StateEntry[10];
    public int stateCount;
    /**
     * Set by the first entry added and overwritten by any later entry with an empty spec; null
     * until something is added.
     */
    public StateEntry defaultEntry;

    /**
     * Returns null when the attribute holds no resource id, when the resource is not of type xml,
     * or when reading fails with a parse, missing-resource or I/O error; a root element other than
     * selector yields a parser with no entries.
     */
    public static ColorStateParser inflate(Context ctx, TypedArray attrs, int sizeAttr) {
        int resId = attrs.getResourceId(sizeAttr, 0);
        if (resId == 0) {
            return null;
        }
        if (!ctx.getResources().getResourceTypeName(resId).equals("xml")) {
            return null;
        }
        // try-with-resources closes the XML parser on every path, including the return from the
        // catch.
        try (XmlResourceParser parser = ctx.getResources().getXml(resId)) {
            final ColorStateParser csp = new ColorStateParser();
            final AttributeSet attributeSet = Xml.asAttributeSet(parser);
            int type;
            // Skips text, comments and other events until the first element or the document end.
            while ((type = parser.next()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                // skip text and comments
            }
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            } else {
                if (parser.getName().equals("selector")) {
                    csp.parseItems(ctx, parser, attributeSet, ctx.getTheme());
                }
            }
            return csp;
        } catch (XmlPullParserException  |Resources.NotFoundException |IOException xpe) {
            return null;
        }

    }

    /**
     * With an item for pressed followed by an item with an empty spec, the first call makes
     * pressed the default and the second replaces it, since an empty spec matches any state. When
     * full, both arrays grow by 10 slots, for example from 10 to 20 on the eleventh entry.
     */
    public final void addEntry(int[] stateSpec, StateEntry entry) {
        if (stateCount == 0 || stateSpec.length == 0) {
            defaultEntry = entry;
        }
        if (stateCount >= stateSpecs.length) {
            growArrays(stateCount, stateCount + 10);
        }
        stateSpecs[stateCount] = stateSpec;
        entries[stateCount] = entry;
        stateCount++;
    }

    /**
     * Starts at -parentSize, which is what comes back when there are no entries; entries of 100
     * pixels and 0.5 percent against a parent of 300 give max(-300, 100) = 100, then max(100,
     * 150.0) = 150, cast back to int.
     */
    public int getMaxDimension(int parentSize) {
        int result = -parentSize;
        for (int i = 0; i < stateCount; i++) {
            Dimension dim = entries[i].dimension;
            if (dim.unit == DimensionUnit.PIXELS) {
                result = (int)Math.max(result, dim.value);
            } else if (dim.unit == DimensionUnit.PERCENT) {
                result = (int)Math.max(result, dim.value * parentSize);
            }
        }
        return result;
    }

    /**
     * Dimension values become pixel sizes for the current display metrics, and fractions such as
     * 50% become PERCENT 0.5 because base and parent base are both 1; any other type, or an absent
     * value, returns def.
     */
    public final Dimension readDimension(TypedArray a, int index, Dimension def) {
        TypedValue value = a.peekValue(index);
        if (value != null) {
            if (value.type == TypedValue.TYPE_DIMENSION) {
                return new Dimension(DimensionUnit.PIXELS, TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
            }
            else if (value.type == TypedValue.TYPE_FRACTION) {
                return new Dimension(DimensionUnit.PERCENT, value.getFraction(1f, 1f));
            }
        }

        return def;
    }

    /**
     * Tries the given states first, then the empty wild-card state set, then defaultEntry, which
     * is null when no item was added.
     */
    public StateEntry getEntry(int[] attrs) {
        int index = findStateIndex(attrs);
        if (index < 0) {
            index = findStateIndex(StateSet.WILD_CARD);
        }
        if (index < 0) {
            return defaultEntry;
        }
        return entries[index];
    }

    /**
     * Copies only the first oldSize slots into fresh arrays, so newSize must be at least oldSize.
     */
    public final void growArrays(int oldSize, int newSize) {
        int[][] newStateSpecs = new int[newSize][];
        System.arraycopy(stateSpecs, 0, newStateSpecs, 0, oldSize);

        stateSpecs = newStateSpecs;

        StateEntry[] newEntries = new StateEntry[newSize];
        System.arraycopy(entries, 0, newEntries, 0, oldSize);

        entries = newEntries;
    }

    /**
     * Linear scan in insertion order; StateSet.stateSetMatches requires each positive id in a spec
     * to be present and each negative id to be absent, and an empty spec matches anything.
     */
    public final int findStateIndex(int[] stateSet) {
        final int[][] specs = stateSpecs;
        final int N = stateCount;

        for (int i = 0; i < N; i++) {
            if (StateSet.stateSetMatches(specs[i], stateSet)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Reads only elements exactly one level below the current tag, and stops at that tag's end tag
     * or at the document end; deeper elements and children other than item are skipped.
     */
    public final void parseItems(Context ctx, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        final int depth = parser.getDepth() + 1;

        for (;;) {
            int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                break;
            }

            int currentDepth = parser.getDepth();
            if (currentDepth < depth && type == XmlPullParser.END_TAG) {
                break;
            }

            if (type != XmlPullParser.START_TAG) {
                continue;
            }

            if (currentDepth > depth) {
                continue;
            }

            String childElement = parser.getName();
            if (childElement.equals("item")) {
                final Resources res = ctx.getResources();
                TypedArray a;
                // With a theme, attribute references are resolved against theme values; without
                // one, only the raw attributes are read.
                if (theme == null) {
                    a = res.obtainAttributes(attrs, Styleables.DimensionItem);
                } else {
                    a = theme.obtainStyledAttributes(attrs, Styleables.DimensionItem, 0, 0);
                }
                // dim stays null when the item has no dimension attribute of pixel or fraction
                // type.
                Dimension dim = readDimension(a, Styleables.DimensionItem_dimension, null);
                // Recycling right after reading hands the TypedArray back for reuse, so it must
                // not be read after this line.
                a.recycle();

                // Parse all unspecified attributes as state specifiers.
                int j = 0;
                final int numAttrs = attrs.getAttributeCount();
                int[] stateSpec = new int[numAttrs];
                for (int i = 0; i < numAttrs; i++) {
                    final int stateResId = attrs.getAttributeNameResource(i);
                    if (stateResId == Attrs.dimension) {
                        continue;
                    } else {
                        // A state attribute set to true is stored as its resource id and one set
                        // to false as the negated id, so pressed true with enabled false gives
                        // [pressed, -enabled].
                        stateSpec[j++] = attrs.getAttributeBooleanValue(i, false)
                                ? stateResId : -stateResId;
                    }
                }
                // Cuts the array down to the j states actually filled, dropping the slot that was
                // sized for the dimension attribute.
                stateSpec = StateSet.trimStateSet(stateSpec, j);
                addEntry(stateSpec, new StateEntry(dim));
            }
        }
    }
}
