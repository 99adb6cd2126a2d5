#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <build dir>/aars: their classes go into <build dir>/classes,
# their res/ folders to aapt. One aapt run then makes R.java for the app (com.hcsc.ai) and for each
# AAR package, and the resource APK (assets inside) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
B=${1:-target}
rm -rf "$B/aar-x" "$B/generated-sources/r"
mkdir -p "$B/aar-x" "$B/classes" "$B/generated-sources/r" src/main/assets
res=(-S src/main/res)
pkgs=()
for aar in "$B"/aars/*.aar; do
  d="$B/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$B/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads no aapt2-style <id name="x"/> entries.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A src/main/assets \
  --custom-package com.hcsc.ai ${extra:+--extra-packages "$extra"} \
  -J "$B/generated-sources/r" -F "$B/app.ap_"
