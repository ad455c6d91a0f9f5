#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources. Needs: BASEDIR TARGET MANIFEST FRAMEWORK_RES.
# Inputs: $TARGET/aar/main.list and $TARGET/aar/all.list (':'-separated AAR paths, written
# by maven-dependency-plugin:build-classpath, includeTypes=aar, runtime and test scope).
#  1. unzips every AAR to $TARGET/aar/<name>/
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main scope) or
#     target/test-classes (test-only AARs): Maven's compile/test class paths include those dirs.
#  3. compiles every AAR's res and the app's res with aapt2 (Debian package aapt, Android 10),
#     links them as overlays (app last = highest priority) against the API 29 framework-res.apk
#     into $TARGET/resources.ap_ (assets included) and generates R.java for the libraries'
#     packages into $TARGET/generated-sources/aapt. The app's own R.java is checked in: the ids
#     of the resources shipped are verified against aapt2's R.txt, as is that the code's R
#     references are shipped, and aapt2's copy of it is dropped.
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${MANIFEST:?}" "${FRAMEWORK_RES:?}"
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

AAR_DIR="$TARGET/aar"
GEN="$TARGET/generated-sources/aapt"
CLASSES="$TARGET/classes"
TEST_CLASSES="$TARGET/test-classes"
APP_PACKAGE=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | sed 's/package="\(.*\)"/\1/')
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$AAR_DIR/main.list")
mapfile -t ALL < <(split "$AAR_DIR/all.list")

declare -A IS_MAIN=()
for f in "${MAIN[@]}"; do IS_MAIN["$f"]=1; done

RES_DIRS=()
PACKAGES=()
for f in "${ALL[@]}"; do
  name=$(basename "$f" .aar)
  dir="$AAR_DIR/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$f" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    touch "$dir/.unpacked"
  fi
  if [ -n "${IS_MAIN[$f]:-}" ]; then dest="$CLASSES"; else dest="$TEST_CLASSES"; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    RES_DIRS+=("$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
    PACKAGES+=("$pkg")
  fi
done

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

# Compile each library's res once (cached next to the unpacked AAR), the app's res every time.
OVERLAYS=()
for ((i=${#RES_DIRS[@]}-1; i>=0; i--)); do      # lowest priority first: reverse Maven order
  d="${RES_DIRS[$i]}"
  if [ ! -f "$d/../res.flata" ] || [ "$d/../.unpacked" -nt "$d/../res.flata" ]; then
    aapt2 compile --dir "$d" -o "$d/../res.flata"
  fi
  OVERLAYS+=(-R "$d/../res.flata")
done
mkdir -p "$TARGET/aapt2"
aapt2 compile --dir "$BASEDIR/src/main/res" -o "$TARGET/aapt2/app.flata"

LINK_INPUTS=(-I "$FRAMEWORK_RES" --manifest "$MANIFEST" --auto-add-overlay --no-version-vectors
             "${OVERLAYS[@]}" -R "$TARGET/aapt2/app.flata")

# Stable ids from the checked-in R.java: every int field of R (not styleable) is pinned with
# aapt2 --stable-ids, so no public.xml has to be kept in step with it. R field names are
# mangled ('.' -> '_'), so a first link (--emit-ids) supplies the real resource names.
APP_R_SRC="$BASEDIR/src/main/java/${APP_PACKAGE//.//}/R.java"
STABLE=()
if [ -f "$APP_R_SRC" ]; then
  aapt2 link -o "$TARGET/aapt2/names.ap_" "${LINK_INPUTS[@]}" --emit-ids "$TARGET/aapt2/emitted-ids.txt"
  declare -A REAL=()
  while read -r res _ _; do                      # com.example.spike:style/Theme.Spike = 0x7f...
    t=${res#*:}; t=${t%%/*}; n=${res#*/}; t=${t#^}; t=${t%-private}
    REAL["$t/${n//[.:]/_}"]="$n"
  done < "$TARGET/aapt2/emitted-ids.txt"
  : > "$TARGET/aapt2/stable-ids.txt"; type=""
  while IFS= read -r line; do
    if [[ $line =~ class[[:space:]]+([A-Za-z_]+)[[:space:]]*\{ ]]; then type=${BASH_REMATCH[1]}; continue; fi
    [ "$type" = styleable ] && continue
    if [[ $line =~ int[[:space:]]+([A-Za-z0-9_]+)[[:space:]]*=[[:space:]]*(0x[0-9a-fA-F]+|[0-9]+)[[:space:]]*\; ]]; then
      real=${REAL["$type/${BASH_REMATCH[1]}"]:-}
      [ -n "$real" ] && printf '%s:%s/%s = 0x%08x\n' "$APP_PACKAGE" "$type" "$real" "$((BASH_REMATCH[2]))" >> "$TARGET/aapt2/stable-ids.txt"
    fi
  done < "$APP_R_SRC"
  STABLE=(--stable-ids "$TARGET/aapt2/stable-ids.txt")
fi

rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt2 link -o "$TARGET/resources.ap_" "${LINK_INPUTS[@]}" "${STABLE[@]}" \
  "${ASSETS[@]}" \
  --java "$GEN" --extra-packages "$EXTRA" \
  --output-text-symbols "$TARGET/R.txt"
{ set +x; } 2>/dev/null

# The app's R is checked in (src/main/java/<app package>/R.java): drop aapt's copy, but first
# check that every shipped resource named in it has the id it gives (stable ids), and that the
# app ships every resource that its code names as R.<type>.<name>.
APP_R_GEN="$GEN/${APP_PACKAGE//.//}/R.java"
if [ -f "$APP_R_SRC" ]; then
  declare -A LINKED=() PINNED=()
  while read -r _ type name value; do
    [ "$type" = styleable ] && continue
    LINKED["$type/$name"]=$((value))
  done < "$TARGET/R.txt"
  bad=0; n=0; type=""
  while IFS= read -r line; do
    if [[ $line =~ class[[:space:]]+([A-Za-z_]+)[[:space:]]*\{ ]]; then type=${BASH_REMATCH[1]}; continue; fi
    if [[ $line =~ int[[:space:]]+([A-Za-z0-9_]+)[[:space:]]*=[[:space:]]*(0x[0-9a-fA-F]+|[0-9]+)[[:space:]]*\; ]]; then
      name=${BASH_REMATCH[1]}; want=$((BASH_REMATCH[2])); got=${LINKED["$type/$name"]:-}
      PINNED["$type/$name"]=1
      [ -z "$got" ] && continue
      n=$((n+1))
      if [ "$got" != "$want" ]; then
        printf 'R.%s.%s: checked-in %d (0x%08x), aapt2 %d\n' "$type" "$name" "$want" "$want" "$got" >&2; bad=1
      fi
    fi
  done < "$APP_R_SRC"
  while read -r ref; do
    ref=${ref#R.}; ref=${ref/./\/}
    if [ -z "${PINNED[$ref]:-}" ] || [ -z "${LINKED[$ref]:-}" ]; then
      echo "R.${ref/\//.}: used by the code, but not shipped with the id that R.java gives" >&2; bad=1
    fi
  done < <(grep -rhoE '(^|[^A-Za-z0-9_.]|ielts_writing\.)R\.[a-z]+\.[A-Za-z0-9_]+' "$BASEDIR/src/main/java" \
             | grep -oE 'R\.[a-z]+\.[A-Za-z0-9_]+' | sort -u)
  [ $bad = 0 ] || { echo "checked-in R.java disagrees with the linked resource table" >&2; exit 1; }
  echo "android-resources: the $n shipped resources of the checked-in R.java keep its ids"
  mv -f "$APP_R_GEN" "$TARGET/aapt2/app-R.java.generated"
fi

# Robolectric 4.18.1 (org.robolectric.internal.DefaultManifestFactory) reads exactly these three keys;
# assets are read from the resource APK (aapt2 link -A).
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-resources: ${#ALL[@]} AARs, ${#PACKAGES[@]} with resources, app package $APP_PACKAGE"
