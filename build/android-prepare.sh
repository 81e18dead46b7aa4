#!/usr/bin/env bash
# Android side of the Maven build: installs Debian's aapt and framework-res when they are missing,
# puts the classes of every AAR dependency on the class path (target/classes), packages
# src/main/res with the AARs' resources through aapt (R classes in target/generated-sources/r,
# resources in target/resources.ap_) and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  (apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res) >/dev/null
fi
mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
stamp=$T/aars/.unpacked
packages="com.handmark.pulltorefresh:com.handmark.pulltorefresh.library:com.saiwubigkoo.pickerview:com.alex.livertmppushsdk"
resdirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    if [ -f "$dir/classes.jar" ]; then
      unzip -qo "$dir/classes.jar" -x "META-INF/*" -d $T/classes || true
    fi
  fi
  # androidx copies of the support library's resources (brought by play-services) would clash
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
touch "$stamp"
# the pull-to-refresh library's sources (apklib), less the class the tree has and the parts not used
ptr=$T/apklib/pulltorefresh
if [ -f $T/apklib/pulltorefresh.apklib ] && [ ! -d $ptr/src ]; then
  unzip -qo $T/apklib/pulltorefresh.apklib 'src/*.java' -x '*/internal/RotateLoadingLayout.java' \
    '*/PullToRefreshWebView*.java' '*/extras/*' -d $ptr
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  "${assets[@]}" -I "$FW" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$packages"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.iptvclient.android.fastway
EOP
