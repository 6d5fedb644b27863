"""Rewrites an unpacked AAR's res folder into what Debian's (older) aapt reads:
<id name="x"/> becomes <item type="id" name="x"/>; android:lStar (API 31) becomes a local attr
android_lStar, which keeps R.styleable.ColorStateListItem_android_lStar; a format on an android:
attr in a declare-styleable is dropped; folders for APIs above 29 go; a layout's @id/ becomes @+id/; a fraction dimen is written as an item; <macro> values are put in place of each @macro/ reference."""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > 29:  # framework-res is API 29
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
texts = {}
for f in files:
    with open(f, encoding='utf-8') as fh:
        texts[f] = fh.read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', texts[f]):
        macros[name] = value.strip()
for f, s in texts.items():
    t = s
    if '/values' in f:
        t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    else:
        t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    if t != s:
        with open(f, 'w', encoding='utf-8') as fh:
            fh.write(t)
