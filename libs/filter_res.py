#!/usr/bin/env python3
"""Rewrites an AAR's res/ folder (made for aapt2) into what Debian's aapt (API 29) reads:
inlines <macro> values, writes <id> as <item type="id">, declares ids that layouts name
before their views, gives framework attributes no format of their own, writes fraction dimens as items, drops attributes named twice in one
declare-styleable and the framework attributes that API 29 lacks (a styleable keeps their index
under an attribute of its own)."""
import pathlib, re, sys

NEW_ATTRS = {'lStar': 'float', 'fontVariationSettings': 'string'}
res = pathlib.Path(sys.argv[1])
files = list(res.rglob('*.xml'))
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()):
        macros[name] = value.strip()
for f in files:
    text = orig = f.read_text()
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(5):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    if f.parent.name.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    for attr, fmt in NEW_ATTRS.items():
        # A styleable keeps its index field (R.styleable.X_android_<attr>, which the library's code
        # reads) through an attribute of its own; the value is never set, as before API 31.
        if '<attr name="android:%s"/>' % attr in text:
            text = text.replace('<attr name="android:%s"/>' % attr, '<attr name="android_%s"/>' % attr)
            text = text.replace('</resources>', '<attr name="android_%s" format="%s"/>\n</resources>' % (attr, fmt), 1)
        text = re.sub(r'\s*<(attr|item) name="android:%s"\s*(/>|>[^<]*</item>)' % attr, '', text)
        text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
    out, seen = [], None
    for line in text.split('\n'):
        if '<declare-styleable' in line:
            seen = set()
        m = re.search(r'<attr [^>]*name="([^"]+)"', line)
        if seen is not None and m and m.group(1) in seen:
            continue
        if seen is not None and m:
            seen.add(m.group(1))
        if '</declare-styleable>' in line:
            seen = None
        out.append(line)
    text = '\n'.join(out)
    if text != orig:
        f.write_text(text)
