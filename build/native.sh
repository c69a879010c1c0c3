#!/bin/bash
# Compiles the native stand-ins in stubs/native (one lib<Name>.so per <Name>.c) with gcc and the JDK's JNI headers
# into target/native, which surefire puts on java.library.path.
set -e
cd "$(dirname "$0")/.."
jdk=${1:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p target/native
for c in stubs/native/*.c; do
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" "$c" -o target/native/lib$(basename "$c" .c).so
done
