#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries (AAR) that Maven copied to
# target/aars, puts their classes on the class path (target/classes; test-only ones in target/test-classes),
# compiles the app's resources with theirs through Debian's aapt into the R classes and the resources apk,
# and writes the test_config.properties through which Robolectric finds the manifest and that apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

extra=com.urbanairship
resdirs=()
unpack() { # aar, classes dir
  local aar=$1 out=$2 name
  name=$(basename "$aar" .aar)
  mkdir -p "$T/aar-x/$name"
  unzip -q -o "$aar" -d "$T/aar-x/$name"
  for jar in "$T/aar-x/$name"/classes.jar "$T/aar-x/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  rm -rf "$out/META-INF/MANIFEST.MF" "$out/META-INF/versions"
  if [ -d "$T/aar-x/$name/res" ] && [ -n "$(ls -A "$T/aar-x/$name/res")" ]; then
    cp -r "$T/aar-x/$name/res" "$T/aar-res/$name"
    # aapt 1 reads neither <id name> in values nor format on android: attrs in styleables nor "@id/" refs in layouts.
    find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' {} +
    find "$T/aar-res/$name" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    resdirs+=(-S "$T/aar-res/$name")
  fi
  if [ -s "$T/aar-x/$name/R.txt" ]; then
    extra="$extra:$(grep -o 'package="[^"]*"' "$T/aar-x/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
}
for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.apk"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=edu.fenvefen.mobile.android
PROPS
