#!/usr/bin/env python3
"""Build steps that Maven has no plugin for here.

  unshade IN OUT          rewrite kotlin-parcelize-compiler for the unshaded kotlin-compiler
  unpack AARS OUT CLASSES unzip each AAR, make its res readable by aapt (v1), and put its jars'
                          classes in CLASSES
  aapt MANIFEST RES AARS GEN APK PKG...
                          compile the app's res (first) with the AARs' res into APK; R for the
                          manifest's package, for PKG... and for each AAR's package, into GEN
  sources ROOT OUT LIST EXCLUDES SRC...
                          link the files of each SRC (relative to ROOT) into OUT, less those that
                          LIST and EXCLUDES name
"""
import os, re, shutil, struct, subprocess, sys, zipfile

SHADED = b"org/jetbrains/kotlin/com/intellij"


def unshade_class(data):
    """Rewrites the shaded IntelliJ package in a class file's UTF-8 constants."""
    if data[:4] != b"\xca\xfe\xba\xbe":
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = bytearray(data[:10]), 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln].replace(SHADED, b"com/intellij") \
                .replace(SHADED.replace(b"/", b"."), b"com.intellij")
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            i += 3 + ln
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2,
                    17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out += data[i:]
    return bytes(out)


def unshade(src, dst):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            name = info.filename
            if name.endswith(".class"):
                data = unshade_class(data)
            elif name.startswith("META-INF/services/"):
                data = data.replace(SHADED.replace(b"/", b"."), b"com.intellij")
                name = name.replace(SHADED.replace(b"/", b".").decode(), "com.intellij")
            zout.writestr(name, data)


ID_TAG = re.compile(r"<id\s+name=\"([^\"]+)\"\s*(/>|>\s*</id>)")
ANDROID_ATTR_FORMAT = re.compile(r"<attr\s+(?:format=\"[^\"]*\"\s+)?(name=\"android:[^\"]+\")\s*(?:format=\"[^\"]*\")?")


def fix_res(res):
    """aapt2-only syntax in library res, rewritten for aapt v1."""
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = text
            if folder.startswith("values"):
                new = ID_TAG.sub(r'<item type="id" name="\1"/>', new)
                new = ANDROID_ATTR_FORMAT.sub(r"<attr \1", new)
            else:
                new = new.replace('="@id/', '="@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def unpack(aars, out, classes):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    os.makedirs(classes, exist_ok=True)
    listing = []
    for aar in sorted(os.listdir(aars)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        dest = os.path.join(out, name)
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(dest)
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and any(os.listdir(os.path.join(res, d)) for d in os.listdir(res)):
            fix_res(res)
            listing.append(package + " " + res)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for info in z.infolist():
                    n = info.filename
                    if info.is_dir() or n.endswith("module-info.class") or \
                            re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n):
                        continue
                    z.extract(info, classes)
    open(os.path.join(out, "res-dirs.txt"), "w").write("\n".join(listing) + "\n")


def aapt(manifest, res, aars, gen, apk, packages):
    listing = [l.split(" ", 1) for l in open(os.path.join(aars, "res-dirs.txt")).read().split("\n") if l]
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = list(packages) + sorted({p for p, _ in listing})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", res]
    for _, r in listing:
        cmd += ["-S", r]
    cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen, "-F", apk,
            "--extra-packages", ":".join(extra)]
    sys.exit(subprocess.call(cmd))


def sources(root, out, listfile, excludes, *srcs):
    """Links the trees into OUT less the staged-out files and the permanent exclusions."""
    left_out = set()
    for f in (listfile, excludes):
        if os.path.exists(f):
            left_out |= {l.strip() for l in open(f) if l.strip() and not l.startswith("#")}
    shutil.rmtree(out, ignore_errors=True)
    for src in srcs:
        src = os.path.join(root, src)
        for folder, _, files in os.walk(src):
            for f in files:
                path = os.path.join(folder, f)
                if os.path.relpath(path, root) in left_out:
                    continue
                dest = os.path.join(out, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.link(path, dest)


if __name__ == "__main__":
    cmd, args = sys.argv[1], sys.argv[2:]
    if cmd == "unshade":
        unshade(*args)
    elif cmd == "unpack":
        unpack(*args)
    elif cmd == "aapt":
        aapt(args[0], args[1], args[2], args[3], args[4], args[5:])
    elif cmd == "sources":
        sources(*args)
    else:
        sys.exit(__doc__)
