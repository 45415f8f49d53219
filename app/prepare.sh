#!/usr/bin/env bash
# Lays out what the app module compiles, in app/target:
#   sources/            src/main/java less the files named in excluded-sources.txt (or in the
#                       file $EXCLUDED names), stubs/,
#                       and the R classes (the app's and the libraries') that aapt makes
#   resources.ap_       the resource package that Robolectric reads, through
#   test-classes/com/android/tools/test_config.properties
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
out=$app/target
libs=$root/libs/target
rm -rf "$out/sources" && mkdir -p "$out/sources" "$out/assets" "$out/test-classes/com/android/tools"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' \
  | grep -vxF -f "${EXCLUDED:-$root/excluded-sources.txt}" | tar cf - -T -) | tar xf - -C "$out/sources"
[ -d "$root/stubs" ] && cp -r "$root/stubs/." "$out/sources/"
rm -rf "$out/assets" && cp -r "$libs/assets" "$out/assets"
res=(-S "$root/src/main/res")
for dir in "$libs"/res/*; do res+=(-S "$dir"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(paste -sd: "$libs/packages.txt")" \
  -A "$out/assets" -J "$out/sources" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
PROPS
