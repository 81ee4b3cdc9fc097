#!/usr/bin/env bash
# Called by the pom at generate-sources: unpacks the AARs that Maven copied to target/aars, puts
# their classes on the class path, makes R and the resources apk with Debian's aapt, and writes the
# file through which Robolectric finds them.
set -e
cd "$(dirname "$0")"
res=''; pkgs=''
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
for a in target/aars/*.aar; do
  d=${a%.aar}; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*' || true
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "${pkgs#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=live.video.call.chat.idcardwallet\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
