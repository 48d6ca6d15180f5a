#!/usr/bin/env python3
"""Unpacks the AARs and compiles the app's and the libraries' resources with Debian's aapt (v1).

Usage: resources.py BASEDIR TARGETDIR FRAMEWORK_RES_APK

Unpacks each AAR that Maven copied into TARGETDIR/aars into TARGETDIR/aar/NAME, and its classes.jar
and libs/*.jar into TARGETDIR/classes, where javac and the tests find them. Then makes
TARGETDIR/generated-sources/r (R for the app, its extra packages and each library package),
TARGETDIR/resources.ap_ (the resource package that Robolectric loads) and
TARGETDIR/test-classes/com/android/tools/test_config.properties, which points Robolectric at them.
The AARs' res folders are copied into TARGETDIR/aar-res with
the changes that aapt v1 needs to read them.
"""
import io, os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = 'cn.ixmetec.hxhapp'
EXTRA_PACKAGES = ['cn.ixmetec.hxhcheck', 'com.example.hxhcheckapp']
NEW_VERSION = re.compile(r'-v(\d+)(-|$)')


def unpack_aars(target):
    src = os.path.join(target, 'aars')
    for name in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        dest = os.path.join(target, 'aar', name[:-len('.aar')])
        if os.path.isdir(dest) and os.path.getmtime(dest) >= os.path.getmtime(os.path.join(src, name)):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(src, name)) as aar:
            aar.extractall(dest)
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        jar.extractall(os.path.join(target, 'classes'))


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def macros_of(res):
    found = {}
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for name in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, name), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    found[m.group(1)] = m.group(2)
    return found


def drop_repeated_attrs(text):
    """Keeps the first of two same-named attrs in one declare-styleable."""
    def styleable(m):
        seen = set()
        def attr(a):
            name = a.group(1) or a.group(2)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"[^>]*?/>|<attr name="([^"]+)"[^>]*>.*?</attr>', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def adjust(text, folder, macros):
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', text)
    if folder.startswith('values'):
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = drop_repeated_attrs(text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def library_res(target):
    """Copies each AAR's res, adjusted for aapt v1; returns (res folder, package) pairs."""
    out = []
    aar_root = os.path.join(target, 'aar')
    for lib in sorted(os.listdir(aar_root)) if os.path.isdir(aar_root) else []:
        src = os.path.join(aar_root, lib, 'res')
        manifest = os.path.join(aar_root, lib, 'AndroidManifest.xml')
        if not os.path.isdir(src) or not os.listdir(src) or not os.path.exists(manifest):
            continue
        dest = os.path.join(target, 'aar-res', lib)
        if not os.path.isdir(dest):
            macros = macros_of(src)
            for folder in os.listdir(src):
                v = NEW_VERSION.search(folder)
                if v and int(v.group(1)) >= 30:
                    continue
                os.makedirs(os.path.join(dest, folder), exist_ok=True)
                for name in os.listdir(os.path.join(src, folder)):
                    path = os.path.join(src, folder, name)
                    if name.endswith('.xml'):
                        text = adjust(open(path, encoding='utf-8').read(), folder, macros)
                        open(os.path.join(dest, folder, name), 'w', encoding='utf-8').write(text)
                    else:
                        shutil.copy(path, os.path.join(dest, folder, name))
        out.append((dest, package_of(manifest)))
    return out


def add_lstar_index(r_dir):
    """aapt v1 drops android:lStar (API 31); its styleable index is pointed at the app's lStar slot."""
    for folder, _, names in os.walk(r_dir):
        if 'R.java' in names:
            path = os.path.join(folder, 'R.java')
            text = open(path, encoding='utf-8').read()
            fixed = re.sub(r'( *)public static final int ColorStateListItem_lStar = (\w+);',
                           r'\g<0>\n\1public static final int ColorStateListItem_android_lStar = \2;', text)
            if fixed != text:
                open(path, 'w', encoding='utf-8').write(fixed)


def main(base, target, framework):
    unpack_aars(target)
    libs = library_res(target)
    packages = EXTRA_PACKAGES + sorted({p for _, p in libs if p and p != APP_PACKAGE})
    r_dir = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(r_dir, exist_ok=True)
    apk = os.path.join(target, 'resources.ap_')
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    assets = os.path.join(base, 'src', 'main', 'assets')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-J', r_dir, '-F', apk,
           '--extra-packages', ':'.join(packages), '-S', os.path.join(base, 'src', 'main', 'res')]
    for res, _ in libs:
        cmd += ['-S', res]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    add_lstar_index(r_dir)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main(*sys.argv[1:4])
