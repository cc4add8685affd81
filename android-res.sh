#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies copied
# the AARs to target/aar/main/*.aar (compile scope) and target/aar/test/*.aar (test only).
#  1. unzips each AAR; extracts its classes.jar (+ libs/*.jar) into target/classes (main)
#     or target/test-classes (test) -- that is what puts AAR classes on the class paths;
#  2. runs aapt once: R.java (constant ids) for the app + every AAR package that has
#     resources, and the compiled resource apk target/resources.ap_ for Robolectric.
# Usage: android-res.sh <basedir> <builddir>
set -euo pipefail
base=$1; build=$2
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "android-res.sh: need aapt and $fw: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
unz() { # <zip> <dest>; unzip is much faster than 'jar xf', which is the fallback
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
for scope in main test; do
  dest=$build/classes; if [ $scope = test ]; then dest=$build/test-classes; fi
  for f in "$build/aar/$scope"/*.aar; do
    if [ ! -f "$f" ]; then continue; fi
    aar=${f%.aar}; rm -rf "$aar"; unz "$f" "$aar"
    for j in "$aar/classes.jar" "$aar"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" "$dest"; fi
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
done

res=(-S "$base/src/main/res")   # app first: the leftmost -S wins on conflicts
pkgs=()
# androidx.core (for flexbox) redefines support-compat's attributes: its res covers support-compat's
skip_res=
if compgen -G "$build/aar/main/androidx.core.core-*/" >/dev/null; then skip_res=com.android.support.support-compat-; fi
for aar in "$build"/aar/main/*/; do
  aar=${aar%/}
  if [ -n "$skip_res" ] && [[ $(basename "$aar") == "$skip_res"* ]]; then :
  elif [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res+=(-S "$aar/res"); fi
  if [ -s "$aar/R.txt" ]; then    # AAR has resources -> its classes use <its package>.R
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(lin.core)   # lin.core.R: the framework names its own resources through it (@ResCls)
extra=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi

gen=$build/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${res[@]}" -A "$base/src/main/assets" -J "$gen" "${extra[@]}" -F "$build/resources.ap_"

# stand-in native libraries of FFmpegUtil (stubs/ffmpeg), found through surefire's java.library.path
bash "$base/stubs/ffmpeg/build.sh" "$build/native"

# self-signed key of the WeChat Pay order host and qiniu's zone-query host (the tests' hosts file maps
# them to 127.0.0.1): the server stand-in's TLS port uses it as key store, the test JVM as trust store
# (surefire's argLine)
if [ ! -f "$build/wxpay.p12" ]; then
  keytool -genkeypair -alias wxpay -keyalg RSA -validity 3650 -dname CN=api.mch.weixin.qq.com \
    -ext SAN=dns:api.mch.weixin.qq.com,dns:uc.qbox.me -storetype PKCS12 -keystore "$build/wxpay.p12" -storepass buyers
fi
