#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the aars that maven-dependency-plugin copied to
# target/aars/<scope>, puts their classes on the classpath (target/classes, or target/test-classes for
# test-scope aars), and builds R (for the app and every aar package) and target/resources.ap_ with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/aar target/classes target/test-classes target/generated-sources/r
res=() packages=()
for aar in target/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=target/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    out=target/classes; [ "$scope" = test ] && out=target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$scope" != test ] && [ -d "$dir/res" ]; then
        # This aapt rejects the short form <id name="..."/>.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id (name="[^"]*")[[:space:]]*/>#<item type="id" \1/>#g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
