#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): Maven puts no AAR on a class path, so this unpacks
# each AAR's classes (and its libs/*.jar) into target/classes, androidx.test's into
# target/test-aar-classes, and compiles src/main/res with the AARs' res/ through Debian's aapt into
# the R classes (target/generated-sources/aapt) and the resource apk that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
aars="$target/aar"
work="$target/aar-unpacked"
gen="$target/generated-sources/aapt"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

stamp="$target/.android-prepared"
newest=$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$aars" "$0" -newer "$stamp" -print -quit 2>/dev/null || true)
if [ -f "$stamp" ] && [ -z "$newest" ] && [ -d "$gen" ]; then
  exit 0
fi

mkdir -p "$work" "$target/classes" "$target/test-aar-classes" "$gen"
res_args=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$work/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' -d "$dir" 2>/dev/null || true
  dest="$target/classes"
  case "$name" in monitor-*|espresso-*) dest="$target/test-aar-classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$dest" 2>/dev/null || [ $? -eq 11 ]
  done
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
done

extra=$(paste -sd: "$base/build/extra-packages.txt")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" \
  -I "$framework" \
  -F "$target/resources.ap_"

# Robolectric finds the app's resources through this file on the class path.
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lanrifen
EOF
touch "$stamp"
