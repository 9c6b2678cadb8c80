#!/bin/bash
# Unpacks the AAR dependencies (classes into the class folders) and compiles the app's resources with theirs, using
# Debian's aapt, into R classes (the app's package and each library's) and the resource APK that Robolectric reads.
set -euo pipefail
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes $t/assets
res=()
pkgs=()
for a in $t/aars-main/*.aar $t/aars-test/*.aar; do
    n=$(basename "$a" .aar)
    d=$t/aar/$n
    [ -d "$d" ] && continue
    unzip -qo "$a" -d "$d"
    out=$t/classes
    case "$a" in $t/aars-test/*) out=$t/test-classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    [ "$out" = $t/classes ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
