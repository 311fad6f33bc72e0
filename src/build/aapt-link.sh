#!/bin/bash
# 1) unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,all}
#    into target/aars/main/<name>/ and (test-scope only) target/aars/test/<name>/;
# 2) links app + AAR resources with aapt (v1) against the framework-res.apk given as $3,
#    writing R.java for the app package and for every AAR package, and target/resources.ap_.
set -euo pipefail
BASE=$1; T=$2; FW=$3
OUT_R=$T/generated-sources/r
rm -rf "$T/aars" "$OUT_R"; mkdir -p "$T/aars/main" "$T/aars/test" "$OUT_R" "$T/assets"
for f in "$T"/aar-files/all/*.aar; do
  n=$(basename "$f" .aar)
  if [ -f "$T/aar-files/main/$n.aar" ]; then d="$T/aars/main/$n"; else d="$T/aars/test/$n"; fi
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
done
# aapt2-only syntax that aapt v1 rejects, rewritten in the unpacked copies:
#  <id name="x"/>  -> <item type="id" name="x"/>       (savedstate >=1.1, lifecycle >=2.6 ...)
#  <attr format="dimension" name="android:translationX"/> inside a declare-styleable
#      -> <attr name="android:translationX"/>          (constraintlayout 2.1.x: "already been defined")
find "$T/aars/main" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
  -e 's#<attr name="android:([^"]*)" format="[^"]*"#<attr name="android:\1"#g'
#  attribute="@id/x" forward references (aapt2 allows, aapt v1: "No resource found") -> "@+id/x"
find "$T/aars/main" -path '*/res/*/*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
res=(); pkgs=()
# aapt v1: with several -S the first one wins; later ones are overlays (need --auto-add-overlay).
# App res first; then material before androidx (material overrides some appcompat values).
for d in $(ls -d "$T"/aars/main/com.google.*/ 2>/dev/null) $(ls -d "$T"/aars/main/*/ | grep -v '/com\.google\.'); do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    res+=(-S "${d}res")
    pkg=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FW" \
  --min-sdk-version 21 --target-sdk-version 29 \
  -J "$OUT_R" --extra-packages "$extra" \
  -F "$T/resources.ap_"
# The first commit holds an androidx/cardview/R.java of its own (the pom leaves it out of the build):
# aapt's copy, whose ids match the linked table, is compiled here so the two never meet on one source path.
mkdir -p "$T/classes"
javac -nowarn -d "$T/classes" "$OUT_R/androidx/cardview/R.java"
rm "$OUT_R/androidx/cardview/R.java"
