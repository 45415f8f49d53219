#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into $1/aar:
#   $1/android-libs.jar   all their classes, one jar for the app's class path
#   $1/res/<aar>/         their resources, less what API 29's aapt can't read
#   $1/packages.txt       their packages, for aapt's --extra-packages (library R classes)
#   $1/assets/            their assets (time4j's calendar and zone data), merged
set -euo pipefail
out=$1
rm -rf "$out/classes" "$out/res" "$out/assets" "$out/packages.txt"
mkdir -p "$out/classes" "$out/res" "$out/assets"
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  tmp=$(mktemp -d)
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$tmp" 2>/dev/null || true
  unzip -q -o "$aar" 'assets/*' -d "$out" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out/classes"
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    # Resource folders for API 30 and later name framework attributes that API 29's
    # framework-res.apk lacks; the folders for earlier APIs stand in for them.
    find "$tmp/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
    python3 "$(dirname "$0")/filter_res.py" "$tmp/res"
    mv "$tmp/res" "$out/res/$name"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && echo "$pkg" >> "$out/packages.txt"
  rm -rf "$tmp"
done
(cd "$out/classes" && jar cf ../android-libs.jar .)
