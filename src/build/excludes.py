#!/usr/bin/env python3
"""Recomputes the compiler's <excludes> list in pom.xml: the files of src/main/java that do not compile yet.

    python3 src/build/excludes.py            (after `mvn generate-sources`, which unzips the AARs and writes R)

Runs javac over every file of src/main/java, stubs/ and the generated R against the dependencies only, drops each
file that has an error together with every file that names it, and repeats until javac is clean. A file under
stubs/ that fails is reported and stops the run: stand-ins must compile. The three `X$Y.java` repeats of nested
annotations always stay out (VERSIONS.md 1a).
"""
import fcntl, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
os.chdir(ROOT)
MAIN, STUBS, GEN, WORK = 'src/main/java', 'stubs', 'target/generated-sources/r', 'target/exc'
TEST = 'src/test/java'
ALWAYS_OUT = {
    'com/sankuai/moviepro/common/views/pickerview/view/TimeType$TYPE.java',
    'com/sankuai/moviepro/config/catmonitor/ResponseEvent$Tunnel.java',
    'com/sankuai/moviepro/utils/movie/ResourcePool$ResourceType.java',
}


def files(root, ext='.java'):
    out = []
    for d, _, fs in os.walk(root):
        out += [os.path.join(d, f) for f in fs if f.endswith(ext)]
    return sorted(out)


def classpath(scope='compile'):
    cp = os.path.join(WORK, 'cp.txt' if scope == 'compile' else 'cp-' + scope + '.txt')
    if not os.path.exists(cp) or os.path.getmtime(cp) < os.path.getmtime('pom.xml'):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp,
                        '-Dmdep.includeScope=' + scope], check=True)
    jars = [j for j in open(cp).read().strip().split(':') if j and not j.endswith('.aar')]
    aar_dir = os.path.join(WORK, 'aar-jars')
    os.makedirs(aar_dir, exist_ok=True)
    for scope in ('compile', 'runtime'):
        d = os.path.join('target/aar', scope)
        for aar in sorted(os.listdir(d)) if os.path.isdir(d) else []:
            with zipfile.ZipFile(os.path.join(d, aar)) as z:
                for n in z.namelist():
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        to = os.path.join(aar_dir, aar + '-' + os.path.basename(n))
                        if not os.path.exists(to):
                            open(to, 'wb').write(z.read(n))
                        jars.append(to)
    return ':'.join(jars)


CLASS = re.compile(r'^\s*(?:(?:public|protected|private|abstract|final|static|sealed|non-sealed|strictfp)\s+)*'
                   r'(?:class|interface|enum|@interface|record)\s+([\w$]+)', re.M)


def index(paths):
    """file -> (package, top-level names, imports, identifiers); fqn -> file."""
    info, owner = {}, {}
    for p in paths:
        src = open(p, encoding='utf-8', errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)\s*;', src, re.M)
        pkg = m.group(1) if m else ''
        code = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', ' ', src, flags=re.S)
        names = {os.path.basename(p)[:-5]}
        imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)\s*;', code, re.M)
        info[p] = (pkg, names, imports, set(re.findall(r'[A-Za-z_$][\w$]*', code)))
        for n in names:
            owner[(pkg + '.' + n) if pkg else n] = p
    return info, owner


def dependents(info, owner):
    """file -> files that name it (import, same package, wildcard import)."""
    by_pkg = {}
    for fq, p in owner.items():
        pkg, _, n = fq.rpartition('.')
        by_pkg.setdefault(pkg, {})[n] = p
    users = {}
    for p, (pkg, names, imports, idents) in info.items():
        deps = set()
        for imp in imports:
            if imp.endswith('.*'):
                for n, q in by_pkg.get(imp[:-2], {}).items():
                    if n in idents:
                        deps.add(q)
            else:
                parts = imp.split('.')
                for i in range(len(parts), 0, -1):
                    q = owner.get('.'.join(parts[:i]))
                    if q:
                        deps.add(q)
                        break
        single = {imp.rpartition('.')[2] for imp in imports if not imp.endswith('.*')}
        for n, q in by_pkg.get(pkg, {}).items():
            if n in idents and n not in single:       # a single-type import of that name shadows the package's class
                deps.add(q)
        for q in deps:
            if q != p:
                users.setdefault(q, set()).add(p)
    return users


def javac(cp, srcs, outdir='out'):
    run = os.path.join(WORK, 'run-%d' % os.getpid())     # runs may overlap: each has its own output
    os.makedirs(os.path.join(run, outdir), exist_ok=True)
    os.makedirs('target/empty', exist_ok=True)
    argfile = os.path.join(run, 'files.txt')
    open(argfile, 'w').write('\n'.join(srcs) + '\n')
    r = subprocess.run(['javac', '-J-Xmx6g', '-d', os.path.join(run, outdir), '-cp', cp, '-sourcepath', 'target/empty',
                        '-proc:none', '-nowarn', '-Xlint:none', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                        '-implicit:none', '@' + argfile], capture_output=True, text=True)
    bad = {}
    last = None
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S+\.java):(\d+): error: (.*)$', line)
        if m:
            last = bad.setdefault(os.path.relpath(m.group(1)), [])
            last.append(m.group(2) + ': ' + m.group(3))
        elif last is not None and line.startswith('  symbol:'):
            last[-1] += ' (' + line.split(':', 1)[1].strip() + ')'      # cannot find symbol (class Foo)
    if r.returncode != 0 and not bad:
        sys.exit(r.stderr[-3000:])
    return bad


def kotlinc(cp, kts):
    """Compiles the .kt files (reading all Java sources); returns (class folder, {file: errors})."""
    run = os.path.join(WORK, 'run-%d' % os.getpid())
    out = os.path.join(run, 'kotlin')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out, exist_ok=True)
    if not kts:
        return out, {}
    r = subprocess.run(['java', '-Xmx4g', '-cp', cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', out,
                        '-classpath', cp, '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                        '-Xnullability-annotations=@android.annotation:ignore',
                        '-Xjava-source-roots=' + ','.join(os.path.abspath(d) for d in (MAIN, STUBS, GEN))] + kts,
                       capture_output=True, text=True)
    bad = {}
    for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+\.kt):(\d+):\d+:? (?:error: )?(.*)$', r.stdout + r.stderr, re.M):
        if not m.group(3).startswith('warning:'):
            bad.setdefault(os.path.relpath(m.group(1)), []).append(m.group(2) + ': ' + m.group(3))
    if r.returncode != 0 and not bad:
        sys.exit((r.stdout + r.stderr)[-3000:])
    return out, bad


def compress(excluded, main_files, other_rel):
    """Folder patterns where a whole folder of src/main/java is out and no stub or R file lives below it."""
    out = set(excluded)
    tree = {}
    for f in main_files:
        d = os.path.dirname(f)
        while d:
            tree.setdefault(d, []).append(f)
            d = os.path.dirname(d)
    result, covered = [], set()
    for d in sorted(tree, key=lambda d: d.count('/')):
        if any(d == c or d.startswith(c + '/') for c in covered):
            continue
        if all(f in out for f in tree[d]) and not any(o.startswith(d + '/') for o in other_rel):
            result.append(d + '/**')
            covered.add(d)
    for f in sorted(out):
        if not any(f.startswith(c + '/') for c in covered):
            result.append(f)
    return sorted(result)


def main():
    cp = classpath()
    main_files = [os.path.relpath(f, MAIN) for f in files(MAIN)]
    stub_files = files(STUBS)
    # a copy of the generated R: another `mvn generate-sources` may rewrite it while this runs
    snap = os.path.join(WORK, 'run-%d' % os.getpid(), 'r')
    shutil.rmtree(snap, ignore_errors=True)
    shutil.copytree(GEN, snap)
    gen_files = files(snap)
    info, owner = index([os.path.join(MAIN, f) for f in main_files] + stub_files)
    users = dependents(info, owner)
    out = {os.path.join(MAIN, f) for f in ALWAYS_OUT}
    why = {}                      # file -> its own errors, or the excluded file it names
    kts = [os.path.relpath(f) for f in files(MAIN, '.kt')]
    # kotlinc first, then javac rounds; a .kt file that names an excluded Java class goes out and all is run again
    while True:
        while True:
            kout, kbad = kotlinc(cp, [k for k in kts if k not in out])
            print(f'kotlinc: {len(kts) - len(out & set(kts))} .kt files, {len(kbad)} with errors', flush=True)
            if not kbad:
                break
            for f, e in kbad.items():
                why[f] = e
                out.add(f)
        kcp = kout + ':' + cp
        for round_ in range(1, 100):
            srcs = [os.path.join(MAIN, f) for f in main_files if os.path.join(MAIN, f) not in out] + stub_files + gen_files
            bad = javac(kcp, srcs)
            stub_bad = {f: e for f, e in bad.items() if not f.startswith(MAIN + '/')}
            if stub_bad:
                for f, e in stub_bad.items():
                    print(f, *e[:5], sep='\n  ')
                sys.exit('stand-ins in stubs/ or the generated R do not compile')
            print(f'round {round_}: {len(srcs)} files, {len(bad)} with errors', flush=True)
            if not bad:
                break
            for f, e in bad.items():
                why[f] = e
            todo = list(bad)
            while todo:
                f = todo.pop()
                if f in out:
                    continue
                out.add(f)
                for u in users.get(f, ()):
                    if u not in out and not u.startswith(STUBS + '/'):
                        why.setdefault(u, ['names ' + f])
                        todo.append(u)
        # a .kt file that names an excluded Java class goes out too (kotlinc read every Java source)
        kt_in = [k for k in kts if k not in out]
        for k in kt_in:
            code = open(k, encoding='utf-8', errors='replace').read()
            for imp in re.findall(r'^import\s+([\w.]+)', code, re.M):
                q = owner.get(imp)
                if q and q in out:
                    why[k] = ['names ' + q]
                    out.add(k)
                    break
        if all(k not in out for k in kt_in):
            break                     # else the Java files that use the dropped .kt classes are checked again
    kt_in = [k for k in kts if k not in out]
    pom_files = ' '.join(kt_in)
    rel = {os.path.relpath(f, MAIN) for f in out if f.endswith('.java')}
    other = [os.path.relpath(f, STUBS) for f in stub_files] + [os.path.relpath(f, snap) for f in gen_files]
    lines = compress(rel, main_files, other)
    # tests: a test that names a class still out of the build stays out with it (<testExcludes>)
    test_out = set()
    test_files = files(TEST)
    if test_files:
        run = os.path.join(WORK, 'run-%d' % os.getpid())
        tcp = os.path.join(run, 'out') + ':' + kout + ':' + ':'.join(
            j for j in classpath('test').split(':') if j) + ':' + os.path.join(run, 'out')
        for round_ in range(1, 50):
            tbad = javac(tcp, [f for f in test_files if f not in test_out], 'test-out')
            print(f'tests round {round_}: {len(test_files) - len(test_out)} files, {len(tbad)} with errors', flush=True)
            if not tbad:
                break
            for f, e in tbad.items():
                if not f.startswith(TEST + '/'):
                    sys.exit('a test names a main file wrongly: ' + f)
                why[f] = e
                test_out.add(f)
    with open(os.path.join(WORK, 'errors.txt'), 'w') as e:
        for f in sorted(why):
            e.write(f + '\n' + ''.join('    ' + l + '\n' for l in why[f][:20]))
    lock = open(os.path.join(WORK, 'pom.lock'), 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    pom = open('pom.xml').read()
    # Maven reads '$$' in the pom as '$': the '$' of a file name is matched by '?'
    block = ''.join(f'            <exclude>{l.replace("$", "?")}</exclude>\n' for l in lines)
    pom = re.sub(r'(<!-- excludes: begin -->\n).*?(\s*<!-- excludes: end -->)', lambda m: m.group(1) + block + m.group(2).lstrip('\n'), pom, flags=re.S)
    tblock = ''.join(f'            <testExclude>{os.path.relpath(f, TEST).replace("$", "?")}</testExclude>\n'
                     for f in sorted(test_out))
    pom = re.sub(r'(<!-- test excludes: begin -->\n).*?(\s*<!-- test excludes: end -->)',
                 lambda m: m.group(1) + tblock + m.group(2).lstrip('\n'), pom, flags=re.S)
    pom = re.sub(r'<kotlin.files>.*?</kotlin.files>', '<kotlin.files>' + pom_files + '</kotlin.files>', pom)
    pom = re.sub(r'<kotlin.skip>.*?</kotlin.skip>', '<kotlin.skip>' + ('false' if kt_in else 'true') + '</kotlin.skip>', pom)
    open('pom.xml', 'w').write(pom)
    shutil.rmtree(os.path.join(WORK, 'run-%d' % os.getpid()), ignore_errors=True)
    print(f'errors of each excluded file: {WORK}/errors.txt')
    print(f'{len(kt_in)} of {len(kts)} .kt files compile; {len(test_files) - len(test_out)} of {len(test_files)} test files')
    print(f'{len(main_files) - len(rel)} of {len(main_files)} files compile; {len(lines)} exclude lines written to pom.xml')


if __name__ == '__main__':
    main()
