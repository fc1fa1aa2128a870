#!/usr/bin/env bash
# Android inputs for a plain Maven build; exec-maven-plugin runs it in generate-sources:
#   android-prep.sh BASEDIR BUILDDIR LOCAL_REPO ANDROID_ALL_JAR
# It reads target/android/aars-main.txt and aars-all.txt (dependency:build-classpath), then
#  1. unpacks every AAR once into target/android/aar/<group_artifact_version>/ and makes its res/
#     acceptable to Debian's aapt (tools/android_res.py compat)
#  2. merges each AAR's classes.jar and libs/*.jar into target/classes (compile/runtime AARs) or
#     target/test-classes (test-only AARs): Maven puts these two folders first on the class paths
#  3. runs aapt over src/main/res + every AAR's res: the resource APK for Robolectric, R.txt, and
#     (tools/android_res.py rjava) R.java for the app package and for every library package
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
#  5. links every file of src/main/java into target/src-main, but those on tools/left-out.txt
set -euo pipefail

BASE=$1
BUILD=$2
REPO=$3
ANDROID_ALL=$4
OUT=$BUILD/android
GEN=$BUILD/generated-sources/r
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
PY=$BASE/tools/android_res.py

command -v aapt >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
mkdir -p "$OUT/aar" "$BUILD/classes" "$BUILD/test-classes/com/android/tools" "$GEN"

# attrs the API-29 framework has; ids of the attrs of the SDK that Robolectric runs (android-all)
FW_ATTRS=$OUT/framework-attrs.txt
[ -s "$FW_ATTRS" ] || aapt dump resources "$FRAMEWORK_RES" \
  | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' | sed 's|.*android:attr/||' | sort -u > "$FW_ATTRS"
NEW_ATTR_IDS=$OUT/android-all-attr-ids.txt
[ -s "$NEW_ATTR_IDS" ] || javap -constants -classpath "$ANDROID_ALL" 'android.R$attr' \
  | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\{0,1\}[0-9]*\);/\1 \2/p' > "$NEW_ATTR_IDS"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
# A changed AAR set (a version bump, a removed library) would leave old classes merged in
# target/classes: start those folders afresh then.
if [ -f "$OUT/.aars-last" ] && ! cat "$OUT/aars-main.txt" "$OUT/aars-all.txt" | cmp -s - "$OUT/.aars-last"; then
  echo "android-prep: the AAR set changed: emptying target/classes and target/test-classes"
  rm -rf "$BUILD/classes" "$BUILD/test-classes" "$BUILD/maven-status" "$OUT/.aapt-stamp"
  mkdir -p "$BUILD/classes" "$BUILD/test-classes/com/android/tools"
fi
cat "$OUT/aars-main.txt" "$OUT/aars-all.txt" > "$OUT/.aars-last"

mapfile -t MAIN < <(split "$OUT/aars-main.txt")
mapfile -t ALL < <(split "$OUT/aars-all.txt")
declare -A IS_MAIN=()
for a in "${MAIN[@]}"; do IS_MAIN[$a]=1; done

RES_ARGS=()
PKGS=()
DROPPED_FILES=()
declare -A SEEN_PKG=()
for aar in "${ALL[@]}"; do
  key=$(dirname "${aar#"$REPO"/}" | tr '/' '_')      # androidx_core_core_1.10.1
  dir=$OUT/aar/$key
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then python3 "$PY" compat "$dir/res" "$FW_ATTRS"; fi
    touch "$dir/.unpacked"
  fi
  if [ -n "${IS_MAIN[$aar]:-}" ]; then dest=$BUILD/classes; else dest=$BUILD/test-classes; fi
  stamp=$dest/.aar-stamps/$key
  if [ ! -f "$stamp" ] || [ "$dir/.unpacked" -nt "$stamp" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    rm -f "$dest/module-info.class" "$dest/META-INF/MANIFEST.MF"
    mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  fi
  # resources and R classes only for the AARs of the main class path
  if [ -n "${IS_MAIN[$aar]:-}" ]; then
    has_res=
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then has_res=1; RES_ARGS+=(-S "$dir/res"); fi
    if [ -n "$has_res" ] || [ -s "$dir/R.txt" ]; then
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      if [ -n "$pkg" ] && [ -z "${SEEN_PKG[$pkg]:-}" ]; then SEEN_PKG[$pkg]=1; PKGS+=("$pkg"); fi
    fi
    [ -s "$dir/dropped-framework-attrs.txt" ] && DROPPED_FILES+=("$dir/dropped-framework-attrs.txt")
  fi
done

APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
# the app's own feature modules (pdf viewer, cropper/OCR) are folded into this build: thin R for each
PKGS+=("$APP_PKG.pdf" "$APP_PKG.cropper")

# aapt only when an input changed (the app's res, manifest or assets, the AAR list)
STAMP=$OUT/.aapt-stamp
need=1
if [ -f "$STAMP" ] && [ -f "$OUT/resources.ap_" ]; then
  need=0
  inputs=("$MANIFEST" "$BASE/src/main/res" "$OUT/aars-main.txt")
  [ -d "$BASE/src/main/assets" ] && inputs+=("$BASE/src/main/assets")
  if [ -n "$(find "${inputs[@]}" -newer "$STAMP" -print -quit)" ]; then need=1; fi
fi
if [ $need = 1 ]; then
  TMP=$OUT/aapt-tmp
  rm -rf "$TMP"; mkdir -p "$TMP/gen" "$TMP/aapt-java"
  ASSETS=()
  [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
  # -S order: the app first, then the libraries in Maven's resolution order; the first match wins.
  # (aapt writes R.txt only together with R.java: -m -J; its R.java is not used)
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I "$FRAMEWORK_RES" -J "$TMP/aapt-java" --output-text-symbols "$TMP" -F "$TMP/resources.ap_"
  cat /dev/null "${DROPPED_FILES[@]}" > "$TMP/dropped.txt"
  python3 "$PY" rjava "$TMP/R.txt" "$TMP/dropped.txt" "$NEW_ATTR_IDS" "$APP_PKG" "$TMP/gen" "${PKGS[@]}"
  # copy only the R.java files whose content changed, so that a rebuild sees no change
  (cd "$TMP/gen" && find . -name '*.java') | while read -r f; do
    if ! cmp -s "$TMP/gen/$f" "$GEN/$f"; then mkdir -p "$(dirname "$GEN/$f")"; cp "$TMP/gen/$f" "$GEN/$f"; fi
  done
  (cd "$GEN" && find . -name '*.java') | while read -r f; do [ -f "$TMP/gen/$f" ] || rm -f "$GEN/$f"; done
  cp "$TMP/resources.ap_" "$OUT/resources.ap_"
  cp "$TMP/R.txt" "$OUT/R.txt"
  touch "$STAMP"
  echo "android-prep: aapt linked the app + $(( ${#RES_ARGS[@]} / 2 )) AAR res folders; R for $APP_PKG + ${#PKGS[@]} library packages"
fi

# javac's change check ignores the Kotlin classes that kotlinc just wrote into target/classes, so a
# changed Kotlin signature would leave stale Java classes: when a .kt file changed since the last
# build, drop javac's record so that it recompiles the whole source set.
for set in main:compile test:testCompile; do
  src=${set%%:*}; goal=${set##*:}
  kstamp=$OUT/.kotlin-$src-stamp
  if [ ! -f "$kstamp" ] || [ -n "$(find "$BASE/src/$src" -name '*.kt' -newer "$kstamp" -print -quit 2>/dev/null)" ]; then
    rm -rf "$BUILD/maven-status/maven-compiler-plugin/$goal"
    touch "$kstamp"
  fi
done

cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF

# the compiled source tree: src/main/java less the files on tools/left-out.txt (path, then the reason)
SRC=$BUILD/src-main
LEFT_OUT=$BASE/tools/left-out.txt
LINKS=$OUT/src-links.txt
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(sed -e 's/[[:space:]].*//' -e '/^#/d' -e '/^$/d' "$LEFT_OUT") > "$LINKS.new" || true
if ! cmp -s "$LINKS.new" "$LINKS" || [ ! -d "$SRC" ]; then
  rm -rf "$SRC"; mkdir -p "$SRC"
  while read -r f; do mkdir -p "$SRC/$(dirname "$f")"; ln -s "$BASE/src/main/java/$f" "$SRC/$f"; done < "$LINKS.new"
  mv "$LINKS.new" "$LINKS"
  rm -rf "$BUILD/maven-status/maven-compiler-plugin/compile"
  echo "android-prep: $(wc -l < "$LINKS") source files linked, $(grep -cvE '^(#|$)' "$LEFT_OUT") left out"
fi
