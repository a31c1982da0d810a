#!/bin/bash
# Unpacks the AARs that Maven copied to <build dir>/aars, puts their classes on the class path
# (<build dir>/classes) and runs Debian's aapt over the app's and the AARs' resources: it writes R.java
# to <build dir>/generated-sources/r and the resources package <build dir>/resources.ap_ that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T="${1:-target}"
mkdir -p "$T/aar" $T/classes $T/generated-sources/r
RES=()
PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
