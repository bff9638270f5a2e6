#!/usr/bin/env bash
# Build step (run by Maven): unpacks the AARs in target/aar, puts their classes into target/classes,
# makes every R.java and the resource apk with Debian's aapt, and points Robolectric at them.
set -eu
cd "$(dirname "$0")/../.."
t=$PWD/target
mkdir -p "$t/classes" "$t/r" "$t/test-classes/com/android/tools"
res=() packages=()
for aar in "$t"/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$t/classes" && jar xf "$j"); fi
    done
    if [ -d "$d/res" ]; then
        # aapt rejects <id name=.../> in values.xml
        sed -i 's|<id name=|<item type="id" name=|' "$d"/res/values/values.xml 2>/dev/null || true
        res+=(-S "$d/res")
        packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$t/r" -F "$t/resources.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$t/resources.apk" \
    > "$t/test-classes/com/android/tools/test_config.properties"
