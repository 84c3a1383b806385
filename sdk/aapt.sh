#!/bin/bash
# Compiles src/main/res with Debian's aapt into R for com.netflix.nfgsdk and for each AAR package
# that has resources, and links the resource apk that Robolectric loads (binary resource mode).
# Usage: aapt.sh <src/main> <unpacked aars> <target>
set -euo pipefail
main=$1; aars=$2; target=$3
framework=/usr/share/android-framework-res/framework-res.apk
out=$target/android-res
mkdir -p "$target/generated-sources/r" "$out/com/android/tools"
args=()
[ -d "$main/res" ] && args+=(-S "$main/res")
packages=()
for aar in "$aars"/*/; do
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  args+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.netflix.nfgsdk
PROPS
