#!/usr/bin/env bash
# Unpacks the AAR libraries' classes onto the class paths and makes R for the app and each AAR with aapt.
set -euo pipefail
t=target
res=(-S src/main/res) packages=()
shopt -s nullglob
for scope in compile runtime test; do
  out=$t/test-classes; [ $scope = compile ] && out=$t/classes
  mkdir -p $out
  for aar in $t/aar-files/$scope/*.aar; do
    dir=$t/aar/$scope/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out -x META-INF/MANIFEST.MF module-info.class
    done
    if [ $scope = compile ] && [ -d "$dir/res" ]; then
      sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$dir"/res/values*/*.xml 2>/dev/null || true
      res+=(-S "$dir/res")
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
  done
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
