#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources. Needs Debian's aapt, android-framework-res, unzip.
#  1. rewrites the support-library AARs and ARouter's annotation processor to AndroidX (Jetify.java),
#     and unzips each AAR that maven-dependency-plugin copied to target/aar-files/{main,test}; their
#     classes.jar and libs/*.jar go to target/classes (main) or target/test-classes (test only)
#  2. runs aapt once: R.java for the app, its own packages and every library package, and target/resources.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resources mode
# Usage: android-res.sh <basedir> <build dir> <app package> <own packages, colon-separated>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; OWN=$4
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$OUT/aar
CFG=$OUT/generated-test-resources/robolectric/com/android/tools
rm -rf "$AAR" "$OUT/generated-sources/r"
mkdir -p "$AAR" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r" "$CFG"

# 1. support-library AARs -> AndroidX, then unpack
SUPPORT=$(ls "$OUT"/aar-files/main/*.aar | grep -E 'arouter-api|ahbottomnavigation|slidinguppanel|bga-banner' || true)
if [ -n "$SUPPORT" ]; then java -cp "$OUT/jetifier/*" "$BASE/src/build/Jetify.java" $SUPPORT; fi
# the annotation processor too (it looks routed fragments up as android.support.v4.app.Fragment),
# placed in the build's own repository that the pom names for kapt
LOCAL=$BASE/target/local-repo/local/jetified/arouter-compiler/1.5.2
if [ ! -f "$LOCAL/arouter-compiler-1.5.2.jar" ]; then
  mkdir -p "$LOCAL" && cp "$OUT/processor/arouter-compiler-1.5.2.jar" "$LOCAL/"
  java -cp "$OUT/jetifier/*" "$BASE/src/build/Jetify.java" "$LOCAL/arouter-compiler-1.5.2.jar"
  printf '<project><modelVersion>4.0.0</modelVersion><groupId>local.jetified</groupId><artifactId>arouter-compiler</artifactId><version>1.5.2</version></project>\n' > "$LOCAL/arouter-compiler-1.5.2.pom"
fi

unpack() {  # $1 = .aar, $2 = where its classes go
  local d="$AAR/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
  # aapt (v1) knows no <id name=".."/> tag (aapt2 syntax): rewrite as <item type="id" .../>
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
}
for f in "$OUT"/aar-files/main/*.aar; do unpack "$f" "$OUT/classes"; done
for f in "$OUT"/aar-files/test/*.aar; do
  [ -f "$OUT/aar-files/main/$(basename "$f")" ] || unpack "$f" "$OUT/test-classes"
done

# Framework attrs newer than the framework-res.apk aapt links against (API 29 on Debian 12), e.g. core's
# <attr name="android:lStar"/> (API 31) in declare-styleable ColorStateListItem: make it a local attr
# android_lStar, so R keeps the field name ColorStateListItem_android_lStar that core's classes use.
aapt dump resources "$FRAMEWORK" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$OUT/framework-attrs.txt"
find "$AAR" -path '*/res/values*/*.xml' -print0 | xargs -0 -r cat | grep -ohE '<attr name="android:[A-Za-z0-9_]+"' \
  | sed 's/.*android://;s/"//' | sort -u | comm -23 - "$OUT/framework-attrs.txt" > "$OUT/missing-attrs.txt" || true
while read -r a; do
  find "$AAR" -path '*/res/values*/*.xml' -exec sed -i \
    "s/<attr name=\"android:$a\"/<attr format=\"reference|string|integer|boolean|color|float|dimension|fraction\" name=\"android_$a\"/g" {} +
done < "$OUT/missing-attrs.txt"

# 2. -S order = priority: the app's res first, then each AAR's. R classes for every AAR that has an R.txt.
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=("$OWN")
for d in "$AAR"/*/; do
  if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
ASSETS=$BASE/src/main/assets
ASSET_ARGS=()
if [ -d "$ASSETS" ]; then ASSET_ARGS=(-A "$ASSETS"); else ASSETS=$OUT/no-assets; mkdir -p "$ASSETS"; fi

EXTRA=$(IFS=:; echo "${PKGS[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"

# 3. Robolectric reads the manifest, resources and assets from here
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=$PKG
PROPS
