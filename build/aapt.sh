#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into the output folder, res/ for aapt),
# then makes R.java for the app and for each library package, and the resource package Robolectric reads.
# Usage: aapt.sh AAPT FRAMEWORK_RES (run from the project's root by Maven)
set -eu
aapt=$1; framework=$2
gen=target/generated-sources/r
mkdir -p "$gen" target/classes target/aar
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; python3 -m zipfile -e "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && python3 -m zipfile -e "$jar" target/classes
    done
    rm -rf target/classes/META-INF
  fi
done
args=(); pkgs=()
for lib in target/aar/*/; do
  [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ] || continue
  args+=(-S "$lib/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}:com.brabevel.yyaddbglibrary:com.brabevel.yywaterimgviewlibrary")
"$aapt" package -f -m --auto-add-overlay -M AndroidManifest.xml -S res "${args[@]}" \
  -I "$framework" -J "$gen" -F target/resources.ap_ --extra-packages "$extra"
