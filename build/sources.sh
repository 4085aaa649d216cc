#!/usr/bin/env bash
# Links the first commit's sources (src/main/java) into <target>/src-in, less the files that
# build/left-out/*.txt name (one repo-relative path a line; '#' starts a comment).
# usage: sources.sh <basedir> <targetdir>
set -euo pipefail
BASE=$1; T=$2; OUT=$T/src-in
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE"
find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort > "$T/sources.all"
cat build/left-out/*.txt | sed -e "s/#.*//" -e "s/[[:space:]]*$//" -e "/^$/d" | sort -u > "$T/sources.out"
comm -23 "$T/sources.all" "$T/sources.out" | while read -r f; do
  d=$OUT/${f#src/main/java/}; mkdir -p "$(dirname "$d")"; ln -s "$BASE/$f" "$d"
done
echo "sources: $(comm -23 "$T/sources.all" "$T/sources.out" | wc -l) of $(wc -l < "$T/sources.all") files in the build"
