#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs' classes onto the class paths, then Debian's aapt2
# compiles the AARs' and the app's resources and links them into R and target/resources.ap_.
# Usage: aapt2.sh <target dir> <framework-res.apk>
set -e
T=$1
mkdir -p $T/classes $T/test-classes $T/res-flat/libs $T/generated-sources/r
unpack() {
  for a in $1/*/*.aar; do
    d=$(dirname $a)
    unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      [ -f $j ] && unzip -qo $j -d $2 -x META-INF/MANIFEST.MF 'META-INF/versions/*' module-info.class 2>/dev/null || true
    done
  done
  return 0
}
unpack $T/aar $T/classes
[ -d $T/aar-test ] && unpack $T/aar-test $T/test-classes
libs=() pkgs=()
for d in $T/aar/*; do
  name=$(basename $d)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    aapt2 compile --dir $d/res -o $T/res-flat/libs/$name.zip
    libs+=(-R $T/res-flat/libs/$name.zip)
  fi
  [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
# the app's resources come last: with -R the last wins
aapt2 link --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 -I $2 \
  --manifest src/main/AndroidManifest.xml "${libs[@]}" -R $T/res-flat/app.zip -A src/main/assets \
  --java $T/generated-sources/r --extra-packages $(IFS=:; echo "${pkgs[*]}") -o $T/resources.ap_
