#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied every AAR
# to target/aar-files/<group>.<artifact>-<version>.aar. It
#  0. copies src/main/java to target/app-src, less the files that the pom's app.excluded names;
#  1. unzips each AAR to target/aars/ and its classes.jar (and libs/*.jar) into target/classes;
#  2. runs aapt over src/main/res plus every AAR's res/, writing R.java for the app package and for every
#     AAR package that has resources (--extra-packages), and the resource APK target/resources.ap_;
#  3. writes com/android/tools/test_config.properties, which Robolectric reads to find manifest + resources.
set -euo pipefail
shopt -s nullglob
BASE=$1 TARGET=$2 AAPT=$3 FRAMEWORK=$4 APP_PACKAGE=$5 EXCLUDED=${6:-}
AARS=$TARGET/aars GEN=$TARGET/generated-sources/r CLASSES=$TARGET/classes
MANIFEST=$BASE/src/main/AndroidManifest.xml APK=$TARGET/resources.ap_

command -v "$AAPT" >/dev/null || { echo "ERROR: $AAPT not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "ERROR: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$TARGET/app-src"; cp -r "$BASE/src/main/java" "$TARGET/app-src"
for f in $EXCLUDED; do rm -rf "${TARGET:?}/app-src/$f"; done

rm -rf "$GEN"; mkdir -p "$GEN" "$CLASSES" "$TARGET/test-classes/com/android/tools" "$AARS"
for aar in "$TARGET"/aar-files/*.aar; do
  dir=$AARS/$(basename "$aar" .aar)
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  # AAPT2-only syntax that Debian's aapt (AAPT1) rejects, rewritten in the unpacked copy
  for xml in "$dir"/res/values*/*.xml; do
    sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
              -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
              -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' "$xml"
  done
  # layouts that use @id/x before @+id/x: declare every id of the AAR's R.txt that its values don't declare
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    mkdir -p "$dir/res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      grep -ohE '<item [^>]*type="id"[^>]*>' "$dir"/res/values*/*.xml | sed -E 's/.*name="([^"]*)".*/\1/' > "$dir/.declared-ids" || true
      awk 'FILENAME == ARGV[1] { seen[$1] = 1; next } $2 == "id" && !($3 in seen) { printf "    <item type=\"id\" name=\"%s\"/>\n", $3 }' \
        "$dir/.declared-ids" "$dir/R.txt"
      echo '</resources>'; } > "$dir/res/values/ids-from-r-txt.xml"
  fi
done
res_args=(-S "$BASE/src/main/res")
packages=()
for dir in "$AARS"/*/; do
  dir=${dir%/}
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$CLASSES"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
  fi
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" --custom-package "$APP_PACKAGE" ${extra:+--extra-packages "$extra"} \
  -F "$APK"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
echo "aapt: $((${#res_args[@]} / 2)) res dirs, R for $APP_PACKAGE + ${#packages[@]} library packages -> $APK"
