#!/usr/bin/env python3
"""Points an old AAR's classes at AndroidX, as the Android build's jetifier does.

Usage: jetify.py classes.jar  (rewritten in place when it names a support-library class below)

Libraries that were last published against the support library (Spectrum 0.7.1 extends
android.support.v4.app.DialogFragment) are served only in that form. This rewrites the class
names in each class file's constant pool (the UTF-8 entries hold class names and descriptors)
by the prefixes below, which are the jetifier's own mappings for the classes such libraries use.
"""
import struct
import sys
import zipfile

MAP = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/v4/app/DialogFragment", b"androidx/fragment/app/DialogFragment"),
    (b"android/support/v4/app/FragmentActivity", b"androidx/fragment/app/FragmentActivity"),
    (b"android/support/v4/app/FragmentManager", b"androidx/fragment/app/FragmentManager"),
    (b"android/support/v4/app/FragmentTransaction", b"androidx/fragment/app/FragmentTransaction"),
    (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/graphics/drawable/DrawableCompat", b"androidx/core/graphics/drawable/DrawableCompat"),
    (b"android/support/v7/app/AlertDialog", b"androidx/appcompat/app/AlertDialog"),
    (b"android/support/v7/preference/", b"androidx/preference/"),
]


def rewrite_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out = [data[:10]]
    pos = 10
    i = 1
    changed = False
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            new = text
            for old, repl in MAP:
                new = new.replace(old, repl)
            if new != text:
                changed = True
            out.append(bytes([1]) + struct.pack(">H", len(new)) + new)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5,
                    15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out) if changed else None


def main(path):
    with zipfile.ZipFile(path) as jar:
        entries = [(info, jar.read(info)) for info in jar.infolist()]
    changed = False
    result = []
    for info, data in entries:
        if info.filename.endswith(".class") and b"android/support/" in data:
            new = rewrite_class(data)
            if new is not None:
                data = new
                changed = True
        result.append((info, data))
    if changed:
        with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as jar:
            for info, data in result:
                jar.writestr(info, data)


if __name__ == "__main__":
    main(sys.argv[1])
