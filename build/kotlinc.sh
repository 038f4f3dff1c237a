#!/usr/bin/env bash
# Run by Maven (pom.xml): compiles Kotlin with the compiler's own command line.
# usage: kotlinc.sh <classes dir> <class path> <source dir>...
# The compiler writes to a directory of its own, then the classes are copied into <classes dir>:
# given the same directory as both output and class path entry (where the AAR classes lie), the
# compiler resolves no nested classes from it.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
dest=$1; cp=$2; shift 2
out="$dest-kotlin"
rm -rf "$out"; mkdir -p "$out"
sources=(); for d in "$@"; do [ -d "$d" ] && sources+=("$d"); done
[ -n "$(find "${sources[@]}" -name '*.kt' -print -quit 2>/dev/null)" ] || exit 0
friend=()
if [ "$dest" != "$base/target/classes" ]; then  # tests: see internals, and androidx.test's AAR classes
  friend=("-Xfriend-paths=$base/target/classes"); cp="$cp:$base/target/test-aar-classes"
fi
java -Xmx3g -cp "$base/target/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -nowarn -jvm-target 17 \
  -module-name ifab_2_6_0_8__prodRelease -Xjvm-default=all-compatibility \
  -Xnullability-annotations=@android.annotation:ignore -Xskip-metadata-version-check "${friend[@]}" \
  -classpath "$cp" -d "$out" "${sources[@]}"
mkdir -p "$dest"; cp -r "$out"/. "$dest"/
