#!/bin/bash
# Lays the sources that compile into target/src (src/main/java less the files named in $1, the pending list),
# unpacks the AARs (classes into target/classes) and links all resources with Debian's aapt (v1).
set -e
T=target; P=${1:-pending-sources.txt}
rm -rf $T/src && mkdir -p $T/src && cp -r src/main/java/. $T/src/
[ -f "$P" ] && grep -v '^\s*\(#\|$\)' "$P" | (cd $T/src && xargs -r rm -f --)
rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/classes $T/generated-sources/r $T/generated-test-resources/com/android/tools
pk=(); S=()
for f in $T/aars/*.aar; do n=$(basename $f .aar); mkdir -p $T/aar/$n; unzip -qo $f -d $T/aar/$n
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do [ -f $j ] && unzip -qqo $j -x 'META-INF/versions/*' 'module-info.class' -d $T/classes; done
  if [ -d $T/aar/$n/res ] && [ -n "$(ls $T/aar/$n/res)" ]; then
    # aapt (v1) refuses a format on framework attrs, <macro> tags and framework attrs newer than its framework-res
    find $T/aar/$n/res -name '*.xml' -path '*values*' -exec sed -i -E -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"/d' {} +
    find $T/aar/$n/res -name '*.xml' -exec sed -i -E 's/ android:lStar="[^"]*"//g' {} +
    find $T/aar/$n/res -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S+=(-S $T/aar/$n/res); fi
  pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml | head -1))
done
extra=$(printf '%s\n' "${pk[@]}" | sort -u | grep -vx com.proyecto.fitnessone | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$extra" -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
# android:lStar (dropped above) is read through the same styleable's own lStar slot
find $T/generated-sources/r -name R.java -exec sed -i -E 's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.proyecto.fitnessone
android_merged_assets=$(pwd)/src/main/assets
P
