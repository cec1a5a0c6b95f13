#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path (target/classes) and links the app's and the
# AARs' resources with Debian's aapt2: R for the app and the library packages, the linked resource
# file and the test_config.properties that Robolectric loads.
set -euo pipefail
target="$1"
framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
app_package=se.prinerex.android.prinerex
command -v aapt2 >/dev/null || { echo "aapt2 is missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$target/classes" "$target/generated-sources/r"
resources=()
packages=()
for file in "$target"/aar/*.aar; do
    aar="${file%.aar}"
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] || continue
    stamp="$target/classes/.aar-$(basename "$aar")"
    if [ ! -e "$stamp" ]; then
        for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes" && unzip -qo "$jar" -d "$target/classes"
        done
        touch "$stamp"
    fi
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
        [ -f "$aar/res.flata" ] || aapt2 compile --dir "$aar/res" -o "$aar/res.flata"
        resources+=(-R "$aar/res.flata")
        # androidx.cardview.R is kept as source, with its numbers pinned by res/values/public.xml.
        [ "$package" = androidx.cardview ] || packages+=("$package")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt2 compile --dir "$base/src/main/res" -o "$target/app-res.flata"
# The app's resources come last, so that they win over the libraries' ones.
aapt2 link --auto-add-overlay --no-version-vectors \
    --manifest "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    "${resources[@]}" -R "$target/app-res.flata" \
    -A "$base/src/main/assets" \
    --java "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -o "$target/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$app_package
PROPERTIES
