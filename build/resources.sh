#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the library AARs that copy-dependencies put under
# target/aars (their classes onto the main or test classpath), then runs aapt once over the app's
# res/ and every library's res/: it writes R.java for the app and each library package, and
# target/resources.ap_, the resources and manifest that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
unpacked=$target/aar
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_dirs=()
packages=(com.applovin.sdk)
for aar in "$target"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # AARs that only the tests use go onto the test classpath.
    classes=$target/classes
    [ -e "$target/aars/main/$name.aar" ] || classes=$target/test-classes
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$classes"
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        # aapt v1 knows neither <id name=...> nor a format on android:* attributes in styleables.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    fi
done

# aapt v1 cannot resolve an @id that a layout uses before the view declaring it: declare them all.
ids=$unpacked/ids/res/values
mkdir -p "$ids"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res/layout* "$unpacked"/*/res/layout* 2>/dev/null \
        | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$ids/ids.xml"

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_dirs[@]}" -S "$unpacked/ids/res" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"
