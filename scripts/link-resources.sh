#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes),
# then links their resources with the app's by Debian's aapt: the resource package
# target/employee.ap_ for Robolectric, and the AARs' R classes in target/generated-sources/r.
set -e
cd "$(dirname "$0")/.."
gen=target/generated-sources/r
rm -rf "$gen" target/aar/x
mkdir -p "$gen" target/classes
res=""
packages=""
for aar in target/aar/*.aar; do
    dir=target/aar/x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../$(basename "$aar")")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf "../../$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        # aapt takes no <id name="…"/>, only its older form.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
        res="$res -S $dir/res"
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ "$package" != androidx.appcompat ]; then
        packages="$packages${packages:+:}$package"
    fi
done
# shellcheck disable=SC2086
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -F target/employee.ap_ -m -J "$gen" \
    --custom-package androidx.appcompat --extra-packages "$packages"
