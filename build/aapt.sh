#!/bin/bash
# Unpacks the aar dependencies (classes.jar into target/classes, res/ to aapt) and compiles the app's resources
# with Debian's aapt into R.java (the app's and each library package's) and the resource apk Robolectric loads.
set -e
cd "$(dirname "$0")/.."
out=target/aar
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
res=() pkgs=()
for aar in $out/*.aar; do
  n=$out/$(basename $aar .aar)
  rm -rf $n && mkdir -p $n && unzip -q -o $aar -d $n
  unzip -q -o $n/classes.jar -d target/classes
  if [ -n "$(ls -A $n/res 2>/dev/null)" ]; then
    res+=(-S $n/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml))
  fi
done
# The aars that only the tests use (Robolectric's androidx.test) go to the test class path
for aar in target/aar-test/*.aar; do
  [ -e "$aar" ] && [ ! -e $out/$(basename $aar) ] || continue
  n=target/aar-test/$(basename $aar .aar)
  rm -rf $n && mkdir -p $n && unzip -q -o $aar -d $n
  unzip -q -o $n/classes.jar -d target/test-classes
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.dalralin.jilin.electronsgin
android_merged_assets=$PWD/src/main/assets
P
# iText loads the PDF font as the class-path resource assets/fonts/DroidSansFallback.ttf (Debian's
# fonts-arphic-gbsn00lp, with CJK and Latin glyphs)
mkdir -p target/classes/assets/fonts
cp /usr/share/fonts/truetype/arphic-gbsn00lp/gbsn00lp.ttf target/classes/assets/fonts/DroidSansFallback.ttf
