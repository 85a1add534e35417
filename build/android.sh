#!/usr/bin/env bash
# Does for Maven what the Android build would: unpacks the AARs that maven-dependency-plugin
# copied into target/aars, puts their classes on the class path, makes R with aapt (main), and
# writes Robolectric's test_config.properties (test).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)

# unpack AAR_DIR CLASSES_DIR: each AAR into its own folder under target/aar, its jars into CLASSES_DIR
unpack() {
  find "$1" -name '*.aar' | sort | while read -r aar; do
    d="target/aar/${aar#target/aars/}"
    d="${d%.aar}"
    python3 -m zipfile -e "$aar" "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then python3 -m zipfile -e "$jar" "$2"; fi
    done
    echo "$d"
  done
}

case "$1" in
main)
  mkdir -p target/classes target/generated-sources/r
  res=(-S src/main/res)
  pkgs=()
  while read -r d; do
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  done < <(unpack target/aars/main target/classes)
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J target/generated-sources/r -F target/resources.ap_
  ;;
test)
  mkdir -p target/test-classes/com/android/tools
  if [ -d target/aars/test ]; then unpack target/aars/test target/test-classes > /dev/null; fi
  cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/target/resources.ap_
android_custom_package=boxapp.guesswho
PROPS
  ;;
esac
