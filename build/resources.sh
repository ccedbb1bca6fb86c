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
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets \
  -I "$framework" -J "$gen" -F "$out/resources.ap_"
python3 build/aars.py "$out/aars" "$classes" "$gen"
