#!/bin/bash
# Run by the Maven build (generate-sources). Unpacks the Android libraries (AARs) that Maven copied
# into $1, puts their classes into target/classes (so both compilers and the tests see them), and
# links the app's and the libraries' resources with Debian's aapt: R classes for the app and each
# library package, and the resources package that Robolectric reads.
set -euo pipefail
aars=$1 framework=$2 target=$3
# Resource folders that aapt version 1 can't read (their ids are declared in res/values/library_ids.xml).
skip_res=" lifecycle-runtime lifecycle-viewmodel savedstate "
mkdir -p "$target/classes" "$target/generated-sources/r"
res_args=() packages=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$aars/$name"
    if [ ! -f "$dir/AndroidManifest.xml" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
    fi
    if [ ! -f "$target/classes/.aar-$name" ]; then
        (cd "$target/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF/MANIFEST.MF && touch ".aar-$name")
    fi
    [ -d "$dir/res" ] || continue
    case "$skip_res" in *" $name "*) ;; *) res_args+=(-S "$dir/res") ;; esac
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"
