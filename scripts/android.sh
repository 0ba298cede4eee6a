#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; pom.xml runs it in generate-sources.
#  1. unpack each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into target/test-classes);
#  2. copy each AAR's res, rewritten where Debian's aapt v1 can't read it (what aapt2 compiles anyway);
#  3. aapt: the app's R (inner classes not final) and target/app-res.ap_, the resource table that Robolectric loads;
#  4. a thin R per other package that the code or a library imports, over the app's R;
#  5. Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=$root/target
fwres=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
app_pkg=com.obtetro.pixelart
own_pkgs="com.obtetro.sandboxdemo com.obtetro.pixelu.marker.pixelpaint com.priletec.ads com.priletec.analytics"

unpack() { # $1 aar, $2 classes dir
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$2" 2>/dev/null || true
  done
  rm -rf "$tmp"
}

# 1 and 2: once per set of AARs
aars=$(ls "$t"/aar/main "$t"/aar/test 2>/dev/null)
if [ "$(cat "$t/aar/.done" 2>/dev/null)" != "$aars" ]; then
  rm -rf "$t/aar/res"
  mkdir -p "$t/classes" "$t/test-classes" "$t/aar/res"
  for a in "$t"/aar/main/*.aar; do
    unpack "$a" "$t/classes"
    n=$(basename "$a" .aar)
    # the old support library (SmartRefreshLayout's) comes for its classes: androidx holds its resources
    case $n in design-28*|interpolator-28*|recyclerview-v7-28*|support-compat-28*|viewpager-28*) continue ;; esac
    if unzip -l "$a" 'res/*' >/dev/null 2>&1; then
      d=$t/aar/res/$n; mkdir -p "$d"
      unzip -q -o "$a" 'res/*' AndroidManifest.xml -d "$d"
    fi
  done
  for a in "$t"/aar/test/*.aar; do
    [ -f "$t/aar/main/$(basename "$a")" ] || unpack "$a" "$t/test-classes"
  done
  for d in "$t"/aar/res/*/res; do
    for f in "$d"/*; do
      q=$(basename "$f")
      # API 30+ folders (dynamic colours) and translations: nothing here uses them
      if [[ $q =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then rm -rf "$f"; continue; fi
      if [[ $q =~ -(b\+|[a-z]{2,3}(-|$)) ]] && ! [[ $q =~ -(car|hdr)(-|$) ]]; then rm -rf "$f"; fi
    done
    # values: android:lStar, format on android: attrs, <id>, fractions; every file: <macro>s inlined, forward @id
    find "$d" -name '*.xml' -print0 | xargs -0 perl -0 -e '
      my (%m, %txt);
      for my $f (@ARGV) { local $/; open my $h, "<", $f or die; $txt{$f} = <$h>; close $h;
        while ($txt{$f} =~ m{<macro name="([^"]+)">([^<]*)</macro>}g) { $m{$1} = $2 } }
      for (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([\w.]+)}{$m{$1}}g } }
      for my $f (@ARGV) { local $_ = $txt{$f};
        s{\s*<macro name="[^"]+">[^<]*</macro>}{}g; s{\@macro/([\w.]+)}{$m{$1}}g;
        if ($f =~ m{/values[^/]*/[^/]+$}) {
          s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
          s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
          s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
          s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
          s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
        } else { s{"\@id/}{"\@+id/}g; s{android:lStar="[^"]*"}{}g; }
        next if $_ eq $txt{$f}; open my $h, ">", $f or die; print $h $_; close $h; }'
  done
  echo "$aars" > "$t/aar/.done"
fi

# 3: R and the resource apk
res_args=(-S src/main/res)
for d in "$t"/aar/res/*/res; do res_args+=(-S "$d"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$fwres" -J "$t/generated-sources/r" -F "$t/app-res.ap_"
r=$t/generated-sources/r/${app_pkg//.//}/R.java
perl -pi -e 's/public static final class (\w+)/public static class $1/' "$r"
types=$(grep -oP 'public static class \K\w+' "$r")

# 4: thin Rs
pkgs=$own_pkgs
for d in "$t"/aar/res/*; do pkgs+=" $(grep -oP 'package="\K[^"]+' "$d/AndroidManifest.xml")"; done
for p in $(echo "$pkgs" | tr ' ' '\n' | sort -u); do
  [ "$p" = "$app_pkg" ] && continue
  f=$t/generated-sources/r/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for ty in $types; do echo "  public static final class $ty extends $app_pkg.R.$ty {}"; done
    echo "}"; } > "$f"
done

# 5: Robolectric's binary resource mode
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/app-res.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=$app_pkg
EOF
