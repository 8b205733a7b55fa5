#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes into target/classes, makes R for every package and the resource apk with aapt,
# R2 from R (ButterKnife), and the test_config.properties that Robolectric reads.
set -euo pipefail
top=$(pwd)
t=$top/target
gen=$t/generated-sources/r
rm -rf "$t/aar" "$gen" && mkdir -p "$t/aar" "$gen" "$t/classes" "$t/test-classes/com/android/tools"
res_args=(-S src/main/res -S stubs/res)
pkgs=com.bridario.lib_common:com.bigkoo.pickerview:com.yalantis.ucrop
for aar in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
  # The old support library is here for ARouter's classes only; androidx holds the same resources.
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ $(basename "$d") != support-* ]]; then
    # This aapt reads ids declared as <item type="id">, not the short <id> tag.
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
    res_args+=(-S "$d/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
# These two QMUI layouts need constraintlayout, whose values this aapt cannot read; nothing here uses them.
rm -f "$t"/aar/qmui-*/res/layout/qmui_empty_view.xml "$t"/aar/qmui-*/res/layout/qmui_common_list_item.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$t/seventh.ap_"
r=$gen/com/bridario/module_seventh
sed 's/public final class R {/public final class R2 {/' "$r/R.java" > "$r/R2.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/seventh.ap_
android_custom_package=com.bridario.module_seventh
PROPS
