#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Inputs from maven-dependency-plugin:
#   target/aars/       AARs of the app (compile/runtime scope, transitive)
#   target/aars-test/  AARs only the tests use (Robolectric's androidx.test monitor ...)
# Outputs: AAR classes in target/classes (test-only ones in target/test-classes),
#   R.java files in target/generated-sources/r, target/resources.apk, and
#   target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.norlavan.seedap.depoverification   # the manifest's package
EXTRA_PKGS=(com.norlavan.depoverification)   # the adapters import this R

if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "build-res.sh: needs 'apt-get install -y aapt android-framework-res'" >&2; exit 1
fi

rm -rf "$T/aar" "$T/generated-sources/r" "$T/merged-assets"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" \
         "$T/generated-sources/r" "$T/merged-assets"

# unpack AAR $1 into target/aar/<name>, its classes.jar and libs/*.jar into dir $2
unpack() {
  local d="$T/aar/$(basename "$1" .aar)" j
  unzip -qq -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2"; fi
  done
  rm -rf "$2/META-INF"
  echo "$d"
}

RES_ARGS=(-S src/main/res)
for aar in "$T"/aars/*.aar; do
  d=$(unpack "$aar" "$T/classes")
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/merged-assets/"; fi
  # a library that owns resources: merge its res/ and give its package an R class
  if [ -s "$d/R.txt" ]; then
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES_ARGS+=(-S "$d/res"); fi
    EXTRA_PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$T"/aars-test/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes" >/dev/null
done


# merged resources: first -S wins (app, then libraries); final ids in every R class
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -A "$T/merged-assets" -I "$FW" \
  --extra-packages "$(IFS=:; echo "${EXTRA_PKGS[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.apk"

B=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/$T/merged-assets
android_resource_apk=$B/$T/resources.apk
android_custom_package=$APP_PKG
PROPS
