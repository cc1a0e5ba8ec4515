# Unzips each AAR's classes into target/classes and compiles the resources with Debian's aapt:
# target/res.apk for Robolectric, and an R.java per package in target/r.
set -e
cd target
S= P=
for a in dependency/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  if [ -n "$(ls $d/res 2>/dev/null)" ]; then
    S="$S -S $d/res"
    P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
mkdir -p r
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -m -J r -F res.apk
