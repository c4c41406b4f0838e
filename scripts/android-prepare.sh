#!/usr/bin/env bash
# Android build step for a plain-Maven project (no Gradle, no Android SDK).
# Run by exec-maven-plugin in the generate-sources phase:
#   android-prepare.sh BASEDIR BUILDDIR AARS_MAIN AARS_TEST [EXTRA_R_PACKAGES]
# AARS_MAIN / AARS_TEST: files written by dependency:build-classpath (includeTypes=aar), one
# ':'-separated line of .aar paths, in Maven's dependency order (main = runtime scope, test = test scope).
# It
#  1. unpacks every AAR into target/android/aar/NAME/ (jetifying, with scripts/Jetify.java, those
#     built against the old support library), then puts classes.jar and libs/*.jar into
#     target/classes (AARs only the tests use: target/test-classes), where javac, kotlinc and
#     Surefire find them;
#  2. patches the AARs' resource XML for Debian's aapt (aapt 1, which is stricter than AAPT2);
#  3. runs aapt: R.java for the app package and for every library package whose R class the
#     libraries' bytecode references (plus EXTRA_R_PACKAGES), into target/generated-sources/r,
#     and the compiled resources target/android/resources.ap_ that Robolectric loads.
# Needs bash, unzip, aapt and /usr/share/android-framework-res/framework-res.apk (.ci/run installs them).
set -euo pipefail

BASEDIR=$1 OUT=$2 MAIN_LIST=$3 TEST_LIST=$4 EXTRA_R=${5:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
WORK=$OUT/android
CLASSES=$OUT/classes
TEST_CLASSES=$OUT/test-classes
GEN=$OUT/generated-sources/r

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res (see .ci/run)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

list() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }   # one path a line, last one too
mkdir -p "$WORK/aar" "$CLASSES" "$TEST_CLASSES" "$GEN"

# ---- 1. unpack the AARs (skipped when the AAR list is unchanged and the classes are still there)
KEY=$({ cat "$MAIN_LIST" "$TEST_LIST" "$0"; echo "$EXTRA_R"; } | md5sum | cut -d' ' -f1)
if [ "$(cat "$WORK/aars.key" 2>/dev/null)" != "$KEY" ] || [ ! -f "$CLASSES/.aars-unpacked" ] \
   || [ ! -f "$TEST_CLASSES/.aars-unpacked" ]; then
  # start from empty class dirs, so no class of a removed or older AAR lingers (the compilers
  # and process-(test-)resources, which run later, fill them again)
  rm -rf "$WORK/aar" "$WORK/jetified" "$CLASSES" "$TEST_CLASSES"
  mkdir -p "$WORK/aar" "$WORK/jetified" "$CLASSES" "$TEST_CLASSES"
  dir_of() { echo "$WORK/aar/$(basename "$1" .aar)"; }
  extract() { # AAR [DIR]: everything but native libraries (libvlc's jni/ is ~70 MB)
    local d=${2:-$(dir_of "$1")}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -x 'jni/*' '*.so' -d "$d"; }
  jars() { # AAR CLASSES_DIR: classes.jar and libs/*.jar of the unpacked AAR
    local d j; d=$(dir_of "$1")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done; return 0; }
  JET=()
  while read -r aar; do
    extract "$aar"
    d=$(dir_of "$aar")
    # uses android.support classes it does not define itself (androidx.core defines a few)? then
    # it was built against the old support library: jetify it, as Gradle's android.enableJetifier did
    if [ -f "$d/classes.jar" ] && [ -n "$(comm -23 \
         <(unzip -p "$d/classes.jar" '*.class' | grep -aoE 'android/support/[A-Za-z0-9_/]+' | sort -u || true) \
         <(unzip -Z1 "$d/classes.jar" | sed -n 's#^\(android/support/[^$]*\)\(\$.*\)\{0,1\}\.class$#\1#p' | sort -u))" ]; then
      JET+=("$aar" "$WORK/jetified/$(basename "$aar")")
    fi
  done < <({ list "$MAIN_LIST"; list "$TEST_LIST"; } | awk '!seen[$0]++')
  if [ ${#JET[@]} -gt 0 ]; then
    echo "android-prepare: jetifying$(for ((i = 0; i < ${#JET[@]}; i += 2)); do printf ' %s' "$(basename "${JET[i]}")"; done)"
    "${JAVA_CMD:-java}" -cp "$OUT/jetifier/*" "$BASEDIR/scripts/Jetify.java" "${JET[@]}"
    for ((i = 0; i < ${#JET[@]}; i += 2)); do extract "${JET[i+1]}" "$(dir_of "${JET[i]}")"; done
  fi
  while read -r aar; do jars "$aar" "$CLASSES"; done < <(list "$MAIN_LIST")
  # AARs only the tests need (androidx.test:monitor, espresso-idling-resource from Robolectric)
  while read -r aar; do jars "$aar" "$TEST_CLASSES"; done < <(comm -13 <(list "$MAIN_LIST" | sort) <(list "$TEST_LIST" | sort))
  # ---- 2. make the AARs' resources acceptable to aapt 1
  #  - <id name="x"/> (AAPT2 only)                      -> <item type="id" name="x"/>
  #  - <attr name="android:foo" format="..."/> in a declare-styleable is a re-definition for aapt 1
  #  - "@id/x" pointing at an id declared later/elsewhere -> "@+id/x"
  find "$WORK/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$WORK/aar" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  touch "$CLASSES/.aars-unpacked" "$TEST_CLASSES/.aars-unpacked"
  echo "$KEY" > "$WORK/aars.key"
  rm -f "$WORK/resources.ap_"
fi

# ---- 3. aapt (skipped when nothing changed)
if [ -f "$WORK/resources.ap_" ] && [ -f "$GEN/.done" ] \
   && [ -z "$(find "$MANIFEST" "$RES" $( [ -d "$ASSETS" ] && echo "$ASSETS") -newer "$WORK/resources.ap_" -print -quit)" ]; then
  echo "android-prepare: resources up to date"; exit 0
fi
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
S_ARGS=() A_ARGS=() LIB_PKGS=() REFS=(); declare -A SHIPPED=()
while read -r aar; do
  d=$WORK/aar/$(basename "$aar" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && A_ARGS+=(-A "$d/assets")
  [ -f "$d/AndroidManifest.xml" ] && LIB_PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  # R classes that this library's bytecode uses, e.g. androidx/appcompat/R$styleable
  if [ -f "$d/classes.jar" ]; then
    REFS+=($(unzip -p "$d/classes.jar" '*.class' | grep -aoE '[a-z][a-z0-9_]*(/[a-z][A-Za-z0-9_]*)*/R\$' | sort -u || true))
    for p in $(unzip -Z1 "$d/classes.jar" | sed -n 's#/R\.class$##p' | tr / .); do SHIPPED[$p]=1; done
  fi
done < <(list "$MAIN_LIST")
[ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS" "${A_ARGS[@]}")
# R for: library packages (AAR manifests) that some bytecode references, plus EXTRA_R; never the app
# package (aapt writes it anyway) and never a package that already ships an R class
R_LIST=()
for p in $(comm -12 <(printf '%s\n' "${REFS[@]}" | sed -e 's#/R\$$##' -e 's#/#.#g' | sort -u) \
                    <(printf '%s\n' "${LIB_PKGS[@]}" | sort -u)) $(tr ':' ' ' <<< "$EXTRA_R"); do
  [ "$p" = "$APP_PKG" ] || [ -n "${SHIPPED[$p]:-}" ] || R_LIST+=("$p")
done
R_PKGS=$(printf '%s\n' "${R_LIST[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
echo "android-prepare: aapt with $(( ${#S_ARGS[@]} / 2 )) library res dirs; R for $APP_PKG ${R_PKGS//:/ }"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$WORK/resources.ap_" \
  ${R_PKGS:+--extra-packages "$R_PKGS"}
touch "$GEN/.done"
