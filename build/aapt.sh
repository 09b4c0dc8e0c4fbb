#!/usr/bin/env bash
# Build step (run by Maven before compile): puts each aar's classes into target/classes, and makes the R
# classes with Debian's aapt from the app's resources and every aar's resources (adjusted for aapt v1).
set -euo pipefail
T=target
A=$T/aars
F=$T/aar-res
mkdir -p $T/classes $T/aar $T/generated-sources/r
rm -rf $F
mkdir -p $F
res=()
# served classes that a first-commit file also holds (Status, BinderWrapper, ...): the first commit's file is built
own='com/google/android/gms/common/(api/Status|internal/BinderWrapper|internal/DowngradeableSafeParcel|server/FavaDiagnosticsEntity|stats/StatsEvent|stats/WakeLockEvent|util/DynamiteApi)(\$.*)?\.class'
pkgs=com.fof.android.vlcplayer:com.teskalabs.cvio:cast.framework:com.google.android.gms.cast.framework:support.compat
for a in $A/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x $(unzip -Z1 "$d/classes.jar" | grep -xE "$own")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
        cp -r "$d/res" "$F/$n"
        find "$F/$n" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
        find "$F/$n" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/<macro |android:lStar/d' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#"@id/#"@+id/#g' {} +
        res+=(-S "$F/$n")
        pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    fi
done
# aars that only the tests use (Robolectric's androidx.test): their classes go beside the tests
for a in $T/test-aars/*.aar; do
    [ -f "$A/$(basename "$a")" ] && continue
    rm -rf $T/test-aar
    unzip -qo "$a" -d $T/test-aar
    [ -f $T/test-aar/classes.jar ] && unzip -qo $T/test-aar/classes.jar -d $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$pkgs"
