#!/usr/bin/env bash
# Makes R.java for the app and its libraries and the resource apk that Robolectric loads,
# with Debian's aapt; unpacks the AARs' classes onto the main and test classpaths.
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
explode() {   # LIST ROOT CLASSES: each AAR -> ROOT/NN-name/, its classes.jar + libs/*.jar -> CLASSES
  local list=$1 root=$2 classes=$3 aar dir jar i=0
  rm -rf "$root"; mkdir -p "$root" "$classes"; : > "$root/.order"; [ -s "$list" ] || return 0
  { tr ':' '\n' < "$list"; echo; } | while read -r aar; do [ -n "$aar" ] || continue
    i=$((i+1)); dir="$root/$(printf %02d $i)-$(basename "$aar" .aar)"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -x "META-INF/*" -d "$classes" 2>/dev/null || true; fi; done
    echo "$dir" >> "$root/.order"; done; }
explode "$OUT/aar.list" "$OUT/aar" "$OUT/classes"
explode "$OUT/aar-test.list" "$OUT/aar-test" "$OUT/test-classes"
args=(-S "$BASE/src/main/res"); pkgs=()
if [ -d "$BASE/src/main/assets" ]; then args+=(-A "$BASE/src/main/assets"); fi
while read -r dir; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then args+=(-A "$dir/assets"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi; fi
done < "$OUT/aar/.order"
if [ ${#pkgs[@]} -gt 0 ]; then args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)"); fi
rm -rf "$OUT/aapt-tmp"; mkdir -p "$OUT/aapt-tmp"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" "${args[@]}" \
     -J "$OUT/aapt-tmp" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
GEN="$OUT/generated-sources/aapt"; mkdir -p "$GEN"
(cd "$OUT/aapt-tmp" && find . -name R.java) | while read -r f; do
  mkdir -p "$GEN/$(dirname "$f")"
  if ! cmp -s "$OUT/aapt-tmp/$f" "$GEN/$f"; then cp "$OUT/aapt-tmp/$f" "$GEN/$f"; fi; done
(cd "$GEN" && find . -name R.java) | while read -r f; do
  if [ ! -f "$OUT/aapt-tmp/$f" ]; then rm -f "$GEN/$f"; fi; done
