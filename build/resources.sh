#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# compiles the app's res/, stubs/res/ and the AARs' res/ with Debian's aapt into the resource APK
# that Robolectric loads, and writes an R class for every library package.
# The committed com/yc/oa/R.java stays the app's R: its ids are pinned through a public.xml made
# from it, so aapt gives every resource the app defines the id that R.java names.
# Usage: build/resources.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
appres=$target/app-res
work=$target/aapt
# Packages of the stand-ins in stubs/ whose code or callers ask for their own R.
stub_packages="com.tencent.qcloud.tuicore com.tencent.qcloud.tuikit.timcommon
com.tencent.qcloud.tuikit.tuiconversationgroupplugin com.tencent.qcloud.tuikit.tuiconversationmarkplugin
com.huawei.hms.scankit com.haibin.calendarview"
# Library R classes extend this one full R.
full_package=com.yc.oa.libres

rm -rf "$unpacked" "$gen" "$appres" "$work"
mkdir -p "$unpacked" "$gen" "$work/pass1" "$work/pass2" "$target/classes" "$target/test-classes"

# 1. Unpack each AAR: classes into target/classes (test-only AARs into target/test-classes).
resdirs=()
packages="$stub_packages"
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    dest=$target/classes
    case $name in androidx.test*) dest=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 reads none of aapt2's shorthand: rewrite it.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
            -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        resdirs+=(-S "$dir/res")
        packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done

# SmartRefreshLayout's AARs were built against the support library: give them AndroidX names.
java -cp "$target/asm/*" "$base/build/Jetify.java" "$target/classes/com/scwang" 2> >(grep -v '^Note:' >&2)

# 2. The app's res/ (and the stand-ins' res/) in one folder, with the pins added later.
mkdir -p "$appres/values"
[ -d "$base/src/main/res" ] && cp -r "$base/src/main/res/." "$appres/"
stubres=()
[ -d "$base/stubs/res" ] && stubres=(-S "$base/stubs/res")

aapt_package() {
    aapt package -f -m --auto-add-overlay --no-version-vectors \
        -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
        -S "$appres" "${stubres[@]}" "${resdirs[@]}" "$@"
}

# 3. First pass: which resources exist at all.
aapt_package -J "$work/pass1" -F "$work/pass1.ap_" >/dev/null
aapt dump resources "$work/pass1.ap_" | sed -n 's/^ *spec resource 0x[0-9a-f]* [^:]*:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' > "$work/names.txt"

# 4. public.xml: the committed R.java's ids for every name that is defined, and one pin for each
#    other type in a free type slot.
awk -v names="$work/names.txt" -v out="$work/public.xml" '
    BEGIN {
        # Real names (styles keep their dots), keyed by the name R.java gives them.
        while ((getline line < names) > 0) {
            split(line, f, " ")
            key = f[2]; gsub(/\./, "_", key)
            real[f[1] " " key] = f[2]
            if (!(f[1] in first)) first[f[1]] = f[2]
        }
        split("02 03 05 0a 0b 0e 0f 12 14 15 16 17 18 19 1a 1b 1c 1d 1e", free, " ")
        print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" > out
    }
    /public static final class/ { type = $5; next }
    /public static final int [A-Za-z_0-9]+ = [0-9]+;/ {
        name = $5; value = $7; sub(";", "", value)
        pin(type, name, value); next
    }
    function pin(t, n, v) {
        slot[t] = sprintf("%02x", int(v / 65536) % 256)
        if (t == "styleable" || !((t " " n) in real)) return
        printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, real[t " " n], v > out
        if (t == "id") ids[n] = 1
        pinned[t] = 1
    }
    END {
        next_free = 1
        for (t in first) {
            if (t in pinned || t == "styleable") continue
            printf "    <public type=\"%s\" name=\"%s\" id=\"0x7f%s0000\"/>\n", t, first[t], (t in slot) ? slot[t] : free[next_free++] > out
        }
        for (n in ids) printf "    <item type=\"id\" name=\"%s\"/>\n", n > out
        print "</resources>" > out
    }
' "$base/src/main/java/com/yc/oa/R.java"
cp "$work/public.xml" "$appres/values/public.xml"

# 5. Second pass: the resource APK, and the full R in its own package.
aapt_package -F "$target/oa.ap_" -J "$work/pass2" --custom-package "$full_package" >/dev/null
full=$work/pass2/${full_package//.//}/R.java
mkdir -p "$gen/${full_package//.//}"
sed 's/public static final class/public static class/' "$full" > "$gen/${full_package//.//}/R.java"

# 6. A small R in each library package, whose nested classes extend the full R's.
types=$(sed -n 's/.*public static final class \([a-z]*\) {.*/\1/p' "$full")
for package in $(printf '%s\n' $packages | sort -u); do
    dir=$gen/${package//.//}
    mkdir -p "$dir"
    {
        echo "package $package;"
        echo "public final class R {"
        for t in $types; do echo "    public static final class $t extends $full_package.R.$t {}"; done
        echo "}"
    } > "$dir/R.java"
done
