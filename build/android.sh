#!/usr/bin/env bash
# Android build steps plain Maven lacks. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied the (transitive) AARs to target/aars/{main,test}.
#  1. jetify the AARs built on the old support library (Mosby 2, Chuck, ...): android.support -> androidx
#  2. unpack each AAR; its classes.jar and libs/*.jar go into target/classes
#     (test-scope AARs into target/test-classes), so javac, kotlinc and surefire see them
#  3. aapt (v1, Debian) compiles src/main/res + every AAR's res/ into
#       target/android/gen/**/R.java  (app package + every AAR package, same ids)
#       target/android/resources.ap_  (resources.arsc + compiled xml + manifest) for Robolectric
# usage: android.sh <basedir> <build-dir> <jetifier class path>
set -euo pipefail
BASE=$1; TARGET=$2; JETCP=${3:-}
AARS=$TARGET/aars; OUT=$TARGET/android
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install -y aapt unzip" >&2; exit 1; }
done
# aapt -I: Debian's framework-res.apk (package android-framework-res, API 29). Newer attrs that
# AARs name (android:lStar, core 1.9+) are renamed below to a local attr with the same R field name.
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. jetify: each AAR whose classes name android/support (and not androidx) is rewritten in place
jet=()
for aar in "$AARS"/main/*.aar "$AARS"/test/*.aar; do
  [ -e "$aar" ] || continue
  rm -f "$AARS/classes.jar"; unzip -q -o "$aar" classes.jar -d "$AARS" 2>/dev/null || continue
  # (counts, not grep -q: with pipefail, grep's early exit would fail the pipe); an AARs that
  # already names androidx only keeps compatibility strings and stays as it is
  if [ "$(unzip -p "$AARS/classes.jar" | grep -ac 'android/support/')" -gt 0 ] \
     && [ "$(unzip -p "$AARS/classes.jar" | grep -ac 'androidx/')" -eq 0 ]; then jet+=("$aar" "$aar.jetified"); fi
done
rm -f "$AARS/classes.jar"
if [ ${#jet[@]} -gt 0 ]; then
  java -cp "$JETCP" "$BASE/build/Jet.java" "${jet[@]}"
  for ((i = 0; i < ${#jet[@]}; i += 2)); do mv -f "${jet[i+1]}" "${jet[i]}"; done
fi

unpack() {  # <dir with *.aar> <class output dir> [dir whose AARs to skip]
  local src=$1 classes=$2 skip=${3:-} aar d
  mkdir -p "$classes"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    if [ -n "$skip" ] && [ -e "$skip/$(basename "$aar")" ]; then continue; fi
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    # aapt2-only syntax that aapt v1 rejects: <id name="x"/>  ->  <item type="id" name="x"/>
    # a format on a framework attr (constraintlayout) is a redefinition to aapt v1: drop it;
    # <macro> (material) is aapt2-only: each @macro/x use gets the macro's value
    # aapt v1 knows API 29 only: *-v31 and newer resources go (the defaults stay); a layout's
    # forward @id/x reference, which aapt2 creates, becomes @+id/x
    if [ -d "$d/res" ]; then
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' -e 's#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#' -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#' {} +
      perl -0 -e 'undef $/; my %m; my @f = grep { -f } map { glob "$_/*.xml" } glob "'"$d"'/res/*";
        for (@f) { open my $h, "<", $_; my $t = <$h>; $m{$1} = $2 while $t =~ m#<macro name="([^"]+)">([^<]*)</macro>#g }
        exit unless %m;
        for (@f) { open my $h, "<", $_; my $t = <$h>; my $o = $t; $t =~ s#\s*<macro name="[^"]+">[^<]*</macro>##g;
          $t =~ s#\@macro/([\w.]+)#$m{$1}#g; if ($t ne $o) { open my $w, ">", $_; print $w $t } }'
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
    done
  done
  rm -rf "$classes/META-INF/MANIFEST.MF" "$classes/module-info.class" "$classes/META-INF/versions"
}
unpack "$AARS/main" "$TARGET/classes"
unpack "$AARS/test" "$TARGET/test-classes" "$AARS/main"   # test-only AARs, e.g. androidx.test:monitor

rm -rf "$OUT"; mkdir -p "$OUT/gen"
res_args=(-S "$BASE/src/main/res")   # first -S wins: app overrides libraries
pkgs=(info.androidhive.barcode)      # the barcode reader's stand-in (stubs/) reads its R.id.toolbar
for d in "$AARS"/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'vn.alralin.pama' | paste -sd: -)

assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/gen" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
echo "android.sh: $(( ${#res_args[@]} / 2 )) res dirs; R.java for the app + ${#pkgs[@]} packages in $OUT/gen; jetified $(( ${#jet[@]} / 2 )) AARs"
