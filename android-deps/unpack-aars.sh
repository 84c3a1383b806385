#!/bin/bash
# Unpacks each AAR in <target>/aar-files into <target>/aars/<name> (res/ and manifest, for aapt)
# and its classes (classes.jar, libs/*.jar) into <target>/classes.
set -euo pipefail
target=$1
mkdir -p "$target/classes"
for f in "$target"/aar-files/*.aar; do
  dir=$target/aars/$(basename "$f" .aar)
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$f")
  # Debian's aapt (v1) knows neither <id name> nor a format on an android: attribute inside a styleable
  [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  # nor an @id reference to an id that a later view of the same layout declares
  [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's|="@id/|="@+id/|g' {} +
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
  done
done
rm -rf "$target/classes/META-INF"
