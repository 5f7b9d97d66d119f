#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (after dependency:copy-dependencies has copied the AARs).
#  1. unpack each AAR into target/aar/{main,test}/<name>/
#  2. unzip its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test),
#     which Maven already puts on the compile / test class path
#  3. aapt: app res + every AAR res -> R.java for the app and every AAR package, and a resource apk
#  4. write com/android/tools/test_config.properties for Robolectric
# usage: android-prepare.sh <basedir> <builddir> [extra R packages, colon-separated]
#   the 3rd argument is for packages that are not AARs but need an R class too
#   (e.g. a library module whose sources are compiled into this project).
set -euo pipefail
BASE=$1
T=$2
USER_EXTRA=${3:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# AARs (by copied file name, groupId-prefixed) whose res/ are NOT given to aapt: the AndroidX
# pieces pulled in for utilcode duplicate support-compat's resources with clashing attr formats.
# Their packages still get an R class (same names as the support-lib resources).
SKIP_RES_GLOB=${SKIP_RES_GLOB:-androidx.*}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

# 1 + 2
for scope in main test; do
  dest=$T/classes
  [ "$scope" = test ] && dest=$T/test-classes
  mkdir -p "$dest" "$T/aar/$scope"
  for aar in "$T/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$scope/$(basename "$aar" .aar)
    if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -q -o "$j" -d "$dest"
      done
      touch "$d/.unpacked"
    fi
  done
  rm -f "$dest"/META-INF/MANIFEST.MF "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
done

# 3. aapt. First -S wins on duplicates, so app res first; --auto-add-overlay lets the
#    library dirs (overlays) add resources the app does not have.
RES_ARGS=(-S "$BASE/src/main/res")
for d in "$T"/aar/main/*/; do
  d=${d%/}
  name=$(basename "$d")
  # shellcheck disable=SC2053
  if [ -d "$d/res" ] && [[ $name != $SKIP_RES_GLOB ]]; then RES_ARGS+=(-S "$d/res"); fi
done
# --extra-packages: the AAR packages (from their manifests) whose R class is referenced from
# AAR bytecode. Generating an R for all ~65 AAR packages works too, but each R holds the whole
# merged table (78 MB of R.java, +10 s of javac).
AAR_PKGS=$(for d in "$T"/aar/main/*/; do
             sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1
           done | grep -vxF "$APP_PKG" | sort -u)
R_REFS=$(for j in "$T"/aar/main/*/classes.jar "$T"/aar/main/*/libs/*.jar; do
           if [ -f "$j" ]; then unzip -p "$j" | grep -aoE '[a-z][A-Za-z0-9_/]*/R\$[a-z]+' || true; fi
         done | sed 's#/R\$.*##; s#/#.#g' | sort -u)
EXTRA=$( { comm -12 <(echo "$AAR_PKGS") <(echo "$R_REFS"); echo "$USER_EXTRA" | tr ':' '\n'; } \
        | grep -v '^$' | sort -u | paste -sd: -)

R_DIR=$T/generated-sources/r
OUT=$T/robolectric
rm -rf "$R_DIR"; mkdir -p "$R_DIR" "$OUT"
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$R_DIR" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"

# 4. Robolectric "build system API" config (read from the test class path)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-prepare: R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages; apk $OUT/resources.ap_"
