#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied the AARs into target/aar/{main,test}. Does what AGP would do for a host test:
#   1. unpacks every AAR (classes.jar, libs/*.jar, res/, R.txt, AndroidManifest.xml);
#   2. puts main AAR classes into target/classes (javac + surefire see them there) and
#      test-only AAR classes (androidx.test:monitor, ...) into target/aar-test-classes
#      (added by surefire's additionalClasspathElements);
#   3. runs aapt over app res + library res: R.java for the app package and for every
#      library package that has an R.txt (same ids everywhere), plus resources.ap_
#      (binary resources, loaded by Robolectric through test_config.properties).
set -euo pipefail

base=${1:?basedir}; target=${2:?build directory}
aapt=${AAPT:-aapt}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$aapt" >/dev/null && [ -f "$framework" ] && command -v unzip >/dev/null || {
  echo "prepare-android: need aapt, unzip and $framework; run tools/setup.sh first" >&2; exit 1; }

exploded=$target/aar/exploded
rm -rf "$exploded" "$target/aar-test-classes" "$target/generated-sources/r"
mkdir -p "$target/aar/main" "$target/aar/test" "$exploded" "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r" "$target/android"

res_args=(-S "$base/src/main/res")
# the app's own library package com.fenveto.likeviewlibrary reads its R from the app's resources
packages=(com.fenveto.likeviewlibrary)
unpack() { # $1 = folder of .aar files, $2 = folder that receives their classes, $3 = main|test
  local aar dir jar
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$exploded/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    [ "$3" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack "$target/aar/main" "$target/classes" main
unpack "$target/aar/test" "$target/aar-test-classes" test
summary="$(ls "$target/aar/main" | wc -l) main AARs, $(ls "$target/aar/test" | wc -l) test AARs"
# copy-dependencies only adds files: empty its folders so a removed dependency does not linger
rm -f "$target"/aar/main/*.aar "$target"/aar/test/*.aar

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
extra_args=(); [ -z "$extra" ] || extra_args=(--extra-packages "$extra")
# app assets go into resources.ap_ too (Robolectric 4.18 reads no android_merged_assets key)
[ ! -d "$base/src/main/assets" ] || extra_args+=(-A "$base/src/main/assets")
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  "${extra_args[@]}" \
  -F "$target/android/resources.ap_"
echo "prepare-android: $summary; R.java for the app + ${extra//:/ }"
