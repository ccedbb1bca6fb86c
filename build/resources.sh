#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources):
# the AARs' classes go into target/classes; Debian's aapt compiles the manifest, src/main/res and
# src/main/assets into target/resources.ap_ (read by Robolectric) and writes the app's R;
# each AAR gets its R class from its R.txt.
set -euo pipefail
out=$1
classes=$2
framework=$3
gen=$out/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" "$classes"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_"
python3 build/aars.py "$out/aars" "$classes" "$gen"
# Robolectric finds the compiled resources through this file on the test class path.
config=$out/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=ru.cydatra.android
CONFIG
