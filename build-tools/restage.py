#!/usr/bin/env python3
"""Recomputes staged-out.txt of a checkout of the project (the files the build leaves out).

usage: python3 build-tools/restage.py [--root DIR] [--try PATTERN ...] [--no-kotlinc]
  --try: drop the listed paths that match a glob PATTERN (fnmatch on the path from the root,
         e.g. 'src/main/java/com/telvovel/opcart/commons/*') before staging again; '*' = all.
Then, until the build is green: (1) files that read an R field that aapt's R lacks go on the list;
(2) kotlinc passes put Kotlin/Java files with Kotlin errors on it; (3) `mvn compile` passes put the
files that kapt/javac report on it. Prints what it added. Logs in DIR/app/target/restage/.
"""
import fnmatch, os, re, subprocess, sys, glob

args = sys.argv[1:]
ROOT = os.getcwd()
tries, kotlinc = [], True
while args:
    a = args.pop(0)
    if a == '--root': ROOT = os.path.abspath(args.pop(0))
    elif a == '--try':
        while args and not args[0].startswith('--'): tries.append(args.pop(0))
    elif a == '--no-kotlinc': kotlinc = False
    else: sys.exit(__doc__)
LIST = os.path.join(ROOT, 'staged-out.txt')
LOGS = os.path.join(ROOT, 'app/target/restage'); os.makedirs(LOGS, exist_ok=True)
M2 = os.path.expanduser('~/.m2/repository')

def read_list(): return [l.strip() for l in open(LIST) if l.strip()] if os.path.exists(LIST) else []
def write_list(s): open(LIST, 'w').write(''.join(x + '\n' for x in sorted(set(s))))
def sh(cmd, log, heavy=False):
    """Runs cmd; heavy commands (compilers) take one of three machine-wide build slots first."""
    import fcntl, time
    slot = None
    while heavy and slot is None:
        for i in range(3):
            fd = open('/tmp/buildslot.%d' % i, 'w')
            try:
                fcntl.flock(fd, fcntl.LOCK_EX | fcntl.LOCK_NB); slot = fd; break
            except OSError:
                fd.close()
        if slot is None: time.sleep(5)
    try:
        with open(log, 'w') as f: return subprocess.call(cmd, cwd=ROOT, stdout=f, stderr=subprocess.STDOUT, shell=True)
    finally:
        if slot: slot.close()

def index():
    idx = {}
    for base in ('src/main/java', 'stubs/android'):
        for folder, _, files in os.walk(os.path.join(ROOT, base)):
            for f in files:
                if not f.endswith(('.java', '.kt')): continue
                p = os.path.join(folder, f); rel = os.path.relpath(p, ROOT)
                t = open(p, encoding='utf-8', errors='replace').read()
                m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); pkg = m.group(1) if m else ''
                for n in re.findall(r'\b(?:enum\s+class|class|interface|object|enum)\s+([\w$]+)', t):
                    idx.setdefault(pkg + '.' + n, rel)
    return idx

def tofile(idx, fqn):
    parts = fqn.split('.')
    for i in range(len(parts), 0, -1):
        k = '.'.join(parts[:i])
        if k in idx: return idx[k]

def srcpath(p):
    for base in ('src/main/java', 'stubs/android'):
        if os.path.exists(os.path.join(ROOT, base, p)): return base + '/' + p

def simple_index(idx):
    out = {}
    for fqn, f in idx.items(): out.setdefault(fqn.rsplit('.', 1)[-1], set()).add(f)
    return out

def dagger_files(name, typ, idx, lst):
    """Files that a Dagger 'unable to process X because T could not be resolved' error is about."""
    gen = re.search(r'(([\w.]+)_(?:Bind|Contribute)\w*)\.\w+Subcomponent', name)
    if gen:
        f = idx.get(gen.group(1)) or tofile(idx, gen.group(2))
        return {f} if f else simple_index(idx).get(gen.group(2).split('.')[-1], set())
    if '(' not in name and '.' in name:
        f = tofile(idx, name)
        if f: return {f}
    base = name.split('(')[0].split('.')[-1]
    if '(' in name and base in simple_index(idx):
        return simple_index(idx)[base]
    out = set()
    for fqn, f in idx.items():
        if f in lst or f in out: continue
        t = open(os.path.join(ROOT, f), errors='replace').read()
        if re.search(r'@(Inject|Provides|Binds|Module)', t) and re.search(r'\b%s\b' % re.escape(base), t) \
                and re.search(r'\b%s\b' % re.escape(typ.split('.')[-1]), t):
            out.add(f)
    return out

def parse(log, idx, lst=()):
    bad = set()
    trees = r'(?:%s/)?app/target/(?:sources|stage-src)/([\w/$.-]+\.(?:java|kt))' % ROOT
    gen = r'%s/app/target/(?:generated-sources/kapt/compile|kaptStubs/compile|generated-sources/annotations)/([\w/$.-]+)\.(?:java|kt)' % ROOT
    for line in open(log, errors='replace'):
        m = re.match(r'\s+class ([\w.$]+), unresolved supertypes', line)
        if m:
            f = tofile(idx, m.group(1))
            if f: bad.add(f)
            continue
        m = re.search(r'Encountered ErrorType ([\w.]+)', line)
        if m:
            typ = m.group(1).split('.')[-1]
            for fqn, f in idx.items():
                if f in lst or f in bad: continue
                t = open(os.path.join(ROOT, f), errors='replace').read()
                if '@Parcel' in t and re.search(r'\b%s\b' % re.escape(typ), t): bad.add(f)
            continue
        if not (line.startswith(('e:', '[ERROR]')) or 'error:' in line): continue
        m = re.search(r'=> element \((?:CLASS|INTERFACE)\): ([\w.$]+)', line)
        if m:
            f = tofile(idx, m.group(1).split('$')[0])
            if f: bad.add(f)
            continue
        m = re.search(r"unable to process '([^']+)' because '([^']+)' could not be resolved", line)
        if m:
            bad |= dagger_files(m.group(1), m.group(2), idx, lst)
            continue
        for p in re.findall(trees, line):
            r = srcpath(p)
            if r: bad.add(r)
        for g in re.findall(gen, line):
            name = g.replace('/', '.')
            name = re.sub(r'(_ViewBinding|\$\$Parcelable|_Factory|_MembersInjector|_Impl|_AssistedFactory|Builder)$', '', name)
            name = re.sub(r'\.Dagger(\w+)$', r'.\1', name).split('$')[0]
            f = tofile(idx, name)
            if f: bad.add(f)
    return bad

def aapt():
    rc = sh('python3 build-tools/android_build.py aapt src/main/AndroidManifest.xml src/main/res '
            'android-libs/target/aars app/target/generated-sources/r app/target/resources.ap_ '
            'com.telvovel.opcart.android com.telvovel.opcart.commons androidx.savedstate.ktx '
            'androidx.lifecycle.viewmodel.savedstate', LOGS + '/aapt.log')
    if rc: sys.exit('aapt failed: see ' + LOGS + '/aapt.log')

def r_prepass(lst):
    have = set(); cls = None
    for line in open(os.path.join(ROOT, 'app/target/generated-sources/r/com/app/telvovel/R.java')):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m: cls = m.group(1); continue
        m = re.match(r'\s*public static final int(?:\[\])? (\w+)', line)
        if m: have.add((cls, m.group(1)))
    new = set()
    for base in ('src/main/java', 'stubs/android'):
        for folder, _, files in os.walk(os.path.join(ROOT, base)):
            for f in files:
                p = os.path.join(folder, f); rel = os.path.relpath(p, ROOT)
                if rel in lst or not f.endswith(('.java', '.kt')): continue
                t = open(p, errors='replace').read()
                if 'import android.R;' in t: continue
                if any((ty, n) not in have for ty, n in re.findall(r'(?<![\w.])R2?\.(\w+)\.(\w+)', t)):
                    new.add(rel)
    return new

def classpath():
    s = open(os.path.join(ROOT, 'app/pom.xml')).read()
    props = dict(re.findall(r'<([\w.]+)>([^<${}]+)</\1>', open(os.path.join(ROOT, 'pom.xml')).read()))
    cp = []
    for g, a, v in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>', s):
        v = re.sub(r'\$\{([\w.]+)\}', lambda m: props.get(m.group(1), m.group(0)), v)
        j = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar"
        if os.path.exists(j) and a not in ('junit', 'robolectric'): cp.append(j)
    cp.append(os.path.join(ROOT, 'android-libs/target/classes'))
    return ':'.join(cp)

def kcp():
    k = f'{M2}/org/jetbrains/kotlin'
    jars = [f'{k}/kotlin-compiler/1.9.24/kotlin-compiler-1.9.24.jar', f'{k}/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar',
            f'{k}/kotlin-script-runtime/1.9.24/kotlin-script-runtime-1.9.24.jar', f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar']
    jars += glob.glob(f'{k}/kotlin-reflect/1.6.10/*.jar')[:1] + glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/*.jar')[:1]
    jars += glob.glob(f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/*-1.7.3.jar')[:1]
    return ':'.join(jars)

def main():
    global kotlinc
    lst = set(read_list())
    if tries:
        lst = {p for p in lst if not any(fnmatch.fnmatch(p, t) for t in tries)}
    write_list(lst)
    if not os.path.isdir(os.path.join(ROOT, 'android-libs/target/aars')) or not os.path.exists(os.path.join(ROOT, 'build-tools/target/parcelize-unshaded.jar')):
        sh('mvn -B -q -pl build-tools,android-libs,stubs/server package -DskipTests', LOGS + '/libs.log')
    added = set()
    parceler = False  # Parceler stops at the first unresolved type without naming the file: it runs last
    for i in range(1, 60):
        aapt()
        new = r_prepass(lst)
        lst |= new; added |= new; write_list(lst)
        idx = index()
        if kotlinc:
            for k in range(1, 20):
                sh('python3 build-tools/android_build.py sources %s app/target/stage-src staged-out.txt '
                   'build-tools/excluded-sources.txt src/main/java stubs/android' % ROOT, LOGS + '/links.log')
                log = LOGS + '/kotlinc.log'
                rc = sh(f'rm -rf app/target/stage-kout && java -Xmx4g -Xss4m -cp "{kcp()}" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler '
                        f'-no-stdlib -no-reflect -jvm-target 17 -cp "{classpath()}" -d app/target/stage-kout '
                        f'-Xplugin={ROOT}/build-tools/target/parcelize-unshaded.jar -Xnullability-annotations=@android.annotation:warn app/target/stage-src app/target/generated-sources/r', log, True)
                new = parse(log, idx, lst) - lst
                print(f'kotlinc pass {k}: rc={rc}, {len(new)} more left out', flush=True)
                if not new:
                    if rc: print('kotlinc fails without a file to leave out: see ' + log); sys.exit(1)
                    break
                lst |= new; added |= new; write_list(lst)
        log = LOGS + '/mvn.log'
        rc = sh('rm -rf app/target/generated-sources/kapt app/target/kaptStubs app/target/classes app/target/kaptIncrementalData && '
               'mvn -B -pl build-tools,android-libs,stubs/server,app compile' + ('' if parceler else ' -Dkapt.delegates='
               'butterknife.compiler.ButterKnifeProcessor,com.evernote.android.state.StateProcessor'), log, True)
        if rc == 0 and not parceler:
            print('green without Parceler; now with it', flush=True)
            parceler = True
            continue
        if rc == 0:
            print('build green; left out now:', len(lst))
            for p in sorted(added): print('  + ' + p)
            return
        new = parse(log, idx, lst) - lst
        kotlinc = 'Could not load module' in open(log, errors='replace').read()
        print(f'mvn pass {i}: {len(new)} more left out', flush=True)
        if not new and not kotlinc: sys.exit('mvn fails without a file to leave out: see ' + log)
        lst |= new; added |= new; write_list(lst)

main()
