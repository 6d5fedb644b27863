/*
 * Base for message builders whose single-argument byte-array mergeFrom overloads forward to
 * abstract versions over a range covering the whole array. It also has static helpers that copy an
 * iterable into a list, rejecting null elements. addAll takes one of three paths by source type. A
 * LazyStringList source is copied element by element into a target that must itself be a
 * LazyStringList, keeping byte data as ByteString. An UnmodifiableLazyStringList is added in one
 * bulk call. Anything else is copied with a null check per element.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmr;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilder {
    // Drops the elements added since startSize and reports the null one.
    public static void throwNullElement(List list, int startSize) {
        // The index counts only the elements appended since startSize, so it is the null's
        // position in the source. With startSize 3 and two elements already added, the size is 5
        // and the message reads "Element at index 2 is null."
        int index = list.size() - startSize;
        // The capacity adds 26 for the fixed text: "Element at index " is 17 characters and " is
        // null." is 9.
        String message = new StringBuilder(String.valueOf(index).length() + 26).append("Element at index ").append(index)
                .append(" is null.").toString();
        // Removing from the tail down to startSize undoes this call's partial copy, so the list is
        // back at its size before the call when the exception is thrown.
        for (int size = list.size() - 1; size >= startSize; size--) {
            list.remove(size);
        }
        throw new NullPointerException(message);
    }

    public static void addAll(Iterable iterable, List list) {
        Charset charset = Internal.CHARSET;
        // null check
        iterable.getClass();
        // The target is cast to LazyStringList without a check, so this path requires the
        // destination to be one.
        if (iterable instanceof LazyStringList) {
            List<?> underlyingElements = ((LazyStringList) iterable).getUnderlyingElements();
            LazyStringList lazyStringList = (LazyStringList) list;
            // The starting size is remembered so a null can be reported relative to it and
            // everything added after it removed.
            int size = list.size();
            for (Object next : underlyingElements) {
                if (next == null) {
                    String valueOf = String.valueOf(lazyStringList.size() - size);
                    StringBuilder sb = new StringBuilder(valueOf.length() + 26);
                    sb.append("Element at index ");
                    sb.append(valueOf);
                    sb.append(" is null.");
                    String sb2 = sb.toString();
                    for (int size2 = lazyStringList.size() - 1; size2 >= size; size2--) {
                        lazyStringList.remove(size2);
                    }
                    throw new NullPointerException(sb2);
                } else if (next instanceof ByteString) {
                    lazyStringList.add((ByteString) next);
                } else if (next instanceof byte[]) {
                    // Byte arrays are wrapped through copyFrom over their full range, offset 0 to
                    // length.
                    byte[] bArr = (byte[]) next;
                    lazyStringList.add(ByteString.copyFrom(bArr, 0, bArr.length));
                } else {
                    // Any other element is cast to String, so a non-String value raises
                    // ClassCastException here.
                    lazyStringList.add((String) next);
                }
            }
        } else if (iterable instanceof UnmodifiableLazyStringList) {
            // This branch adds everything in one bulk call without the per-element null scan used
            // by the other two paths.
            list.addAll((Collection) iterable);
        } else {
            // ArrayList and ProtobufList targets are pre-sized by the source size so the loops
            // below do not grow them step by step.
            if (iterable instanceof Collection) {
                int size5 = ((Collection) iterable).size();
                if (list instanceof ArrayList) {
                    ((ArrayList) list).ensureCapacity(list.size() + size5);
                } else if (list instanceof ProtobufList) {
                    ((ProtobufList) list).ensureCapacity(list.size() + size5);
                }
            }
            int size6 = list.size();
            // Random-access lists are walked by index without an iterator; every other iterable
            // falls through to the for-each loop below.
            if ((iterable instanceof List) && (iterable instanceof RandomAccess)) {
                List list3 = (List) iterable;
                int size7 = list3.size();
                for (int i = 0; i < size7; i++) {
                    Object obj = list3.get(i);
                    if (obj == null) {
                        throwNullElement(list, size6);
                    }
                    list.add(obj);
                }
                return;
            }
            for (Object next3 : iterable) {
                if (next3 == null) {
                    throwNullElement(list, size6);
                }
                list.add(next3);
            }
        }
    }

    @Override
    public final MessageBuilder mergeFrom(byte[] bArr) throws zzmr {
        // Delegates with the full range 0 to length, so an empty array merges zero bytes.
        return mergeFrom(bArr, 0, bArr.length);
    }

    public abstract AbstractMessageBuilder mergeFrom(byte[] bArr, int i, int i2) throws zzmr;

    @Override
    public final MessageBuilder mergeFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws zzmr {
        return mergeFrom(bArr, 0, bArr.length, extensionRegistryLite);
    }

    public abstract AbstractMessageBuilder mergeFrom(byte[] bArr, int i, int i2, ExtensionRegistryLite extensionRegistryLite) throws zzmr;
}
