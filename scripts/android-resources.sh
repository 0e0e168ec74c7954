#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, resources aside)
# and makes R for the app and every library package with Debian's aapt.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars" unpacked="$target/aar-unpacked" classes="$target/classes"
mkdir -p "$classes" "$target/generated-sources/r"
packages=() resdirs=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" && rm -f "$classes/META-INF/MANIFEST.MF"
    done
    if [ -d "$dir/res" ]; then
      { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$framework" --extra-packages "$extra" -F "$target/resources.ap_"
