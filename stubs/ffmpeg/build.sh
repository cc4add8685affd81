#!/usr/bin/env bash
# Builds the stand-in native libraries of sdk.com.myvideosdk.utils.FFmpegUtil into <dir>:
# libjxffmpegrun.so from jxffmpegrun.c, and empty libraries for the other names it loads.
# Usage: build.sh <dir>   (the tests' java.library.path)
set -euo pipefail
dir=$1; src=$(dirname "$0")
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$dir"
gcc -shared -fPIC -I"$jh/include" -I"$jh/include/linux" -o "$dir/libjxffmpegrun.so" "$src/jxffmpegrun.c"
for name in avutil fdk-aac avcodec avformat swscale swresample avfilter; do
  gcc -shared -fPIC -o "$dir/lib$name.so" -x c /dev/null
done
