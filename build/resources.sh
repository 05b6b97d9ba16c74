#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml), after the libraries were copied into target/libs.
# Puts each library's classes on the class path, links the app's and the libraries' resources
# with Debian's aapt into target/resources.ap_ and R classes, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/lib-res"

rm -rf "$T/aars"; mkdir -p "$T/aars"
unpack() { # library, class output folder
    case "$1" in
        *.jar) unzip -qo "$1" -x 'META-INF/*' -d "$2" >/dev/null ;;
        *.aar)
            local dir="$T/aars/$(basename "$1" .aar)"
            unzip -qo "$1" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$2" >/dev/null; fi
            done ;;
    esac
}
for lib in "$T"/libs/*; do unpack "$lib" "$T/classes"; done
for lib in "$T"/test-libs/*; do unpack "$lib" "$T/test-classes"; done

# The libraries' res is written for aapt2; aapt (v1) takes it after these fix-ups on copies.
rm -rf "$T/lib-res"
python3 - "$T" <<'EOF'
import os, re, shutil, sys
t = sys.argv[1]
for lib in sorted(os.listdir(os.path.join(t, "aars"))):
    res = os.path.join(t, "aars", lib, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(t, "lib-res", lib)
    shutil.copytree(res, out)
    for folder, _, files in os.walk(out):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"<id name=", '<item type="id" name=', text)
            if os.path.basename(folder).startswith("values"):
                def styleable(m):
                    seen = set()
                    def attr(a):
                        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                        if a.group(0).endswith("/>") and name in seen:
                            return ""
                        seen.add(name)
                        if name.startswith("android:"):
                            return re.sub(r'\s+format="[^"]*"', "", a.group(0))
                        return a.group(0)
                    return re.sub(r"<attr\b[^>]*?/?>", attr, m.group(0))
                text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(path, "w", encoding="utf-8").write(text)
EOF

res_args=(-S src/main/res)
packages=()
for dir in "$T"/lib-res/*; do
    lib=$(basename "$dir")
    res_args+=(-S "$dir")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aars/$lib/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.alnerel.batterychargemeter
EOF
