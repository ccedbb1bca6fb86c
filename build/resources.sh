#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources):
# the AARs' classes go into target/classes, their plain values into target/generated-res and
# their assets with the app's into target/generated-assets;
# Debian's aapt compiles the manifest, src/main/res (first), those values and the assets into
# target/resources.ap_ (read by Robolectric) and writes the app's R; each AAR gets its R class
# from its R.txt.
set -euo pipefail
out=$1
classes=$2
framework=$3
gen=$out/generated-sources/r
libres=$out/generated-res
assets=$out/generated-assets
rm -rf "$gen" "$libres" "$assets"
mkdir -p "$gen" "$classes" "$libres" "$assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$assets"
python3 build/aars.py unpack "$out/aars" "$classes" "$gen" "$libres" "$assets"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -S "$libres" -A "$assets" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_"
python3 build/aars.py r "$out/aars" "$classes" "$gen" "$libres" "$assets"
# Robolectric finds the compiled resources through this file on the test class path.
config=$out/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$assets
android_custom_package=ru.cydatra.android
CONFIG
