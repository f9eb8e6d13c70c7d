#!/bin/bash
# Unpacks the AARs onto the class paths and makes R and the resource table with Debian's aapt.
set -e
cd "$(dirname "$0")"
T=$PWD/target; X=$T/aar-x; rm -rf $X; mkdir -p $X $T/classes $T/test-classes $T/generated-sources/r
res=(); pk=()
for a in $T/aar/*/*.aar; do
  s=$(basename $(dirname $a)); d=$X/$s/$(basename $a .aar); mkdir -p $d
  (cd $d && jar xf $a)
  out=$T/classes; [ $s = test ] && out=$T/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && (cd $out && jar xf $j); done
  [ $s = test ] && continue
  if [ -d $d/res ]; then
    find $d/res -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S $d/res)
    pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
rm -rf $T/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/app.ap_ \
  --extra-packages $(IFS=:; echo "${pk[*]}")
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/app.ap_
android_custom_package=com.belravel.wnba.liberty
P
