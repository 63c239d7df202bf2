#!/bin/sh
# Run by Maven in generate-sources, right after dependency:copy put the AndroidX AARs/jars in target/aar.
# Maven puts no AAR on a class path and Debian's aapt (Android 10) is the only resource compiler here, so:
#  - every AAR's classes.jar (and every plain jar) is unpacked into target/classes, which is on the
#    class path of both kotlinc and Surefire;
#  - app + library resources and the assets are compiled by aapt into target/app.apk (given to
#    Robolectric by src/test/resources/com/android/tools/test_config.properties), with one R class per
#    package, compiled by javac into target/classes.
set -e
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo 'res.sh: needs Debian packages aapt and android-framework-res' >&2; exit 1; }
T=target
rm -rf $T/classes $T/aar-x $T/r && mkdir -p $T/classes $T/aar-x $T/r
S= P=
for f in $T/aar/*; do
  case $f in
    *.jar) unzip -qo $f -d $T/classes ;;
    *.aar) d=$T/aar-x/$(basename $f .aar); unzip -qo $f -d $d
      [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
      [ -s $d/R.txt ] && P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
      [ -d $d/res ] && S="$S -S $d/res" ;;
  esac
done
rm -rf $T/aar  # copied afresh by the next build: no stale versions
# aapt 10 knows neither attributes newer than Android 10 (android:lStar) nor AAPT2's <id name=".."/>
find $T/aar-x -path '*/res/values*' -name '*.xml' | xargs sed -i -e '/android:lStar/d' \
  -e 's#<id name="\([^"]*\)"/>#<item name="\1" type="id"/>#'
aapt package -f -m --auto-add-overlay -I $FW -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -F $T/app.apk -J $T/r --extra-packages ${P#:}
javac -nowarn -d $T/classes $(find $T/r -name R.java)
