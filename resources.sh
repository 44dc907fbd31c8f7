#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied into target/aar. Links the app's
# resources with the AARs' through Debian's aapt2, keeping every id of the committed R.java,
# writes the R classes of the AndroidX packages, puts the AARs' classes on the class path and
# tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2
framework=/usr/share/android-framework-res/framework-res.apk
package=com.galdetix.game.hangman
out=target
rm -rf "$out/res" "$out/generated-sources/r" "$out/aar-unpacked"
mkdir -p "$out/res" "$out/aar-unpacked" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"

# One line a field of R.java: com.galdetix.game.hangman:anim/shake = 0x7f010021
awk -v p="$package" '
    / class [a-z]+ \{/ { type = $5 }
    / static final int / {
        name = $5; value = $7; sub(";", "", value)
        if (type == "style") gsub("_", ".", name)
        printf "%s:%s/%s = 0x%08x\n", p, type, name, value
    }' src/main/java/com/galdetix/game/hangman/R.java > "$out/stable-ids.txt"

overlays=()
extra=()
for file in "$out"/aar/*.aar; do
    name=$(basename "$file" .aar)
    aar=$out/aar-unpacked/$name
    mkdir "$aar"
    (cd "$aar" && jar xf "$root/$file")
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        "$aapt2" compile --dir "$aar/res" -o "$out/res/$name.zip"
        overlays+=(-R "$out/res/$name.zip")
    fi
    if [ -s "$aar/R.txt" ]; then
        extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
    if [ -f "$aar/classes.jar" ]; then
        (cd "$out/classes" && jar xf "$root/$aar/classes.jar")
    fi
done

"$aapt2" compile --dir src/main/res -o "$out/res/app.zip"
"$aapt2" link -o "$out/resources.apk" --manifest src/main/AndroidManifest.xml -I "$framework" \
    --auto-add-overlay "${overlays[@]}" -R "$out/res/app.zip" --java "$out/generated-sources/r" \
    --stable-ids "$out/stable-ids.txt" --extra-packages "$(IFS=:; echo "${extra[*]}")"
# The app's own R is the committed R.java.
rm "$out/generated-sources/r/com/galdetix/game/hangman/R.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$root/$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$package
EOF
