#!/usr/bin/env python3
"""Finds which sources of src/main/java compile now: kotlinc then javac over all of them (with stubs/ and
the generated R classes), dropping files with errors until both compile clean. Writes the dropped files,
the left-out list, to --out; build/left-out.sh turns that into build/left-out/<part>.txt.
usage: left-out.py --repo DIR --build-dir DIR [--out FILE]
Needs `mvn -Dbuild.dir=DIR -DskipTests generate-sources` and `dependency:build-classpath` into DIR/cp.txt first."""
import argparse, os, re, subprocess, sys, glob
ap = argparse.ArgumentParser()
ap.add_argument('--build-dir', default='target-left-out')
ap.add_argument('--candidates')
ap.add_argument('--out', default='/dev/stdout')
ap.add_argument('--repo', default='.')
a = ap.parse_args()
R = os.path.abspath(a.repo); T = os.path.abspath(a.build_dir)
M2 = os.path.expanduser('~/.m2/repository')
cp = [c for c in open(T + '/cp.txt').read().strip().split(':') if c.endswith('.jar')] + [T + '/classes']
kc = [M2 + p for p in ['/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',
      '/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
      '/org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',
      '/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
      '/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',
      '/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
      '/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.10.2/kotlinx-coroutines-core-jvm-1.10.2.jar',
      '/org/jetbrains/annotations/13.0/annotations-13.0.jar']]
os.chdir(R)
if a.candidates:
    cand = [l.strip() for l in open(a.candidates) if l.strip()]
else:
    cand = sorted(glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('src/main/java/**/*.kt', recursive=True))
extra = sorted(glob.glob('stubs/**/*.java', recursive=True) + glob.glob('stubs/**/*.kt', recursive=True))
gen = T + '/generated-sources/aapt'
cur = set(cand); dropped = set()
def rel(p):
    p = p.replace('file://', '')
    if p.startswith(R + '/'): p = p[len(R) + 1:]
    return p
rnd = 0
stubdropped = set()
while True:
    rnd += 1
    kts = sorted(f for f in cur if f.endswith('.kt')); javas = sorted(f for f in cur if f.endswith('.java'))
    kout = T + '/fx-kt'; subprocess.run(['rm', '-rf', kout, T + '/fx-java'])
    if rnd == 1: subprocess.run('rm -f ' + T + '/fx-*.log', shell=True)
    bad = set()
    if kts or any(f.endswith('.kt') for f in extra):
        args = ['java', '-Xmx3g', '-cp', ':'.join(kc), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', kout,
                '-cp', ':'.join(cp), '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                '-Xsuppress-version-warnings'] + kts + javas + extra + [gen]
        with open(T + '/fx-args', 'w') as fh: fh.write('\n'.join(args[7:]))
        p = subprocess.run(args, capture_output=True, text=True)
        open(f'{T}/fx-kotlinc-{rnd}.log', 'w').write(p.stdout + p.stderr)
        errs = re.findall(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+:? error', p.stderr + p.stdout, re.M)
        bad = {rel(e) for e in errs}
        if p.returncode != 0 and not bad:
            print(p.stderr[-3000:], file=sys.stderr); sys.exit('kotlinc failed without file errors')
        outside = [b for b in bad if b not in cur]
        if outside:
            print('WARNING: stubs with kotlin errors, dropped from this check (they break the real build!):', outside[:20], file=sys.stderr)
            extra = [e for e in extra if e not in outside]; stubdropped.update(outside)
        print(f'round {rnd}: kotlinc dropped {len(bad)}', file=sys.stderr)
        if outside and not (bad - set(outside)): bad = {'__retry__'}
    if not bad:
        args = ['javac', '-J-Xmx3g', '-d', T + '/fx-java', '-cp', ':'.join(cp + [kout]), '-nowarn', '-proc:none', '-Xmaxerrs', '1000000',
                '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8', '--release', '17'] + javas + [f for f in extra if f.endswith('.java')] + glob.glob(gen + '/**/*.java', recursive=True)
        p = subprocess.run(args, capture_output=True, text=True)
        open(f'{T}/fx-javac-{rnd}.log', 'w').write(p.stderr)
        errs = re.findall(r'^(\S+?\.java):\d+: error:', p.stderr, re.M)
        bad = {rel(e) for e in errs}
        if p.returncode != 0 and not bad:
            print(p.stderr[-3000:], file=sys.stderr); sys.exit('javac failed without file errors')
        outside = [b for b in bad if b not in cur]
        if outside:
            print('WARNING: stubs with javac errors, dropped from this check (they break the real build!):', outside[:20], file=sys.stderr)
            extra = [e for e in extra if e not in outside]; stubdropped.update(outside)
        print(f'round {rnd}: javac dropped {len(bad)}', file=sys.stderr)
        if not bad: break
        bad = {b for b in bad if b in cur}
    bad.discard('__retry__'); cur -= bad; dropped |= bad
with open(a.out, 'w') as fh:
    for f in sorted(dropped): fh.write(f + '\n')
print(f'in: {len(cur)}, left out: {len(dropped)}', file=sys.stderr)
if stubdropped: print('STUBS THAT DO NOT COMPILE:', sorted(stubdropped), file=sys.stderr)
open(T + '/stubs.bad', 'w').write(''.join(s + '\n' for s in sorted(stubdropped)))
