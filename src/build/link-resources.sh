#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their
# resources are linked with the app's by Debian's aapt into R.java and the resource apk that
# Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
T=target
X=$T/aar-unpacked
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qo "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

# Debian's aapt (Android 10) rejects a few library resources as shipped.
grep -rlE '<attr format="[^"]*" name="android:' "$X"/*/res/values* | xargs -r sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g'
grep -rl '<id name=' "$X"/*/res/values* | xargs -r sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g'
# Layouts that name an id before it is declared: declare every id a library layout refers to.
mkdir -p "$X/ids/res/values"
{ echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+' "$X"/*/res/layout* | cut -c6- | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'; } > "$X/ids/res/values/ids.xml"
res+=(-S "$X/ids/res")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -J "$T/generated-sources/r" --custom-package com.pelronor.wallppro \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.pelronor.wallppro
EOF
