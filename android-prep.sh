#!/usr/bin/env bash
# Run by exec-maven-plugin after maven-dependency-plugin has copied the AARs into
# target/aar/main/*.aar and target/aar/test/*.aar (test-only ones).  Usage: android-prep.sh <app package>
#  1. AAR classes (classes.jar, libs/*.jar) -> target/classes (main) and target/test-classes (test only)
#  2. aapt: app + AAR resources -> target/resources.ap_ and R.java for the app and every library package,
#     compiled into target/classes (Compose and AndroidX read their R classes at run time)
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
#  0. (every run) the sources that compile, as hard links under target/src/{common,android}/<folder>, and the
#     fragments argfile. A file that holds an `actual` declaration is the Android side; every other file of
#     src/main/java, stubs/android and src/commonMain/kotlin (the missing `expect` declarations) is common code.
#     A file or folder that build-excludes.txt names (a path prefix a line) stays out.
set -euo pipefail
PKG=$1
T=${2:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk   # API 29 (Debian android-framework-res)
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf $T/src && mkdir -p $T/src/common $T/src/android
for top in src/main/java stubs/android src/commonMain/kotlin; do
  [ -d $top ] || continue
  find $top -type f \( -name '*.kt' -o -name '*.java' \) | sort | awk -v top=$top/ '
    FILENAME == ARGV[1] { sub(/[ \t]*#.*/, ""); if ($0 != "") ex[$0]; next }
    { f = substr($0, length(top) + 1); for (e in ex) if (index(f, e) == 1) next; print f }' build-excludes.txt - |
    while read -r f; do
      frag=common
      grep -qE '^\s*(@[A-Za-z.]+(\([^)]*\))?\s+)*((internal|public|private)\s+)?actual ' $top/$f && frag=android
      mkdir -p $(dirname $T/src/$frag/$top/$f)
      ln -f $top/$f $T/src/$frag/$top/$f 2>/dev/null || cp $top/$f $T/src/$frag/$top/$f
    done
done
{ printf -- '-Xfragment-sources='; find $T/src/common $T/src/android -name '*.kt' | sort |
    sed -E "s#^$T/src/(common|android)/#\1:&#" | paste -sd, ; } > $T/fragments.args
echo "android-prep: $(find $T/src/common -name '*.kt' -o -name '*.java' | wc -l) common and $(find $T/src/android -name '*.kt' | wc -l) Android sources in the build"

# skip when nothing changed (after changing dependencies run "mvn clean": stale classes would stay)
stamp=$T/android-prep.stamp
sig=$( { ls -l --time-style=+%s $T/aar/*/*.aar; find src/main/AndroidManifest.xml src/main/res src/main/assets "$0" -exec stat -c '%n %s %Y' {} + ; } 2>/dev/null || true )
if [ -f $stamp ] && [ -f $T/resources.ap_ ] && [ "$sig" = "$(cat $stamp)" ]; then echo "android-prep: up to date"; exit 0; fi

# 1. unzip the AARs, then their classes
extract() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
# (org.jetbrains.compose *-android AARs are shells whose classes.jar holds only a kotlin_module: skip those)
has_classes() { [ -f "$1" ] && [ "$(unzip -Z1 "$1" | grep -c '\.class$')" -gt 0 ]; }  # (no grep -q: SIGPIPE + pipefail)
rm -rf $T/aar/main/*/ $T/aar/test/*/ $T/aar/jars
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p $out
  for a in $T/aar/$scope/*.aar; do
    [ -f $a ] || continue
    d=${a%.aar}; extract $a $d
    for j in $d/classes.jar $d/libs/*.jar; do
      if has_classes $j; then extract $j $out; echo $j >> $T/aar/jars; fi
    done
  done
done
# two jars shipping the same META-INF/<name>.kotlin_module would hide each other's top-level functions
dups=$(for j in $(cat $T/aar/jars); do unzip -Z1 $j 'META-INF/*.kotlin_module' 2>/dev/null || true; done | sort | uniq -d)
[ -z "$dups" ] || { echo "android-prep: duplicate kotlin_module files: $dups" >&2; exit 1; }

# 2. resources. aapt (v1, Android 10) knows attributes up to API 29 only: copy the AAR res folders,
#    leave out resource folders for API 30+ (-v30 ... -v36) and lines naming newer android: attributes.
rm -rf $T/aar-res $T/generated-sources/r && mkdir -p $T/aar-res $T/generated-sources/r
res_args=() pkgs=()
for d in $T/aar/main/*/; do
  name=$(basename $d)
  pkg=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if [ -s $d/R.txt ] && [ -n "$pkg" ] && [ "$pkg" != "$PKG" ]; then pkgs+=($pkg); fi
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    mkdir -p $T/aar-res/$name
    for rd in $d/res/*/; do
      case $(basename $rd) in *-v3[0-9]|*-v3[0-9]-*) continue;; esac
      cp -r $rd $T/aar-res/$name/
    done
    # aapt v1 knows no <id name="x"/> (aapt2 syntax): rewrite as <item type="id" name="x"/>
    { grep -rlE 'android:(lStar)|<id ' $T/aar-res/$name || true; } |
      xargs -r sed -i -E -e '/android:(lStar)/d' -e 's/<id (name="[^"]*")/<item type="id" \1/'
    res_args+=(-S $T/aar-res/$name)
  fi
done
app_res=(); [ -d src/main/res ] && app_res=(-S src/main/res)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
# the R classes that the sources hold themselves (the app's, with fixed ids) are not generated twice
rs=$(cd $T/generated-sources/r && find . -name R.java | cut -c3- | while read -r r; do [ -f src/main/java/$r ] || echo $T/generated-sources/r/$r; done)
javac -nowarn -encoding UTF-8 -d $T/classes $rs

# 3. Robolectric build-system config (keys read by org.robolectric.internal.DefaultManifestFactory)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
echo "$sig" > $stamp
echo "android-prep: $(ls -d $T/aar/main/*/ | wc -l) main AARs, $(ls -d $T/aar/test/*/ 2>/dev/null | wc -l) test AARs, ${#res_args[@]} res args, $(echo $extra | tr : '\n' | wc -l) R packages"
