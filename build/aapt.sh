#!/bin/bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the support AARs that
# dependency:copy-dependencies put in target/aars and target/test-aars, puts their classes on the
# main and test class paths, and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
resources=()
packages=()

for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
    rm -rf "${aar%.aar}"
    unzip -q "$aar" -d "${aar%.aar}"
done

for dir in "$target"/aars/*/; do
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

for dir in "$target"/test-aars/*/; do
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${resources[@]}" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$extra"
