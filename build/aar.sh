#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes into
# target/classes, their res/ beside them), then links src/main/res with every AAR's res/ through
# Debian's aapt: R.java for the app and each library package, and target/app.apk for Robolectric.
# Also makes the stand-in server's TLS key for server.example, target/server.p12, which the tests
# trust (javax.net.ssl.trustStore in surefire's argLine).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/classes/com/android/tools
packages=()
resdirs=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-res/$name
    if [ ! -f "$dir/.done" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # an empty classes.jar (bugly keeps its code in libs/) makes unzip warn and exit 1
            [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d $T/classes 2>/dev/null || [ $? -eq 1 ]; }
        done
        # aapt 10 does not know the short <id name=.../> form
        [ -d "$dir/res" ] && { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resdirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/app.apk
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zq.mpsafe
EOF
[ -f $T/server.p12 ] || keytool -genkeypair -keystore $T/server.p12 -storetype PKCS12 -storepass stand-in \
    -alias server.example -keyalg RSA -dname CN=server.example -ext SAN=dns:server.example -validity 3650
