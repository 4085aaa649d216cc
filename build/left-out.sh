#!/usr/bin/env bash
# Recomputes build/left-out/<part>.txt: every file of src/main/java that compiles comes into the build.
# Parts are read from ../shared/parts/*.files; a file of no part goes to "new".
# usage: bash build/left-out.sh
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target-left-out
mvn -B -q -Dbuild.dir=$T -DskipTests generate-sources
mvn -B -q -Dbuild.dir=$T dependency:build-classpath -Dmdep.outputFile=$T/cp.txt -Dmdep.includeScope=compile
python3 build/left-out.py --repo . --build-dir $T --out $T/left-out.txt
python3 - "$T/left-out.txt" <<'PY'
import glob, os, sys
part = {}
for f in glob.glob('../shared/parts/*.files'):
    p = os.path.basename(f)[:-6]
    for l in open(f):
        if l.strip(): part[l.strip()] = p
out = {}
for l in open(sys.argv[1]):
    if l.strip(): out.setdefault(part.get(l.strip(), 'new'), []).append(l.strip())
for f in glob.glob('build/left-out/*.txt'): os.remove(f)
for p, ls in sorted(out.items()):
    with open(f'build/left-out/{p}.txt', 'w') as fh:
        if p == 'new':
            fh.write('# new files that do not compile yet (they wait for classes that are still missing)\n')
        else:
            fh.write(f'# {p}: first-commit files not yet in the build (they do not compile yet)\n')
        fh.write('\n'.join(sorted(ls)) + '\n')
    print(p, len(ls))
PY
