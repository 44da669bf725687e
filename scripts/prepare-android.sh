#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml): unpacks the AAR dependencies, runs aapt
# over the app's and the libraries' resources to make the R classes and the resource apk (with the
# app's assets) that Robolectric loads, and lays out the app sources that take part in the build.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
EXCLUDED=${2:-scripts/excluded-sources.txt}
RES=${3:-src/main/res}
MANIFEST=${4:-src/main/AndroidManifest.xml}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes

# 1. AARs: classes into the class path, resources into patched copies that aapt v1 accepts
unpack() { # $1 = folder of .aar files, $2 = classes folder
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$T/aar/$name
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || true
            # kotlinc finds top-level functions (core-ktx extensions) only through the module files
            [ -e "$jar" ] && unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
        done
    done
}
unpack $T/aar-files/main $T/classes
unpack $T/aar-files/test $T/test-classes

rm -rf $T/aar-res
RES_ARGS=()
PACKAGES=(com.mlsdev.android.smartsky)
for aar in $T/aar-files/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ -d "$dir/res" ]; then
        mkdir -p $T/aar-res/$name
        cp -r "$dir/res" $T/aar-res/$name/res
        find $T/aar-res/$name/res -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
            -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
            -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' {} +
        find $T/aar-res/$name/res -path '*/layout*' -name '*.xml' -exec sed -i -E 's/="@id\//="@+id\//g' {} +
        RES_ARGS+=(-S $T/aar-res/$name/res)
    fi
    if [ -s "$dir/R.txt" ]; then
        PACKAGES+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -S "$RES" "${RES_ARGS[@]}" -A src/main/assets \
    -I $FRAMEWORK -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
    -F $T/resources.ap_

# 2. Robolectric reads the resource apk and the manifest from this file on the test class path
mkdir -p $T/test-config/com/android/tools
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$(realpath "$MANIFEST")
android_custom_package=com.norvino.smartsky
PROPS

# 3. The app sources that are built: src/main/java less the files named in scripts/excluded-sources.txt
rm -rf $T/app-sources && mkdir -p $T/app-sources
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's|^\./||' | sort > $T/all-sources.txt
grep -v -E '^\s*(#|$)' "$EXCLUDED" | sort -u > $T/excluded-sources.txt || true
comm -23 $T/all-sources.txt $T/excluded-sources.txt | while read -r f; do
    mkdir -p "$T/app-sources/$(dirname "$f")"
    ln -s "$PWD/src/main/java/$f" "$T/app-sources/$f"
done
