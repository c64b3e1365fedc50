#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied to target/aars/<scope>/.
# Does the Android build steps that plain Maven can't:
#  1. copies src/main/java to target/app-src, leaving out the files named in src/build/excluded.txt;
#  2. unpacks each AAR: its classes onto the class path (test-scope ones into test-classes), its
#     resources, manifest package and assets for aapt;
#  3. runs Debian's aapt: R classes for the app, every library package and `unnamed`, and the
#     resource apk that Robolectric loads;
#  4. writes com/android/tools/test_config.properties so that Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")/../.."
base=$PWD
t=${1:-$base/target}
excluded=${2:-$base/src/build/excluded.txt}
framework=/usr/share/android-framework-res/framework-res.apk

# 1. the sources that build
rm -rf "$t/app-src"
mkdir -p "$t/app-src"
grep -v -e '^#' -e '^\s*$' "$excluded" > "$t/excluded.lst" || true
tar -C src/main/java -cf - -X "$t/excluded.lst" . | tar -C "$t/app-src" -xf -

# 2. the AARs
mkdir -p "$t/classes" "$t/test-classes" "$t/aar"
packages=unnamed
res_args=()
assets=$t/merged-assets
rm -rf "$assets"
mkdir -p "$assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$assets/"
for scope_dir in "$t"/aars/*; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  dest=$t/classes
  [ "$scope" = test ] && dest=$t/test-classes
  for aar in "$scope_dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$t/aar/$name
    if [ ! -e "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
      rm -rf "$out"
      mkdir -p "$out"
      unzip -q -o "$aar" -d "$out"
      # aapt 10 reads older resource syntax than the AARs were built for: mend the copies.
      if [ -d "$out/res" ]; then
        find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' \
          -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
          -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' {} +
        find "$out/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      fi
      touch "$out/.done"
    fi
    if [ "$scope" != test ]; then
      [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$dest"
      for jar in "$out"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
      done
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages="$packages:$pkg"
      [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ] && res_args+=(-S "$out/res")
      [ -d "$out/assets" ] && cp -r "$out/assets/." "$assets/"
    else
      [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$dest"
    fi
  done
done

# 3. R and the resource apk (the app's own resources first, so they win)
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A "$assets" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "$packages" \
  -F "$t/resources.ap_"

# 4. Robolectric's view of the app
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$assets
android_custom_package=com.lanrozo
EOF
